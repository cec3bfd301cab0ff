/*
 * Loads the signed-in user's messages from the network one page at a time, turns each raw record
 * into display text plus a date header, and reports the results to the view; it also deletes
 * messages and marks one as read. The constructor stores the view and the API and reads the user
 * from DataCache. setupListener, run by injection right after construction, registers this
 * presenter with the view. start must run before refreshMsg or loadMoreMsg, because it creates the
 * two lists they fill. Every network result is handed back to the view on the main thread.
 */
package com.dorrelix.mine.function.msg;

import android.text.TextUtils;

import com.dorrelix.mine.R;
import com.dorrelix.mine.bean.Decoration;
import com.dorrelix.mine.bean.JsonBattery;
import com.dorrelix.mine.bean.JsonHeartRate;
import com.dorrelix.mine.bean.JsonLP;
import com.dorrelix.mine.bean.JsonRail;
import com.dorrelix.mine.bean.JsonSOS;
import com.dorrelix.mine.bean.JsonTempreature;
import com.dorrelix.mine.bean.Msg;
import com.dorrelix.mine.bean.MsgResponse;
import com.dorrelix.mine.retrofit.MineNetApi;
import com.lk.baselibrary.utils.RxSubscriber;
import com.dorrelix.mine.utils.DateUtils;
import com.google.gson.Gson;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.dao.gen.DeviceInfoDao;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.utils.LogUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

final class MsgPresenter implements MsgContract.Presenter {
    private MsgContract.View mView;
    /**
     * Messages gathered across all loaded pages. It is created in start, cleared on refresh, and
     * passed whole to the view after each page.
     */
    List<Msg> msgList;
    /**
     * The date header for the msgList entry at the same index; both lists grow by one per record
     * and are cleared together, so their sizes stay equal.
     */
    List<Decoration> decorationList;
    private MineNetApi api;

    /**
     * Next page number to request; refreshMsg resets it to 1 and each page that arrives advances
     * it, so each load-more asks for the following page.
     */
    private int current = 1;
    /**
     * Number of records asked for in each request.
     */
    private int pageSize = 10;
    /**
     * Read once at construction; its access token goes with every request.
     */
    private UserInfo userInfo;

    @Inject
    MsgPresenter(MsgContract.View view, MineNetApi api,DataCache dataCache) {
        this.mView = view;
        this.api = api;
        userInfo = dataCache.getUser();
    }

    /**
     * Method injection calls this after the constructor, so the view holds this presenter before
     * any call can reach it.
     */
    @Inject
    void setupListener() {
        mView.setPresenter(this);
    }

    @Override
    public void start() {
       // The lists are made only once; a later start keeps them and relies on the refresh below to
       // empty them.
       if (msgList==null){
           msgList = new ArrayList<>();
           decorationList = new ArrayList<>(msgList.size());
       }
        // start always begins with a full refresh from page 1.
        refreshMsg(System.currentTimeMillis(), true);
    }

