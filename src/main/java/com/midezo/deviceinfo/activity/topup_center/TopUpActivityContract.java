/*
 * Empty presenter and view interfaces that link the top-up screen's presenter and activity to the
 * shared MVP base types.
 */
package com.midezo.deviceinfo.activity.topup_center;

import com.midezo.deviceinfo.base.mvp.IBasePresenter;
import com.midezo.deviceinfo.base.mvp.IBaseView;

public interface TopUpActivityContract {
    interface IPresenter extends IBasePresenter {
    }


    interface IView extends IBaseView {
    }
}
