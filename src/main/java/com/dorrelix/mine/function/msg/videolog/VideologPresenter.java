/*
 * Loads a paged list of video-record messages from MineNetApi and hands it to a
 * MsgContract.VideoView; it also deletes messages and marks one as read. start() creates the
 * shared msgList and decorationList and then calls refreshMsg, which fetches pages of ten and
 * appends one Msg and one Decoration per entry. The whole accumulated list then goes to the view.
 * curPage carries the next page number across refreshMsg and loadMoreMsg. refreshMsg clears or
 * appends to the lists start() creates, so start() must run first. The delete and read calls only
 * report success or failure to the view.
 */
package com.dorrelix.mine.function.msg.videolog;

import com.dorrelix.mine.R;
import com.dorrelix.mine.bean.Decoration;
import com.dorrelix.mine.bean.Msg;
import com.dorrelix.mine.bean.VideologBean;
import com.dorrelix.mine.function.msg.MsgContract;
import com.dorrelix.mine.function.msg.base.MsgBasePresent;
import com.dorrelix.mine.function.msg.base.MsgRxHelper;
import com.dorrelix.mine.retrofit.MineNetApi;
import com.lk.baselibrary.utils.RxSubscriber;
import com.dorrelix.mine.utils.DateUtils;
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
import java.util.List;

import javax.inject.Inject;

public class VideologPresenter extends MsgBasePresent<MsgContract.VideoView, FragmentEvent> implements MsgContract.VPresenter {
    /**
     * Kept parallel to msgList, with one date Decoration at the same index as each Msg; both are
     * cleared together and appended together in refreshMsg.
     */
    List<Decoration> decorationList;
    List<Msg> msgList;
    /**
     * Next page to request, starting at 1; a refresh resets it to 1 and each request advances it
     * by one.
     */
    int curPage = 1;
    /**
     * Fetched once from DataCache in the constructor; every request reads its openid and access
     * token from this same object.
     */
    private UserInfo userInfo;
    private MineNetApi api;
    private DataCache dataCache;


    @Inject
    public VideologPresenter(MsgContract.VideoView view, LifecycleProvider<FragmentEvent> lifecycleProviderParam, MineNetApi netApi, DataCache dataCache, MsgRxHelper<FragmentEvent> msgRxHelper) {
        super(view, lifecycleProviderParam, msgRxHelper);
        this.userInfo = dataCache.getUser();
        this.api = netApi;
        this.dataCache = dataCache;
    }

    @Override
    public void start() {
        // The lists are created only on the first call, so a later start() reuses the same list
        // objects.
        if (msgList == null) {
            msgList = new ArrayList<>();
            decorationList = new ArrayList<>(msgList.size());
        }
        // Always reloads from page one, discarding any pages loaded before.
        refreshMsg(System.currentTimeMillis(), true);
    }

