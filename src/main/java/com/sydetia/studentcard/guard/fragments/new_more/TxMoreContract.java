/*
 * Defines the contract between the "more" screen and its presenter. IView lists the UI updates,
 * dialogs and navigation jumps that the presenter can request. IPresenter lists the device actions
 * that the view can trigger. Most setters take int arguments, and the implementations decide what
 * those values mean.
 */
package com.sydetia.studentcard.guard.fragments.new_more;

import android.app.Activity;
import android.content.Context;

import com.midezo.deviceinfo.base.mvp.IBasePresenter;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.bean.LocationMode;
import com.lk.baselibrary.dao.JuHuoDeviceInfo;

public class TxMoreContract {
    /**
     * Extends IBaseView so that TxMoreModule can hand the fragment to the presenter as its view.
     */
    public interface IView extends IBaseView {

        void setName(String name);

        void setBtnVisible(int visible);

        void setDialSwitch(int dialSwitch);

        void setGpsSwitch(int gpsSwitch);

        void setLocationMode(LocationMode locationMode);

        void setVolume(int volume);

        void setKvvCodeVisible(int visible);

        void jumpLoveReWard();

        void setRejectStrangerCall(int status);

        void jumpStep();

        void  jumpWatchData();

        //云通话
        void jumpVideoCall();
        //语音话
        void jumpMonitor();
        //跳转到报警
        void jumpAlarm();

        void jumpWatchWifi();

        //跳转到拍照
        void jumpPhoto();

        //跳转到合约机
        void jumpContract();

        void jumpTopupCenter();

        //跳转到 数据统计
        void jumpCheckTraffic();

        void jumpTimeShutDown();

        void jumpClassDisable();

        void jumpSOs();

        void showShuttingDownDialog();

        void showSuccessFind();

        void finishSelf();

        /**
         * 跳转到第一页
         */
        void Go2First();

        void showLoadingProgress();

        void hideProgress();
    }

    /**
     * Most device actions take no device argument, and getJuHuoDeviceInfo exposes the device they
     * act on.
     */
    public interface IPresenter extends IBasePresenter {

        void dissolveGroup();

        void unbindDevice();

        void getGpsSwitch();

        void setRejectStrangerCall(int rejectStrangerCall);

        void setGpsSwitch(int value);

        void setLocationMode(int modeType);

        void setVolumeSetting(int volumeSetting);

        //远程控制关机

        void shutDownRemoteDevice();

        /**
         * Unlike the other actions, this one takes the device IMEI explicitly.
         */
        void monitorDevice(String imei);

        void findDevice(int modeType);

        /**
         * call needs an Activity together with the relation's phone number, while deleteDevice and
         * resetWatch need only a Context.
         */
        void call(Activity activity, String relationPhone);


        void deleteDevice(Context context);

        void resetWatch(Context context);

        //获取当前设备信息
        JuHuoDeviceInfo getJuHuoDeviceInfo();
    }
}
