/*
 * Loads follow-request messages from MineNetApi page by page, turns each record into a Msg and a
 * date Decoration, and passes both lists to the MsgContract view. It also sends delete, attention
 * and mark-read requests. start must run first, because it creates the two lists that refreshMsg
 * and loadMoreMsg fill. A refresh clears the lists and restarts at page 1, while load-more appends
 * the next page. Requests run on io or new threads and results are observed on the main thread,
 * where the lists and curPage change.
 */
package com.dorrelix.mine.function.msg.follow;

import android.view.View;

import com.dorrelix.mine.R;
import com.dorrelix.mine.bean.Decoration;
import com.dorrelix.mine.bean.FollowBean;
import com.dorrelix.mine.bean.Msg;
import com.dorrelix.mine.function.msg.MsgContract;
import com.dorrelix.mine.function.msg.base.MsgBasePresent;
import com.dorrelix.mine.function.msg.base.MsgRxHelper;
import com.dorrelix.mine.retrofit.MineNetApi;
import com.dorrelix.mine.utils.DateUtils;
import com.google.gson.Gson;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.baselibrary.utils.RxSubscriber;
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

public class FollowPresenter extends MsgBasePresent<MsgContract.IView, FragmentEvent> implements  MsgContract.IPresenter{

    /**
     * Sent with every follow-message request, so each call asks for at most this many records.
     */
    private int pageSize = 10;

    /**
     * Next page number to request, starting at 1; refreshMsg resets it to 1 on refresh and bumps
     * it once per request.
     */
    private int curPage = 1;

    /**
     * Read from dataCache once in the constructor; its access token and openid go into every
     * request, and its openid decides how each record is worded.
     */
    private UserInfo userInfo;

    private MineNetApi api;
    private DataCache dataCache;

    /**
     * Messages from every page loaded so far, kept index-aligned with decorationList because each
     * record adds exactly one entry to both; both stay null until start runs.
     */
    List<Msg> msgList;
    List<Decoration> decorationList;
    public boolean noMore;

    @Inject
    public FollowPresenter(MsgContract.IView view, LifecycleProvider<FragmentEvent> lifecycleProvider,
                           MineNetApi api, DataCache dataCache, MsgRxHelper<FragmentEvent> mMsgRxHelper){
        super(view,lifecycleProvider,mMsgRxHelper);
        userInfo = dataCache.getUser();
        this.api = api;
        this.dataCache = dataCache;
    }

    @Override
    public void start() {
        // The lists are created only on the first start; later starts reuse them and rely on
        // refreshMsg to clear them.
        if(msgList == null){
            msgList = new ArrayList<>();
            decorationList = new ArrayList<>(msgList.size());
        }
        // Starting always refreshes, so page 1 is requested and earlier content is dropped.
        refreshMsg(System.currentTimeMillis(),true);
    }

