/*
 * Pairs the SOS number view with its presenter. The view receives the slot list to display, and
 * the presenter's save sends the edited slots.
 */
package com.midezo.deviceinfo.activity.sos_number;

import com.midezo.deviceinfo.base.mvp.IBasePresenter;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.lk.baselibrary.dao.SosNumber;

import java.util.List;

public interface SosNumberContract {

    interface IView extends IBaseView {
        void setListData(List<SosNumber> list);
    }

    interface IPresenter extends IBasePresenter {
        void save();
    }

}
