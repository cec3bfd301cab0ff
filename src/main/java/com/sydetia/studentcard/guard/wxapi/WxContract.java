/*
 * Pairs the view and presenter interfaces of a WeChat sign-in screen. The presenter starts
 * authorization, routes the returning intent and exchanges the code, and the view is told to move
 * on or close.
 */
package com.sydetia.studentcard.guard.wxapi;

import android.content.Context;
import android.content.Intent;

import com.midezo.adddevice.base.mvp.IBasePresenter;
import com.midezo.adddevice.base.mvp.IBaseView;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public interface WxContract {
    interface IView extends IBaseView {

        void bindWxSuccess();  //跳转到其他页面

        void myFnish(); //退出当前界面

        Context getContext();
    }

    interface IPresenter extends IBasePresenter {

        void wxGo();

        /**
         * 传入收到的Intent，由本方法调用wxApi.handleIntent
         * 将微信的请求和响应回调给传入的IWXAPIEventHandler
         * */
        void onNewIntent(Intent intent, IWXAPIEventHandler iwxapiEventHandler);

        void getWxInfo(String code);
    }
}
