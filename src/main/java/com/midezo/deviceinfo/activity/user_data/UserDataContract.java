/*
 * Model-view-presenter contract for the user data screen. IPresenter declares the actions the
 * screen can request: binding and unbinding, avatar changes, group and contact removal, and
 * saving. IView lets the presenter read the current phone, name, contact and avatar, and declares
 * the callbacks that update the screen with results.
 */
package com.midezo.deviceinfo.activity.user_data;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcelable;

import androidx.annotation.StringRes;

import com.midezo.deviceinfo.base.mvp.IBasePresenter;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.rxretrofit.response.UserInfoResponse;
import com.lk.baselibrary.bean.WxUserinfoResponse;

public interface UserDataContract {
    /**
     * Actions the screen forwards to its presenter; their outcomes are declared as IView methods
     * such as bindWxSuccess or jump2First.
     */
    interface IPresenter extends IBasePresenter {
        /*
        绑定微信
         */
        void bindWx(WxUserinfoResponse userinfo);
        /*
       设置头像
        */
        void setHead(Uri uri);
        /*
        反绑微信
         */
        void unBindWx();

        /*
       解散群组
        */
        void dissolveGroup();

        /*
        快速进群
        */
        void quickGroup();

        /*
        踢出组
       */
        void deleteOthers();

        /*
        删除联系人
       */
        void deleteContact();

        /*
        保存用户信息
       */
        void save();

        boolean onBackPressed();

        void setTypeChange(int type);

        void deleteWhiteContact();


    }

    /**
     * The getters expose current form input to the presenter; the remaining methods change what
     * the screen shows.
     */
    interface IView extends IBaseView {
        /*
        获取手机号码
         */
        String getPhone();

        /*
        获取用户名
         */
        String getName();

        /**
         * Typed only as Parcelable, so a caller needs a cast to use the concrete contact type.
         */
        Parcelable getContact();

        /*
        获取头像
         */
        Bitmap getAvator();


        void unBindWxSuccess();

        void bindWxSuccess();

        void bindWxFail();

        /**
         * Overload that carries a message text, alongside the no-argument failure callback.
         */
        void bindWxFail(String msg);

        /*
        设置头像
         */
        void setHead(Uri uri);

        /*
        设置头像
         */
        void setHead(Bitmap bitmap);


        void showDeleteDialog(int type);

        void jump2First();

        void getUserInfoSuccess(UserInfoResponse userInfoResponse);

        void hideSaveBtn();

        void hideBottomBtn();

        void setKvvEnable(boolean enable);


        void setButtonText(int textres);

        /**
         * messageres must be a string resource id, as the annotation requires.
         */
        void showQuickGroupDialog(@StringRes int messageres, boolean quick);

        void showIsSaveDialog();


    }


}
