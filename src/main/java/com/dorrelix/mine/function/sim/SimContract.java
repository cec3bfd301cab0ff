/*
 * Pairs the SIM screen's view, which receives the Sim entries to show, with a presenter that adds
 * nothing to BasePresenter.
 */
package com.dorrelix.mine.function.sim;

import com.dorrelix.mine.base.BasePresenter;
import com.dorrelix.mine.base.BaseView;
import com.dorrelix.mine.bean.Sim;

import java.util.List;

interface SimContract {
    interface View extends BaseView<Presenter> {
        void setSimList(List<Sim> simList);
    }

    interface Presenter extends BasePresenter {

    }
}
