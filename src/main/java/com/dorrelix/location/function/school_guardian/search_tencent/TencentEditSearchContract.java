/*
 * Declares empty view and presenter interfaces that extend BaseView and BasePresenter and add no
 * members.
 */
package com.dorrelix.location.function.school_guardian.search_tencent;

import com.dorrelix.location.base.BasePresenter;
import com.dorrelix.location.base.BaseView;

public interface TencentEditSearchContract {
    interface IBaseView extends BaseView {

    }

    interface IBasePresenter extends BasePresenter {

    }
}
