/*
 * Defines the calls between the do-not-disturb screen and its presenter. The view receives the
 * loaded list, confirmed deletions and switch refreshes, and exposes its status view for error
 * display. The presenter deletes and toggles entries by adapter position and entry id.
 */
package com.midezo.deviceinfo.activity.no_disturb;

import com.midezo.deviceinfo.base.mvp.IBasePresenter;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.rxretrofit.response.NoDisturbResponse;
import com.lk.baselibrary.customview.StatusView;

import java.util.List;

interface NoDisturbContract {
    interface IView extends IBaseView {
        void setNoDisturbList(List<NoDisturbResponse> list);

        void deleteNoDisturb(int pos);

        void updateReject(int position, String status);

        StatusView getStatusView();
    }

    interface IPresenter extends IBasePresenter {
        /**
         * 获取imei
         *
         * @return imei
         */
        String getImei();

        /**
         * 删除免打扰
         */
        void deleteNoDisturb(int adapterPosition, String id);

        void switchNoDisturb(int pos, NoDisturbResponse rejectTime, boolean check);
    }
}
