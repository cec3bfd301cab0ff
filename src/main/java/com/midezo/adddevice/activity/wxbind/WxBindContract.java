package com.midezo.adddevice.activity.wxbind;

import com.midezo.adddevice.base.mvp.IBasePresenter;
import com.midezo.adddevice.base.mvp.IBaseView;

/**
 * Defines the contract between the WeChat binding screen and its presenter. IView receives the
 * results of the code request and of the binding, while IPresenter adds nothing beyond
 * IBasePresenter.
 */
public interface WxBindContract {
    interface IView extends IBaseView {
        /**
         * 获取验证码成功
         */
        void smsSuccess();

        /**
         * 获取验证码失败
         */
        void smsFailure();

        /**
         * 绑定成功
         */
        void wxbindSuccess();

        /**
         * 绑定失败
         */
        void wxbindFailure();

    }

    interface IPresenter extends IBasePresenter {
    }
}
