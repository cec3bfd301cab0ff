/*
 * Validates the entered name and phone, then sends them to the server and stores them locally.
 * jump2Main reads the form and the device from the view and fills a UserInfo with the access token
 * and openid saved in SpHelper. It then picks one of two requests by device owner:
 * registerAndBindDevice adds the device and then updates the account, while uploadUserInfo only
 * updates the account. Both paths run network and database work on the io scheduler and hand the
 * DESTROY event to RxHelper with the lifecycle provider. They then switch to the main thread to
 * toast and navigate.
 */
package com.midezo.adddevice.activity.add_user;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.midezo.adddevice.R;
import com.midezo.adddevice.base.BaseConsumer;
import com.midezo.adddevice.base.BaseFunction;
import com.midezo.adddevice.base.BaseSubscriber;
import com.midezo.adddevice.base.RxHelper;
import com.midezo.adddevice.base.mvp.IBaseView;
import com.midezo.adddevice.base.mvp.RxBasePresenter;
import com.midezo.adddevice.rxretrofit.JokeNetApi;
import com.midezo.adddevice.rxretrofit.ResponseSubscriber;
import com.midezo.adddevice.rxretrofit.response.DeviceResponse;
import com.midezo.adddevice.utils.ToastUtil;
import com.midezo.adddevice.utils.UIUtils;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.utils.SpHelper;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 *add user message presenter
 **/

