/*
 * MVP contract shared by both Wi-Fi screens. The presenter loads and saves the watch's Wi-Fi
 * settings and answers through the view callbacks. Both activities implement the list callbacks as
 * no-ops.
 */
package com.midezo.deviceinfo.activity.watch_wifi;

import com.midezo.deviceinfo.base.mvp.IBasePresenter;
import com.midezo.deviceinfo.base.mvp.IBaseView;

public interface WatchWifiSettingContract {
    interface IView extends IBaseView{
        void showWifiMsg(String wifiName,String wifiPassword);
        void queryWatchWifiListSuccess();
        void queryWatchWifiListFail();
        void setWiFiSuccess();
    }
    interface IPresenter extends IBasePresenter{
        void save(String wifiName,String wifiPassword);
        void queryWatchWifi();
        void queryWatchWifiList();
    }
}
