/*
 * Pairs the homework screen's view callbacks with its presenter type. The view receives list
 * results or failures and the read-mark outcomes, while the presenter adds nothing to the base
 * presenter.
 */
package com.midezo.deviceinfo.activity.home_work;

import com.midezo.deviceinfo.base.mvp.IBasePresenter;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.rxretrofit.response.HomeworkResponse;

public interface HomeworkContract {

    interface IView extends IBaseView {
        void onHomeworkSuccess(HomeworkResponse response);

        void onHomeworkFail();

        void onUpdateReadSuccess();

        void onUpdateReadFail();
    }

    interface IPresenter extends IBasePresenter {

    }
}
