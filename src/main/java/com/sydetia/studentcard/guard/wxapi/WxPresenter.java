/*
 * Runs a short WeChat authorization with no local storage. wxGo sends the auth request, and
 * onNewIntent passes WeChat's reply to the given handler. getWxInfo exchanges the resulting code
 * for a token and then fetches the user's WeChat profile. The profile is posted on the default
 * EventBus and the view is then told to close, so whoever subscribes to that event handles it. No
 * server login, saved token or device check happens here.
 */
package com.sydetia.studentcard.guard.wxapi;

import android.content.Intent;

import com.midezo.adddevice.base.RxHelper;
import com.midezo.adddevice.base.mvp.IBaseView;
import com.midezo.adddevice.base.mvp.RxBasePresenter;
import com.midezo.adddevice.rxretrofit.JokeNetApi;
import com.midezo.adddevice.rxretrofit.ResponseSubscriber;
import com.midezo.adddevice.rxretrofit.response.WXLoginResponse;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.bean.WxUserinfoResponse;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.utils.SpHelper;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

final  class WxPresenter extends RxBasePresenter<WxContract.IView, ActivityEvent> implements WxContract.IPresenter {
    private JokeNetApi mNetApi;
    /**
     * Null until wxGo runs; onNewIntent does nothing before then.
     */
    private IWXAPI mWXAPI;
    private int bindWx = 0;
    private int type = 0;

    @Inject
    WxPresenter(IBaseView baseView,
                       LifecycleProvider<ActivityEvent> lifecycleProvider,
                       RxHelper<ActivityEvent> rxHelper,
                       JokeNetApi jokeNetApi, DaoSession daoSession, SpHelper spHelper, DataCache dataCache) {
        super(baseView, lifecycleProvider, rxHelper);
        mNetApi = jokeNetApi;
    }
    @Override
    public void onStart() {

    }

    @Override
    public void wxGo() {
        //获取IWXAPI接口
        mWXAPI = WXAPIFactory.createWXAPI(MyApplication.getContext(), "YOUR_WECHAT_APP_ID");
        //将应用注册到微信
        mWXAPI.registerApp("YOUR_WECHAT_APP_ID");

        type = 2;
        //发送登录请求
        SendAuth.Req req = new SendAuth.Req();
        //应用授权作用域，如获取用户个人信息则填写snsapi_userinfo
        req.scope = "snsapi_userinfo";
        //用于保持请求和回调的状态，授权请求或原样带回
        req.state = "wx_login_ypb";
        //请求微信登录
        mWXAPI.sendReq(req);
    }

    @Override
    public void onNewIntent(Intent intent, IWXAPIEventHandler eventHandler) {
        if (mWXAPI == null) return;
        //处理回调
        mWXAPI.handleIntent(intent, eventHandler);
    }

    @Override
    public void getWxInfo(String code) {
        // Sends the app id, app secret and code to get a token. Only the token response passed on
        // to getWxUserData is used, and nothing is saved.
        mRxHelper.getFlowable(mNetApi.getWechatToken("YOUR_WECHAT_APP_SECRET", "YOUR_WECHAT_APP_ID", code), mLifecycleProvider).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseSubscriber<WXLoginResponse>() {
            @Override
            public void onSuccess(WXLoginResponse baseResponse) {
                String open_id = baseResponse.getOpenid();
                String access_token = baseResponse.getAccess_token();
                getWxUserData(baseResponse);
            }
        });
    }

    /**
     * 获取微信用户信息
     * @param WXToken;
     */
    private void getWxUserData(WXLoginResponse WXToken){
        // The profile is posted before myFnish is called, so the event is sent while the view is
        // still active.
        mRxHelper.getFlowable(mNetApi.getWeChatUserInfo(WXToken.getAccess_token(), WXToken.getOpenid()), mLifecycleProvider).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseSubscriber<WxUserinfoResponse>() {
            @Override
            public void onSuccess(WxUserinfoResponse baseResponse) {
                //微信用户信息
                EventBus.getDefault().post(baseResponse);
                mView.myFnish();
            }
        });
    }
    @Override
    public void onStop() {

    }


}
