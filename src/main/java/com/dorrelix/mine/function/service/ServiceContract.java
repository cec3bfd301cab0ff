/*
 * Pairs the list view with its presenter: the presenter pushes Service entries through
 * setServiceList, and the view receives its presenter through BaseView.
 */
package com.dorrelix.mine.function.service;

import com.dorrelix.mine.base.BasePresenter;
import com.dorrelix.mine.base.BaseView;
import com.dorrelix.mine.bean.Service;

import java.util.List;

/**
 * 契约接口
 */
interface ServiceContract {

    interface View extends BaseView<Presenter> {
        void setServiceList(List<Service> service);
    }

    interface Presenter extends BasePresenter {
    }
}
