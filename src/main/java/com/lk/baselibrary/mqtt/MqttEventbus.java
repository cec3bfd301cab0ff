/*
 * Turns raw MQTT payload strings into in-app reactions. send parses the JSON with Gson and routes
 * on its type field; in most branches it posts a typed event on the default EventBus when the
 * app's package is the top activity, and raises a system notification when it is not.
 * Account-level types go through msgEvent: its first switch handles types that need no local
 * device, and its second switch runs only after the device named by the payload's imei is found in
 * the local database. Chat payloads go through chatGroupMessage, which posts the message, sets
 * launcher badges and raises a chat notification depending on the device manufacturer. Several
 * branches also change shared state: they delete or update DeviceInfo rows, clear stored
 * credentials, and reset the user or device held in the DataCache passed to the constructor.
 */
package com.lk.baselibrary.mqtt;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.R;
import com.lk.baselibrary.agoraevent.AgoraCallEvent;
import com.lk.baselibrary.brvideo.event.OnAnyChatMqttCallEvent;
import com.lk.baselibrary.constants.Constants;
import com.lk.baselibrary.dao.ChatGroupContactInfo;
import com.lk.baselibrary.dao.ChatMessage;
import com.lk.baselibrary.dao.DeviceHeartRecord;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.DeviceTemperatureRecord;
import com.lk.baselibrary.dao.gen.ChatGroupContactInfoDao;
import com.lk.baselibrary.dao.gen.DeviceInfoDao;
import com.lk.baselibrary.jcevent.JPHoonCallEvent;
import com.lk.baselibrary.managers.AppManager;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.mqtt.event.ChatBaseEvent;
import com.lk.baselibrary.mqtt.event.HeartRefreshEvent;
import com.lk.baselibrary.mqtt.event.LPEvent;
import com.lk.baselibrary.mqtt.event.MqttEvent;
import com.lk.baselibrary.mqtt.event.MsgBaseEvent;
import com.lk.baselibrary.mqtt.event.MsgEvent;
import com.lk.baselibrary.mqtt.event.RedFlowerEvent;
import com.lk.baselibrary.mqtt.event.RefLocationTimeEvent;
import com.lk.baselibrary.mqtt.event.RejectEvent;
import com.lk.baselibrary.mqtt.event.TZEvent;
import com.lk.baselibrary.mqtt.event.TemperatureRefreshEvent;
import com.lk.baselibrary.mqtt.event.WiFiListEvent;
import com.lk.baselibrary.service.CountDownHeartService;
import com.lk.baselibrary.service.CountDownTempService;
import com.lk.baselibrary.thvideo.OnTihuVideoCallEvent;
import com.lk.baselibrary.utils.ActivityUtils;
import com.lk.baselibrary.utils.ApkUtils;
import com.lk.baselibrary.utils.BadgeCountUtils;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.baselibrary.utils.NotificationUtil;
import com.lk.baselibrary.utils.SpHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * mqtt 通信 EventBus 发送
 */

public class MqttEventbus {
    /**
     * Shared session state. Handlers read the logged-in user's openid and the current device's
     * group id from it. The disband and unbind branches set its device, and in one disband path
     * also its user, to null or to another stored device.
     */
    private DataCache cache;
    /**
     * Fetched once in the constructor from the GreenDAO session; chatGroupEnter writes group
     * members through it.
     */
    private ChatGroupContactInfoDao chatGroupContactInfoDao;

    /**
     * GreenDaoManager must already have a session before an instance is built, because the
     * constructor reads the chat-contact DAO from it at once.
     */
    public MqttEventbus(DataCache cache) {
        this.cache = cache;
        chatGroupContactInfoDao = GreenDaoManager.getInstance().getSession().getChatGroupContactInfoDao();
    }

