/*
 * Shows one toggle for the wx public-message setting and flips it when tapped. onCreate sets the
 * layout and injects dependencies, then init asks the server for the current status and draws the
 * toggle. A tap reads the stored UserInfo row for the cached user's openid and sends the opposite
 * status. On success, getUserInfo refetches the profile, checkDeviceCount writes it into that row,
 * and setNotifySuccess redraws the toggle and shows a toast from the row. The local row is the
 * state shared by the tap and the refresh, so it must be written before it is read back.
 */
package com.midezo.deviceinfo.activity.wx_notify_set;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BasePresenterActivity;
import com.midezo.deviceinfo.bean.WxNotifyResponse;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.midezo.deviceinfo.rxretrofit.response.UserInfoResponse;
import com.midezo.deviceinfo.utils.ToastUtil;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.managers.GreenDaoManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class WxNotifySetActivity extends BasePresenterActivity<WxNotifySetPresenter> implements WxNotifySetContract.IView {

    /**
     * These three fields are set by the inject call in onCreate, so nothing that uses them may run
     * before that call.
     */
    @Inject
    DataCache dataCache;
    @Inject
    JokeNetApi jokeNetApi;
    @Inject
    GreenDaoManager greenDaoManager;

    /**
     * The option row's clicks are routed to setWxOption by the view binding.
     */
    @BindView(R.id.rl_option_wx_notify)
    RelativeLayout rlOptionWxNotify;
    @BindView(R.id.iv_option_wx_notify)
    ImageView ivOptionWxNotify;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_notify_set);
        // Injection comes after setContentView and before init, because init immediately uses
        // jokeNetApi and dataCache.
        DaggerWxNotifySetComponent.builder().appComponent(MyApplication.getAppComponent())
                .activityModule(new ActivityModule(this, this)).
                baseModule(new BaseModule()).build().inject(this);
        init();
    }

    private void init() {
        // The cached user's openid is passed as both of the first two arguments, followed by the
        // access token. Observing on the main thread lets the callback change the ImageView.
        jokeNetApi.getWxPublicMessageEnable(dataCache.getUser().getOpenid(),
                dataCache.getUser().getOpenid(), dataCache.getUser().getAccessToken())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe
                (new ResponseSubscriber<WxNotifyResponse>() {
            @Override
            public void onSuccess(WxNotifyResponse data) {

                // A status of 1 draws the toggle on, and any other value draws it off, with no
                // toast on this initial load.
                showWxNotifyOption(data.getStatus());
            }

            @Override
            public void onFailure(WxNotifyResponse data) {
                super.onFailure(data);
            }
        });

    }

    @OnClick(R.id.rl_option_wx_notify)
    public void setWxOption() {
        // The new value comes from the stored row's status, not from the toggle image. A stored
        // status of 1 sends 0, and any other value sends 1.
        UserInfo user = greenDaoManager.getNewSession().getUserInfoDao().load(dataCache.getUser()
                .getOpenid());
        jokeNetApi.setWxPublicMessageEnable(dataCache.getUser().getOpenid(),
                dataCache.getUser().getOpenid(), dataCache.getUser().getAccessToken(),
                user.getStatus()==1?0:1)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe
                (new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        // The local row still holds the old status at this point, so the profile
                        // is refetched before the toggle is redrawn.
                        getUserInfo();
                    }

                    @Override
                    public void onFailure(BaseResponse data) {
                        super.onFailure(data);
                    }
                });
    }

    /**
     * Reads the row that checkDeviceCount just saved, so the image and toast follow the server's
     * returned status. For example, a status of 1 gives ic_toggle_on and the open_success toast,
     * and 0 gives ic_toggle_off and close_success.
     */
    private void setNotifySuccess() {
        UserInfo user = greenDaoManager.getNewSession().getUserInfoDao().load(dataCache.getUser()
                .getOpenid());
        if (user.getStatus() == 1) {
            ivOptionWxNotify.setImageResource(R.mipmap.ic_toggle_on);
            ToastUtil.showShortToast(R.string.open_success);
        } else {
            ivOptionWxNotify.setImageResource(R.mipmap.ic_toggle_off);
            ToastUtil.showShortToast(R.string.close_success);
        }

    }

    private void showWxNotifyOption(int status) {
        if (status == 1) {
            ivOptionWxNotify.setImageResource(R.mipmap.ic_toggle_on);
        } else {
            ivOptionWxNotify.setImageResource(R.mipmap.ic_toggle_off);
        }
    }

    @Override
    public int getTitleText() {
        return R.string.title_message_set;
    }

    /**
     * Copies the server profile onto the existing local row for openId and saves it. When no row
     * exists for openId, nothing is inserted.
     */
    private void checkDeviceCount(UserInfoResponse data, String openId, String accessToken) {
        UserInfo info = greenDaoManager.getNewSession().getUserInfoDao().load(openId);
        if (info != null) {
            info.setOpenid(openId);
            info.setAccessToken(accessToken);
            info.setName(data.getName());
            info.setPhone(data.getPhone());
            info.setAvator(data.getAvator());
            // A missing wx name is stored as an empty string instead of null.
            info.setWxName(data.getWx_name() == null?"":data.getWx_name());
            info.setWxStatus(data.getWx_status());
            info.setStatus(data.getStatus());
            info.setAccountStatus(info.getAccountStatus());
            // insertOrReplace overwrites the row with the same openid key.
            greenDaoManager.getNewSession().getUserInfoDao().insertOrReplace(info);
        }
    }


    public void getUserInfo() {
        // Uses the access token and the cached device's imei. Only onSuccess is overridden, so
        // after a failed fetch this code leaves the toggle image unchanged.
        jokeNetApi.getUserInfo(dataCache.getUser().getAccessToken(),
                dataCache.getDevice().getImei())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<UserInfoResponse>() {
                    @Override
                    public void onSuccess(UserInfoResponse data) {
                        // The order matters: the fresh profile must be saved before
                        // setNotifySuccess reads the status back from the store.
                        checkDeviceCount(data, dataCache.getUser().getOpenid(), dataCache.getUser().getAccessToken());
                        setNotifySuccess();
                    }
                });
    }

}
