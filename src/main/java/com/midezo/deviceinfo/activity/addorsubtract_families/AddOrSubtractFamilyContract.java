/*
 * Pairs the screen's view and presenter: the view hands a JSON uuid array to addVideoFamily or
 * removeVideoFamily, and the presenter reports success through showAddResult or showDeleteResult.
 */
package com.midezo.deviceinfo.activity.addorsubtract_families;

import com.midezo.deviceinfo.base.mvp.IBasePresenter;
import com.midezo.deviceinfo.base.mvp.IBaseView;

public interface AddOrSubtractFamilyContract {

    interface IView extends IBaseView{

        void showDeleteResult();

        void showAddResult();
    }

    interface IPresenter extends IBasePresenter{

        void addVideoFamily(String json);

        void removeVideoFamily(String json);
    }
}
