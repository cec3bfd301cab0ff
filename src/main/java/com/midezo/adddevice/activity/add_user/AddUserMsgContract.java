/*
 * Contract between the add-user screen and its presenter. The view supplies the entered name,
 * phone, confirmation phone and device extra and can open the main screen, while the presenter
 * offers submit and cancel.
 */
package com.midezo.adddevice.activity.add_user;

import com.midezo.adddevice.base.mvp.IBasePresenter;
import com.midezo.adddevice.base.mvp.IBaseView;
import com.lk.baselibrary.dao.DeviceInfo;

/**
 *add user message contract
 **/

public interface AddUserMsgContract {
    public interface IView extends IBaseView{
        public String getName();
        public String getPhone();
        public String getConfirmPhone();
        public void jump2Main();
        public DeviceInfo getExtraData();
    }
    public interface IPresenter extends IBasePresenter{
        public void jump2Main();
        public void cancel();
    }
}
