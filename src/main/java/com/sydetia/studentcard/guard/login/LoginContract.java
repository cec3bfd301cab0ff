package com.sydetia.studentcard.guard.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.midezo.adddevice.base.mvp.IBasePresenter;
import com.midezo.adddevice.base.mvp.IBaseView;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * Account and IMEI login (and the third-party logins of LoginPresenter).
 */
interface LoginContract {

    interface IView extends IBaseView {
        void accountsLoginSuccess();

        /** A login request is under way: the login button waits. */
        void disFbEnable();

        void imeiLoginSuccess();

        void finishAndRemove();

        Context getContext();
    }

    /**
     * loginAccounts is called on LoginPresenter itself; this interface lists the WeChat, QQ and
     * IMEI paths.
     */
    interface IPresenter extends IBasePresenter {
        void wxLogin();

        void qqLogin(Activity activity);

        /**
         * Passes the activity's new intent, together with the handler, to the WeChat SDK, which
         * reports the WeChat login result.
         */
        void onNewIntent(Intent intent, IWXAPIEventHandler handler);

        void getWxInfo(String code);

        void imeiLogin(String imei, String password);

        void onActivityResult(int requestCode, int resultCode, Intent data);
    }
}
