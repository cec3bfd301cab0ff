/*
 * Pairs the view and presenter interfaces for the device data screen. DeviceDataActivity
 * implements IView, and the presenter uses its getters and setters to read and fill the avatar,
 * name and phone rows. The device IMEI comes from getExtraData.
 */
package com.midezo.deviceinfo.activity.device_data;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.midezo.deviceinfo.base.mvp.IBasePresenter;
import com.midezo.deviceinfo.base.mvp.IBaseView;

public interface DeviceDataContract {
     interface IView extends IBaseView {
         //获取头像
         Bitmap getAvator();

         //获取昵称
         String getName();

         //获取设备IMEI
         String getExtraData();

         //获取手机
         String getPhone();

         //设置头像
         void setHead(Bitmap bitmap);

         //设置手机
         void setPhoneNumber(String number);

         //设置昵称
         void setName(String name);

         //获取上下文
         Context getContext();

         //显示修改提示弹框
         void showIsSaveDialog();
    }
    interface IPresenter extends IBasePresenter {
        /**
         * Called from both the title bar save button and the save option of the confirm dialog.
         */
        void save();

        //修改之前设置数据
        void setData();

        void setHead(Uri path);

        /**
         * 点击返回键调用
         * @return true 可以退出activity,false 需要保存数据
         */
        boolean onBackPressed();
    }
}
