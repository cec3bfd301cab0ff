/*
 * Pairs the view and presenter interfaces for the WeChat entry screen. The presenter takes
 * wxLogin, getWxInfo with a code, and onNewIntent with an IWXAPIEventHandler. The view exposes
 * callbacks for account login failure and success, imei login success and finishing.
 */
package com.sydetia.studentcard.guard.wxapi;

import android.content.Context;
import android.content.Intent;

import com.midezo.adddevice.base.mvp.IBasePresenter;
import com.midezo.adddevice.base.mvp.IBaseView;
import com.lk.baselibrary.dao.UserInfo;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

interface WXEntryContract {
    interface IView extends IBaseView {
        void accountsLoginFailure();
        void accountsLoginSuccess();
        void imeiLoginSuccess();
        void finishAndRemove();
        Context getContext();
    }

    interface IPresenter extends IBasePresenter {
        void wxLogin(int type, UserInfo userInfo);
        void getWxInfo(String code);
        void onNewIntent(Intent intent, IWXAPIEventHandler eventHandler);
    }
}
