/*
 * Pairs the member-management presenter and view types. The presenter side adds nothing to
 * IBasePresenter, while the view exposes its status widget and receives the contact list, the end
 * of a query, the result of an admin transfer and a finished deletion.
 */
package com.midezo.deviceinfo.member_manager.member;

import com.midezo.deviceinfo.base.mvp.IBasePresenter;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.lk.baselibrary.customview.StatusView;
import com.lk.baselibrary.dao.WhiteContactInfo;

import java.util.List;

public interface ManagerContract {
    interface IPresenter extends IBasePresenter {
    }

    interface IView extends IBaseView {
        public StatusView getStatus();

        public void setListData(List<WhiteContactInfo> data);

        public void queryComplete();

        void onTransferSuccess();

        void onTransferFailure(String failMessage);

        void deleteSuccess(WhiteContactInfo contactInfo);
    }
}
