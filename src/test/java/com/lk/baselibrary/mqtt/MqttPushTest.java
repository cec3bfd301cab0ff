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
import android.content.Intent;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseUrl;
import com.lk.baselibrary.dao.ChatMessage;
import com.lk.baselibrary.dao.DeviceHeartRecord;
import com.lk.baselibrary.dao.DeviceTemperatureRecord;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.mqtt.event.HeartRefreshEvent;
import com.lk.baselibrary.mqtt.event.LPEvent;
import com.lk.baselibrary.mqtt.event.MqttEvent;
import com.lk.baselibrary.mqtt.event.MsgEvent;
import com.lk.baselibrary.mqtt.event.TemperatureRefreshEvent;
import com.lk.baselibrary.service.CountDownHeartService;
import com.lk.baselibrary.service.CountDownTempService;
import com.lk.baselibrary.utils.SpHelper;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;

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

    private static <T> T await(Supplier<T> probe, String what) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        for (T value; System.currentTimeMillis() < end; Thread.sleep(20)) {
            if ((value = probe.get()) != null) {
                return value;
            }
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    private <T> T awaitEvent(Class<T> type) throws InterruptedException {
        return await(() -> events.stream().filter(type::isInstance).map(type::cast).findFirst().orElse(null), type.getSimpleName());
    }

    private static Notification notification(int id) {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(nm).getNotification(id);
    }

    private Notification awaitNotification(int id) throws InterruptedException {
        return await(() -> notification(id), "notification " + id);
    }

    private static String text(Notification notification) {
        return String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    private long count(Class<?> type) {
        return events.stream().filter(type::isInstance).count();
    }

    private static String chat(String groupid, String sender, int myType, String content, int badge) {
        return "{\"type\":\"chatGroupMessage\",\"groupid\":\"" + groupid + "\",\"badge\":" + badge + ",\"message\":"
                + "{\"sendUser\":\"" + sender + "\",\"myType\":" + myType + ",\"content\":\"" + content + "\"}}";
    }

    /** The job: an SOS on the user's topic and a chat message on a watch's group topic reach the user. */
    @Test
    public void sosAndChatMessagesReachTheUser() throws Exception {
        broker.publish(USER_TOPIC, account("{\"type\":\"sos\",\"imei\":\"860000000000001\"}"));
        MsgEvent sos = awaitEvent(MsgEvent.class);
        assertEquals("sos", sos.getType());
        assertEquals("860000000000001", sos.getImei());

        broker.publish("iot08/chatGroup/group-1", chat("group-1", "watch-1", 1, "Hello mum", 3));
        ChatMessage message = awaitEvent(ChatMessage.class);
        assertEquals("Hello mum", message.getContent());
        assertEquals("group-1", message.getGroupId());
        assertEquals("Hello mum", text(awaitNotification(1001)));
    }

    /**
     * Alarms of a stored watch are events in the foreground and sound notifications in the background;
     * those of a watch that is not stored are dropped; the same payload twice counts once.
     */
    @Test
    public void alarmsAreRoutedByForegroundAndStoredWatch() throws Exception {
        broker.publish(USER_TOPIC, account("{\"type\":\"sos\",\"imei\":\"869999999999999\"}"));
        String rail = account("{\"type\":\"rail\",\"imei\":\"860000000000001\",\"action\":\"enter\",\"railName\":\"School\"}");
        broker.publish(USER_TOPIC, rail);
        broker.publish(USER_TOPIC, rail);
        broker.publish(USER_TOPIC, account("{\"type\":\"lp\"}"));
        awaitEvent(LPEvent.class);
        assertEquals(1, count(MsgEvent.class));
        MsgEvent fence = awaitEvent(MsgEvent.class);
        assertEquals("rail", fence.getType());

        background();
        broker.publish(USER_TOPIC, account("{\"type\":\"lowBattery\",\"imei\":\"860000000000001\",\"name\":\"Tom\",\"battery\":\"15\"}"));
        Notification low = awaitNotification(0);
        assertEquals("Tom battery is low: 15%", text(low));
        assertEquals("lkshSos", low.getChannelId());
        assertEquals(1, count(MsgEvent.class));
    }

    /** Own chat messages are ignored; another watch's group only notifies, with a label for pictures and the badge. */
    @Test
    public void chatMessagesOfOtherGroupsOnlyNotify() throws Exception {
        broker.publish("iot08/chatGroup/group-1", chat("group-1", OPENID, 1, "Mine", 1));
        broker.publish("iot08/chatGroup/group-2", chat("group-2", "watch-2", 2, "", 5));
        assertEquals("[Picture]", text(awaitNotification(1001)));
        assertEquals(0, count(ChatMessage.class));
        boolean badge = false;
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            badge |= intent.getIntExtra("badge_count", 0) == 5;
        }
        assertTrue(badge);
    }

    /** An unbind deletes the watch and makes the next one current; a reset by someone else of the last watch logs the user out. */
    @Test
    public void removedWatchesLeaveTheDatabase() throws Exception {
        broker.publish(USER_TOPIC, account("{\"type\":\"unbind\",\"imei\":\"860000000000001\",\"name\":\"Dad\"}"));
        await(() -> count(MsgEvent.class) == 2 ? true : null, "the unbind shown");
        assertNull(session.getDeviceInfoDao().load("860000000000001"));
        assertEquals("860000000000002", cache.getDevice().getImei());

        background();
        broker.publish("iot08/chatGroup/group-2", "{\"type\":\"chatGroupDisband\",\"imei\":\"860000000000002\",\"operator\":\"openid-dad\",\"name\":\"Ann\"}");
        Notification reset = awaitNotification(0);
        assertEquals("The watch Ann was reset and is no longer bound", text(reset));
        assertEquals(0, session.getDeviceInfoDao().count());
        assertNull(cache.getDevice().getImei());
    }

    /** A heart-rate or temperature result refreshes the screens and ends that running measurement. */
    @Test
    public void measuredResultsEndTheMeasurement() throws Exception {
        long running = System.currentTimeMillis() + 60000;
        session.getDeviceHeartRecordDao().insertOrReplace(new DeviceHeartRecord("860000000000001", "", 0, running));
        session.getDeviceTemperatureRecordDao().insertOrReplace(new DeviceTemperatureRecord("860000000000001", "", 0, running));
        Object[][] results = {{"upHeartRate", CountDownHeartService.class}, {"upBodyTemperature", CountDownTempService.class}};
        for (Object[] result : results) {
            broker.publish(USER_TOPIC, account("{\"type\":\"" + result[0] + "\",\"imei\":\"860000000000001\"}"));
            Intent stopped = await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService(), "service stop");
            assertEquals(((Class<?>) result[1]).getName(), stopped.getComponent().getClassName());
        }
        HeartRefreshEvent heart = awaitEvent(HeartRefreshEvent.class);
        assertTrue(heart.isRefresh() && "860000000000001".equals(heart.getImei()));
        TemperatureRefreshEvent temperature = awaitEvent(TemperatureRefreshEvent.class);
        assertTrue(temperature.isRefresh() && "860000000000001".equals(temperature.getImei()));
        DaoSession now = GreenDaoManager.getInstance().getNewSession();
        assertNull(now.getDeviceHeartRecordDao().load("860000000000001"));
        assertNull(now.getDeviceTemperatureRecordDao().load("860000000000001"));
    }

    /** Logged in elsewhere: the password is forgotten and, in the background, the notification opens the login screen. */
    @Test
    public void loginElsewhereForgetsThePassword() throws Exception {
        SpHelper.init(RuntimeEnvironment.getApplication()).putString(SpHelper.PASSWORD, "secret");
        background();
        broker.publish(USER_TOPIC, account("{\"type\":\"LoginOffLine\"}"));
        Notification notification = awaitNotification(0);
        assertEquals("Your account has logged in on another device", text(notification));
        assertTrue(shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName().endsWith(".wxapi.ChooseLoginActivity"));
        assertEquals("", SpHelper.init(RuntimeEnvironment.getApplication()).getString(SpHelper.PASSWORD, ""));
    }

    /** When the broker goes away the client reconnects and subscribes again, so later pushes still arrive. */
    @Test
    public void pushesArriveAgainAfterTheBrokerRestarts() throws Exception {
        broker.stop();
        broker = Broker.start(BaseUrl.getMqttUrl());
        int[] tries = {0};
        Notification back = await(() -> {
            try {
                broker.publish("iot08/chatGroup/group-2", chat("group-2", "watch-2", 1, "Back " + tries[0]++, 0));
                Thread.sleep(300);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            return notification(1001);
        }, "a push after the restart");
        assertTrue(text(back).startsWith("Back "));
    }

    /** Pushes about a watch that is not stored here still reach the user. */
    @Test
    public void pushesAboutAWatchNotStoredStillReachTheUser() throws Exception {
        broker.publish(USER_TOPIC, account("{\"type\":\"identityTransfered\",\"imei\":\"869999999999998\",\"name\":\"Dad\"}"));
        assertEquals("identityTransfered", awaitEvent(MsgEvent.class).getType());
        broker.publish(USER_TOPIC, "{\"type\":\"chatGroupDisband\",\"imei\":\"869999999999998\",\"operator\":\"openid-dad\",\"name\":\"Ann\"}");
        assertEquals("869999999999998", awaitEvent(MqttEvent.class).getImei());
    }
}
