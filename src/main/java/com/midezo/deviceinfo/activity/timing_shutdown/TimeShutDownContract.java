/*
 * Contract for the timed-shutdown screen. The presenter loads and saves a start time, an end time
 * and a status, and reports the results back to the view.
 */
package com.midezo.deviceinfo.activity.timing_shutdown;

import com.midezo.deviceinfo.base.mvp.IBasePresenter;
import com.midezo.deviceinfo.base.mvp.IBaseView;

public interface TimeShutDownContract {

    interface IView extends IBaseView {
        public void addTimeShutSuccess();

        public void showFailed();

        public String getTime();

        public String getFlag();

        public void showStatus(String startTime, String endTime, String status);
    }

    interface IPresenter extends IBasePresenter {
        public void queryTimeShutDownStatus();

        public void save(String startTime, String endTime, String status);
    }
}
