/*
 * Pairs the view's unbind outcome callbacks with the single action the presenter exposes to start
 * the unbind.
 */
package com.midezo.deviceinfo.activity.bind_wx;

import com.midezo.deviceinfo.base.mvp.IBasePresenter;
import com.midezo.deviceinfo.base.mvp.IBaseView;

public interface BindWxMessageContract {

    interface IView extends IBaseView {

        void unBindSuccess();

        void unBindFail();
    }

    interface IPresenter extends IBasePresenter {

        void unBindWx();
    }
}
