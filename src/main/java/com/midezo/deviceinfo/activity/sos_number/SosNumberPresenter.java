/*
 * Loads and saves a device's three SOS phone numbers. The constructor fills sosNumberList with
 * three empty slots. onStart queries the server with the cached user token and device IMEI, copies
 * any returned numbers into those slots and hands the list to the view. save() checks each slot's
 * phone length, then posts all three numbers, adding the SOS record id from the last query when
 * one exists. It then tells the view to finish or to dismiss its loading dialog. The query and
 * save paths share the slot list and sosNumberBean.
 */
package com.midezo.deviceinfo.activity.sos_number;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.base.mvp.RxBasePresenter;
import com.midezo.deviceinfo.bean.SosNumberBean;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.midezo.deviceinfo.rxretrofit.response.SosListResponse;
import com.midezo.deviceinfo.utils.ArrayUtils;
import com.midezo.deviceinfo.utils.ToastUtil;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.SosNumber;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class SosNumberPresenter extends RxBasePresenter<SosNumberContract.IView, ActivityEvent>
        implements SosNumberContract.IPresenter {

    /**
     * Holds three entries after construction; the query and save code address them by index 0 to
     * 2.
     */
    private List<SosNumber> sosNumberList;
    private JokeNetApi netApi;
    private DaoSession mDaoSession;
    private DataCache mDataCache;

    /**
     * Holds the last query result that had code 200 and data; it stays null until then. save()
     * reads its imeiSosId.
     */
    private SosNumberBean sosNumberBean;

    @Inject
    public SosNumberPresenter(IBaseView iBaseFragView, LifecycleProvider<ActivityEvent> lifecycleProvider,
                              RxHelper<ActivityEvent> rxHelper, JokeNetApi netApi, DataCache dataCache, DaoSession daoSession) {
        super(iBaseFragView, lifecycleProvider, rxHelper);
        this.netApi = netApi;
        mDaoSession = daoSession;
        mDataCache = dataCache;
        sosNumberList = new ArrayList<>();
        initSosData();
    }

    /**
     * These three placeholders fix the list size at three. querySosNumber's get(0), get(1), get(2)
     * and save's phoneList.get(0..2) rely on that size.
     */
    private void initSosData() {
        SosNumber sosNumber1 = new SosNumber();
        sosNumberList.add(sosNumber1);

        SosNumber sosNumber2 = new SosNumber();
        sosNumberList.add(sosNumber2);

        SosNumber sosNumber3 = new SosNumber();
        sosNumberList.add(sosNumber3);

    }

    @Override
    public void onStart() {
        // Every onStart call runs the query again, refreshing the slots.
        querySosNumber();
    }

    @SuppressLint("CheckResult")
    private void querySosNumber() {
        // Needs a cached user and device, or the token and IMEI lookups fail. The request is
        // subscribed on an io thread. The doOnNext below runs on the main thread so it can update
        // the view, and the subscriber then runs back on io.
        mRxHelper.getFlowable(netApi.querySosNumber(mDataCache.getUser().getAccessToken(), mDataCache.getDevice().getImei()), mLifecycleProvider)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<SosListResponse>() {
                    @Override
                    public void accept(SosListResponse response) throws Exception {
                        // Only non-empty numbers overwrite a slot, and every filled slot gets the
                        // same imeiSosId and imei. For example, phones "112", "" and "120" fill
                        // slots 0 and 2 and leave slot 1 as it was.
                        if (response.getCode() == 200 && response.getData() != null) {// 获取到了数据
                            sosNumberBean = response.getData();
                            if (!TextUtils.isEmpty(response.getData().getSosPhoneOne())) {
                                SosNumber sosNumber1 = sosNumberList.get(0);
                                sosNumber1.setId(response.getData().getImeiSosId());
                                sosNumber1.setImei(response.getData().getImei());
                                sosNumber1.setPhone(response.getData().getSosPhoneOne());
                            }

                            if (!TextUtils.isEmpty(response.getData().getSosPhoneTwo())) {
                                SosNumber sosNumber2 = sosNumberList.get(1);
                                sosNumber2.setId(response.getData().getImeiSosId());
                                sosNumber2.setImei(response.getData().getImei());
                                sosNumber2.setPhone(response.getData().getSosPhoneTwo());
                            }

                            if (!TextUtils.isEmpty(response.getData().getSosPhoneThree())) {
                                SosNumber sosNumber3 = sosNumberList.get(2);
                                sosNumber3.setId(response.getData().getImeiSosId());
                                sosNumber3.setImei(response.getData().getImei());
                                sosNumber3.setPhone(response.getData().getSosPhoneThree());
                            }
                            mView.setListData(sosNumberList);
                        } else {// 未获取到数据
                            mView.setListData(sosNumberList);
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .subscribeWith(new ResponseSubscriber<SosListResponse>() {
                    @Override
                    public void onSuccess(SosListResponse demoData) {
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void save() {
        if (sosNumberList == null) {
            return;
        }
        List<String> idList = new ArrayList<>();
        List<String> phoneList = new ArrayList<>();
        String id = null;
        // Each non-empty phone must be 3 to 15 characters long. "12" (length 2) and a 16-digit
        // number are rejected, which stops the save with a toast and a dismissed dialog before any
        // request is sent. "112" (length 3) passes. Empty phones are allowed and sent as empty
        // strings, so all three phone fields are always present.
        for (SosNumber sosNumber : sosNumberList) {
            if (!TextUtils.isEmpty(sosNumber.getPhone())
                    && (sosNumber.getPhone().length() < 3 || sosNumber.getPhone().length() > 15)) {
                ToastUtil.showShortToast(R.string.sos_number_error_number);
                mView.dismissLoadingDialog();
                return;
            }
            idList.add(sosNumber.getId());
            if (!TextUtils.isEmpty(sosNumber.getPhone())) {
                phoneList.add(sosNumber.getPhone());
            } else {
                phoneList.add("");
            }
        }
        // Without an earlier successful query there is no id, and the request leaves out imeiSosId
        // entirely.
        if (sosNumberBean != null) {
            id = sosNumberBean.getImeiSosId();
        }
        ArrayUtils.toString(phoneList.toArray());
        Map<String, String> paramsMap = new HashMap<>();
        if (!TextUtils.isEmpty(id)) {
            paramsMap.put("imeiSosId", id);
        }
        paramsMap.put("imei", mDataCache.getDevice().getImei());
        paramsMap.put("sosPhoneOne", phoneList.get(0));
        paramsMap.put("sosPhoneTwo", phoneList.get(1));
        paramsMap.put("sosPhoneThree", phoneList.get(2));
        paramsMap.put("source", "2");
        // createJsonBody turns the map into the request body. Results are delivered on the main
        // thread, so the toast and the view calls run on the UI thread.
        mRxHelper.getFlowable(netApi.alterSosNumber(mDataCache.getUser().getAccessToken(), createJsonBody(paramsMap)), mLifecycleProvider)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse demoData) {
                        ToastUtil.showShortToast(R.string.sos_number_save_success);
                        mView.finishSelf();
                    }

                    @Override
                    public void onFailure(BaseResponse demoData) {
                        // A failure and an error both dismiss the loading dialog after the base
                        // subscriber's own handling, leaving the screen open so the user can edit
                        // and retry.
                        super.onFailure(demoData);
                        mView.dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mView.dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void onStop() {
    }
}