    @Override
    public void refreshMsg(double stamp, final boolean isRefresh) {
        // A refresh restarts paging and empties both lists before the request, so the first page
        // replaces the old content instead of being appended to it.
        if(isRefresh){
            curPage = 1;
            msgList.clear();
            decorationList.clear();
        }
        // The current page is sent and curPage advances as soon as the request is built. If the
        // request fails, curPage moves back. For example, page 1 is sent, curPage becomes 2, and the
        // next load-more asks for page 2.
        final int page = curPage++;
        // The doOnNext Consumer runs on the main thread because observeOn comes before it, so the
        // lists are filled on the same thread that reads them in onNormal.
        mMsgRxHelper.getFlowable(api.getFollowMsg(userInfo.getAccessToken(), userInfo.getOpenid(), pageSize, page),
                lifecycleProvider).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<FollowBean>() {
                    @Override
                    public void accept(FollowBean bean) throws Exception {
                        // A response with no data or no records adds nothing; onNormal still runs
                        // and shows the empty state only if msgList is still empty from earlier
                        // pages.
                        if(bean.getData() == null||
                                bean.getData().getRecords() == null||
                                bean.getData().getRecords().isEmpty()){
                            return;
                        }
                        Msg msg;
                        List<FollowBean.FollowMessages> records = bean.getData().getRecords();
                        String title;
                        for(int index = 0; index < records.size(); index++){
                            FollowBean.FollowMessages message = records.get(index);

                            String content = "";
                            String operation = "";
                            String name = message.getName();
                            int canDelete = 0;

                            // Records whose openid matches the user are worded by their read flag,
                            // and records from other users by their action. For example, read "1",
                            // own openid and action "0" gives a deletable message with the
                            // attention-record text and no operation. A null read flag throws
                            // here, and RxJava passes that to onError.
                            if(message.getRead().equals("0") && userInfo.getOpenid().equals(message.getOpenid())){
                                title = getStrFromResId(R.string.module_mine_attention_record_type);
                                content = getStrFromResId(R.string.module_mine_fmt_attention_record,
                                        records.get(index).getPhone(), records.get(index).getName());
                                canDelete = 1;
                            }else if(message.getRead().equals("1") && userInfo.getOpenid().equals(message.getOpenid())){
                                title = getStrFromResId(R.string.module_mine_apply_attention_record);
                                content = getStrFromResId(R.string.module_mine_fmt_check_results,
                                        records.get(index).getPhone(), records.get(index).getName());
                                // Action "1" adds the agree operation, "0" falls back to the
                                // attention-record wording with deletion allowed, and any other
                                // value, null included, gets the reject operation.
                                if("1".equals(message.getAction())){
                                    operation = getStrFromResId(R.string.module_mine_fmt_check_agree,
                                            records.get(index).getPhone());
                                }else if("0".equals(message.getAction())){
                                    operation = "";
                                    canDelete = 1;
                                    content = getStrFromResId(R.string.module_mine_fmt_attention_record,
                                            records.get(index).getPhone(), records.get(index).getName());
                                }else{
                                    operation = getStrFromResId(R.string.module_mine_fmt_check_reject,
                                            records.get(index).getPhone());
                                }
                            }else if(!userInfo.getOpenid().equals(message.getOpenid())){
                                if("1".equals(message.getAction())){
                                    content = getStrFromResId(R.string.module_mine_fmt_checked_agree,
                                            records.get(index).getImei());
                                }else if("2".equals(message.getAction())){
                                    content = getStrFromResId(R.string.module_mine_fmt_checked_reject,
                                            records.get(index).getImei());
                                }else{
                                    content = String.format("关注%s设备审核中",records.get(index).getImei());
                                }
                                title = getStrFromResId(R.string.module_mine_apply_attention_record);
                            }else{
                                title = "";
                            }
                            // Read flag "1" maps to 1 and every other value to 0 before it is
                            // stored on the Msg.
                            int isNew = records.get(index).getRead().equals("1") ? 1 : 0;
                            msg = new Msg(message.getId(), content,
                                    message.getTimestamp(), message.getOpenid(),
                                    message.getApple_openid(),
                                    message.getImei(),
                                    operation, title,name, canDelete);
                            msg.setRead(isNew);
                            msg.setPhone(message.getPhone());
                            msg.setRelationship(message.getRelationship());
                            msg.setRelationshipImageId(message.getRelationshipImageId());
                            msgList.add(msg);

                            // One Decoration per Msg, built from createTime, keeps the two lists
                            // the same length.
                            decorationList.add(new Decoration(DateUtils.getDateYYYYMMDD(message.getCreateTime())));

                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<FollowBean>() {

                    @Override
                    public void onNormal(FollowBean followBean) {
                        // The view may already be gone, so stop before touching it.
                        if(view == null){
                            return;
                        }
                        view.dismissLoading();
                        // msgList holds every page loaded so far, so a load-more that returns no
                        // records still calls updateMsgList with the earlier items; the empty
                        // state appears only when nothing at all has loaded.
                        if(msgList == null || msgList.size() == 0){
                            if(view.getStatusView() != null){
                                view.getStatusView().show(10, false);
                            }
                            view.noMsgData();
                        }else{
                            // The full accumulated lists are passed each time, and isRefresh tells
                            // the view whether this was a fresh load.
                            view.updateMsgList(msgList, decorationList, isRefresh);
                        }
                    }

                    @Override
                    public void onAbnormal(FollowBean followBean) {
                        // curPage is rolled back only if no later request has advanced it. For
                        // example, page 2 fails while curPage is 3, so curPage returns to 2 and
                        // the next load-more asks for page 2 again.
                        if(curPage == page + 1){
                            curPage = page;
                        }
                        super.onAbnormal(followBean);
                        view.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(curPage == page + 1){
                            curPage = page;
                        }
                        view.dismissLoading();
                        // An unknown host shows status 8 on the status view; any other error takes
                        // the default RxSubscriber handling.
                        if(e instanceof UnknownHostException){
                            view.getStatusView().show(8, false);
                        }else{
                            super.onError(e);
                        }
                    }
                });
    }

    /**
     * Strings come from the application context, so these helpers need no view.
     */
    private String getStrFromResId(int resId){
        return MyApplication.getContext().getString(resId);
    }

    /**
     * Formats the resource string with the given arguments through Context.getString(int,
     * Object...).
     */
    private String getStrFromResId(int resId, Object... args){
        return MyApplication.getContext().getString(resId, args);
    }
    @Override
    public void loadMoreMsg() {
        // With no first page loaded there is nothing to continue from, so load-more does nothing.
        if(msgList == null || msgList.isEmpty()){
            return;
        }
        // Passes the last message's stamp with isRefresh false, so the page in curPage is appended
        // to the existing lists.
        refreshMsg(msgList.get(msgList.size() - 1).getStamp(), false);
    }

    @Override
    public void deleteMessage(String id) {
        // The user's openid fills both of the first two arguments; the result is reported only
        // through deleteSuc or deleteFail, and the local lists are left unchanged.
        mMsgRxHelper.getFlowable(api.deleteFollowMsg(userInfo.getOpenid(), userInfo.getOpenid(), userInfo.getAccessToken(), id), lifecycleProvider)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<BaseResponse>() {

                    @Override
                    public void onError(Throwable e) {
                        if(view != null) {
                            view.deleteFail();
                        }
                    }

                    @Override
                    public void onNormal(BaseResponse AlarmSetResult) {
                        if(view != null) {
                            view.deleteSuc();
                        }
                    }
                });
    }

    @Override
    public void deleteMessage() {
        // Sends "del" and "2" to updateMsgStatus with no message id; results go to the same
        // deleteSuc and deleteFail callbacks as the single-message delete.
        mMsgRxHelper.getFlowable(api.updateMsgStatus(userInfo.getAccessToken(), "del", "2"), lifecycleProvider)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<BaseResponse>() {

                    @Override
                    public void onError(Throwable e) {
                        if(view != null) {
                            view.deleteFail();
                        }
                    }

                    @Override
                    public void onNormal(BaseResponse AlarmSetResult) {
                        if(view != null) {
                            view.deleteSuc();
                        }
                    }
                });
    }

