package com.midezo.adddevice.activity.register;

import com.midezo.adddevice.base.mvp.IBasePresenter;
import com.midezo.adddevice.base.mvp.IBaseView;

/**
 * Contract between the register screen and its presenter.
 */
public interface RegisterContract {
    /**
     * Callbacks the presenter makes after the SMS-code and registration requests.
     */
    interface IView extends IBaseView {
        void smsSuccess();

        void smsFailure();

        /**
         * registSuccess and registFailure must each close the loading dialog the view opened.
         */
        void registSuccess();

        void registFailure();
    }

    interface IPresenter extends IBasePresenter {
    }
}
