/*
 * MVP contract for the new home screen. The presenter side lists devices, queries the latest
 * temperature, heart rate and location, sends measurement commands, binds a phone number, loads
 * and counts banner ads, and places calls. The view side receives each result or failure through a
 * matching callback.
 */
package com.sydetia.studentcard.guard.fragments.new_homefragment;

import android.app.Activity;
import android.content.Context;

import com.sydetia.studentcard.guard.bean.SlideShowResponse;
import com.dorrelix.mine.base.BaseView;
import com.lk.baselibrary.bean.LastLocationResponse;
import com.lk.baselibrary.bean.TempOrHeartResponse;
import com.lk.baselibrary.dao.DeviceInfo;

import java.util.List;

public interface TxNewHomeFragContract {

    /**
     * The view's BaseView type argument is the concrete TxNewHomeFragPresenter, not the
     * TxNewFragPresenter interface declared below.
     */
    interface TxNewFragView extends BaseView<TxNewHomeFragPresenter> {
        void showSetPhone();
        void bindPhoneSuccess();
        void bindPhoneError();
        void showLastTemperature(TempOrHeartResponse bean);
        void showLastHeart(TempOrHeartResponse bean);
        void cmdGetHeartSuccess();
        void cmdGetTemperatureSuccess();
        void showBannerAds(SlideShowResponse responseBean);
        void setLastLocationSuccess(LastLocationResponse responseBean);
        void setLastLocationFailed(LastLocationResponse responseBean);
        void setError();
        /**
         * This is the only view method that returns a value: an int chosen for the given location
         * type string.
         */
        int setLocationTypeIcon(String locationType);
        void getBannerFailed();
        void doNoNetWork();
        void refreshNotifyStatus();
        void uiCall();
    }

    interface TxNewFragPresenter{
        List<DeviceInfo> getDeviceList();
        void queryLastTemperature(String imei);
        void queryLastHeart(String imei);
        void cmdGetTemperature(String imei);
        void cmdGetHeart(String imei);
        void bindPhone(String phone);
        void requestUserInfo();
        void requestLastLocation(Context context);
        void requestBannerAds();
        void calcBannerClick(String adId);
        void call(Activity activity, String phone);
    }
}