    @Override
    public void attention(String imei, String id, String userId, int status, String phone, String relationship,
                          String relationshipImageId, final View agree, final View refuse) {
        // All eight fields go out as one JSON object; status is sent as its decimal string, so 1
        // becomes "1".
        Map<String,String> map = new HashMap<>();
        map.put("adminId",userInfo.getOpenid());
        map.put("id",id);
        map.put("imei",imei);
        map.put("phone",phone);
        map.put("relationship",relationship);
        map.put("relationshipImageId",relationshipImageId);
        map.put("status",status + "");
        map.put("userId",userId);

        String json =new Gson().toJson(map);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, json);
        mMsgRxHelper.getFlowable(api.attention(userInfo.getAccessToken(),body), lifecycleProvider)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<BaseResponse>() {

                    @Override
                    public void onNormal(BaseResponse AlarmSetResult) {
                        if(view != null) {
                            view.attentionSuc(agree, refuse);
                        }
                        // Both buttons are hidden after a successful call, even when the view is
                        // gone.
                        agree.setVisibility(View.GONE);
                        refuse.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The default RxSubscriber error handling runs first, then the view is
                        // told.
                        super.onError(e);
                        if(view != null){
                            view.attentionFail();
                        }
                    }
                });
    }

    @Override
    public void updateMsg2Read(final Msg msg, final String view) {
        // Calls api directly rather than through mMsgRxHelper.getFlowable with lifecycleProvider,
        // so nothing that wrapper adds applies here. The String parameter named view shadows the
        // view field, which is why the callbacks use FollowPresenter.this.view.
        api.updateMsgStatus(userInfo.getAccessToken(), msg.getId(),
                "1")
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<BaseResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        LogUtil.i("deleteMessage", "onError:"+e.getMessage());
                        if(FollowPresenter.this.view != null){
                            FollowPresenter.this.view.updateMsgFail();
                        }
                    }

                    @Override
                    public void onNormal(BaseResponse response) {
                        LogUtil.i("deleteMessage", "onNormal:");
                        if(FollowPresenter.this.view != null){
                            FollowPresenter.this.view.updateMsgSuc(msg);
                        }
                    }
                });
    }
}
