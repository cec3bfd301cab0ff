/*
 * Pairs the Mine screen's view and presenter types; neither adds any method to its base interface.
 */
package com.dorrelix.mine.function.home;

import com.dorrelix.mine.base.BasePresenter;
import com.dorrelix.mine.base.BaseView;

interface MineContract {
    interface View extends BaseView<MinePresenter> {
    }

    interface Presenter extends BasePresenter {
    }
}
