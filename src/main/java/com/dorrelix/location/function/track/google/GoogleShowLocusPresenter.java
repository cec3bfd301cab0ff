/*
 * Drives the track screen. It loads the daily counts, checks the view's selected date against
 * them, then loads that day's points, sorts them newest first and hands them to the view. Points
 * without an address are then reverse-geocoded on io threads. Each address found is written into
 * the shown list on the main thread, and once every lookup has finished the collected addresses
 * are sent to the server as JSON. locusList is what the view reads, and locusesReportList gathers
 * geocoded points until a report succeeds.
 */
package com.dorrelix.location.function.track.google;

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

final class GoogleShowLocusPresenter implements GoogleShowLocusContract.Presenter {


    private GoogleShowLocusContract.View mLocusView;
    private GoogleShowLocusModel mLocusModel;
    private List<Locus> locusList = new ArrayList<>();
    private List<Locus> needParseList = new ArrayList<>();
    /**
     * LinkedHashSet keeps lookup order and drops a point that Locus.equals matches to one already
     * held. It is filled from io threads and cleared only after a successful report.
     */
    private Set<Locus> locusesReportList = new LinkedHashSet<>();
    /**
     * Stays null when construction throws AMapException, and geoPoint then does nothing.
     */
    private GeocodeSearch geocodeSearch;

    @Inject
    DataCache cache;

