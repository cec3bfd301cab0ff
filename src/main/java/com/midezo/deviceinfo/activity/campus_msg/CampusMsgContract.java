/*
 * Defines the contract between the campus-notice screen and its presenter: the view receives
 * either a page result or a failure, plus the outcome of the mark-read request.
 */
package com.midezo.deviceinfo.activity.campus_msg;

import com.midezo.deviceinfo.base.mvp.IBasePresenter;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.rxretrofit.response.CampusResponse;

public interface CampusMsgContract {
    interface IPresenter extends IBasePresenter {
    }

    interface IView extends IBaseView {
        void onCampusSuccess(CampusResponse campus);

        void onCampusFail();

        void onUpdateReadSuccess();

        void onUpdateReadFail();
    }
}
