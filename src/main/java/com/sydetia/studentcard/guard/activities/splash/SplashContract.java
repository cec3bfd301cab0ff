/*
 * Pairs the splash screen's view callbacks with its presenter operations; the presenter reports
 * the related-device lookup back through getSuccess or getFail.
 */
package com.sydetia.studentcard.guard.activities.splash;

import android.content.Context;

import com.lk.chatlibrary.base.BaseView;

public class SplashContract {
    public interface View extends BaseView<SplashPresenter>{
        void getSuccess();
        void getFail();
        Context getContext();
    }
    public interface Presenter{
        void getChatGroupMembers();
        void getAdConfig();
    }
}