    /**
     * Fetches one page and appends it to the shared lists; with isRefresh the lists are emptied
     * and paging restarts at 1 first.
     */
    @Override
    public void refreshMsg(double stamp, final boolean isRefresh) {
        if (isRefresh) {
            curPage = 1;
            msgList.clear();
            decorationList.clear();
        }
        // curPage++ sends the current page and advances at once; a failed request moves it back
        // if nothing else has moved it since.
        final int page = curPage++;
        mMsgRxHelper.getFlowable(api.getVideoLog(userInfo.getAccessToken(), page, 10), lifecycleProvider)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<VideologBean>() {
                    @Override
                    public void accept(VideologBean videologBean) throws Exception {
                        List<VideologBean.VideoLogMessage> videoLogMessageList = videologBean.getData().getMessages();
                        for (int i = 0; i < videoLogMessageList.size(); i++) {
                            final String aaddUp = getStrFromResId(R.string.module_mine_video_record);
                            String name = videoLogMessageList.get(i).getName();
                            String imei = videoLogMessageList.get(i).getImei();
                            videoLogMessageList.get(i).getTime();

                            // Body text is formatted from the entry's name and IMEI, and every Msg
                            // gets the same video-record title held in aaddUp.
                            String content = getStrFromResId(R.string.module_mine_fmt_video_record,
                                    name,
                                    imei);

                            Msg msg = new Msg(videoLogMessageList.get(i).getId(),
                                    content,
                                    videoLogMessageList.get(i).getTimestamp(),
                                    aaddUp);
                            msgList.add(msg);
                            // The date label comes from the same timestamp as the Msg, which keeps
                            // both lists the same length.
                            decorationList.add(new Decoration(
                                    DateUtils.stamp2Date(videoLogMessageList.get(i).getTimestamp().doubleValue())));
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<VideologBean>() {
                    @Override
                    public void onNormal(VideologBean videologBean) {

                        // With no view nothing is shown, although doOnNext has already filled the
                        // lists.
                        if (view == null) {
                            return;
                        }

                        view.dismissLoading();
                        // Emptiness is judged on the accumulated list, so an empty later page
                        // still shows the existing list instead of the no-data state.
                        if (msgList == null || msgList.size() == 0) {
                            if (view.getStatusView() != null) {
                                view.getStatusView().show(15, false);
                            }
                            view.noMsgData();
                        } else {
                            // The full accumulated lists are passed every time, not just the new
                            // page; isRefresh tells the view whether this was a reload.
                            view.updateMsgList(msgList, decorationList, isRefresh);
                        }
                    }

                    @Override
                    public void onAbnormal(VideologBean bean) {
                        if (curPage == page + 1) {
                            curPage = page;
                        }
                        super.onAbnormal(bean);
                        view.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (curPage == page + 1) {
                            curPage = page;
                        }
                        view.dismissLoading();
                        // A host lookup failure gets its own status view; other errors go to
                        // RxSubscriber's default handling.
                        if (t instanceof UnknownHostException) {
                            view.getStatusView().show(8, false);
                        } else {
                            super.onError(t);
                        }
                    }
                });
    }






    /**
     * Both helpers resolve strings through the application context, so they work even when no view
     * is attached.
     */
    private String getStrFromResId(int resId) {
        return MyApplication.getContext().getString(resId);
    }

    private String getStrFromResId(int resId, Object... obj) {
        return MyApplication.getContext().getString(resId, obj);
    }

    /**
     * Does nothing until at least one message has loaded; otherwise it requests the next curPage
     * without clearing, so the new page is appended.
     */
    @Override
    public void loadMoreMsg() {
        if (msgList == null || msgList.isEmpty())
            return;
        refreshMsg(msgList.get(msgList.size() - 1).getStamp(), false);
    }

    /**
     * Deletes one message by id, passing the openid for both of the first two parameters; the
     * local lists are left as they are, so any change to the shown list is up to the view.
     */
    @Override
    public void deleteMessage(final String msgId) {
        mMsgRxHelper
                .getFlowable(api.deleteNotifMsg(
                        userInfo.getOpenid(),
                        userInfo.getOpenid(),
                        userInfo.getAccessToken(), msgId), lifecycleProvider)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<BaseResponse>() {
                    @Override
                    public void onError(Throwable t) {
                        if (view != null) {
                            view.deleteFail();
                        }
                    }

                    @Override
                    public void onNormal(BaseResponse response) {
                        if (view != null) {
                            view.deleteSuc();
                        }
                    }
                });
    }

    /**
     * Deletes through deleteVideoLog with only the access token and no message id; the result
     * reaches the view as deleteSuc or deleteFail, and msgList is not touched.
     */
    @Override
    public void deleteMessage() {
        mMsgRxHelper
                .getFlowable(api.deleteVideoLog(userInfo.getAccessToken()), lifecycleProvider)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<BaseResponse>() {
                    @Override
                    public void onError(Throwable t) {
                        if (view != null) {
                            view.deleteFail();
                        }
                    }

                    @Override
                    public void onNormal(BaseResponse response) {
                        if (view != null) {
                            view.deleteSuc();
                        }
                    }
                });
    }

    /**
     * Marks msg as read with the token the caller supplies instead of userInfo's access token.
     * Unlike the other requests, it subscribes to the api call directly, without going through
     * mMsgRxHelper or the lifecycle provider.
     */
    @Override
    public void updateMsg2Read(final Msg msg, String token) {

        api
                .updateMsgRead(userInfo.getOpenid(), msg.getId(), token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<BaseResponse>() {
                    @Override
                    public void onError(Throwable t) {

                        LogUtil.i("deleteMessage", "onError:" + t.getMessage());
                        if (view != null) {
                            view.updateMsgFail();
                        }
                    }

                    @Override
                    public void onNormal(BaseResponse response) {
                        LogUtil.i("deleteMessage", "onNormal:");
                        if (view != null) {
                            view.updateMsgSuc(msg);
                        }
                    }
                });
    }
}