    /**
     * Parses the payload once as a generic MqttEvent to read its type and shared fields; for
     * accountMessage and chatGroupMessage it then parses the same string again into the richer
     * class that type carries. The type must be non-null, because a switch on a null String throws
     * NullPointerException. A type not listed in the switch is only logged.
     */
    public void send(String eventStr) {
        final MqttEvent event = new Gson().fromJson(eventStr, MqttEvent.class);

        // Logging happens before the switch, so every payload appears in the log, handled or not.
        LogUtil.e("messageArrived", "推送:" + event.toString());

        LogUtil.i("chatGroupMessage", "badge:" + event.getBadge());
        LogUtil.i("chatGroupMessage", "eventStr:" + eventStr);
        LogUtil.i("chatGroupMessage", "event.getType():" + event.getType());

        switch (event.getType()) {
            case "accountMessage":
                // For this type the useful content sits in a nested message object, so the payload
                // is re-parsed as MsgBaseEvent and only that inner MsgEvent is handed on.
                MsgBaseEvent msgBaseEvent = new Gson().fromJson(eventStr, MsgBaseEvent.class);
                msgEvent(msgBaseEvent.getMessage());
                break;
            case "chatGroupMessage":
                // ChatBaseEvent maps the group id, badge count and the ChatMessage; the generic
                // MqttEvent parsed above is not used on this path.
                chatGroupMessage(new Gson().fromJson(eventStr, ChatBaseEvent.class));
                break;
            case "chatGroupRemove":
                // isTopActivity compares the foreground task with this app's package name. When
                // the app is in front the UI receives the raw event; otherwise a notification
                // opening the main screen is shown, with the device name and account name filled
                // into the format.
                if (ActivityUtils.isTopActivity(MyApplication.getContext(), MyApplication.getContext().getPackageName())) {
                    EventBus.getDefault().post(event);

                } else {
                    String content = String.format(MyApplication.getContext().getResources().getString(R.string.unbind_watch_push), event.getDevice_name(),event.getAccount_name());
                    // Target class names are built from the package reported by ApkUtils plus a
                    // fixed suffix, so the activity must live at that path or tapping the
                    // notification cannot start it.
                    String className = ApkUtils.getAppInfo(MyApplication.getContext()).getPkName()+".activities.main.MainActivity";
                    // The first argument is stored as the pending_intent extra. Notification id 0
                    // is shared with most calls below, so a later notification with id 0 replaces
                    // this one.
                    initNotification(1, 0, MyApplication.getContext().getResources().getString(R.string.new_remind), content, className);
                }
                break;
            case "deviceNowLocation":
                // Location replies are only forwarded; no notification is raised, whatever the app
                // state.
                EventBus.getDefault().post(event);
                break;
            case "chatGroupDisband":

                //删除本地手表数据
                DeviceInfo getChatGroupDisband = GreenDaoManager.getInstance().getNewSession().getDeviceInfoDao().load(event.getImei());
                if (getChatGroupDisband != null) {
                    GreenDaoManager.getInstance().getNewSession().getDeviceInfoDao().delete(getChatGroupDisband);
                }

                // When the current user is the one who disbanded the group, nothing happens beyond
                // the deletion above. The operator value is required here, since equals is called
                // on it.
                if (!event.getOperator().equals(cache.getUser().getOpenid())) {

                    if (ActivityUtils.isTopActivity(MyApplication.getContext(), MyApplication.getContext().getPackageName())) {
                        EventBus.getDefault().post(event);
                    } else {
                        String content = String.format(MyApplication.getContext().getResources().getString(R.string.reset_watch_push), event.getName());
                        //判断还剩多少条手表数据
                        List<DeviceInfo> deviceInfos = GreenDaoManager.getInstance().getSession().getDeviceInfoDao().queryBuilder().build().list();
                        // A null list goes to the last else. Only an empty list means no watches
                        // are left, and then the target screen depends on the stored login type.
                        if (deviceInfos != null && deviceInfos.isEmpty()) {
                            // LOGIN_TYPE is read from default shared preferences with -1 when
                            // unset, so an unset value takes the else branch like any value other
                            // than 3.
                            int selectLoginType = PreferenceManager.getDefaultSharedPreferences(MyApplication.getContext()).getInt("LOGIN_TYPE", -1);
                            if (selectLoginType == 3) {
                                //跳转登录选择页面
                                SpHelper.init(MyApplication.getContext()).remove("account");
                                SpHelper.init(MyApplication.getContext()).remove("password");
                                //已没有设备
                                cache.setDevice(null);
                                String className = ApkUtils.getAppInfo(MyApplication.getContext()).getPkName()+".wxapi.ChooseLoginActivity";
                                initNotification(1, 0, MyApplication.getContext().getResources().getString(R.string.new_notification), content, className);
                            } else {
                                // For any other login type both device and user are cleared in the
                                // cache, but the notification still opens the main screen.
                                cache.setDevice(null);
                                cache.setUser(null);
                                String className = ApkUtils.getAppInfo(MyApplication.getContext()).getPkName()+".activities.main.MainActivity";
                                initNotification(1, 0, MyApplication.getContext().getResources().getString(R.string.new_notification), content, className);
                            }
                        } else {
                            // Other watches remain, so the cache is left as it is and only a
                            // notification is shown.
                            String className = ApkUtils.getAppInfo(MyApplication.getContext()).getPkName()+".activities.main.MainActivity";
                            initNotification(1, 0, MyApplication.getContext().getResources().getString(R.string.new_notification), content, className);
                        }

                    }
                }

                break;
        }
    }

