/*
 * Empty view and presenter interfaces that pair this screen's MVP types without adding methods.
 */
package com.midezo.deviceinfo.activity.wx_notify_set;

import com.midezo.deviceinfo.base.mvp.IBasePresenter;
import com.midezo.deviceinfo.base.mvp.IBaseView;

public interface WxNotifySetContract {

    interface IView extends IBaseView {

    }

    interface IPresenter extends IBasePresenter {

    }
}
