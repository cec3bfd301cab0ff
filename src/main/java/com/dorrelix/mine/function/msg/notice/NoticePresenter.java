/*
 * Loads the user's notice messages page by page, turns each into a display Msg plus a date
 * Decoration, and hands the growing lists to the notice view; it also deletes notices and marks
 * them read. start() must run first, since it creates the two lists that refreshMsg clears and
 * fills. refreshMsg tracks the next page in curPage, loadMoreMsg calls it without resetting, and
 * each response appends to the same lists before the view gets them. Requests run off the main
 * thread and report back on it through the view.
 */
package com.dorrelix.mine.function.msg.notice;

import com.dorrelix.mine.R;
import com.dorrelix.mine.bean.Decoration;
import com.dorrelix.mine.bean.Msg;
import com.dorrelix.mine.bean.NoticeBean;
import com.dorrelix.mine.function.msg.MsgContract;
import com.dorrelix.mine.function.msg.base.MsgBasePresent;
import com.dorrelix.mine.function.msg.base.MsgRxHelper;
import com.dorrelix.mine.retrofit.MineNetApi;
import com.lk.baselibrary.utils.RxSubscriber;
import com.dorrelix.mine.utils.DateUtils;
import com.google.gson.Gson;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.utils.LogUtil;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class NoticePresenter extends MsgBasePresent<MsgContract.NView, FragmentEvent> implements MsgContract.NPresenter {

    /**
     * Read once at construction and never reassigned, so every request uses the access token of
     * the user cached at that moment.
     */
    private UserInfo userInfo;
    private MineNetApi api;
    private DataCache dataCache;
    /**
     * Parallel to decorationList: each parsed notice adds one entry to both lists and a refresh
     * clears both, so index i in one matches index i in the other.
     */
    List<Msg> msgList;
    List<Decoration> decorationList;
    /**
     * Next page to request; refreshMsg increments it after each successful request and resets it
     * to 1 on refresh.
     */
    int curPage = 1;

    @Inject
    public NoticePresenter(MsgContract.NView view, LifecycleProvider<FragmentEvent> lifecycleProvider, MineNetApi api, DataCache dataCache, MsgRxHelper<FragmentEvent> mMsgRxHelper) {
        super(view, lifecycleProvider, mMsgRxHelper);
        this.userInfo = dataCache.getUser();
        this.api = api;
        this.dataCache = dataCache;
    }

    @Override
    public void start() {
        // The lists are created only on the first start; later calls reuse the same instances and
        // leave clearing to refreshMsg.
        if (msgList == null) {
            msgList = new ArrayList<>();
            decorationList = new ArrayList<>(msgList.size());
        }
        // Starts with a refresh, so page 1 is requested and earlier results are dropped.
        refreshMsg(System.currentTimeMillis(), true);
    }

    @Override
    public void refreshMsg(double stamp, final boolean isRefresh) {
        // A refresh drops earlier results before the request; a load-more keeps them and appends
        // the new page.
        if (isRefresh) {
            curPage = 1;
            msgList.clear();
            decorationList.clear();
        }
        // Pages hold 10 items. The current page is sent and advances only once it arrives, so after
        // a refresh the first call asks for page 1 and the next load-more asks for page 2.
        mMsgRxHelper.getFlowable(api.getNotifMsg(userInfo.getAccessToken(), curPage, 10), lifecycleProvider)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<NoticeBean>() {
                    @Override
                    public void accept(NoticeBean noticeBean) throws Exception {
                        // Runs on the main thread once the response arrives, appending to the
                        // shared lists before the subscriber hands them to the view.
                        List<NoticeBean.Data.NoticeMessage> noticeMsgList = noticeBean.getData().getMessages();
                        for (int i = 0; i < noticeMsgList.size(); i++) {
                            int flag = 0;
                            String msgContent = "";
                            String name = noticeMsgList.get(i).getName();
                            String type = noticeMsgList.get(i).getType();
                            String msgType = "";
                            // Picks the display text and label by notice type: the transfer and
                            // unbind cases fill a format string from the notice's fields, and
                            // systemUpdate shows the server content as sent. An unknown type still
                            // yields a Msg, with empty text and label.
                            switch (type) {
                                case "identityTransfer": //身份转移通知
                                    msgContent = getStrFromResId(R.string.module_mine_fmt_identity_transfer, noticeMsgList.get(i).getName(), noticeMsgList.get(i).getImei(), noticeMsgList.get(i).getPhone());
                                    msgType = getStrFromResId(R.string.module_mine_identity_transfer_type);
                                    break;
                                case "identityTransfered": //身份转移成功通知
                                    msgContent = getStrFromResId(R.string.module_mine_fmt_idendity_transfered, noticeMsgList.get(i).getName(), noticeMsgList.get(i).getImei(), noticeMsgList.get(i).getPhone());
                                    msgType = getStrFromResId(R.string.module_mine_identity_transfered_type);
                                    break;
                                case "systemUpdate": //系统版本内容不自定义显示
                                    msgContent = noticeMsgList.get(i).getContent();
                                    msgType = getStrFromResId(R.string.module_mine_system_notification_type);
                                    break;
                                case "unbind": //用户解绑
                                    msgContent = getStrFromResId(R.string.module_mine_fmt_unbind,noticeMsgList.get(i).getName(),noticeMsgList.get(i).getImei(),noticeMsgList.get(i).getName());
                                    msgType = getStrFromResId(R.string.module_mine_system_notification_type);
                                    break;
                                default:
                                    break;
                            }
                            // Only the string "0" counts as unread; any other value, including
                            // null, becomes 1. For example, "0" gives 0 and "1" gives 1.
                            flag = "0".equals(noticeMsgList.get(i).getRead()) ? 0 : 1;
                            Msg notice = new Msg(noticeMsgList.get(i).getId(), msgContent, noticeMsgList.get(i).getDTimestamp(), msgType);
                            notice.setRead(flag);
                            msgList.add(notice);
                            // The date header comes from the same timestamp as the Msg, which
                            // keeps the two lists aligned.
                            decorationList.add(new Decoration(DateUtils.stamp2Date(noticeMsgList.get(i).getDTimestamp().doubleValue())));
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<NoticeBean>() {
                    @Override
                    public void onNormal(NoticeBean noticeBean) {
                        // The page advances only on a normal response, so a failed load leaves
                        // curPage unchanged and the same page is requested again.
                        curPage++;
                        if (view == null) return;
                        view.dismissLoading();
                        // This checks all accumulated messages, not just this page, so a load-more
                        // that returns nothing still shows the existing list.
                        if (msgList == null || msgList.size()==0) {
                            if (view.getStatusView() != null) {
                                view.getStatusView().show(11, false);
                            }
                            view.noMsgData();
                        } else {
                            // Sends the full accumulated lists; isRefresh tells the view whether
                            // this is a fresh first page or an appended one.
                            view.updateMsgList(msgList, decorationList, isRefresh);
                        }
                    }

                    @Override
                    public void onAbnormal(NoticeBean noticeBean) {
                        super.onAbnormal(noticeBean);
                        view.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoading();
                        // A host that cannot be resolved gets its own status screen; other errors
                        // go to the base subscriber's handling.
                        if (e instanceof UnknownHostException)
                            view.getStatusView().show(8, false);
                        else super.onError(e);
                    }
                });
    }

    private String getStrFromResId(int resId) {
        return MyApplication.getContext().getString(resId);
    }

    /**
     * Formats the string resource with the given arguments through the application context.
     */
    private String getStrFromResId(int resId, Object... objects) {
        return MyApplication.getContext().getString(resId, objects);
    }

    @Override
    public void loadMoreMsg() {
        // Does nothing while no messages are loaded, so load-more cannot run before a first page.
        if (msgList != null && !msgList.isEmpty()) {
            // The page requested follows curPage, which refreshMsg keeps from earlier calls
            // because isRefresh is false.
            refreshMsg(msgList.get(msgList.size() - 1).getStamp(), false);
        }
    }

    @Override
    public void deleteMessage(String id) {
        // Deletes the notice with the given id. The result reaches the view only through deleteSuc
        // or deleteFail; the local lists are not changed here.
        mMsgRxHelper.getFlowable(api.deleteNotifMsg(userInfo.getOpenid(), userInfo.getOpenid(), userInfo.getAccessToken(), id), lifecycleProvider)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<BaseResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        if (view != null) view.deleteFail();
                    }

                    @Override
                    public void onNormal(BaseResponse response) {
                        if (view != null) view.deleteSuc();
                    }
                });
    }

    @Override
    public void deleteMessage() {
        // Sends the delete request with only the access token and no message id, and reports
        // through the same view callbacks.
        mMsgRxHelper.getFlowable(api.deleteNotifMsg(userInfo.getAccessToken()), lifecycleProvider)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<BaseResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        if (view != null) view.deleteFail();
                    }

                    @Override
                    public void onNormal(BaseResponse response) {
                        if (view != null) view.deleteSuc();
                    }
                });
    }

    @Override
    public void updateMsg2Read(Msg msg, final String id) {
        // Builds a body such as {"id": <message id>, "messageRead": "1"} to mark the message read.
        Map<String, Object> map = new HashMap<>();
        map.put("id", msg.getId());
        map.put("messageRead", "1");
        // Calls the API directly rather than through mMsgRxHelper; on success it passes the same
        // Msg back so the view can update it.
        api.updateNotifyStatus(userInfo.getAccessToken(), createBody(map))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<BaseResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        LogUtil.i("deleteMessage", "onError:" + e.getMessage());
                        if (view != null) view.updateMsgFail();
                    }

                    @Override
                    public void onNormal(BaseResponse response) {
                        LogUtil.i("deleteMessage", "onNormal:");
                        if (view != null) view.updateMsgSuc(msg);
                    }
                });
    }

    /**
     * Serializes the parameters to JSON with Gson and wraps the result as a UTF-8 JSON request
     * body; a Map becomes a JSON object whose keys are its field names.
     */
    protected RequestBody createBody(Object requestParams) {
        String requestBodyParams = new Gson().toJson(requestParams);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestBodyParams);
    }
}
