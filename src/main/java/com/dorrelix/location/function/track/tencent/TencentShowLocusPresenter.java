/*
 * Drives the track screen. It asks the model for the device's daily counts, then loads the points
 * for the date the view has selected, sorts them newest first, and shows them. Points lacking an
 * address are reverse-geocoded through GeocodeSearch; each address found is copied into locusList
 * and gathered in locusesReportList. Once a lookup batch completes, the gathered points are sent
 * back as JSON pairs of id and address, and the set is emptied after a successful report.
 */
package com.dorrelix.location.function.track.tencent;

import android.util.Log;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.dorrelix.location.bean.Amount;
import com.dorrelix.location.bean.Locus;
import com.dorrelix.location.bean.ReportBean;
import com.google.gson.Gson;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.utils.LogUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

final class TencentShowLocusPresenter implements TencentShowLocusContract.Presenter{
    private TencentShowLocusContract.View mLocusView;
    private TencentShowLocusModel mLocusModel;
    /**
     * Replaced wholesale on each successful load; the view reads it through getLocusList.
     */
    private List<Locus> locusList=new ArrayList<>();
    private List<Locus> needParseList=new ArrayList<>();
    /**
     * Insertion-ordered set of points that got an address; repeats by equals are kept once.
     */
    private Set<Locus> locusesReportList=new LinkedHashSet<>();
    /**
     * Filled by field injection after the constructor runs, so it is available to deleteHistorical
     * but not inside the constructor.
     */
    @Inject
    DataCache cache;
    /**
     * Stays null if creation fails, in which case geoPoint does nothing.
     */
    private GeocodeSearch geocodeSearch;