    /**
     * These suppressions silence lint's checks that each String.format call matches the
     * placeholders of its string resource.
     */
    @SuppressLint({"StringFormatInvalid", "StringFormatMatches"})
    public void msgEvent(MsgEvent event) {
        LogUtil.d("event", event.toString());
        // Each case in this switch returns, so a matched type never reaches the device lookup
        // below.
        switch (event.getType()) {

            case "lp":
                // lp, redFlower and reject are forwarded as empty marker events with no
                // notification, whether or not the app is in front.
                EventBus.getDefault().post(new LPEvent());
                return;
            case "redFlower"://小红花
                EventBus.getDefault().post(new RedFlowerEvent());
                return;
            case "reject"://拒绝加入群成员申请
                EventBus.getDefault().post(new RejectEvent());
                return;

            case "battery"://手动定位返回
                // Only the imei is passed on, wrapped in a RefLocationTimeEvent; nothing else from
                // the payload reaches listeners.
                EventBus.getDefault().post(new RefLocationTimeEvent(event.getImei()));

                return;
            case "ZYTZ"://通知
            // ZYTZ and XYTZ share one handler and both post the same TZEvent.
            case "XYTZ":
                EventBus.getDefault().post(new TZEvent());
                return;

            case "wifi"://wifi列表
                // The wifi list from the payload is handed over inside WiFiListEvent.
                EventBus.getDefault().post(new WiFiListEvent(event.getWifi()));
                return;
            case "checkedResults"://审核结果
                // Any action other than the exact string agree counts as a refusal when the
                // notification text is chosen below.
                String result = event.getAction();
                //判断app 在前台 后台
                if (ActivityUtils.isTopActivity(MyApplication.getContext(), MyApplication.getContext().getPackageName())) {
                    // showDialog is false when MsgActivity is the current activity and true on any
                    // other screen. The same rule repeats in later cases with other activity
                    // names.
                    if (AppManager.isCurrentActivity("MsgActivity")) {
                        event.setShowDialog(false);
                    } else {
                        event.setShowDialog(true);
                    }
                    EventBus.getDefault().post(event);
                } else {
                    // In the background the event is still posted, with showDialog false, and a
                    // notification opening the message screen is raised as well.
                    final String content;
                    String agreeFormat = MyApplication.getContext().getResources().getString(R.string.notification_admin_agree);
                    String refuseFormat = MyApplication.getContext().getResources().getString(R.string.notification_admin_refuse);
                    // The imei fills the single placeholder of either format; result must be
                    // non-null, since equals is called on it.
                    if (result.equals("agree")) {
                        content = String.format(agreeFormat, event.getImei());
                    } else {
                        content = String.format(refuseFormat, event.getImei());
                    }
                    event.setShowDialog(false);
                    EventBus.getDefault().post(event);
                    // This target is a fixed fully qualified class name rather than one derived
                    // from ApkUtils, so it must exist at exactly that path in the installed app.
                    String className = "com.dorrelix.mine.function.msg.MsgActivity";
                    initNotification(1, 0, MyApplication.getContext().getResources().getString(R.string.new_remind), content, className);
                }
                return;
            case "applicationOvertime"://申请超时
                // The device is looked up before the foreground check, but it is only used in the
                // background branch to choose between admin and member wording.
                DeviceInfo infooa = MyApplication.getAppComponent().getGreenDaoManager().getSession().getDeviceInfoDao().load(event.getImei());
                if (ActivityUtils.isTopActivity(MyApplication.getContext(), MyApplication.getContext().getPackageName())) {
                    if (AppManager.isCurrentActivity("MsgActivity")) {
                        event.setShowDialog(false);
                    } else {
                        event.setShowDialog(true);
                    }
                    EventBus.getDefault().post(event);
                } else {
                    // Both texts are loaded up front; the local device row decides which one is
                    // used.
                    String adminContentOvertime = MyApplication.getContext().getResources().getString(R.string.noti_over_check_time_push_admin);
                    String memberContentOvertime = MyApplication.getContext().getResources().getString(R.string.inapp_over_check_time_push_memeber);
                    String contentOvertime;
                    // With no local device row, the member wording is used with the name from the
                    // payload.
                    if (infooa == null) {
                        contentOvertime = String.format(memberContentOvertime, event.getName());
                        String className = "com.dorrelix.mine.function.msg.MsgActivity";
                        initNotification(1, 0, MyApplication.getContext().getResources().getString(R.string.new_remind), contentOvertime, className);

                    } else {//本人是管理员时显示申请者电话号码和设备名称
                        // Example: a stored identity of admin yields the admin format, filled with
                        // the applicant's phone and the stored device name. Any other identity,
                        // such as member, falls back to the member format with the payload name.
                        // getIdentity must be non-null here.
                        if (infooa.getIdentity().equals("admin")) {
                            contentOvertime = String.format(adminContentOvertime, event.getPhone(), infooa.getName());
                            String className = "com.dorrelix.mine.function.msg.MsgActivity";
                            initNotification(1, 0, MyApplication.getContext().getResources().getString(R.string.new_remind), contentOvertime, className);
                        } else {
                            contentOvertime = String.format(memberContentOvertime, event.getName());
                            String className = "com.dorrelix.mine.function.msg.MsgActivity";
                            initNotification(1, 0, MyApplication.getContext().getResources().getString(R.string.new_remind), contentOvertime, className);
                        }
                    }
                }
                return;
            case "identityTransfered"://身份转让成功
                // The local row is promoted to admin before the UI is told, so a screen that
                // reloads the device on this event sees the new role. A missing row skips the
                // update.
                DeviceInfo info1 = MyApplication.getAppComponent().getGreenDaoManager().getSession().getDeviceInfoDao().load(event.getImei());
                if (info1 != null) {
                    info1.setIdentity("admin");
                    MyApplication.getAppComponent().getGreenDaoManager().getSession().getDeviceInfoDao().update(info1);
                }
                if (ActivityUtils.isTopActivity(MyApplication.getContext(), MyApplication.getContext().getPackageName())) {
                    //判断app 在前台 后台
                    if (AppManager.isCurrentActivity("MsgActivity")) {
                        event.setShowDialog(false);
                    } else {
                        event.setShowDialog(true);
                    }
                    EventBus.getDefault().post(event);
                } else {
                    String str = MyApplication.getContext().getResources().getString(R.string.identity_transfered);
                    // The success text takes only the payload name.
                    String contentIdentityTransfered = String.format(str, event.getName());
                    String className = "com.dorrelix.mine.function.msg.MsgActivity";
                    // pending_intent value 2 is used for both identity cases and for system
                    // updates, while most other notifications pass 1.
                    initNotification(2, 0, MyApplication.getContext().getResources().getString(R.string.new_remind), contentIdentityTransfered, className);
                }
                return;
            case "identityTransfer"://身份已转让给他人
                // This mirrors the case above: the local identity drops to member, and the
                // notification text is filled with name, imei and phone in that order.
                DeviceInfo infoTransfer = MyApplication.getAppComponent().getGreenDaoManager().getSession().getDeviceInfoDao().load(event.getImei());
                if (infoTransfer != null) {
                    infoTransfer.setIdentity("member");
                    MyApplication.getAppComponent().getGreenDaoManager().getSession().getDeviceInfoDao().update(infoTransfer);
                }
                if (ActivityUtils.isTopActivity(MyApplication.getContext(), MyApplication.getContext().getPackageName())) {
                    if (AppManager.isCurrentActivity("MsgActivity")) {
                        event.setShowDialog(false);
                    } else {
                        event.setShowDialog(true);
                    }
                    EventBus.getDefault().post(event);
                } else {
                    String strTransfer = MyApplication.getContext().getResources().getString(R.string.identity_transfere);
                    String contentIdentityTransfer = String.format(strTransfer, event.getName(), event.getImei(), event.getPhone());
                    String className = "com.dorrelix.mine.function.msg.MsgActivity";
                    // The ticker text here is a literal rather than a string resource lookup.
                    initNotification(2, 0, "您有新的提醒", contentIdentityTransfer, className);
                }
                return;
            case "LoginOffLine"://账号异地登录
                // The stored password is removed and existing notifications are cleared before
                // either branch runs, so the saved password is gone whichever way the user is
                // told.
                SpHelper.init(MyApplication.getContext()).remove("password");
                MyApplication.clearNotify();

                //判断app在前台 前台 mainactivity 显示弹窗  后台
                if (ActivityUtils.isTopActivity(MyApplication.getContext(), MyApplication.getContext().getPackageName())) {
                    EventBus.getDefault().post(event);

                } else {
                    // In the background the notification opens the login chooser instead of the
                    // main screen.
                    String className = ApkUtils.getAppInfo(MyApplication.getContext()).getPkName()+".wxapi.ChooseLoginActivity";
                    initNotification(1, 0, MyApplication.getContext().getResources().getString(R.string.new_remind), MyApplication.getContext().getResources().getString(R.string.account_login_other_device), className);
                }
                return;
            case "systemUpdate"://系统升级
                if (ActivityUtils.isTopActivity(MyApplication.getContext(), MyApplication.getContext().getPackageName())) {
                    if (AppManager.isCurrentActivity("MsgActivity")) {
                        event.setShowDialog(false);
                    } else {
                        event.setShowDialog(true);
                    }
                    EventBus.getDefault().post(event);
                } else {
                    // The payload content is wrapped in the same corner brackets used for device
                    // names; for example, content upgrade becomes 【upgrade】.
                    String contentSystemUpdate = "【" + event.getContent() + "】";
                    String className = "com.dorrelix.mine.function.msg.MsgActivity";

                    initNotification(2, 0, MyApplication.getContext().getResources().getString(R.string.new_notification), contentSystemUpdate, className);
                }
                return;
        }

        //以下消息需要本地有对应的设备
        DeviceInfo info = MyApplication.getAppComponent().getGreenDaoManager().getSession().getDeviceInfoDao().load(event.getImei());
        if (info == null) {
            return;
        }
        // builder starts as the bracketed device name; for example, a device stored as Watch1
        // gives 【Watch1】. Several cases append text to it, but only the background sms path
        // reaches the generic notify at the end with it.
        StringBuilder builder = new StringBuilder();
        builder.append("【");
        builder.append(info.getName());
        builder.append("】");
        LogUtil.d("info", info.toString());

        switch (event.getType()) {
            case "lowBattery"://低电通知
                // In the foreground a low-battery alert also plays the app's voice prompt for this
                // type, alongside the posted event.
                if (ActivityUtils.isTopActivity(MyApplication.getContext(), MyApplication.getContext().getPackageName())) {
                    if (AppManager.isCurrentActivity("MsgActivity")) {
                        event.setShowDialog(false);
                    } else {
                        event.setShowDialog(true);
                    }
                    EventBus.getDefault().post(event);
                    MyApplication.getInstance().playVoice(MyApplication.getContext(), event.getType());
                } else {
                    // The percent sign is appended after formatting. For example, name Watch1 and
                    // battery 15 give the formatted text followed by 15%.
                    String contentWarn = String.format(MyApplication.getContext().getResources().getString(R.string.low_battery), event.getName(), event.getBattery()) + "%";
                    builder.append(contentWarn);
                    String className = "com.dorrelix.mine.function.msg.MsgActivity";
                    // The sound variant posts on its own channel; the same alarm resource serves
                    // low battery, SOS and fence alerts.
                    initSoundNotification(0, 0, MyApplication.getContext().getResources().getString(R.string.new_notification), contentWarn, className, R.raw.sos_alarm);

                }
                return;
            case "sos"://触发SOS
                // The SOS text is added to builder before the foreground check, because the
                // background notification shows builder's full text.
                builder.append(MyApplication.getContext().getString(R.string.trigger_sos));
                if (ActivityUtils.isTopActivity(MyApplication.getContext(), MyApplication.getContext().getPackageName())) {

                    // In the foreground the event is posted and the voice prompt for sos is
                    // played; showDialog is not set in this case.
                    EventBus.getDefault().post(event);
                    MyApplication.getInstance().playVoice(MyApplication.getContext(), event.getType());
                } else {
                    String className = "com.dorrelix.mine.function.msg.MsgActivity";
                    initSoundNotification(0, 0, MyApplication.getContext().getResources().getString(R.string.new_notification), builder.toString(), className, R.raw.sos_alarm);
                }
                return;

            case "video"://视频通话
                // Calls are accepted only when the payload's openid matches the logged-in user;
                // other calls are ignored with no event. cache must hold a user here.
                if (event.getOpenid().equals(cache.getUser().getOpenid())) {//只接听发给自己的通话
                    //分辨率宽度
                    int distinguishability_width = event.getDistinguishability_width();
                    //分辨率高度
                    int distinguishability_heiger = event.getDistinguishability_heiger();
                    //发起的通话ID
                    String videoId = event.getVideo_id();
                    //最大通话时长
                    int time = (int) event.getLimit_time();
                    //通话等待时间
                    int waitTime = (int) event.getWait_time();
                    //设备imei
                    String imei = event.getImei();
                    //用户登录服务器使用的账号
                    String videoName = event.getUsername();
                    //设备账号
                    String deviceName = event.getDevice_username();
                    //设备登录服务器所需的密码
                    String password = event.getPassword();
                    //通话sdk使用的appkey
                    String appKey = event.getJuphoonAppKey();
                    //按视频通话类型分发
                    if (event.getVideo_type() == 4) {
                        // video_type values 4, 5, 6 and 1 each map the payload onto a different
                        // event class. Any other value is dropped with no event.
                        JPHoonCallEvent jpHoonCallEvent = new JPHoonCallEvent();
                        jpHoonCallEvent.setAccount(videoName);
                        jpHoonCallEvent.setAppkey(appKey);
                        jpHoonCallEvent.setVideoId(videoId);
                        jpHoonCallEvent.setMaxCallTime(time);
                        jpHoonCallEvent.setWaitTime(waitTime);
                        jpHoonCallEvent.setDisWidth(distinguishability_width);
                        jpHoonCallEvent.setDisHeight(distinguishability_heiger);
                        jpHoonCallEvent.setVideoImei(imei);
                        jpHoonCallEvent.setDeviceAccount(deviceName);
                        jpHoonCallEvent.setPassword(password);
                        // Types 4 and 5 mark the call as a video call through callType.
                        jpHoonCallEvent.setCallType(Constants.VIDEO_CALL);
                        EventBus.getDefault().post(jpHoonCallEvent);
                    } else if (event.getVideo_type() == 5) {
                        OnAnyChatMqttCallEvent anyChatMqttCallEvent = new OnAnyChatMqttCallEvent();
                        anyChatMqttCallEvent.account = videoName;
                        anyChatMqttCallEvent.appkey = appKey;
                        anyChatMqttCallEvent.videoId = videoId;
                        anyChatMqttCallEvent.maxCallTime = time;
                        anyChatMqttCallEvent.waitTime = waitTime;
                        anyChatMqttCallEvent.disWidth = distinguishability_width;
                        anyChatMqttCallEvent.disHeight = distinguishability_heiger;
                        anyChatMqttCallEvent.videoImei = imei;
                        anyChatMqttCallEvent.deviceAccount = deviceName;
                        anyChatMqttCallEvent.password = password;
                        anyChatMqttCallEvent.callType = Constants.VIDEO_CALL;

                        EventBus.getDefault().post(anyChatMqttCallEvent);
                    } else if (event.getVideo_type() == 6) {
                        // Type 6 carries the same account, key, limits and size, but no callType
                        // is set.
                        OnTihuVideoCallEvent tihuVideoCallEvent = new OnTihuVideoCallEvent();
                        tihuVideoCallEvent.account = videoName;
                        tihuVideoCallEvent.appkey = appKey;
                        tihuVideoCallEvent.videoId = videoId;
                        tihuVideoCallEvent.maxCallTime = time;
                        tihuVideoCallEvent.waitTime = waitTime;
                        tihuVideoCallEvent.disWidth = distinguishability_width;
                        tihuVideoCallEvent.disHeight = distinguishability_heiger;
                        tihuVideoCallEvent.videoImei = imei;
                        tihuVideoCallEvent.deviceAccount = deviceName;
                        tihuVideoCallEvent.password = password;
                        EventBus.getDefault().post(tihuVideoCallEvent);
                    } else if (event.getVideo_type() == 1) {//agora

                        // Type 1 does not use the account, password or app key. It takes appid and
                        // channelID from the payload, along with the shared limits, size, imei and
                        // id.
                        AgoraCallEvent agoraCallEvent = new AgoraCallEvent();
                        agoraCallEvent.appid = event.getAppid();
                        agoraCallEvent.channelID = event.getChannelID();
                        agoraCallEvent.limitTime = time;
                        agoraCallEvent.waitTime = waitTime;
                        agoraCallEvent.disWidth = distinguishability_width;
                        agoraCallEvent.disHeight = distinguishability_heiger;
                        agoraCallEvent.videoImei = imei;
                        agoraCallEvent.videoId = videoId;
                        agoraCallEvent.deviceName = deviceName;
                        EventBus.getDefault().post(agoraCallEvent);
                    }
                }
                return;
            case "sms"://短信接收
                // sms only posts and returns when the app is in front. In the background it breaks
                // out of the switch, so the generic notification below shows builder, e.g.
                // 【Watch1】 followed by the received-SMS text.
                builder.append(MyApplication.getContext().getString(R.string.receive_sms));

                if (ActivityUtils.isTopActivity(MyApplication.getContext(), MyApplication.getContext().getPackageName())) {
                    EventBus.getDefault().post(event);
                    return;
                }
                break;
            case "rail"://进出围栏
                String actionRail = event.getAction();
                String rail_name = event.getRailName();
                String contentRail;
                String enterContent = MyApplication.getContext().getResources().getString(R.string.enter_rails);
                String outContent = MyApplication.getContext().getResources().getString(R.string.out_rails);
                // Only the exact action enter selects the entry text; every other action uses the
                // exit text. Both formats take the stored device name and the fence name.
                if (actionRail.equals("enter")) {
                    contentRail = String.format(enterContent, info.getName(), rail_name);
                } else {
                    contentRail = String.format(outContent, info.getName(), rail_name);
                }
                //判断app 在前台 后台
                if (ActivityUtils.isTopActivity(MyApplication.getContext(), MyApplication.getContext().getPackageName())) {
                    if (AppManager.isCurrentActivity("MsgActivity")) {
                        event.setShowDialog(false);
                    } else {
                        event.setShowDialog(true);
                    }
                    EventBus.getDefault().post(event);

                    // As with low battery, the foreground path also plays the voice prompt keyed
                    // by the type string.
                    MyApplication.getInstance().playVoice(MyApplication.getContext(), event.getType());
                } else {
                    String className = "com.dorrelix.mine.function.msg.MsgActivity";
                    initSoundNotification(0, 0, MyApplication.getContext().getResources().getString(R.string.new_notification), contentRail, className, R.raw.sos_alarm);
                }
                return;
            case "applicationRrecord"://绑定申请
                if (ActivityUtils.isTopActivity(MyApplication.getContext(), MyApplication.getContext().getPackageName())) {
                    // Here the dialog is suppressed when MemberManagerActivity is current, and the
                    // background notification opens the member manager.
                    if (AppManager.isCurrentActivity("MemberManagerActivity")) {
                        event.setShowDialog(false);
                    } else {
                        event.setShowDialog(true);
                    }
                    EventBus.getDefault().post(event);
                } else {
                    // The applicant's phone and the stored device name fill the format in that
                    // order.
                    String content4 = String.format(MyApplication.getContext().getResources().getString(R.string.request_bind_watch_tint_push), event.getPhone(), info.getName());
                    String className = "com.midezo.deviceinfo.member_manager.MemberManagerActivity";
                    initNotification(1, 0, MyApplication.getContext().getString(R.string.new_attention_dispose_in_time), content4, className);
                }
                return;
            case "Recall":
                // A null content becomes an empty string, so the notification never gets null
                // text.
                String content6 = event.getContent() == null ? "" : event.getContent();
                //判断app 在前台 后台
                if (ActivityUtils.isTopActivity(MyApplication.getContext(), MyApplication.getContext().getPackageName())) {

                    EventBus.getDefault().post(event);

                } else {
                    // Notification id 10089 is fixed and shared with CostFlow, so a new notice of
                    // either kind replaces the one already shown.
                    NotificationUtil.simpleNotify(MyApplication.getInstance().getApplicationContext(), 10089, content6);
                }
                return;
            case "CostFlow"://消费或流量
                String contentCostFlow;
                // The text uses only the stored device name, so every cost-or-flow message for one
                // device reads the same.
                contentCostFlow = MyApplication.getContext().getString(R.string.fmt_money_flow, info.getName());
                if (ActivityUtils.isTopActivity(MyApplication.getContext(), MyApplication.getContext().getPackageName())) {
                    //判断app 在前台 后台
                    if (AppManager.isCurrentActivity("CheckTrafficActivity")) {
                        event.setShowDialog(false);
                    } else {
                        event.setShowDialog(true);
                    }
                    EventBus.getDefault().post(event);
                } else {
                    // The intent passes the imei as currentImei to the opened screen; its
                    // component is the fixed class name under this app's package.
                    Intent intent1 = new Intent();
                    intent1.addCategory(Intent.CATEGORY_DEFAULT);
                    intent1.putExtra("currentImei", event.getImei());

                    String className = "com.midezo.deviceinfo.activity.check_traffic.CheckTrafficActivity";
                    intent1.setComponent(new ComponentName(MyApplication.getInstance().getApplicationContext().getApplicationContext().getPackageName(), className));
                    NotificationUtil.simpleNotify(MyApplication.getInstance().getApplicationContext().getApplicationContext(), 10089, contentCostFlow, intent1);
                }
                return;
            case "photograph"://拍照通知
                // append changes builder itself, so content2 is the bracketed name followed by the
                // upload-photo text.
                String content2 = builder.append(MyApplication.getContext().getString(R.string.upload_photo)).toString();
                if (ActivityUtils.isTopActivity(MyApplication.getContext(), MyApplication.getContext().getPackageName())) {
                    //判断app 在前台 后台
                    if (AppManager.isCurrentActivity("TakePhotoActivity")) {
                        event.setShowDialog(false);
                    } else {
                        event.setShowDialog(true);
                    }
                    EventBus.getDefault().post(event);
                } else {
                    Intent intent1 = new Intent();
                    intent1.addCategory(Intent.CATEGORY_DEFAULT);
                    intent1.putExtra("currentImei", event.getImei());
                    String className = "com.midezo.deviceinfo.activity.take_photo.TakePhotoActivity";
                    intent1.setComponent(new ComponentName(MyApplication.getInstance().getApplicationContext().getApplicationContext().getPackageName(), className));
                    // Photo notices use their own fixed id 10087, so only the latest photo notice
                    // is kept.
                    NotificationUtil.simpleNotify(MyApplication.getInstance().getApplicationContext().getApplicationContext(), 10087, content2, intent1);
                }
                return;

            case "unbind":
                // The device row is deleted before the remaining devices are listed, so the list
                // reflects the removal.
                GreenDaoManager.getInstance().getSession().getDeviceInfoDao().delete(GreenDaoManager.getInstance().getSession().getDeviceInfoDao().load(event.getImei()));
                List<DeviceInfo> newDeviceInfos = GreenDaoManager.getInstance().getSession().getDeviceInfoDao().queryBuilder().list();

                // Subscribers get the event once here with showDialog false; in the foreground
                // they get it a second time below with showDialog true.
                event.setShowDialog(false);
                EventBus.getDefault().post(event);
                // A null or empty list leaves the cache with no device. Otherwise the cache
                // switches to the first device in query order.
                if (newDeviceInfos == null || newDeviceInfos.size() == 0) {
                    cache.setDevice(null);
                } else {
                    //设备不存在了  设置 内存 默认 第0台设备
                    cache.updateDevice(newDeviceInfos.get(0));
                }
                //判断app 在前台 后台
                if (ActivityUtils.isTopActivity(MyApplication.getContext(), MyApplication.getContext().getPackageName())) {

                    event.setShowDialog(true);
                    EventBus.getDefault().post(event);

                } else {
                    // The background branch lists the devices again and picks the target screen as
                    // in the disband case: the login chooser for LOGIN_TYPE 3 with no devices
                    // left, and the main screen otherwise. Unlike the disband case, no credentials
                    // or user are cleared here.
                    DeviceInfoDao deviceInfoDao = GreenDaoManager.getInstance().getSession().getDeviceInfoDao();
                    // The format takes the payload name and imei.
                    String unbindContent = String.format(MyApplication.getContext().getResources().getString(R.string.delete_memeber), event.getName(), event.getImei());
                    List<DeviceInfo> deviceInfos = deviceInfoDao.queryBuilder().build().list();
                    if (deviceInfos != null && deviceInfos.isEmpty()) {
                        int selectLoginType = PreferenceManager.getDefaultSharedPreferences(MyApplication.getContext()).getInt("LOGIN_TYPE", -1);
                        if (selectLoginType == 3) {
                            //跳转登录选择页面
                            String className = ApkUtils.getAppInfo(MyApplication.getContext()).getPkName()+".wxapi.ChooseLoginActivity";
                            initNotification(1, 0, MyApplication.getContext().getResources().getString(R.string.new_notification), unbindContent, className);
                        } else {
                            String className = ApkUtils.getAppInfo(MyApplication.getContext()).getPkName()+".activities.main.MainActivity";
                            initNotification(1, 0, MyApplication.getContext().getResources().getString(R.string.new_notification), unbindContent, className);
                        }
                    } else {
                        String className = ApkUtils.getAppInfo(MyApplication.getContext()).getPkName()+".activities.main.MainActivity";
                        initNotification(1, 0, MyApplication.getContext().getResources().getString(R.string.new_notification), unbindContent, className);
                    }
                }
                return;
            case "upHeartRate":
                // The refresh event goes out for every upHeartRate, before any activity check.
                HeartRefreshEvent heartEvent = new HeartRefreshEvent();
                heartEvent.setRefresh(true);
                heartEvent.setImei(event.getImei());
                EventBus.getDefault().post(heartEvent);
                GreenDaoManager greenDaoManager = GreenDaoManager.getInstance();

                // Cleanup happens only when neither the heart detail screen nor MainActivity is
                // current. Both branches of the timeout test delete the record, so any stored
                // heart record for this imei is removed, and then CountDownHeartService is
                // stopped.
                if (!AppManager.isCurrentActivity("HeartDeticalActivity") && !AppManager.isCurrentActivity("MainActivity")) {
                    DeviceHeartRecord deviceHeartRecord = greenDaoManager.getNewSession().getDeviceHeartRecordDao().load(event.getImei());
                    if (deviceHeartRecord != null) {
                        if (deviceHeartRecord.getTimeOutMillions() <= System.currentTimeMillis()) {
                            greenDaoManager.getNewSession().getDeviceHeartRecordDao().deleteByKey(event.getImei());
                        } else {
                            greenDaoManager.getNewSession().getDeviceHeartRecordDao().deleteByKey(event.getImei());
                        }
                    }
                    // stopService on a service that is not running has no effect, so the call does
                    // not depend on whether a countdown was started.
                    Intent intent = new Intent(MyApplication.getContext(), CountDownHeartService.class);
                    MyApplication.getContext().stopService(intent);
                }
                return;

            case "upBodyTemperature":
                // This follows the same flow as upHeartRate, for temperature. The refresh event is
                // always posted; the record is removed and CountDownTempService stopped only when
                // neither the temperature screen nor the main screen is current.
                TemperatureRefreshEvent refreshEvent = new TemperatureRefreshEvent();
                refreshEvent.setImei(event.getImei());
                refreshEvent.setRefresh(true);
                EventBus.getDefault().post(refreshEvent);
                GreenDaoManager greenDaoManager2 = GreenDaoManager.getInstance();
                if (!AppManager.isCurrentActivity("TemperatureActivity") && !AppManager.isCurrentActivity("MainActivity")) {
                    DeviceTemperatureRecord deviceTemperatureRecord = greenDaoManager2.getNewSession().getDeviceTemperatureRecordDao().load(event.getImei());
                    if (deviceTemperatureRecord != null) {
                        if (deviceTemperatureRecord.getTimeOutMillions() <= System.currentTimeMillis()) {
                            greenDaoManager2.getNewSession().getDeviceTemperatureRecordDao().deleteByKey(event.getImei());
                        } else {
                            greenDaoManager2.getNewSession().getDeviceTemperatureRecordDao().deleteByKey(event.getImei());
                        }
                    }
                    Intent intentTemp = new Intent(MyApplication.getContext(), CountDownTempService.class);
                    MyApplication.getContext().stopService(intentTemp);
                }

                return;
            case "abnormalBodyTemperature":
                String contentStr = MyApplication.getContext().getResources().getString(R.string.alert_annormal_temp);
                // The device name and the payload's data value fill the format. For example,
                // device Watch1 with data 38.2 gives an alert naming both.
                String tempContent = String.format(contentStr, info.getName(), event.getData());
                //判断app 在前台 后台
                if (ActivityUtils.isTopActivity(MyApplication.getContext(), MyApplication.getContext().getPackageName())) {
                    if (AppManager.isCurrentActivity("MsgActivity")) {
                        event.setShowDialog(false);
                    } else {
                        event.setShowDialog(true);
                    }
                    EventBus.getDefault().post(event);
                } else {
                    String className = "com.dorrelix.mine.function.msg.MsgActivity";
                    // Abnormal readings use the plain notification with pending_intent 0, not the
                    // alarm sound.
                    initNotification(0, 0, MyApplication.getContext().getResources().getString(R.string.new_notification), tempContent, className);
                }
                return;
            case "abnormalHeartRate":
                String contentStr1 = MyApplication.getContext().getResources().getString(R.string.alert_annormal_heart);
                // This is the same handling as the temperature alert, with the heart-rate format.
                String tempContent1 = String.format(contentStr1, info.getName(), event.getData());
                if (ActivityUtils.isTopActivity(MyApplication.getContext(), MyApplication.getContext().getPackageName())) {
                    if (AppManager.isCurrentActivity("MsgActivity")) {
                        event.setShowDialog(false);
                    } else {
                        event.setShowDialog(true);
                    }
                    EventBus.getDefault().post(event);
                } else {
                    String className = "com.dorrelix.mine.function.msg.MsgActivity";
                    initNotification(0, 0, MyApplication.getContext().getResources().getString(R.string.new_notification), tempContent1, className);
                }
                return;
            default:
                // Unknown types null the builder, so the emptiness check below ends the method
                // without a notification.
                builder = null;
                break;
        }
        //未处理的类型不提示
        if (TextUtils.isEmpty(builder)) {
            return;
        }
        // The id is the current time truncated to int, so successive messages normally get
        // different ids and stack instead of replacing each other.
        NotificationUtil.simpleNotify(MyApplication.getContext(), (int) System.currentTimeMillis(), builder.toString());
    }