public class AddUserMsgPresenter extends RxBasePresenter<AddUserMsgContract.IView, ActivityEvent>
    implements AddUserMsgContract.IPresenter{

  /**
   * Holds only the register-and-bind subscription, so that cancel() can dispose it.
   */
  private Disposable mRegisterDisposable;
  private JokeNetApi netApi;
  private SpHelper mSpHelper;
  private DeviceInfo mDeviceInfo;
  /**
   * Rebuilt on each submit and read by the async callbacks. A second submit while a request is
   * running therefore replaces the object those callbacks later save.
   */
  private UserInfo mUserInfo;
  private DaoSession mDaoSession;
  private DataCache mDataCache;

  @Inject
  public AddUserMsgPresenter(IBaseView view,
      LifecycleProvider<ActivityEvent> lifecycleProvider,
      RxHelper<ActivityEvent> rxUtils,
      JokeNetApi netApi,
      SpHelper spHelper,
      DaoSession daoSession,
      DataCache dataCache) {
    super(view, lifecycleProvider, rxUtils);
    this.netApi=netApi;
    this.mSpHelper=spHelper;
    this.mDaoSession=daoSession;
    this.mDataCache=dataCache;
  }

  @Override
  public void jump2Main() {
    // Validation stops at the first failing check, each showing its own toast, so nothing is sent
    // unless the name and both phone fields pass.
    mDeviceInfo=mView.getExtraData();
    mUserInfo=new UserInfo();
    if(!authName(mView.getName())){
      return;
    }
    if(!authPhoneNumber(mView.getPhone())){
      return;
    }
    // The token and openid come from shared preferences, and a missing key yields null.
    mUserInfo.setAccessToken(mSpHelper.getString("accesstoken",null));
    mUserInfo.setOpenid(mSpHelper.getString("openid",null));
    mUserInfo.setName(mView.getName());
    mUserInfo.setPhone(mView.getPhone());
    // owner "1" means this user becomes the device admin
    if("1".equals(mDeviceInfo.getOwner())){
      mUserInfo.setIsAdmin(true);
      registerAndBindDevice();
    }else{
      // Any owner other than "1", including null, leads here, and only the account update is sent.
      mUserInfo.setIsAdmin(false);
      uploadUserInfo();
    }
  }

  @Override
  public void onStart() {

  }

  @Override
  public void onStop() {

  }

  private boolean authName(String name){
    // TextUtils.isEmpty treats both null and "" as empty.
    if(TextUtils.isEmpty(name)){
      ToastUtil.showShortToast(R.string.username_can_not_be_empty);
      return false;
    }
    return true;
  }

  private void registerAndBindDevice(){
    // Passes vendor, openid, token, an empty string, IMEI, device name and device phone, in that
    // order; the device fields come from the intent extra.
    Flowable<DeviceResponse> flowable=netApi.addRelatedDevice(
        mDeviceInfo.getVendor(),
        mUserInfo.getOpenid(),
        mUserInfo.getAccessToken(),
        "",
        mDeviceInfo.getImei(),
        mDeviceInfo.getName(),
        mDeviceInfo.getPhone());
    mRegisterDisposable=mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY).getFlowable(flowable,
        mLifecycleProvider)
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
        .flatMap(new BaseFunction<DeviceResponse, Flowable<BaseResponse>>() {
          @Override
          public Flowable<BaseResponse> onApply(DeviceResponse deviceResponse) throws Exception {
            // The group id from the first response is copied into both the user and the device
            // before the account update, so the rows saved below carry it.
            mUserInfo.setGroupid(deviceResponse.getGroupid());
            mDeviceInfo.setGroupid(deviceResponse.getGroupid());
            RequestBody atbody=RequestBody.create(null,mUserInfo.getAccessToken());
            RequestBody namebody=RequestBody.create(null,mUserInfo.getName());
            RequestBody phonebody=RequestBody.create(null,mUserInfo.getPhone());
            Flowable<BaseResponse> flowable=netApi.updateAccounts(
                mUserInfo.getOpenid(),
                atbody,
                namebody,
                phonebody);
              return flowable;

          }
        })
        .doOnNext(new BaseConsumer<BaseResponse>() {
          @Override
          public void onAccept(BaseResponse baseResponse) {
            // The rows are saved on the io thread only after the account update emits, inside
            // transactions that overwrite rows with the same key.
            mDaoSession.getUserInfoDao().insertOrReplaceInTx(mUserInfo);
            mDaoSession.getDeviceInfoDao().insertOrReplaceInTx(mDeviceInfo);
          }
        })
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new BaseSubscriber<BaseResponse>() {
          @Override
          public void onSuccess(BaseResponse response) {
            ToastUtil.showShortToast(R.string.bind_success);
            mView.jump2Main();
          }
        });
  }

  @SuppressLint("CheckResult")
  private void uploadUserInfo(){
    // Sends the same account-update request as the second step of registerAndBindDevice, without
    // the device call or the device save.
    RequestBody atbody=RequestBody.create(null,mUserInfo.getAccessToken());
    RequestBody namebody=RequestBody.create(null,mUserInfo.getName());
    RequestBody phonebody=RequestBody.create(null,mUserInfo.getPhone());
    Flowable<BaseResponse> flowable=netApi.updateAccounts(mUserInfo.getOpenid(),
        atbody,
        namebody,
        phonebody);
    mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY)
        .getFlowable(flowable,mLifecycleProvider)
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
        .doOnNext(new BaseConsumer<BaseResponse>() {
          @Override
          public void onAccept(BaseResponse baseResponse) {
            mDaoSession.getUserInfoDao().insertOrReplaceInTx(mUserInfo);
          }
        })
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new ResponseSubscriber<BaseResponse>() {
          @Override
          public void onSuccess(BaseResponse response) {
            ToastUtil.showShortToast(R.string.wellcome_join_chat_group);
            mView.jump2Main();
          }
        });
  }

  private boolean authPhoneNumber(String phone){
    // Checks run in order: empty, then format via UIUtils.isPhoneNum, then an exact match with the
    // confirmation. For example, a phone and confirmation differing by one digit pass the first
    // two checks and fail the third.
    if(TextUtils.isEmpty(mView.getPhone())){
      ToastUtil.showShortToast(R.string.phone_can_not_be_empty);
      return false;
    }
    if(!UIUtils.isPhoneNum(phone)){
      ToastUtil.showShortToast(R.string.wrong_phone_number);
      return false;
    }
    if(!mView.getPhone().equals(mView.getConfirmPhone())){
      ToastUtil.showShortToast(R.string.different_phone_number);
      return false;
    }
    return true;
  }

  @Override
  public void cancel() {
    // Only the register-and-bind chain is disposed here, and the null check covers a call made
    // before any submit.
    if(mRegisterDisposable!=null&&!mRegisterDisposable.isDisposed()){
      mRegisterDisposable.dispose();
    }
  }
}
