/*
 * Defines both sides of the step screen. The presenter sends step settings and step-list queries
 * for a device. The view receives the list, a failure, the saved target count, and requests to
 * show a dialog or toast.
 */
package com.midezo.deviceinfo.activity.step;

import com.midezo.deviceinfo.base.mvp.IBasePresenter;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.bean.SetpListResponse;

public interface StepContract {

    interface IPresenter extends IBasePresenter {

        void setStep(String ts,String type, String startTime, String endTime, int targetCount,String devId);
        void queryStep(String startTime, String devId);
    }

    interface IView extends IBaseView {

        void viewGetSetpSuccess(SetpListResponse setpListResponse);
        void viewGetSetpFailed(SetpListResponse setpListResponse);
        void viewSetSuccessTragetCount(String targetCount);

        void showTragetMocCountDialog();

        void showShortToast(int resId);
    }
}
