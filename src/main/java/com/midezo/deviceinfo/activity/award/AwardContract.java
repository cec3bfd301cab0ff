/*
 * Pairs the award screen's view and presenter interfaces; neither adds anything to its base.
 */
package com.midezo.deviceinfo.activity.award;

import com.midezo.deviceinfo.base.mvp.IBasePresenter;
import com.midezo.deviceinfo.base.mvp.IBaseView;

/**
 *
 * @desc: 契约类
 */
public interface AwardContract {

    interface IView extends IBaseView {

    }

    interface IPresenter extends IBasePresenter {

    }
}
