/*
 * Contract between the QR scan screen and its presenter. The activity implements IView for
 * progress, the input dialog, rescans, results and closing. The presenter implements IPresenter
 * for scanned or typed identifiers and for cancelling.
 */
package com.midezo.adddevice.activity.qr_code;

import android.graphics.Bitmap;

import com.midezo.adddevice.base.mvp.IBasePresenter;
import com.midezo.adddevice.base.mvp.IBaseView;

public interface QrCodeContract {
    /**
     * View 对外提供接口
     */
    interface IView extends IBaseView {

        void showProgress();

        void showInputDialog();

        void reScan();

        void getImeiSuccess(String IMEI);

        void JumpRelationShip();

        void CloseActivity();

        void hideProgress();
    }


    /**
     * Presenter 对外提供接口
     */
    interface IPresenter extends IBasePresenter {

        boolean isDeviceExist();

        void handleInputImei(String imei);

        /**
         * onlyImei mirrors the activity's GETIMEI extra.
         */
        void onAnalyzeSuccess(Bitmap mBitmap, String result, boolean onlyImei);

        void reScan();

        void cancel();
    }
}