    /**
     * 记录聊天群成员
     *
     * @param event
     */
    private void chatGroupEnter(MqttEvent event) {
        // Builds a contact row of type 1 from the payload's group, member id, name, avatar and
        // phone.
        ChatGroupContactInfo info = new ChatGroupContactInfo();
        info.setGroupid(event.getGroupid());
        info.setName(event.getName());
        info.setAvator(event.getAvator());
        info.setOpenid(event.getMemberid());
        info.setPhone(event.getPhone());
        info.setType(1);
        // insertOrReplace overwrites an existing row with the same primary key, so a repeated
        // enter updates the member instead of adding a duplicate.
        chatGroupContactInfoDao.insertOrReplace(info);
    }

    /**
     * Handles a chat message in order. It drops the user's own messages and posts the message when
     * its group is the current device's group. It stops if the chat screen for that group is open;
     * otherwise it picks preview text, updates the launcher badge and notifies depending on
     * Build.MANUFACTURER. cache must hold both a user and a device, since their openid and group
     * id are read with no null check.
     */
    private void chatGroupMessage(ChatBaseEvent event) {
        Log.d("TAG", "chatGroupMessage: devmark01");
        final ChatMessage message = event.getMessage();
        String text = null;

        // Messages sent by the logged-in user return here, before any event, badge or
        // notification.
        if (message.getSendUser().equals(cache.getUser().getOpenid())) {
            return;
        }
        // The group id is copied from the envelope onto the message before posting, so subscribers
        // receive it with the message.
        message.setGroupId(event.getGroupid());
        if (cache.getDevice().getGroupid().equals(event.getGroupid())) {
            EventBus.getDefault().post(message);

        }
        LogUtil.i("chatGroupMessage", "Push times1");
        // When ChatActivity is current and the message is for this device's group, the posted
        // event is all that happens. A message for another group still falls through to the badge
        // and notification.
        if (AppManager.isCurrentActivity("ChatActivity")) {
            if (cache.getDevice().getGroupid().equals(event.getGroupid())) {
                return;
            }
        }
        // Example: myType 1 previews the text itself, 2 and 3 use the picture and audio
        // placeholder strings, and any other value shows the literal DEFAULT.
        switch (message.getMyType()) {

            case 1:
                text = message.getContent();
                break;
            case 2:
                text = MyApplication.getContext().getString(R.string.notify_pic);
                break;
            case 3:
                text = MyApplication.getContext().getString(R.string.notify_audio);
                break;
            default:
                text = "DEFAULT";
                break;
        }


        final int badge = event.getBadge();
        final String groupId = event.getGroupid();
        // A badge of 0 leaves the launcher badge untouched. The 99-or-more branch and the smaller
        // branch make identical calls, so badges of 120 and 5 are handled the same way.
        if (!AppManager.isCurrentActivity("ChatActivity") && !cache.getUser().getOpenid().equals(message.getSendUser())) {

            if (badge != 0) {
                if (badge >= 99) {

                    // On the manufacturer named here the badge call also takes the preview text
                    // and group id; on others only the count is passed.
                    if (Build.MANUFACTURER.equalsIgnoreCase("Xiaomi")) {
                        BadgeCountUtils.setBadgeCount(MyApplication.getContext(), badge, text, groupId);
                    } else {
                        BadgeCountUtils.setBadgeCount(MyApplication.getContext(), badge);
                    }

                } else {
                    if (Build.MANUFACTURER.equalsIgnoreCase("Xiaomi")) {
                        BadgeCountUtils.setBadgeCount(MyApplication.getContext(), badge, text, groupId);
                    } else {
                        BadgeCountUtils.setBadgeCount(MyApplication.getContext(), badge);
                    }
                }
            }
        }


        // The chat notification, id 1001, is posted only when the manufacturer matches none of the
        // four names checked. Three of those names only log here, and one of them gets the
        // launcher broadcast below. The fixed id means each new chat notification replaces the
        // previous one.
        if (!Build.MANUFACTURER.equalsIgnoreCase("Xiaomi")) {
            Intent intent = new Intent();
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // A tap opens the chat activity, which receives the group id as the groupId extra.
            intent.putExtra("groupId", groupId);
            String className = "com.lk.chatlibrary.activities.chat.ChatActivity";
            intent.setComponent(new ComponentName(MyApplication.getContext().getPackageName(), className));

            if (Build.MANUFACTURER.equalsIgnoreCase("VIVO")) {
                Log.e("MANUFACTURER", String.valueOf(Build.MANUFACTURER));
            } else if(Build.MANUFACTURER.equalsIgnoreCase("HUAWEI")){
                Log.e("MANUFACTURER", String.valueOf(Build.MANUFACTURER));
            }else if(Build.MANUFACTURER.equalsIgnoreCase("OPPO")){
                Log.e("MANUFACTURER", String.valueOf(Build.MANUFACTURER));
            }
            else {
                NotificationUtil.simpleNotify(MyApplication.getContext(), 1001, text, intent);
            }


        }
        // For this manufacturer the badge count is sent as a launcher broadcast carrying the
        // package name, the launch activity's class name and the badge value. The broadcast goes
        // out even when the badge is 0.
        if (Build.MANUFACTURER.equalsIgnoreCase("Vivo")) {
            LogUtil.d("MANUFACTURER", String.valueOf(Build.MANUFACTURER));
            final String SHORTCUT_ACTION = "launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM";
            final String EXTRA_PACKAGENAME = "packageName";//应用包名
            final String EXTRA_NOTIFICATIONNUM = "notificationNum";//显示的角标数字
            final String EXTRA_ACTIVITYNAME = "className";//应用入口activity名称
            Intent intent = new Intent(SHORTCUT_ACTION);
            intent.putExtra(EXTRA_PACKAGENAME, MyApplication.getContext().getPackageName());
            // The entry class name comes from the package's launch intent, so the app must declare
            // a launcher activity.
            intent.putExtra(EXTRA_ACTIVITYNAME, MyApplication.getContext().getPackageManager().getLaunchIntentForPackage(MyApplication.getContext().getPackageName()).getComponent().getClassName());
            intent.putExtra(EXTRA_NOTIFICATIONNUM, badge);
            MyApplication.getContext().sendBroadcast(intent);
        }
    }