    @Inject
    TencentShowLocusPresenter(TencentShowLocusContract.View locusView, TencentShowLocusModel locusModel){
        mLocusView = locusView;
        mLocusModel = locusModel;
        try {
            geocodeSearch=new GeocodeSearch(MyApplication.getContext());
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }
    /**
     * Dagger calls this after construction, so the view receives a fully built presenter.
     */
    @Inject
    void setupListener(){
        mLocusView.setPresenter(this);
    }
    @Override
    public void start() {

    }

    public void setAmount(Amount amount){
        mLocusModel.setAmount(amount);
    }

    public Amount getAmount(){
        return mLocusModel.getmAmount();
    }

    @Override
    public List<Locus> getLocusList() {
        return locusList;
    }

    public void loadLocusList(){
        mLocusModel.loadLocusList(null, null, new TencentShowLocusModel.LoadLocusCallback() {
            @Override
            public void onSuccess() {
                // Points are loaded only when the selected date is among the days the model holds;
                // otherwise the view shows no track.
                if(mLocusModel.getAmcountDates().contains(mLocusView.getSelectDate())){
                    loadLocus();
                }else{
                    mLocusView.showNoLocus();
                }
            }

            @Override
            public void onNetWorkError(int msgId) {
                mLocusView.showNoNet();
            }
        });
    }

    /**
     * Only the first id is sent, and an empty list throws before any request is made.
     */
    public void deleteHistorical(String imei,List<String> locusIds){
        String locusId=locusIds.get(0);
        mLocusModel.deleteHistorical(imei,cache.getUser().getOpenid(),locusId, new TencentShowLocusModel.LoadLocusCallback() {
            @Override
            public void onSuccess() {
                mLocusView.refreshData();
            }

            @Override
            public void onNetWorkError(int msgId) {
                mLocusView.showNoNet();
            }
        });
    }

    @Override
    public void setImei(String imei) {
        mLocusModel.setmImei(imei);
    }

    @Override
    public List<Amount> getAmountList() {
        return mLocusModel.getTotalAmountList();
    }

    @Override
    public void reportLocusLocations(String reportData) {
        mLocusModel.reportLoucs(reportData, new TencentShowLocusModel.LoadLocusCallback() {
            @Override
            public void onSuccess() {
               // Emptying the set on success keeps the same points from being reported again; on
               // failure they stay for a later report.
               locusesReportList.clear();
            }

            @Override
            public void onNetWorkError(int msgId) {

            }
        });
    }

    @Override
    public List<String> getLoucsDates() {
        return mLocusModel.getAmcountDates();
    }

    @Override
    public void loadLocus(){
        mLocusView.showLoading();
        // The amount is looked up by the selected date and may be null when that date is not among
        // the model's days.
        mLocusModel.setAmount(mLocusModel.queryAmountByDate(mLocusView.getSelectDate()));
        mLocusModel.loadLocus(new TencentShowLocusModel.ShowLocusCallback() {
            @Override
            public void onSuccess(List<Locus> locuss) {

                // sortData sorts the given list in place and returns the same object.
                List<Locus> newLocusList=sortData(locuss);
                locusList=newLocusList;
                mLocusView.refreshData();
                mLocusView.hideLoading();
                /**
                 * 以下为解析经纬度任务
                 */
                List<Locus> needlocus=filterLocusPoint(locusList);
                if(needlocus.size()==0){
                    return ;
                }
                geoPoint(needlocus);
            }

            @Override
            public void onNetWorkError(int msgId) {
                mLocusView.showNoNet();
                mLocusView.hideLoading();
            }

            @Override
            public void onFailed() {
                mLocusView.hideLoading();
            }
        });

        mLocusView.hideLoading();
    }

    /**
     * Each gathered point becomes a ReportBean with its id and address, and the list is serialised
     * to one JSON string.
     */
    private void reportLocus() {
        if (locusesReportList.size() == 0) {
            return;
        }
        List<ReportBean> reportBeans = new ArrayList<>();
        for (Locus loc : locusesReportList) {
            reportBeans.add(new ReportBean(loc.getId(), loc.getAddress()));
        }
        String gsonData = new Gson().toJson(reportBeans);
        reportLocusLocations(gsonData);
    }

    /**
     * Copies the address onto the first point in locusList with the same id, then redraws the view
     * once for each resolved point.
     */
    private void setLocusAddress(Locus locus) {
        for (Locus loc : locusList) {
            if (loc.getId() == locus.getId()) {
                loc.setAddress(locus.getAddress());
                break;
            }
        }
        mLocusView.refreshData();
    }

    /**
     * Reverse-geocodes each point on an io thread within a 200 m radius. A report is sent on the main
     * thread once every point of this batch has been looked up, whether or not it was resolved.
     */
    private void geoPoint(final List<Locus> needlocus){
        if(geocodeSearch!=null) {
            Observable.create(new ObservableOnSubscribe<List<Locus>>() {
                @Override
                public void subscribe(ObservableEmitter<List<Locus>> emitter) throws Exception {
                    emitter.onNext(needlocus);
                    emitter.onComplete();
                }
            }).flatMap(new Function<List<Locus>, ObservableSource<Locus>>() {
                @Override
                public ObservableSource<Locus> apply(List<Locus> list) throws Exception {
                    return Observable.fromIterable(list);
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .flatMap(new Function<Locus, ObservableSource<Locus>>() {
                        @Override
                        public ObservableSource<Locus> apply(Locus loc) throws Exception {
                            LatLonPoint point = new LatLonPoint(loc.getLat(), loc.getLon());
                            RegeocodeQuery query = new RegeocodeQuery(point, 200, "autonavi");// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPD坐标系
                            RegeocodeAddress address = geocodeSearch.getFromLocation(query);
                            // Points without an address are skipped; the remaining points still
                            // continue through the stream.
                            if (address == null || address.getFormatAddress().equals("")) {
                                return Observable.empty();
                            }
                            LogUtil.d("ParsePoint", address.getFormatAddress());
                            loc.setAddress(address.getFormatAddress());
                            // Added on an io thread; reportLocus reads the set on the main thread
                            // only after the stream completes.
                            locusesReportList.add(loc);
                            return Observable.just(loc);
                        }
                    }).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Locus>() {
                        @Override
                        public void accept(Locus locus) throws Exception {
                            setLocusAddress(locus);
                            Log.d("ParseData", locus.toString());
                        }
                    }, new Consumer<Throwable>() {
                        // A failed lookup (no network, quota exceeded) ends the lookups here, not the app.
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            Log.e("ParseData", "geocode failed", throwable);
                        }
                    }, new Action() {
                        @Override
                        public void run() throws Exception {
                            // Runs only when the stream completes; after an error, the addresses
                            // already gathered stay in locusesReportList until a later batch
                            // completes.
                            reportLocus();
                        }
                    });
        }
    }

    /**
     * Selects points without an address: the empty string or null.
     */
    private List<Locus> filterLocusPoint(List<Locus> locusList){
        List<Locus> needlocus=new ArrayList<>();
        // A null or empty list yields an empty result, which loadLocus treats as nothing to look
        // up.
        if(locusList==null||locusList.size()==0)
            return needlocus;
        for(Locus loc:locusList){
            if(loc.getAddress()==null||loc.getAddress().equals(""))
                needlocus.add(loc);
        }
        return needlocus;
    }



    private List<Locus> sortData(List<Locus> locusList){
        Collections.sort(locusList, new Comparator<Locus>() {
            @Override
            public int compare(Locus locus1, Locus locus2) {
                // Newest first. The stamp difference is truncated to int, so stamps less than 1
                // apart compare equal: 10.7 against 10.2 gives (int) 0.5, which is 0.
                return (int)(locus2.getDoubleStamp()-locus1.getDoubleStamp());
            }
        });

        return locusList;
    }

    public void clearDataAndRefresh(){
        // Empties the model's current points, then asks the view to redraw.
        mLocusModel.clearLocus();
        mLocusView.refreshData();

    }
}
