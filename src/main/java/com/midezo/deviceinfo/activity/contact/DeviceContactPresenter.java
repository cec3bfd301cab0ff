/*
 * Loads and edits a device's contact whitelist for the contact screen. onStart fetches the
 * contacts with the cached user token and device IMEI, copies them into two lists on the io
 * thread, then on the main thread either shows an empty status or hands the view a list reordered
 * by getContactInfosList. The delete and admin-transfer methods post JSON bodies, update the local
 * database (and for transfer the cached device too) and then notify the view on the main thread.
 */
package com.midezo.deviceinfo.activity.contact;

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
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.dao.WhiteContactInfo;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.utils.LogUtil;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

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

public class DeviceContactPresenter extends RxBasePresenter<DeviceContactContract.IView, ActivityEvent>
        implements DeviceContactContract.IPresenter {

    private JokeNetApi netApi;
    private DataCache mDataCache;
    private DaoSession mDaoSession;

    /**
     * Untouched copy of the last fetched contacts, used for the empty check and for the scan that
     * decides whether to show the invite button.
     */
    private List<WhiteContactInfo> contactInfos;
    /**
     * Working copy that getContactInfosList drains while ordering, so it is empty once a
     * successful load has been shown.
     */
    private List<WhiteContactInfo> contactInfosList;
    /**
     * Empty until setUserIdentity is called; the presenter only stores and returns it.
     */
    private String identity = "";

    @SuppressLint("CheckResult")
    @Override
    public void onStart() {

        // The request is subscribed on io and its response stays on io for the two doOnNext steps,
        // so the lists are built off the main thread; the later observeOn moves only the
        // subscriber callbacks to the UI thread.
        mRxHelper.getFlowable(
                netApi.queryDeviceContact(
                        mDataCache.getUser().getAccessToken(),
                        mDataCache.getDevice().getImei()),
                mLifecycleProvider).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<QueryContactResponse>() {
                              @Override
                              public void accept(QueryContactResponse queryContactResponse) throws Exception {
                                  // Fresh lists for each response, so a repeated onStart replaces
                                  // the earlier results instead of appending to them.
                                  contactInfos = new ArrayList<>();
                                  contactInfosList = new ArrayList<>();
                                  List<WhiteContactInfo> queryContacts = queryContactResponse.getData();
                                  contactInfos.addAll(queryContacts);
                                  contactInfosList.addAll(contactInfos);
                              }
                          }
                ).doOnNext(new Consumer<QueryContactResponse>() {
                    @Override
                    public void accept(final QueryContactResponse queryContactResponse) throws Exception {
                        queryContactResponse.getData();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseSubscriber<QueryContactResponse>() {
                    @Override
                    public void onSuccess(QueryContactResponse response) {
                        if (mView == null) {
                            return;
                        }
                        mView.hidePB();
                        // The untouched contactInfos is checked here; show(2, false) is what the
                        // view gets for an empty whitelist.
                        if (contactInfos.size() == 0) {
                            mView.getStatus().show(2, false);
                        } else {
                            mView.getStatus().dismiss();
                            // getContactInfosList consumes contactInfosList, so it is called only
                            // once per response.
                            List<WhiteContactInfo> dataBeans = getContactInfosList();
                            mView.setListData(dataBeans);
                            // The invite button appears as soon as one entry has identity "2" and
                            // the current user's openid; the loop stops at the first match.
                            for (WhiteContactInfo contact : contactInfos) {
                                if ("2".equals(contact.getIdentity()) && mDataCache.getUser().getOpenid().equals(contact.getOpenid())) {
                                    mView.showInvitedButton();
                                    break;
                                }
                            }
                        }
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        if (mView != null) {
                            mView.showPB();
                        }
                    }

                    @Override
                    public void onFailure(QueryContactResponse response) {
                        super.onFailure(response);
                        if (mView != null) {
                            mView.hidePB();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView == null) {
                            return;
                        }
                        mView.hidePB();
                        // A host that cannot be resolved shows status 8 instead of the default
                        // error handling of ResponseSubscriber.
                        if (e instanceof UnknownHostException) {
                            mView.getStatus().show(8, false);
                        } else {
                            super.onError(e);
                        }
                    }
                });
    }

    @Override
    public void onStop() {

    }

    /**
     * Dagger builds the presenter through this constructor; the view, lifecycle provider and
     * RxHelper go to RxBasePresenter, from which mView, mLifecycleProvider and mRxHelper are used
     * below.
     */
    @Inject
    public DeviceContactPresenter(IBaseView iBaseView,
                                  LifecycleProvider<ActivityEvent> lifecycleProvider,
                                  RxHelper<ActivityEvent> rxHelper,
                                  JokeNetApi jokeNetApi, DataCache dataCache, DaoSession daoSession) {
        super(iBaseView, lifecycleProvider, rxHelper);
        this.mDataCache = dataCache;
        this.netApi = jokeNetApi;
        this.mDaoSession = daoSession;
    }

    @Override
    public String getImei() {
        return mDataCache.getDevice().getImei();
    }

    public DeviceInfo getDevice() {
        return mDataCache.getDevice();
    }

    @Override
    @SuppressLint("CheckResult")
    public void deleteWhiteContact(final WhiteContactInfo whiteContactInfo) {
        // mView is used without a check here, so the view must be attached when this is called.
        mView.showLoading(R.string.deleting);
        // The body becomes JSON with the keys id, identity and imei, serialized by Gson from the
        // contact and the cached device.
        Map<String, Object> params = new HashMap<>();
        params.put("id", whiteContactInfo.getId());
        params.put("identity", whiteContactInfo.getIdentity());
        params.put("imei", mDataCache.getDevice().getImei());
        String jsonStr = new Gson().toJson(params);

        // DESTROY is set as the lifecycle event before getFlowable, which onStart does not do.
        mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY).getFlowable(
                netApi.deleteOneWhiteContact(mDataCache.getUser().getAccessToken(), RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr)),
                mLifecycleProvider).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .doOnNext(new BaseConsumer<BaseResponse>() {
                    @Override
                    public void onAccept(BaseResponse baseResponse) {
                        // Runs on the io thread before the switch to the main thread, so the local
                        // row is already removed when deleteSuccess reaches the view.
                        mDaoSession.getWhiteContactInfoDao().delete(whiteContactInfo);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(
                        new ResponseSubscriber<BaseResponse>() {
                            @Override
                            public void onSuccess(BaseResponse response) {
                                if (mView == null) {
                                    return;
                                }
                                mView.dismissLoadingDialog();
                                mView.deleteSuccess(whiteContactInfo);
                            }

                            @Override
                            public void onFailure(BaseResponse response) {
                                // A 403 shows a fixed operation-failed toast instead of the
                                // default failure handling; either way the loading dialog is
                                // dismissed if the view is attached.
                                if (response.getCode() == 403) {
                                    ToastUtil.showShortToast(R.string.opertion_fail);
                                } else {
                                    super.onFailure(response);
                                }
                                if (mView != null) {
                                    mView.dismissLoadingDialog();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                if (mView != null) {
                                    mView.dismissLoadingDialog();
                                }
                            }
                        }
                );
    }

    @SuppressLint("CheckResult")
    @Override
    public void deleteAllWhiteContact(final List<WhiteContactInfo> contacts, final String jsonStr) {
        // The JSON body arrives ready-made from the caller in jsonStr, while the IMEI is sent as a
        // separate argument taken from the cache.
        mView.showLoading(R.string.deleting);
        //网络
        mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY).getFlowable(
                netApi.deleteAllWhiteContact(mDataCache.getUser().getAccessToken(), mDataCache.getDevice().getImei(), RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr)),
                mLifecycleProvider).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .doOnNext(new BaseConsumer<BaseResponse>() {
                    // deleteAll empties the whole WhiteContactInfo table, whichever device its
                    // rows belong to, and it runs on io before the success callback.
                    @Override
                    public void onAccept(BaseResponse baseResponse) {
                        //本地数据库
                        mDaoSession.getWhiteContactInfoDao().deleteAll();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(
                        new ResponseSubscriber<BaseResponse>() {
                            @Override
                            public void onSuccess(BaseResponse response) {
                                if (mView == null) {
                                    return;
                                }
                                mView.dismissLoadingDialog();
                                // The toast is shown before deleteAllSuccess lets the view react.
                                ToastUtil.showShortToast(R.string.delete_success);
                                mView.deleteAllSuccess();
                            }

                            @Override
                            public void onFailure(BaseResponse response) {
                                super.onFailure(response);
                                if (mView != null) {
                                    mView.dismissLoadingDialog();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                if (mView != null) {
                                    mView.dismissLoadingDialog();
                                }
                            }
                        }
                );
    }

    /**
     * On success (code 200), this user becomes "member" on the device, in both the cache and the
     * database.
     */
    public void administratorTransfer(String userId, String imei, int identity) {
        // All three values are sent as JSON strings; identity is turned into text, so 1 becomes
        // "1".
        Map<String, String> params = new HashMap<>();
        params.put("id", userId);
        params.put("imei", imei);
        params.put("identity", identity + "");
        String jsonStr = new Gson().toJson(params);

        // There are no io-thread steps here, so the cache and database updates in onSuccess run on
        // the main thread.
        mRxHelper.getFlowable(netApi.transferAdmin(mDataCache.getUser().getAccessToken(),
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr)),
                mLifecycleProvider)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<AlterContactResponse>() {
                    @Override
                    public void onSuccess(AlterContactResponse response) {
                        // A response that reaches onSuccess with any code other than 200 does
                        // nothing; on 200 the view's deleteAllSuccess is reused to signal a
                        // finished transfer.
                        if (response.getCode() == 200) {
                            ToastUtil.showShortToast(R.string.transfer_success);
                            // mView is used unchecked here and in onFailure, so the view must
                            // still be attached when the response arrives.
                            mView.deleteAllSuccess();
                            DeviceInfo deviceInfo = mDataCache.getDevice();
                            deviceInfo.setIdentity("member");
                            mDataCache.updateDevice(deviceInfo);
                            mDaoSession.getDeviceInfoDao().update(deviceInfo);
                        }
                    }

                    @Override
                    public void onFailure(AlterContactResponse response) {
                        // A 405 passes the server message to the view; other codes fall back to
                        // the default handling.
                        if (response.getCode() == 405) {
                            mView.onFailure(response.getMsg());
                        } else {
                            super.onFailure(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Moves every entry of contactInfosList into a new list in display order: the current user's
     * entry first, then entries with an openid and identity "2", then the other entries with an
     * openid, then those without one, keeping the fetched order within each group. Example:
     * A(openid y, "1"), B(current user), C(no openid, "2"), D(openid z, "2") gives B, D, A, C.
     */
    private List<WhiteContactInfo> getContactInfosList() {
        List<WhiteContactInfo> dataBeans = new ArrayList<>();
        for (int i = 0; i < contactInfosList.size(); i++) {
            LogUtil.d("contactInfosList", "LISTbefore:" + contactInfosList.get(i).getName());
            if ((mDataCache.getUser().getOpenid()).equals(contactInfosList.get(i).getOpenid())) {
                dataBeans.add(0, contactInfosList.get(i));
                // break follows the remove at once, so the shifted index is never read and only
                // the first entry matching the user moves to the front.
                contactInfosList.remove(i);
                break;
            }
        }
        for (int i = 0; i < contactInfosList.size(); i++) {
            LogUtil.d("contactInfosList", "LISTAfter:" + contactInfosList.get(i).getName());
        }
        for (int i = 0; i < contactInfosList.size(); i++) {
            if (!TextUtils.isEmpty(contactInfosList.get(i).getOpenid()) && contactInfosList.get(i).getIdentity().equals("2")) {
                dataBeans.add(contactInfosList.get(i));
                contactInfosList.remove(i);
                // i-- after remove revisits the index that now holds the next element, so no entry
                // is skipped.
                i--;
            }
        }

        for (int i = 0; i < contactInfosList.size(); i++) {
            if (!TextUtils.isEmpty(contactInfosList.get(i).getOpenid()) && !contactInfosList.get(i).getIdentity().equals("2")) {
                dataBeans.add(contactInfosList.get(i));
                contactInfosList.remove(i);
                i--;
            }
        }
        // What remains are entries with an empty openid; they go last, in fetched order, and the
        // working list ends empty.
        if (contactInfosList.size() != 0) {
            dataBeans.addAll(contactInfosList);
            contactInfosList.clear();
        }

        return dataBeans;
    }

    private RequestBody getRequestBody(String str) {
        return RequestBody.create(MediaType.parse("text/plain"), str);
    }

    public String getOpenId() {
        return mDataCache.getUser().getOpenid();
    }

    public UserInfo getUser() {
        return mDataCache.getUser();
    }

    public String getUserIdentity() {
        return identity;
    }

    public void setUserIdentity(String identity) {
        this.identity = identity;
    }

}
