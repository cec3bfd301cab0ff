/*
 * Pairs the view and presenter interfaces for the device-info screen. The presenter reads the name
 * and both phone entries through IView, checks them, writes them to the DeviceInfo, and steers
 * navigation back through IView.
 */
package com.midezo.adddevice.activity.add_device;

import com.midezo.adddevice.base.mvp.IBasePresenter;
import com.midezo.adddevice.base.mvp.IBaseView;
import com.lk.baselibrary.dao.DeviceInfo;

public interface AddDeviceMsgContract {

  interface IPresenter extends IBasePresenter {

    void next();

    boolean authDeviceMsg();
  }

  interface IView extends IBaseView {

    String getName();

    String getPhone();

    String getConfirmPhone();

    void setBtnNextText(int resID);

    void jump2Main();

    DeviceInfo getExtraData();

    void setName(String name);

    void setPhone(String Phone);

    void setConfirmPhone(String Phone);
  }
}
