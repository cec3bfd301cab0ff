/*
 * Defines the view and presenter pair: queryMocBoradData on the presenter requests data, and the
 * view gets the result through showResponseMocBorad on success or showFailMob on failure.
 */
package com.midezo.deviceinfo.activity.moc_pacerborad;

import com.midezo.deviceinfo.base.mvp.IBasePresenter;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.bean.MobBordResponse;

public interface MocBoradContract {
    interface IView extends IBaseView {
        void showResponseMocBorad(MobBordResponse response);

        void showFailMob(MobBordResponse response);
    }

    interface IPrestener extends IBasePresenter {
        void queryMocBoradData(String mUid, String mMaster, String mToken, String mMocType, String mDate, int WEEK_CAL, int MONTH_CAL);
    }
}
