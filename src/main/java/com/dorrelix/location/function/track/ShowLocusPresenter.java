/*
 * Connects the track view to ShowLocusModel. It loads the day list, then the selected day's
 * points, sorts them and shows them. It then fills in missing street addresses by reverse
 * geocoding each point on an io thread. Each address found is copied onto the matching displayed
 * point and gathered in locusesReportList. When every lookup is done, the gathered addresses are
 * posted as JSON, and the set is cleared once the post succeeds.
 */
package com.dorrelix.location.function.track;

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

final class ShowLocusPresenter implements ShowLocusContract.Presenter {

    private ShowLocusContract.View mLocusView;
    private ShowLocusModel mLocusModel;
    @Inject
    DataCache cache;

    private List<Locus> locusList = new ArrayList<>(); //轨迹的显示数据集合
    private List<Locus> needParseList = new ArrayList<>();
    /**
     * Stays null if construction throws; geoPoint then does nothing.
     */
    private GeocodeSearch geocodeSearch;
    /**
     * Points that got an address, kept in insertion order and without repeats under Locus's
     * equals, so the report lists them in lookup order.
     */
    private Set<Locus> locusesReportList = new LinkedHashSet<>();
    @Inject
    ShowLocusPresenter(ShowLocusContract.View view, ShowLocusModel model) {
        mLocusView = view;
        mLocusModel = model;
        try {
            geocodeSearch= new GeocodeSearch(MyApplication.getContext());
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    @Inject
    void setupListener() {
        mLocusView.setPresenter(this);
    }

    @Override
    public void start() {
    }

    @Override
    public void setAmount(Amount amount) {
        mLocusModel.setAmount(amount);
    }

    @Override
    public Amount getAmount() {
        return mLocusModel.getmAmount();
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
    public void reportLocusLocations(String body) {
        mLocusModel.reportLoucs(body,new ShowLocusModel.LoadLocusCallback() {
            @Override
            public void onSuccess() {
                locusesReportList.clear();
            }

            @Override
            public void onNetWorkError(int resId) {

            }
        });
    }

    @Override
    public List<String> getLoucsDates() {
        return mLocusModel.getAmcountDates();
    }

    @Override
    public void deleteHistorical(String imei, List<String> dates) {
        // Only the first date is sent as the start time, so dates must not be empty.
        String startTime = dates.get(0);
        mLocusModel.deleteHistorical(imei, cache.getUser().getOpenid(), startTime, new ShowLocusModel.LoadLocusCallback() {
            @Override
            public void onSuccess() {
                mLocusView.refreshData();
            }

            @Override
            public void onNetWorkError(int resId) {
                mLocusView.showNoNet();
            }
        });
    }

    @Override
    public List<Locus> getLocusList() {
        return locusList;
    }

    @Override
    public void loadLocusList() {
        // The day list is loaded first; points are loaded only when the view's selected date is
        // among the fetched dates, and otherwise the view shows no track.
        mLocusModel.loadLocusList(null,null,new ShowLocusModel.LoadLocusCallback() {
            @Override
            public void onSuccess() {
                if (mLocusModel.getAmcountDates().contains(mLocusView.getSelectDate())) {
                    loadLocus();
                } else {
                    mLocusView.showNoLocus();
                }
            }

            @Override
            public void onNetWorkError(int resId) {
                mLocusView.showNoNet();
            }
        });
    }

    @Override
    public void loadLocus() {
        mLocusView.showLoading();
        // Looks up the fetched Amount for the view's selected date so that the model's requests
        // use its date and device.
        mLocusModel.setAmount(mLocusModel.queryAmountByDate(mLocusView.getSelectDate()));
        mLocusModel.loadLocus(new ShowLocusModel.ShowLocusCallback() {

            @Override
            public void onSuccess(List<Locus> locusResponse) {
                List<Locus> needLocusData=new ArrayList<>();
                 // Sorts the response list in place, newest stamp first, and shows it before any
                 // geocoding starts.
                 needLocusData = sortData(locusResponse);
                locusList = needLocusData;
                mLocusView.refreshData();
                mLocusView.hideLoading();

                // Only points that have no address yet are looked up.
                final List<Locus> needlocus = filterLocusPoint(locusList);

                if (needlocus.size()==0){
                    return;
                }else {
                    geoPoint(needlocus);
                }

            }

            @Override
            public void onNetWorkError(int resId) {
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
     * Turns each gathered point into a bean with its id and address and posts the list as a JSON
     * array; an empty set sends nothing.
     */
    private void reportLocus(){
        if (locusesReportList.size() == 0) return;
        List<ReportBean> reportBeanList = new ArrayList<>();
        for (Locus locus:locusesReportList
             ) {
             reportBeanList.add(new ReportBean(locus.getId(),locus.getAddress()));
        }

        String body = new Gson().toJson(reportBeanList);

        reportLocusLocations(body);
    }

    /**
     * Copies the address onto the first display entry with the same id, then redraws the view.
     */
    private void setLocusAddress(Locus locus1){
        for(Locus locus: locusList){
            if (locus.getId() == locus1.getId()){
                locus.setAddress(locus1.getAddress());
                break;
            }
        }

        mLocusView.refreshData();
    }

    /**
     * Emits the list, splits it into single points, and asks the geocoder for each point's address
     * synchronously on an io thread, with a radius of 200. Each point that gets an address comes
     * back to the main thread on its own.
     */
    private void geoPoint(List<Locus> needlocus){
        if (geocodeSearch!=null){
            final List<Locus> needParseList = needlocus;

                Observable.create(new ObservableOnSubscribe<List<Locus>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<Locus>> e) throws Exception {
                        e.onNext(needParseList);
                        e.onComplete();
                    }
                }).flatMap(new Function<List<Locus>, ObservableSource<Locus>>() {
                    @Override
                    public ObservableSource<Locus> apply(List<Locus> locusList) throws Exception {

                        return Observable.fromIterable(locusList);
                    }
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .flatMap(new Function<Locus, ObservableSource<Locus>>() {
                            @Override
                            public ObservableSource<Locus> apply(Locus locus) throws Exception {

                                LatLonPoint latLonPoint= new LatLonPoint(locus.getLat(),locus.getLon());
                                RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200.0f,
                                        "autonavi");

                                RegeocodeAddress regeocodeAddress = geocodeSearch.getFromLocation(query);
                                // Points without an address are skipped; the remaining points still
                                // continue through the stream.
                                if (regeocodeAddress == null||regeocodeAddress.getFormatAddress().equals(""))return Observable.empty();

                                LogUtil.d("ParsePoint",regeocodeAddress.getFormatAddress());
                                locus.setAddress(regeocodeAddress.getFormatAddress());
                                // The set is filled on io threads and read in reportLocus only
                                // after completion, on the main thread.
                                locusesReportList.add(locus);
                                return Observable.just(locus);
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Locus>() {
                            @Override
                            public void accept(Locus locus) throws Exception {
                                setLocusAddress(locus);
                                Log.d("ParseData",locus.toString());
                            }
                        }, new Consumer<Throwable>() {
                            // 地址解析失败时不让错误抛到全局处理器
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // A lookup that throws ends the whole stream, so the completion
                                // action and the report do not run.
                                Log.e("ParseData", "geocode failed", throwable);
                            }
                        }, new Action() {
                            // Reported on the main thread once every point has been looked up.
                            @Override
                            public void run() throws Exception {
                                reportLocus();
                            }
                        });





        }else {
            return;
        }
    }

    /**
     * Returns a new list; null or empty input gives an empty list.
     */
    private List<Locus> filterLocusPoint(List<Locus> locusList){
            List<Locus> needParseList= new ArrayList();
        if (locusList==null||locusList.size() == 0)return needParseList;
        for (Locus locus : locusList) {
            // Points without an address (empty or null) are geocoded.
            if (locus.getAddress() == null || locus.getAddress().equals("")){
                needParseList.add(locus);
            }
        }
        return needParseList;

    }

    /**
     * Sorts the given list in place and returns that same list.
     */
    private List<Locus> sortData(List<Locus> locusList) {

        Collections.sort(locusList, new Comparator<Locus>() {
            @Override
            public int compare(Locus o1, Locus o2) {
                double r = o2.getDoubleStamp() - o1.getDoubleStamp();  // 按时间排序
                // Example: stamps 100.0 and 250.0 give 150 for (o1=100, o2=250), so the 250 point
                // comes first.
                return (int) r;
            }
        });

        return locusList;
    }





    @Override
    public void clearDataAndRefresh() {
        mLocusModel.clearLocus();
        mLocusView.refreshData();
    }


}
