/*
 * Checks the name and phone entered for a device and then moves on in one of two ways. With no
 * cached user, it passes the DeviceInfo to AddUserMsgActivity. With a cached user, it registers
 * the device on the server, saves the result, and returns to the main screen. onStart must run
 * before next, because it loads mDeviceInfo from the view's extra. Both authDeviceMsg and next use
 * that object.
 */
package com.midezo.adddevice.activity.add_device;

import android.text.TextUtils;

import com.midezo.adddevice.R;
import com.midezo.adddevice.activity.add_user.AddUserMsgActivity;
import com.midezo.adddevice.base.BaseConsumer;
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
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class AddDeviceMsgPresenter extends
    RxBasePresenter<AddDeviceMsgContract.IView, ActivityEvent> implements
    AddDeviceMsgContract.IPresenter {

  private DataCache mDataCache;
  private DaoSession mDaoSession;
  private JokeNetApi mNetApi;

  /**
   * Shared across the screen's lifetime. authDeviceMsg updates it in place and next sends it on.
   */
  private DeviceInfo mDeviceInfo;

  @Inject
  public AddDeviceMsgPresenter(IBaseView view, LifecycleProvider<ActivityEvent> mLifecycleProvider,
      RxHelper<ActivityEvent> mRxHelper, DataCache mDataCache, DaoSession mDaoSession,
      JokeNetApi mNetApi) {
    super(view, mLifecycleProvider, mRxHelper);
    this.mDataCache = mDataCache;
    this.mDaoSession = mDaoSession;
    this.mNetApi = mNetApi;
  }

  @Override
  public void onStart() {
    mDeviceInfo = mView.getExtraData();
    mView.setName(mDeviceInfo.getName());
    mView.setPhone(mDeviceInfo.getPhone());
    mView.setConfirmPhone(mDeviceInfo.getPhone());
    // The button's wording shows which path next will take: finishing directly when a user is
    // cached, or continuing to user setup when none is.
    if (mDataCache.getUser() != null) {
      mView.setBtnNextText(R.string.add_device_msg_complete);
    } else {
      mView.setBtnNextText(R.string.add_device_next);
    }
  }

  @Override
  public boolean authDeviceMsg() {
    if (TextUtils.isEmpty(mView.getName())) {
      ToastUtil.showShortToast(R.string.username_can_not_be_empty);
      return false;
    } else {
      // The name is stored before the phone is checked. A failed phone check therefore still
      // leaves the new name on mDeviceInfo.
      mDeviceInfo.setName(mView.getName());
    }
    if (authPhoneNumber(mView.getPhone())) {
      mDeviceInfo.setPhone(mView.getPhone());
      return true;
    } else {
      return false;
    }
  }

  @Override
  public void next() {
    if (authDeviceMsg()) {
      if (mDataCache.getUser() == null) {
        mView.jump2activityWithData("deviceinfo", mDeviceInfo, AddUserMsgActivity.class);
      } else {
        // The request is bound to activity DESTROY, so leaving the screen ends it. The arguments
        // go in API order: vendor, the user's openid and access token, an empty string, then IMEI,
        // name and phone.
        mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY)
            .getFlowable(mNetApi.addRelatedDevice(mDeviceInfo.getVendor(),
                mDataCache.getUser().getOpenid(), mDataCache.getUser().getAccessToken(),
                "",
                mDeviceInfo.getImei(), mDeviceInfo.getName(), mDeviceInfo.getPhone()),
                mLifecycleProvider)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .doOnNext(new BaseConsumer<DeviceResponse>() {
              @Override
              public void onAccept(DeviceResponse response) {
                UserInfo userInfo = mDataCache.getUser();
                userInfo.setGroupid(response.getGroupid());
                userInfo.setIsAdmin(true);
                mDaoSession.getUserInfoDao().insertOrReplaceInTx(userInfo);
                mDataCache.setUser(userInfo);
                mDeviceInfo.setOpenid(mDataCache.getUser().getOpenid());
                mDeviceInfo.setGroupid(response.getGroupid());
                mDaoSession.getDeviceInfoDao().insertOrReplace(mDeviceInfo);
              }
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ResponseSubscriber<BaseResponse>() {
              @Override
              public void onSuccess(BaseResponse response) {
                ToastUtil.showShortToast(R.string.bind_success);
                mView.jump2Main();
              }
            });
      }
    }
  }

  /**
   * The checks run in order and stop at the first failure, each showing its own toast. An empty
   * phone reports phone_can_not_be_empty; a badly formed number reports wrong_phone_number; a
   * mismatch between the two fields reports different_phone_number. Only input that passes all
   * three returns true.
   */
  private boolean authPhoneNumber(String num) {
    if (TextUtils.isEmpty(mView.getPhone())) {
      ToastUtil.showShortToast(R.string.phone_can_not_be_empty);
      return false;
    } else if (!UIUtils.isPhoneNum(num)) {
      ToastUtil.showShortToast(R.string.wrong_phone_number);
      return false;
    } else if (!mView.getPhone().equals(mView.getConfirmPhone())) {
      ToastUtil.showShortToast(R.string.different_phone_number);
      return false;
    } else {
      return true;
    }
  }

  /**
   * Nothing to release here, since the request's lifetime follows the DESTROY event set in next.
   */
  @Override
  public void onStop() {
  }
}