    /**
     * @param pendingIntent 传给目标页面的 pending_intent 参数
     * @param num           通知id
     * @param statueBarId   状态栏提示文字
     * @param content       通知栏显示内容
     * @param className     点击通知打开的页面
     */
    private void initNotification(int pendingIntent, int num, String statueBarId, String content, final String className) {

        // The pending_intent extra carries the caller's first argument to the opened activity; the
        // component is this application's package with the given class.
        Intent intent = new Intent();
        intent.putExtra("pending_intent", pendingIntent);
        intent.setComponent(new ComponentName(MyApplication.getInstance().getApplicationContext().getApplicationContext().getPackageName(), className));
        Context context = MyApplication.getContext();
        NotificationManager mNM = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Request code 0 with FLAG_UPDATE_CURRENT makes intents to the same class share one
        // PendingIntent. Its extras are replaced by the latest call's, including for notifications
        // already on screen.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // This channel id is shared by every plain notification raised through this helper.
        String id = "lksh";
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, id);
        // setDefaults DEFAULT_ALL requests the default sound, vibration and lights, which applies
        // before Android 8.0; from 8.0 on, the channel's settings apply instead.
        builder
                .setTicker(statueBarId)
                .setContentText(content)
                .setContentTitle(context.getString(R.string.app_name2))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                .setContentIntent(contentIntent)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .build();
        // From Android 8.0 a notification on a channel that does not exist is not shown, so the
        // channel is created on every call. Recreating an existing id keeps the importance and
        // vibration first set, so changing them here only affects a fresh install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(id, context.getString(R.string.app_name2) + context.getString(R.string.app_push_notification),
                    NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableVibration(true);
            // The pattern lists off and on durations in milliseconds: wait 500, vibrate 500, wait
            // 500.
            notificationChannel.setVibrationPattern(new long[]{500, 500, 500});
            mNM.createNotificationChannel(notificationChannel);
            // num is the notification id, so calls with the same num, 0 in most callers, replace
            // one another.
            mNM.notify(num, builder.build());

        } else {

            mNM.notify(num, builder.build());
        }
    }

    /**
     * Works like initNotification but posts on a separate channel whose sound is the given raw
     * resource, and without setDefaults; voice must be a raw resource id.
     */
    private void initSoundNotification(int pendingIntent, int num, String statueBarId, String content, final String className, int voice) {
        Uri uri = Uri.parse("android.resource://" + MyApplication.getContext().getPackageName() + "/" + voice);
        Intent intent = new Intent();
        intent.putExtra("pending_intent", pendingIntent);
        intent.setComponent(new ComponentName(MyApplication.getInstance().getApplicationContext().getApplicationContext().getPackageName(), className));
        Context context = MyApplication.getContext();
        NotificationManager mNM = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // A separate channel id is needed because a channel's sound cannot be changed once the
        // channel exists, so the alarm sound lives on its own channel.
        String id = "lkshSos";
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, id);

        // Before Android 8.0 the sound comes from setSound on this builder; from 8.0 it comes from
        // the channel set up below.
        builder
                .setTicker(statueBarId)
                .setContentText(content)
                .setContentTitle(context.getString(R.string.app_name2))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                .setContentIntent(contentIntent)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setSound(uri)//设置铃声
                .build();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(id, context.getString(R.string.app_name2) + context.getString(R.string.app_push_notification),
                    NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{500, 500, 500});

            // The audio attributes mark the sound as notification sonification, which the channel
            // takes alongside the URI.
            android.media.AudioAttributes audioAttributes = new android.media.AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();

            // Channel sound is fixed at first creation, so on 8.0 and later a different voice
            // passed in a later call does not change the sound until the channel is deleted or app
            // data is cleared.
            notificationChannel.setSound(uri, audioAttributes);

            mNM.createNotificationChannel(notificationChannel);
            // This helper shares the id space with initNotification. Callers here pass num 0, so
            // an alarm notification and a plain one with id 0 replace each other.
            mNM.notify(num, builder.build());

        } else {

            mNM.notify(num, builder.build());
        }
    }
}