    @Override
    public void refreshMsg(double time, final boolean isRefresh) {
        // A refresh drops everything gathered so far, so the next page 1 result replaces the list
        // instead of adding to it.
        if (isRefresh){
            current=1;
            msgList.clear();
            decorationList.clear();
        }
        // The present page is sent; it advances only once the page arrives, so a failed request is
        // asked for again on the next load-more.
        api.getMessage(userInfo.getAccessToken(),current,pageSize).subscribeOn(Schedulers.io())
                .timeout(10L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<MsgResponse>() {
                    // Because observeOn(mainThread) comes before doOnNext, this conversion,
                    // including the local database lookups, runs on the main thread. It runs for
                    // every response before the subscriber sees it. A response that takes longer
                    // than 10 seconds ends as a TimeoutException in onError.
                    @Override
                    public void accept(MsgResponse msgResponse) throws Exception {
                        MsgResponse.Data data = msgResponse.getData();
                        // Missing data or records adds nothing, but the subscriber still runs, so
                        // the page counter still advances.
                        if(data==null){
                            return;
                        }
                        List<MsgResponse.Record> records = data.getRecords();
                        if (records == null) return;
                        // One Gson instance serves every record in the page.
                        Gson gson = new Gson();
                        for (int i = 0; i < records.size(); i++) {

                            // msg and msgType stay empty for "sms" and for any type not listed
                            // here, but such records are still added to the lists.
                            String msg = "";
                            String msgType = "";
                            String deviceName = records.get(i).getName();
                            // An empty server name is replaced by the name stored locally for the
                            // same IMEI; when no row matches, the name is left as it came.
                            if (TextUtils.isEmpty(deviceName) && GreenDaoManager.getInstance().getSession().getDeviceInfoDao().queryBuilder()
                                    .where(DeviceInfoDao.Properties.Imei.eq(records.get(i).getImei())).count() > 0) {
                                // fall back to the locally stored device name
                                deviceName = GreenDaoManager.getInstance().getSession().getDeviceInfoDao().queryBuilder()
                                        .where(DeviceInfoDao.Properties.Imei.eq(records.get(i).getImei()))
                                        .build().unique().getName();
                            }
                            // Each known type parses the record's context JSON into its own bean
                            // and fills a format string whose first argument is the device name.
                            switch (records.get(i).getType()) {
                                case "lowBattery":
                                    JsonBattery jsonBattery = gson.fromJson(records.get(i).getContext(), JsonBattery.class);
                                    msg = String.format(getStrFromResId(R.string.module_mine_fmt_low_battery), deviceName, jsonBattery.getBattery());
                                    msgType = getStrFromResId(R.string.module_mine_low_battery_type);
                                    break;
                                case "rail":
                                    JsonRail jsonRail = gson.fromJson(records.get(i).getContext(), JsonRail.class);
                                    // Example: action "enter" with property "1" picks rail_enter,
                                    // and "enter" with "2" picks rail_2_enter. Any other action,
                                    // null included, picks the exit variant in the same way.
                                    int headerRes;
                                    if ("enter".equals(jsonRail.getAction())) {
                                        if ("1".equals(jsonRail.getProperty())) {
                                            headerRes = R.string.module_mine_fmt_rail_enter;
                                        } else {
                                            headerRes = R.string.module_mine_fmt_rail_2_enter;
                                        }
                                    } else {
                                        if ("1".equals(jsonRail.getProperty())) {
                                            headerRes = R.string.module_mine_fmt_rail_exit;
                                        } else {
                                            headerRes = R.string.module_mine_fmt_rail_2_exit;
                                        }
                                    }
                                    msg = String.format(getStrFromResId(headerRes), deviceName, jsonRail.getRailName());
                                    msgType = getStrFromResId(R.string.module_mine_rail_type);
                                    break;
                                case "sos":
                                    JsonSOS jsonSOS = gson.fromJson(records.get(i).getContext(), JsonSOS.class);
                                    msg = String.format(getStrFromResId(R.string.module_mine_fmt_sos), deviceName, jsonSOS.getAddress());
                                    msgType = getStrFromResId(R.string.module_mine_sos_type);
                                    break;
                                case "abnormalHeartRate":
                                    JsonHeartRate jsonHeartRate = gson.fromJson(records.get(i).getContext(), JsonHeartRate.class);
                                    msg = String.format(getStrFromResId(R.string.notice_center_heart_abnormal), deviceName, jsonHeartRate.getData());
                                    msgType = getStrFromResId(R.string.module_mine_abnormal_heart_rate_type);
                                    break;
                                case "abnormalBodyTemperature":
                                    JsonTempreature jsonTempreature = gson.fromJson(records.get(i).getContext(), JsonTempreature.class);

                                    msg = String.format(getStrFromResId(R.string.notice_center_temp_abnormal),deviceName,jsonTempreature.getData());
                                    msgType = getStrFromResId(R.string.module_mine_abnormal_temperature_type);
                                    break;
                                case "photograph":
                                    msg = String.format(getStrFromResId(R.string.module_mine_fmt_photograph), deviceName);
                                    msgType = getStrFromResId(R.string.module_mine_photograph_type);
                                    break;
                                case "sms":
                                    break;
                                case "lp":
                                    JsonLP json = gson.fromJson(records.get(i).getContext(), JsonLP.class);

                                    // The start time comes as a numeric string, is parsed as a
                                    // long stamp and formatted by DateUtils. Unlike the other
                                    // types, the text and type here are fixed strings rather than
                                    // resources.
                                    msg="【"+deviceName+"】于"+ DateUtils.stamp2Time(Long.parseLong(json.getStartTime()))+"进行了一次课外活动";
                                    msgType="课外活动";
                                    default:
                                        break;
                            }
                            // Only the value "0" counts as unread. For example, "0" gives 0, while
                            // "1" or null gives 1.
                            boolean isRead = !"0".equals(records.get(i).getMessageRead());
                            Msg msg1 = new Msg(records.get(i).getId(), msg, records.get(i).getTimestamp(),msgType);

                            msg1.setRead(isRead?1:0);
                            msgList.add(msg1);
                            // The header is built from the same timestamp as the message, one per
                            // message.
                            decorationList.add(new Decoration(DateUtils.stamp2Date(records.get(i).getTimestamp())));
                       }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<MsgResponse>() {
                    @Override
                    public void onNormal(MsgResponse response) {
                        // Only a normal response moves to the next page. The counter is raised
                        // before the view check, so paging stays in order even when the view is
                        // gone.
                        current++;
                        if (mView==null) return;
                        mView.dismissLoading();
                        // After a refresh that returned nothing, the list is empty and status 9 is
                        // shown. On load-more the list still holds earlier pages, so the view gets
                        // the same whole lists again with isRefresh false.
                        if (msgList == null || msgList.size() == 0) {
                            if (mView.getStatusView() != null) {
                                mView.getStatusView().show(9, false);
                            }
                            mView.noMsgData();
                        } else {

                            mView.updateMsgList(msgList, decorationList,isRefresh);
                        }
                    }

                    @Override
                    public void onAbnormal(MsgResponse response) {
                        super.onAbnormal(response);
                        mView.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        mView.dismissLoading();
                        if (t instanceof UnknownHostException) {
                            mView.getStatusView().show(8, false);
                        } else {
                            super.onError(t);
                        }
                    }
                });
    }

    /**
     * Strings are read through the application context, so formatting doesn't depend on the view
     * being alive.
     */
    private String getStrFromResId(int resId) {

        return MyApplication.getContext().getString(resId);
    }

    @Override
    public void deleteMessage(String id) {
        // The openid is sent as both of the first two arguments, followed by the token and the
        // message id. retry(2) subscribes again on error, so up to three attempts are made before
        // onError.
        api.deleteMessage(userInfo.getOpenid(),userInfo.getOpenid(),userInfo.getAccessToken(),id)
                .subscribeOn(Schedulers.newThread())
                .timeout(10L, TimeUnit.SECONDS)
                .retry(2L)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<BaseResponse>() {
                    @Override
                    public void onNormal(BaseResponse response) {
                        LogUtil.i("deleteMessage", "onNormal:");
                        if (mView != null) {
                            mView.deleteSuc();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        LogUtil.i("deleteMessage", "onError:" + t.getMessage());
                        if (mView != null) {
                            mView.deleteFail();
                        }
                    }

                });

    }
    @Override
    public void deleteMessage() {
        api.deleteRemindMessage(userInfo.getAccessToken())
                .subscribeOn(Schedulers.newThread())
                .timeout(10L, TimeUnit.SECONDS)
                .retry(2L)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<BaseResponse>() {
                    @Override
                    public void onNormal(BaseResponse response) {
                        LogUtil.i("deleteMessage", "onNormal:");
                        if (mView != null) {
                            mView.deleteSuc();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        LogUtil.i("deleteMessage", "onError:" + t.getMessage());
                        if (mView != null) {
                            mView.deleteFail();
                        }
                    }

                });

    }

    @Override
    public void updateMsg2Read(final Msg msg,String status) {

        // The body always sets messageRead to "1"; for id "42" it becomes a JSON object with the
        // fields id "42" and messageRead "1".
        Map<String,String>map = new HashMap<>();
        map.put("id",msg.getId());
        map.put("messageRead","1");
        api.updateRemindStatus(userInfo.getAccessToken(),createBody(map))
                .subscribeOn(Schedulers.newThread())
                .timeout(10L, TimeUnit.SECONDS)
                .retry(2L)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<BaseResponse>() {
                    @Override
                    public void onNormal(BaseResponse response) {
                        LogUtil.i("deleteMessage", "onNormal:");
                        if (mView != null) {
                            mView.updateMsgSuc(msg);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        LogUtil.i("deleteMessage", "onError:" + t.getMessage());
                        if (mView != null) {
                            mView.updateMsgFail();
                        }
                    }

                });
    }
    /**
     * Serialises any object with Gson into a request body of type application/json; charset=utf-8.
     * For a Map, each key becomes a field of the JSON object.
     */
    protected RequestBody createBody(Object o) {
        Gson gson = new Gson();
        String s = gson.toJson(o);
      return   RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
    }

    /**
     * Does nothing until at least one message is loaded. Otherwise it fetches the next page from
     * the counter and passes the last entry's timestamp.
     */
    @Override
    public void loadMoreMsg() {

        if (msgList ==null || msgList.isEmpty())return;

        refreshMsg(msgList.get(msgList.size() - 1).getStamp(),false);

    }
}
