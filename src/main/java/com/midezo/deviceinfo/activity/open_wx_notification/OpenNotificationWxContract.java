/*
 * Pairs the view and presenter interfaces for the notification screen, so each side depends only
 * on the other's contract.
 */
package com.midezo.deviceinfo.activity.open_wx_notification;

import com.midezo.deviceinfo.base.mvp.IBasePresenter;
import com.midezo.deviceinfo.base.mvp.IBaseView;

public interface OpenNotificationWxContract {

    interface IView extends IBaseView {
        void refresh();

        void changeStatus();
    }

    interface IPresenter extends IBasePresenter {
        void getUserInfo();

        /**
         * The presenter forwards type unchanged to setWxPublicMessageEnable.
         */
        void setWxOption(int type);
    }
}
