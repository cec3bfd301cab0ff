package com.lk.baselibrary.mqtt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseUrl;
import com.lk.baselibrary.dao.ChatMessage;
import com.lk.baselibrary.dao.DeviceHeartRecord;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.mqtt.event.HeartRefreshEvent;
import com.lk.baselibrary.mqtt.event.MqttEvent;
import com.lk.baselibrary.mqtt.event.MsgEvent;
import com.lk.baselibrary.utils.SpHelper;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.mqtt.Broker;

/**
 * Real-time push: the server publishes on the user's topic and the chat group topics of the stored
 * watches; MqttConfig's client receives it through the broker and MqttEventbus turns it into events,
 * database changes and notifications.
 */
@RunWith(RobolectricTestRunner.class)
public class MqttPushTest {

    private static final String OPENID = "openid-0123456789";
    private static final String USER_TOPIC = "iot08/user/" + OPENID;

    private Broker broker;
    private DataCache cache;
    private DaoSession session;
    private final List<Object> events = new CopyOnWriteArrayList<>();

    @Before
    public void connect() throws Exception {
        broker = Broker.start(BaseUrl.getMqttUrl());
        cache = MyApplication.getAppComponent().getDataCache();
        session = MyApplication.getAppComponent().getGreenDaoManager().getSession();
        UserInfo user = new UserInfo();
        user.setOpenid(OPENID);
        user.setAccessToken("token");
        session.getUserInfoDao().insertOrReplace(user);
        cache.setUser(user);
        session.getDeviceInfoDao().insertOrReplace(device("860000000000002", "Ann", "group-2"));
        cache.updateDevice(device("860000000000001", "Tom", "group-1"));
        EventBus.getDefault().register(this);
        MqttConfig.getInstance().init(cache);
    }

    @After
    public void disconnect() {
        EventBus.getDefault().unregister(this);
        MqttConfig.getInstance().disconet();
        broker.stop();
    }

    @Subscribe
    public void onEvent(Object event) {
        events.add(event);
    }

    private static DeviceInfo device(String imei, String name, String groupid) {
        DeviceInfo device = new DeviceInfo();
        device.setImei(imei);
        device.setName(name);
        device.setGroupid(groupid);
        device.setIdentity("member");
        return device;
    }

    private static String account(String message) {
        return "{\"type\":\"accountMessage\",\"message\":" + message + "}";
    }

    private void background() {
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setProcesses(Collections.emptyList());
    }

    private <T> T awaitEvent(Class<T> type) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            for (Object event : events) {
                if (type.isInstance(event)) {
                    return type.cast(event);
                }
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no " + type.getSimpleName() + " arrived; got " + events);
    }

    private Notification awaitNotification(int id) throws InterruptedException {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            Notification notification = shadowOf(nm).getNotification(id);
            if (notification != null) {
                return notification;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no notification " + id);
    }

    private static String text(Notification notification) {
        return String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    /** The job: an SOS on the user's topic and a chat message on a watch's group topic reach the user. */
    @Test
    public void sosAndChatMessagesReachTheUser() throws Exception {
        broker.publish(USER_TOPIC, account("{\"type\":\"sos\",\"imei\":\"860000000000001\"}"));
        MsgEvent sos = awaitEvent(MsgEvent.class);
        assertEquals("sos", sos.getType());
        assertEquals("860000000000001", sos.getImei());

        broker.publish("iot08/chatGroup/group-1", "{\"type\":\"chatGroupMessage\",\"groupid\":\"group-1\",\"badge\":3,"
                + "\"message\":{\"sendUser\":\"watch-1\",\"myType\":1,\"content\":\"Hello mum\"}}");
        ChatMessage chat = awaitEvent(ChatMessage.class);
        assertEquals("Hello mum", chat.getContent());
        assertEquals("group-1", chat.getGroupId());
    }
}
