/*
 * Drives the member-management contact list. It fetches the device's contacts from the network
 * API, reorders them for display, and handles admin transfer and contact deletion. Every request
 * takes the access token, and where needed the device IMEI, from the shared DataCache, so that
 * cache must hold a current user and device before any call. Each call runs the request on the IO
 * scheduler, switches to the main thread, and reports to the view through a ResponseSubscriber
 * whose onSuccess, onFailure and onError decide what the view shows. Successful transfers and
 * deletions also write to the local DAO tables, so stored data follows the server's answer.
 */
package com.midezo.deviceinfo.member_manager.member;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.base.BaseConsumer;
import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.base.mvp.RxBasePresenter;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.midezo.deviceinfo.rxretrofit.response.AlterContactResponse;
import com.midezo.deviceinfo.rxretrofit.response.QueryContactResponse;
import com.midezo.deviceinfo.utils.ToastUtil;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.WhiteContactInfo;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.utils.LogUtil;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ManagerPresenter extends RxBasePresenter<ManagerContract.IView, FragmentEvent> implements ManagerContract.IPresenter {
    private JokeNetApi mNetApi;
    /**
     * Source of the access token, the device IMEI and the current user's openid used by the
     * requests and the sorting; its device record is rewritten after a transfer.
     */
    private DataCache mDataCache;
    private DaoSession mDaoSession;

    @Inject
    public ManagerPresenter(IBaseView v, LifecycleProvider<FragmentEvent> lifecycleProvider, RxHelper<FragmentEvent> rxHelper,
                            JokeNetApi netApi, DataCache dataCache, DaoSession daoSession) {
        super(v, lifecycleProvider, rxHelper);
        mNetApi = netApi;
        mDaoSession = daoSession;
        mDataCache = dataCache;
    }

    public DataCache getDataCache() {
        return mDataCache;
    }

    @SuppressLint("CheckResult")
    public void queryContacts() {
        // Fetches the contacts of the cached device; the subscriber hands the reordered list to
        // the view, or shows an empty or network status.
        mRxHelper.getFlowable(mNetApi.queryDeviceContact(mDataCache.getUser().getAccessToken(), mDataCache.getDevice().getImei()), mLifecycleProvider)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<QueryContactResponse>() {
                    @Override
                    public void accept(QueryContactResponse queryContactResponse) throws Exception {
                    }
                })
                .doOnNext(new Consumer<QueryContactResponse>() {
                    @Override
                    public void accept(QueryContactResponse queryContactResponse) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseSubscriber<QueryContactResponse>() {


                    @Override
                    public void onSuccess(QueryContactResponse queryContactResponse) {
                        // The view can be gone by the time the response arrives, so nothing is
                        // touched when it is null.
                        if (mView == null) return;
                        List<WhiteContactInfo> queryInfoList = queryContactResponse.getData();
                        // An empty list shows the status layout with code 2 instead of a list and
                        // skips the reordering.
                        if (queryInfoList.size() == 0) {
                            mView.getStatus().show(2, false);
                            return;
                        } else {
                            mView.getStatus().dismiss();
                        }
                        // getContactInfosList removes the entries it picks from queryInfoList, so
                        // the response's own list is changed by this call.
                        List<WhiteContactInfo> contactInfosList = getContactInfosList(queryInfoList);
                        mView.setListData(contactInfosList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A host that cannot be resolved gets its own status code 8; any other
                        // error uses ResponseSubscriber's default handling.
                        if (e instanceof UnknownHostException) {
                            mView.getStatus().show(8, false);
                        } else {
                            super.onError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // queryComplete is reported after the base completion handling, once the
                        // stream has ended.
                        mView.queryComplete();
                    }
                });
    }

    /**
     * Posts id, imei and identity to transferAdmin as a JSON body; identity is turned into a
     * string first, so 2 is sent as "2".
     */
    public void administratorTransfer(String id, String imei, int identity) {
        //请求体转json字符串
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("imei", imei);
        map.put("identity", identity + "");
        Gson gson = new Gson();
        String json = gson.toJson(map);
        //封装 转字符串为request body
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        mRxHelper.getFlowable(mNetApi.transferAdmin(mDataCache.getUser().getAccessToken(),
                body), mLifecycleProvider)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<AlterContactResponse>() {
                    @Override
                    public void onSuccess(AlterContactResponse alterContactResponse) {
                        //接口成功即转让成功
                        //如果失败走onFailure(code == 405)
                        ToastUtil.showShortToast(R.string.transfer_success);
                        mView.onTransferSuccess();

                        // On success the cached device's identity becomes "member", and the record
                        // is written to both DataCache and the DeviceInfo table so the memory and
                        // database copies agree.
                        DeviceInfo deviceInfo = mDataCache.getDevice();
                        deviceInfo.setIdentity("member");
                        mDataCache.updateDevice(deviceInfo);

                        mDaoSession.getDeviceInfoDao().update(deviceInfo);
                    }

                    @Override
                    public void onFailure(AlterContactResponse alterContactResponse) {
                        // Only code 405 reaches onTransferFailure with the server's message; other
                        // codes fall back to ResponseSubscriber's default.
                        if (alterContactResponse.getCode() == 405) {
                            mView.onTransferFailure(alterContactResponse.getMsg());
                        } else {
                            super.onFailure(alterContactResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });

    }

    @SuppressLint("CheckResult")
    public void deleteWhiteContact(final WhiteContactInfo whiteContactInfo) {
        // Unlike the transfer body, the map values keep their own types, so Gson writes id and
        // identity as whatever the getters return; imei comes from the cached device, not from the
        // contact.
        Map<String, Object> map = new HashMap<>();
        map.put("id", whiteContactInfo.getId());
        map.put("identity", whiteContactInfo.getIdentity());
        map.put("imei", (mDataCache.getDevice()).getImei());
        Gson gson = new Gson();
        String json = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        mRxHelper.setLifecycleEvent(FragmentEvent.DESTROY)
                .getFlowable(mNetApi.deleteOneWhiteContact(mDataCache.getUser().getAccessToken(), body),
                        mLifecycleProvider)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnNext(new BaseConsumer<BaseResponse>() {

                    @Override
                    public void onAccept(BaseResponse baseResponse) {
                        // Runs on the IO scheduler before observeOn moves the result to the main
                        // thread, so the local contact row is deleted off the UI thread and before
                        // the view hears of the success.
                        mDaoSession.getWhiteContactInfoDao().delete(whiteContactInfo);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        if (mView == null) return;
                        mView.dismissLoadingDialog();
                        mView.deleteSuccess(whiteContactInfo);
                    }

                    @Override
                    public void onFailure(BaseResponse baseResponse) {
                        // Code 403 shows the generic operation-failed toast instead of the default
                        // handling.
                        if (baseResponse.getCode() == 403) {
                            ToastUtil.showShortToast(R.string.opertion_fail);
                        } else {
                            super.onFailure(baseResponse);
                        }
                        // The loading dialog is closed on success, failure and error alike, each
                        // time only while the view is still attached.
                        if (mView != null) {
                            mView.dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mView != null) {
                            mView.dismissLoadingDialog();
                        }
                    }
                });
    }


    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {

    }

    /**
     * Builds the display order and removes each picked entry from queryInfoList. First the entry
     * whose openid equals the current user's goes to index 0, and that search stops at the first
     * match. Entries with an openid and identity "2" are then appended scanning forward, and
     * entries with an openid and identity "1" are appended scanning backward. Entries without an
     * openid or with another identity stay out of the result. Example: [A(1), Me, B(2), C(1)]
     * becomes [Me, B, C, A].
     */
    private List<WhiteContactInfo> getContactInfosList(List<WhiteContactInfo> queryInfoList) {
        List<WhiteContactInfo> contactInfosList = new ArrayList<>();
        for (int i = 0; i < queryInfoList.size(); i++) {
            LogUtil.d("contactInfosList", "LISTbefore:" + queryInfoList.get(i).getName());
            String openid = queryInfoList.get(i).getOpenid();
            if (mDataCache.getUser().getOpenid().equals(openid)) {
                contactInfosList.add(0, queryInfoList.get(i));
                queryInfoList.remove(i);
                break;
            }
        }

        // Logs the names left after the current user's entry was taken out.
        for (int i = 0; i < queryInfoList.size(); i++) {
            LogUtil.d("contactInfosList", "LISTAfter:" + queryInfoList.get(i).getName());
        }
        //去掉自己号码后，将管理员的号码提到最前面
        for (int i = 0; i < queryInfoList.size(); i++) {
            WhiteContactInfo contactInfo2 = queryInfoList.get(i);
            if (!TextUtils.isEmpty(contactInfo2.getOpenid())) {
                if ("2".equals(contactInfo2.getIdentity())) {
                    contactInfosList.add(queryInfoList.get(i));
                    queryInfoList.remove(i);
                }
            }
        }
        //再将家庭成员追加到管理员后面
        for (int i = queryInfoList.size() - 1; i >= 0; i--) {
            WhiteContactInfo contactInfo1 = queryInfoList.get(i);
            if (!TextUtils.isEmpty(contactInfo1.getOpenid())) {
                if ("1".equals(contactInfo1.getIdentity())) {
                    contactInfosList.add(queryInfoList.get(i));
                    queryInfoList.remove(i);
                }
            }
        }

        return contactInfosList;
    }
}
