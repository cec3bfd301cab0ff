/*
 * Pairs the presenter and view roles of the member management screen; neither interface adds
 * anything beyond its base type.
 */
package com.midezo.deviceinfo.member_manager;

import com.midezo.deviceinfo.base.mvp.IBasePresenter;
import com.midezo.deviceinfo.base.mvp.IBaseView;

public interface MemberManagerContract {
    //p层实现的接口,提供的服务
    interface IPresenter extends IBasePresenter {

    }

    //v层实现的接口,提供的服务
    interface IView extends IBaseView {

    }
}
