package com.sydetia.studentcard.guard.login_sms;

import com.midezo.adddevice.base.mvp.IBasePresenter;
import com.midezo.adddevice.base.mvp.IBaseView;

/**
 * Login with a code the server sends by SMS.
 */
interface LoginSmsContract {

    /**
     * Callbacks for the two steps: requesting the code (sms...) and then logging in with it
     * (login...).
     */
    interface IView extends IBaseView {
        void smsSuccess();

        void smsFailure();

        void loginSuccess();

        void loginFailure();
    }

    interface IPresenter extends IBasePresenter {
        void smsCaptcha(String phone);

        void smsLogin(String phone, String code);
    }
}
