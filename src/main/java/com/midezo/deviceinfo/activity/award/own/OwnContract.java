/*
 * Defines the callbacks the award list screen receives: a page load succeeded, a page load failed
 * with a response argument, or an award was marked read. The presenter side adds nothing to the
 * base presenter.
 */
package com.midezo.deviceinfo.activity.award.own;

import com.midezo.deviceinfo.base.mvp.IBasePresenter;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.rxretrofit.response.AwardResponse;

public interface OwnContract {
    interface IView extends IBaseView{
        void onAwardSuccess(AwardResponse response);
        void onAwardFail(AwardResponse response);
        void onUpdateReadSuccess();
    }
    interface IPresenter extends IBasePresenter {

    }

}