    @Inject
    GoogleShowLocusPresenter(GoogleShowLocusContract.View trackView, GoogleShowLocusModel locusModel) {
        mLocusView = trackView;
        mLocusModel = locusModel;
        try {
            geocodeSearch = new GeocodeSearch(MyApplication.getContext());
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
    public List<Locus> getLocusList() {
        return locusList;
    }


    @Override
    public void loadLocusList() {

        mLocusModel.loadLocusList(null, null, new GoogleShowLocusModel.LoadLocusCallback() {
            @Override
            public void onSuccess() {


                // The day is loaded only when the selected date has a count entry. Otherwise the
                // view shows the empty state and no track request is made.
                if (mLocusModel.getAmcountDates().contains(mLocusView.getSelectDate())) {
                    loadLocus();
                } else {
                    mLocusView.showNoLocus();
                }
            }

            @Override
            public void onNetWorkError(int errId) {
                mLocusView.showNoNet();
            }

        });

    }

    @Override
    public void deleteHistorical(String imei, List<String> list) {
        // Only the first date in the list is deleted, so the list must not be empty.
        String date = list.get(0);
        mLocusModel.deleteHistorical(imei, cache.getUser().getOpenid(), date, new GoogleShowLocusModel.LoadLocusCallback() {
            @Override
            public void onSuccess() {
                mLocusView.refreshData();
            }

            @Override
            public void onNetWorkError(int errId) {
                mLocusView.showNoNet();
            }
        });
    }

    @Override
    public void setImei(String mImei) {
        mLocusModel.setmImei(mImei);
    }

    @Override
    public List<Amount> getAmountList() {
        return mLocusModel.getTotalAmountList();
    }

    @Override
    public void reportLocusLocations(String jsonAddress) {
        // On success the set is emptied so those points are not sent again. On failure the set is
        // kept, and the next report sends them again along with any new points.
        mLocusModel.reportLoucs(jsonAddress, new GoogleShowLocusModel.LoadLocusCallback() {
            @Override
            public void onSuccess() {
                //清空
                locusesReportList.clear();
            }

            @Override
            public void onNetWorkError(int errId) {

            }
        });
    }

    @Override
    public List<String> getLoucsDates() {
        return mLocusModel.getAmcountDates();
    }

    @Override
    public void loadLocus() {
        mLocusView.showLoading();
        // Chooses the Amount for the selected date from the totals loaded by loadLocusList.
        mLocusModel.setAmount(mLocusModel.queryAmountByDate(mLocusView.getSelectDate()));
        mLocusModel.loadLocus(new GoogleShowLocusModel.ShowLocusCallback() {
            @Override
            public void onNetWorkError(int errId) {
                mLocusView.showNoNet();
                mLocusView.hideLoading();
            }

            @Override
            public void onSuccess(List<Locus> locuses) {
                List<Locus> locusList1 = new ArrayList<>();
                // sortData sorts the model's list in place, so locusList and the model's current
                // list become the same object.
                List<Locus> data = sortData(locuses);
                locusList = data;
                mLocusView.refreshData();
                mLocusView.hideLoading();
                //filterLocusPoint方法用来筛选出既将要显示的轨迹点中地址为""的点
                List<Locus> needlocus = filterLocusPoint(locusList);
                if (needlocus.size() == 0)
                    return;
                //根据经纬度获取对应的位置名称
                geoPoint(needlocus);

            }

            @Override
            public void onFailed() {
                mLocusView.hideLoading();
            }
        });
        mLocusView.hideLoading();

    }

    /**
     * 构造上报数据，将数据封装到一个json字符串中并上报
     */
    private void reportLocus() {
        // Builds one ReportBean(id, address) per collected point, serializes the list with Gson
        // and sends it. Nothing is sent when the set is empty.
        if (locusesReportList.size() == 0)
            return;
        List<ReportBean> list = new ArrayList<>();
        for (Locus locus : locusesReportList) {
            list.add(new ReportBean(locus.getId(), locus.getAddress()));
        }
        Gson gson = new Gson();
        String jsonAddress = gson.toJson(list);
        reportLocusLocations(jsonAddress);
    }


    /**
     * @param locus 给对应的id设置位置名称
     */
    private void setLocusAddress(Locus locus) {
        // Copies the address onto the first shown point with the same id. The view is refreshed
        // once for each geocoded point.
        for (Locus locus1 : locusList) {
            if (locus1.getId() == locus.getId()) {
                locus1.setAddress(locus.getAddress());
                break;
            }
        }

        mLocusView.refreshData();
    }

    /**
     * @param needlocus 需要重新上报的 这里根据所有需要更新到服务器的新的位置名称的集合 该方法的作用是获取新的位置名称
     */
    private void geoPoint(List<Locus> needlocus) {
        if (geocodeSearch == null) return;

        // Emits the whole list once and then splits it into single points, so each lookup runs as
        // its own inner stream.
        Observable.create(new ObservableOnSubscribe<List<Locus>>() {

            @Override
            public void subscribe(ObservableEmitter<List<Locus>> e) throws Exception {
                e.onNext(needlocus);
                e.onComplete();
            }
        }).flatMap(new Function<List<Locus>, ObservableSource<Locus>>() {

            @Override
            public ObservableSource<Locus> apply(List<Locus> locuses) throws Exception {
                return Observable.fromIterable(locuses);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Function<Locus, ObservableSource<Locus>>() {
                    @Override
                    public ObservableSource<Locus> apply(Locus locus) throws Exception {
                        // getFromLocation blocks, which is why the lookups run on io threads.
                        LatLonPoint point = new LatLonPoint(locus.getLat(), locus.getLon());
                        RegeocodeQuery query = new RegeocodeQuery(point, 200, GeocodeSearch.AMAP);// 第一个参数表示逆地址编码查询条件对象point，第二参数表示坐标点的范围，第三个参数表示坐标类型
                        RegeocodeAddress address = geocodeSearch.getFromLocation(query);
                        // Points without an address are skipped; the remaining points still
                        // continue through the stream.
                        if (address == null || address.getFormatAddress().equals(""))
                            return Observable.empty();

                        LogUtil.d("ParsePoint", address.getFormatAddress());
                        locus.setAddress(address.getFormatAddress());
                        // Runs on io threads. The report is sent on the main thread once every
                        // point requested has been looked up.
                        locusesReportList.add(locus);

                        return Observable.just(locus);

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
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
                        reportLocus();
                    }
                });
    }

    /**
     * @param locusList
     * @return 从locusList中筛选出地址为""或null的轨迹点
     */
    private List<Locus> filterLocusPoint(List<Locus> locusList) {
        // Returns a new list, empty for null or empty input, so the caller's size check covers
        // both cases.
        List<Locus> locuses = new ArrayList<>();
        if (locusList == null || locusList.size() == 0) return locuses;
        for (Locus locus : locusList) {
            if (locus.getAddress() == null || locus.getAddress().equals("")) {
                locuses.add(locus);
            }
        }
        return locuses;
    }

    /**
     * @param locusList
     * @return 根据locusList时间倒序排序
     */
    private List<Locus> sortData(List<Locus> locusList) {
        // Subtracts o1 from o2 so larger stamps come first; for example, stamps 5 and 9 put 9
        // before 5. The difference is truncated to int, so stamps less than 1 apart compare as
        // equal.
        Collections.sort(locusList, new Comparator<Locus>() {
            @Override
            public int compare(Locus o1, Locus o2) {
                double temp = o2.getDoubleStamp() - o1.getDoubleStamp();
                return (int) temp;
            }
        });
        return locusList;
    }


    @Override
    public void clearDataAndRefresh() {
        // After a load, locusList can be the model's current list itself, so clearing it there
        // leaves the view an empty list too.
        mLocusModel.clearLocus();
        mLocusView.refreshData();
    }


}
