/*
 * Pairs the award-list presenter with its view. The view receives award results, failures, and
 * confirmation that an award was marked read.
 */
package com.midezo.deviceinfo.activity.award.other;

import com.midezo.deviceinfo.base.mvp.IBasePresenter;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.rxretrofit.response.AwardResponse;

public interface OtherContract {

    interface IPresenter extends IBasePresenter {
    }

    interface IView extends IBaseView {
        void onAwardSuccess(AwardResponse awardResponse);

        void onAwardFail(AwardResponse awardResponse);

        void onUpdateReadSuccess();
    }
}
