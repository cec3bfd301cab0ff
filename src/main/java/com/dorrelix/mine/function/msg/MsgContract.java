/*
 * Groups the view and presenter interfaces for the message screens: one general View/Presenter
 * pair, three more view interfaces each tied through BaseView to a specific presenter class
 * (FollowPresenter, NoticePresenter, VideologPresenter), and three more presenter interfaces with
 * the same refresh, paging, read-marking and delete calls. A view is handed its presenter through
 * BaseView and asks it to refresh, load more, mark read or delete. The presenter answers through
 * view callbacks such as updateMsgList, updateMsgSuc, deleteSuc or noMsgData. Only IView and
 * IPresenter add a follow action.
 */
package com.dorrelix.mine.function.msg;

import com.dorrelix.mine.base.BasePresenter;
import com.dorrelix.mine.base.BaseView;
import com.dorrelix.mine.bean.Decoration;
import com.dorrelix.mine.bean.Msg;
import com.dorrelix.mine.function.msg.follow.FollowPresenter;
import com.dorrelix.mine.function.msg.notice.NoticePresenter;
import com.dorrelix.mine.function.msg.videolog.VideologPresenter;
import com.lk.baselibrary.customview.StatusView;

import java.util.List;

public interface MsgContract {

    interface View extends BaseView<Presenter> {
        void setMsgList(List<Msg> msgList, List<Decoration> decorationList,boolean isLoadMore);

        void updateMsgSuc(Msg msg);

        void updateMsgFail();

        /**
         * Receives a message list together with its Decoration entries; MsgFragment replaces both
         * of its own lists with these on each call.
         */
        void updateMsgList(List<Msg> msgList, List<Decoration> decorationList,boolean isLoadMore);

        StatusView getStatusView();

        void dismissLoading();

        void deleteSuc();

        void deleteFail();

        void noMsgData();

    }

    interface IView extends BaseView<FollowPresenter> {
        void updateMsgSuc(Msg msg);

        void updateMsgFail();

        void updateMsgList(List<Msg> msgList, List<Decoration> decorationList, boolean isLoadMore);

        StatusView getStatusView();

        void dismissLoading();

        void deleteSuc();

        void deleteFail();

        void noMsgData();

        void attentionSuc(android.view.View resultView, android.view.View tipView);

        void attentionFail();
    }

    interface NView extends BaseView<NoticePresenter> {
        void updateMsgSuc(Msg msg);

        void updateMsgFail();

        void updateMsgList(List<Msg> msgList, List<Decoration> decorationList, boolean isLoadMore);

        StatusView getStatusView();

        void dismissLoading();

        void deleteSuc();

        void deleteFail();

        void noMsgData();
    }

    interface VideoView extends BaseView<VideologPresenter> {
        void updateMsgSuc(Msg msg);

        void updateMsgFail();

        void updateMsgList(List<Msg> msgList, List<Decoration> decorationList, boolean isLoadMore);

        StatusView getStatusView();

        void dismissLoading();

        void deleteSuc();

        void deleteFail();

        void noMsgData();
    }

    interface Presenter extends BasePresenter {

        /**
         * type is a plain string tag; MsgFragment passes "message".
         */
        void updateMsg2Read(Msg msg, String type);

        /**
         * MsgFragment calls this on pull-to-refresh with System.currentTimeMillis() as stamp and
         * isRefresh true.
         */
        void refreshMsg(double stamp,boolean isRefresh);

        void loadMoreMsg();

        /**
         * Overload taking a single string; MsgFragment calls only the no-argument form.
         */
        void deleteMessage(String msg);

        void deleteMessage();
    }

    interface IPresenter extends BasePresenter {

        /**
         * In these presenters the second argument is named imei rather than type.
         */
        void updateMsg2Read(Msg msg, String imei);

        void refreshMsg(double stamp,boolean isRefresh);

        void loadMoreMsg();

        void deleteMessage(String msg);

        void deleteMessage();

        /**
         * Besides the user details it takes the device imei and the message id, plus the tip and
         * result views that IView.attentionSuc also takes.
         */
        void attention(final String userId, String followHeadImg, String followNickname, int type , String tName, String imei, String msgId, android.view.View tipView, android.view.View resultView);

    }

    interface NPresenter extends BasePresenter {

        void updateMsg2Read(Msg msg, String imei);

        void refreshMsg(double stamp,boolean isRefresh);

        void loadMoreMsg();

        void deleteMessage(String msg);

        void deleteMessage();
    }

    interface VPresenter extends BasePresenter {

        void updateMsg2Read(Msg msg, String imei);

        void refreshMsg(double stamp,boolean isRefresh);

        void loadMoreMsg();

        void deleteMessage(String msg);

        void deleteMessage();
    }
}
