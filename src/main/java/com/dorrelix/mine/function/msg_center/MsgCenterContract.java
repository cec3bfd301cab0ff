package com.dorrelix.mine.function.msg_center;

import com.dorrelix.mine.base.BasePresenter;
import com.dorrelix.mine.base.BaseView;

interface MsgCenterContract {
    /**
     * Adds nothing beyond the base view and presenter types. It only ties the fragment and
     * presenter together.
     */
    interface View extends BaseView<MsgCenterPresenter> {

    }

    interface Presenter extends BasePresenter {

    }
}
