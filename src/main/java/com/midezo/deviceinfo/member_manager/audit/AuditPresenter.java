/*
 * Loads the current user's follow-request messages page by page from the network and turns each
 * record into a Msg whose text is chosen by read flag, action and whether the record's openid
 * matches the user's. It hands the view the growing message list plus a date Decoration list that
 * stays index-aligned with it. onStart creates both lists and loads page 1, and loadMoreMsg
 * appends the next page only after a first page produced messages. msgList, decorationList and
 * curPage are shared by these calls. The remaining methods send one-off requests (delete, answer a
 * follow request, mark read) and report the outcome to the view.
 */
package com.midezo.deviceinfo.member_manager.audit;

import android.view.View;

import com.google.gson.Gson;
import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.base.mvp.RxBasePresenter;
import com.midezo.deviceinfo.bean.Decoration;
import com.midezo.deviceinfo.bean.FollowBean;
import com.midezo.deviceinfo.bean.Msg;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.utils.DateUtils;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.dao.gen.DaoSession;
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

public class AuditPresenter extends RxBasePresenter<AuditContract.IView, FragmentEvent> implements
        AuditContract.IPresenter {

  private JokeNetApi mNetApi;
  private DataCache mDataCache;
  private DaoSession mDaoSession;
  /**
   * Read from the cache once at construction; its token and openid are used by every request
   * below.
   */
  private UserInfo userInfo;

  /**
   * Each Msg added here gets a Decoration at the same index in decorationList.
   */
  List<Msg> msgList;  //消息列表
  List<Decoration> decorationList;    //分割线

  /**
   * curPage is the next page to request; pageSize is sent with every page request.
   */
  private int pageSize = 10;  //单页条目数量
  private int curPage = 1;    //当前页数
  public boolean noMore;


  @Inject
  public AuditPresenter(IBaseView view, LifecycleProvider<FragmentEvent> lifecycleProvider, RxHelper<FragmentEvent> rxHelper,
                        JokeNetApi mNetApi, DataCache mDataCache,DaoSession mDaoSession) {
    super(view, lifecycleProvider, rxHelper);
    this.mNetApi = mNetApi;
    this.mDaoSession = mDaoSession;
    this.mDataCache = mDataCache;
    userInfo = mDataCache.getUser();
  }

  @Override
  public void onStart() {
    // Lists are created only on the first start, so later starts reuse the same objects and
    // refreshMsg(true) just clears them.
    if (msgList == null) {
      msgList = new ArrayList<>();
      decorationList = new ArrayList<>(msgList.size());
    }
    refreshMsg(true);
  }

  @Override
  public void onStop() {
  }

  /**
   * 刷新消息
   */
  public void refreshMsg(boolean refresh) {
      // A refresh resets paging to page 1 and empties both lists; without it the new page is
      // appended to what is already held.
      if (refresh) {
        curPage = 1;
        msgList.clear();
        decorationList.clear();
      }
      // curPage++ sends the current page and then advances it, e.g. a refresh requests page 1 and
      // leaves curPage at 2 for the next loadMoreMsg; the advance happens before any response
      // arrives.
      mRxHelper.getFlowable(mNetApi.getFollowMsg(userInfo.getAccessToken(),
          userInfo.getOpenid(), pageSize, curPage++), mLifecycleProvider)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .doOnNext(new Consumer<FollowBean>() {
                @Override
                public void accept(FollowBean response) throws Exception {
                  // Null data, null records or an empty page leave the lists unchanged; onNormal
                  // then decides from the whole list, so an empty later page still re-sends the
                  // messages already held.
                  if (response.getData() == null) return;
                  if (response.getData().getRecords() == null) return;
                  if (response.getData().getRecords().isEmpty()) return;
                  List<FollowBean.FollowMessages> data = response.getData().getRecords();
                  for (int i = 0; i < data.size(); i++) {
                    FollowBean.FollowMessages f = data.get(i);
                    String msg = "";
                    int category = 0;
                    String attAddr = "";
                    String relation = "";
                    //消息属于当前用户且未读
                    if (f.getRead().equals("0") && userInfo.getOpenid().equals(f.getOpenid())) {
                      // Own unread record: pending-request text with phone and name, category 1.
                      msg = getStrFromResId(R.string.module_device_fmt_attention_record,data.get(i).getPhone(),data.get(i).getName());
                      attAddr = getStrFromResId(R.string.module_device_attention_record_type);
                      category = 1;
                    }
                    //消息属于当前用户且已读，按 action 区分审核结果
                    else if (f.getRead().equals("1") && userInfo.getOpenid().equals(f.getOpenid())) {
                      // Own read record defaults to the result layout (category 0); action "1"
                      // adds agree text, action "0" switches back to the pending layout, and any
                      // other action gets reject text.
                      category = 0;
                      attAddr = getStrFromResId(R.string.module_device_apply_attention_record);
                      msg = getStrFromResId(R.string.module_device_fmt_check_results,data.get(i).getPhone(),data.get(i).getName());
                      // action == 1 同意
                      if ("1".equals(f.getAction())) {
                        relation = getStrFromResId(R.string.module_device_fmt_check_agree,data.get(i).getPhone());
                      }
                      // action == 0 按待审核显示
                      else if("0".equals(f.getAction())){
                        msg = getStrFromResId(R.string.module_device_fmt_attention_record,data.get(i).getPhone(),data.get(i).getName());
                        attAddr = getStrFromResId(R.string.module_device_attention_record_type);
                        category = 1;
                      }
                      else {
                        // 其余 action 按拒绝显示
                        relation = getStrFromResId(R.string.module_device_fmt_check_reject, data.get(i).getPhone());
                      }
                    } else if (!userInfo.getOpenid().equals(f.getOpenid())){
                      // Another user's record: action "1" agree text, "2" reject text, anything
                      // else a literal in-review string, all with the IMEI; category stays 0 and
                      // relation empty. An own record whose read flag is neither "0" nor "1"
                      // matches no branch and keeps empty text.
                      msg = "1".equals(f.getAction()) ? getStrFromResId(R.string.module_device_fmt_checked_agree,data.get(i).getImei())
                              : "2".equals(f.getAction()) ? getStrFromResId(R.string.module_device_fmt_checked_reject,data.get(i).getImei())
                              : String.format("关注%s设备审核中",data.get(i).getImei());
                      attAddr = getStrFromResId(R.string.module_device_apply_attention_record);
                    }
                    // Only "1" counts as read; every other value becomes 0.
                    int read = data.get(i).getRead().equals("1") ? 1 : 0;
                    Msg msgLast = new Msg(f.getId(), msg,
                            Double.valueOf(f.getTimestamp()), f.getOpenid(),
                            f.getApple_openid(), f.getImei(), relation,
                            attAddr, f.getName(), category);
                    msgLast.setRead(read);
                    msgLast.setPhone(f.getPhone());
                    msgLast.setRelationship(f.getRelationship());
                    msgLast.setRelationshipImageId(f.getRelationshipImageId());
                    msgList.add(msgLast);
                    // Date header from the record's createTime, appended in step with msgList.
                    decorationList
                            .add(new Decoration(DateUtils.getDateYYYYMMDD(f.getCreateTime())));
                  }
                }
              }).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxSubscriber<FollowBean>() {
        @Override
        public void onNormal(FollowBean response) {
          // The view may already be detached when the response arrives.
          if (null == mView) return;
          mView.dismissLoading();
          // Nothing held after this page: show status 10 if a status view exists and report no
          // data; otherwise pass both lists and the refresh flag so the view can replace or
          // append.
          if (null == msgList || msgList.size() == 0) {
            if(mView.getStatusView() != null){
              mView.getStatusView().show(10, false);
            }
            mView.noMsgData();
          } else {
            mView.updateMsgList(msgList, decorationList, refresh);
          }
        }

        @Override
        public void onAbnormal(FollowBean response) {
          super.onAbnormal(response);
          mView.dismissLoading();
        }

        @Override
        public void onError(Throwable t) {
          mView.dismissLoading();
          // Unknown host shows status 8 instead of the base error handling.
          if (t instanceof UnknownHostException) {
            mView.getStatusView().show(8, false);
          } else {
            super.onError(t);
          }
        }
      });
  }

  /**
   * Resolves the string through the application context, so it works without the view.
   */
  private String getStrFromResId(int resId){
    return MyApplication.getContext().getString(resId);
  }

  /**
   * Same lookup with args filled into the resource's format placeholders.
   */
  private String getStrFromResId(int resId,Object... args){
    return MyApplication.getContext().getString(resId,args);
  }

  /**
   * 加载更多消息
   */
  public void loadMoreMsg() {
    // Load-more is ignored until a first page has produced at least one message.
    if (msgList == null || msgList.isEmpty()) return;
    refreshMsg(false);
  }

  /**
   * 删除单条关注消息
   * @param msgId
   */
  public void deleteMessage(String msgId) {
    // Deletes one follow message by id; the user's openid fills both of the first two parameters.
    mRxHelper.getFlowable(mNetApi.deleteFollowMsg(userInfo.getOpenid(),userInfo.getOpenid(),userInfo.getAccessToken(),msgId),mLifecycleProvider)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new RxSubscriber<BaseResponse>(){
              @Override
              public void onError(Throwable t) {
                if (null == mView) return;
                mView.deleteFail();
              }

              @Override
              public void onNormal(BaseResponse response) {
                if (null == mView) return;
                mView.deleteSuc();
              }
            });
  }
  /**
   * 删除消息
   */
  public void deleteMessage() {
    // Uses the status-update endpoint with "del" as the id and "2" as the status; the outcome goes
    // to the same deleteSuc/deleteFail callbacks as the single-message delete.
    mRxHelper.getFlowable(mNetApi.updateMsgStatus
            (userInfo.getAccessToken(), "del",  "2"), mLifecycleProvider)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new RxSubscriber<BaseResponse>() {
              @Override
              public void onError(Throwable t) {
                if (null == mView) return;
                mView.deleteFail();
              }

              @Override
              public void onNormal(BaseResponse response) {
                if (null == mView) return;
                mView.deleteSuc();
              }
            });
  }

  /**
   * 关注
   */
  public void attention(String imei, String id, String userId, int action, String phone, String relationship, String relationshipImageId, View agreeView, View refuseView) {
    // Request body: adminId is the current user, status is action as a decimal string (action 1
    // gives "1"); Gson's default settings drop entries whose value is null.
    Map<String, String> requestMap = new HashMap<>();
    requestMap.put("adminId", userInfo.getOpenid());
    requestMap.put("id", id);
    requestMap.put("imei", imei);
    requestMap.put("phone", phone);
    requestMap.put("relationship", relationship);
    requestMap.put("relationshipImageId", relationshipImageId);
    requestMap.put("status", action + "");
    requestMap.put("userId", userId);

    String json = new Gson().toJson(requestMap);
    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

    mRxHelper.getFlowable(mNetApi.attention(userInfo.getAccessToken(), body), mLifecycleProvider)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new RxSubscriber<BaseResponse>() {
              @Override
              public void onNormal(BaseResponse response) {
                if(mView != null)
                  mView.attentionSuc(agreeView,refuseView);
                // The two buttons are hidden after success even if the view is gone, since they
                // are held directly.
                agreeView.setVisibility(View.GONE);
                refuseView.setVisibility(View.GONE);
              }

              @Override
              public void onError(Throwable t) {
                // Base error handling runs first, then the view is told the answer failed.
                super.onError(t);
                if(mView != null)
                  mView.attentionFail();
              }
            });
  }

  /**
   * 把某条消息更新为已读
   */
  public void updateMsg2Read(Msg msg, String msgId) {
    // Unlike the other requests this is not wrapped by mRxHelper.getFlowable with the lifecycle
    // provider; the status "1" is sent for the message's own id.
    mNetApi.updateMsgStatus(userInfo.getAccessToken(), msg.getId(), "1")
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new RxSubscriber<BaseResponse>() {
              @Override
              public void onError(Throwable t) {
                if (null == mView) return;
                mView.updateMsgFail();
              }

              @Override
              public void onNormal(BaseResponse response) {
                if (null == mView) return;
                mView.updateMsgSuc(msg);
              }
            });
  }
}
