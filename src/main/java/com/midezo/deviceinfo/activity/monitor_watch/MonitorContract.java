/*
 * Pairs the monitor screen's view callbacks with its presenter actions: the view hears of success,
 * stored numbers and failure messages, the presenter sends the command or looks up a number.
 */
package com.midezo.deviceinfo.activity.monitor_watch;

import com.midezo.deviceinfo.base.mvp.IBasePresenter;
import com.midezo.deviceinfo.base.mvp.IBaseView;

public interface MonitorContract {
    interface IView extends IBaseView{
        void monitorSuccess();
        void getPhoneSuccess(String phone);
        void getAdminSuccess(String adminName,String phone);
        void onFailure(String msg);
    }

    interface IPresenter extends IBasePresenter{
        void monitor(String phone);
        void getMonitorPhone();

    }
}
