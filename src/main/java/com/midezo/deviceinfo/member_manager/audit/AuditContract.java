package com.midezo.deviceinfo.member_manager.audit;

import android.view.View;

import com.midezo.deviceinfo.base.mvp.IBasePresenter;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.bean.Decoration;
import com.midezo.deviceinfo.bean.Msg;
import com.lk.baselibrary.customview.StatusView;

import java.util.List;

/**
 * The follow-request review list and its presenter.
 */
public interface AuditContract {

    interface IView extends IBaseView {

        /** Ends the pull-to-refresh and load-more indicators. */
        void dismissLoading();

        StatusView getStatusView();

        /**
         * decorationList holds the date headers drawn over msgList.
         */
        void updateMsgList(List<Msg> msgList, List<Decoration> decorationList, boolean refresh);

        void noMsgData();

        void updateMsgSuc(Msg msg);

        void updateMsgFail();

        void deleteSuc();

        void deleteFail();

        /**
         * agreeView and refuseView are the buttons of the row that was answered.
         */
        void attentionSuc(View agreeView, View refuseView);

        void attentionFail();
    }

    /**
     * Declares nothing beyond the base presenter.
     */
    interface IPresenter extends IBasePresenter {
    }
}
