package com.dorrelix.location.function.school_guardian.search;

import com.dorrelix.location.base.BasePresenter;
import com.dorrelix.location.base.BaseView;

/**
 * Empty view and presenter interfaces for the search screen. The activity implements only
 * IBaseView.
 */
public interface EditSearchContract {

    interface IBaseView extends BaseView {

    }

    interface IBasePresenter extends BasePresenter {

    }
}
