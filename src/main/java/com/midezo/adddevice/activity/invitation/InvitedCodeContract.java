/*
 * Defines the contract between the invitation-code screen and its presenter: the presenter is
 * driven by next, and the view exposes intent data, the typed code, the button label and
 * navigation.
 */
package com.midezo.adddevice.activity.invitation;

import android.content.Context;

import com.midezo.adddevice.base.mvp.IBasePresenter;
import com.midezo.adddevice.base.mvp.IBaseView;
import com.lk.baselibrary.dao.DeviceInfo;

public interface InvitedCodeContract {

    public interface IPresenter extends IBasePresenter {
        void next(Context ct, String code);

        void getInvitated();
    }

    public interface IView extends IBaseView {
        void setBtnText(int resId);

        DeviceInfo getExtraData();

        String getInvitedCode();

        void jump2Main();
    }
}
