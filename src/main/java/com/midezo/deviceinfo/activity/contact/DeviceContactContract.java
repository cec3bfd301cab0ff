/*
 * Defines the two sides of the contact screen: the view exposes progress, list, status and result
 * callbacks that the presenter drives, and the presenter offers the device IMEI and single or bulk
 * deletion of whitelist contacts, reporting success through deleteSuccess or deleteAllSuccess.
 */
package com.midezo.deviceinfo.activity.contact;

import com.midezo.deviceinfo.base.mvp.IBasePresenter;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.lk.baselibrary.customview.StatusView;
import com.lk.baselibrary.dao.WhiteContactInfo;

import java.util.List;

public interface DeviceContactContract {

    interface IView extends IBaseView {

        void deleteSuccess(WhiteContactInfo whiteContactInfo);

        void deleteAllSuccess();

        void onFailure(String message);

        void hidePB();

        void showPB();

        void showInvitedButton();

        void setListData(List<WhiteContactInfo> contactInfos);

        StatusView getStatus();

        String getExtraData();
    }

    interface IPresenter extends IBasePresenter {

        String getImei();

        void deleteWhiteContact(WhiteContactInfo whiteContactInfo);

        void deleteAllWhiteContact(List<WhiteContactInfo> data, String json);
    }
}
