package com.lk.chatlibrary;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseUrl;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.mqtt.MqttConfig;
import com.lk.chatlibrary.activities.chat.ChatActivity;
import com.lk.chatlibrary.activities.detail.DetailTextActivity;
import com.lk.chatlibrary.activities.photopicker.PhotoPickerActivity;
import com.lk.chatlibrary.managers.MediaManager;
import com.lk.chatlibrary.utils.EncodeUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.mqtt.Broker;
import stubs.server.ChatRoutes;
import stubs.server.RestServer;
import stubs.server.Store;

/** The family group chat of the current watch, against the REST server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ChatActivityTest.Microphone.class)
public class ChatActivityTest {

    private static final String GROUP = "group-7";
    static final byte[] VOICE = "#!AMR\n-voice-frames-".getBytes();

    /** The phone's microphone: what it hears is written to the recorder's output file. */
    @Implements(MediaRecorder.class)
    public static class Microphone extends ShadowMediaRecorder {
        @Implementation
        @Override
        protected void start() {
            super.start();
            try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
                out.write(VOICE);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private RestServer server;
    private JsonObject me;
    private JsonObject grandma;
    private ActivityController<ChatActivity> controller;
    private Broker broker;

    @Before
    public void setUp() throws Exception {
        // A fresh EventBus: an earlier test may have left the old one's main-thread poster waiting on a cleared looper.
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        server = RestServer.start(BaseUrl.getUrl());
        me = server.store.addUser("13800000001", "pw", "Mum");
        grandma = server.store.addUser("13800000002", "pw", "Grandma");
        UserInfo user = new UserInfo();
        user.setOpenid(Store.str(me, "openid"));
        user.setAccessToken(Store.str(me, "accessToken"));
        user.setName("Mum");
        MyApplication.getAppComponent().getGreenDaoManager().getSession().getUserInfoDao().insertOrReplace(user);
        DataCache cache = MyApplication.getAppComponent().getDataCache();
        cache.setUser(user);
        DeviceInfo watch = new DeviceInfo();
        watch.setImei("860000000000007");
        watch.setName("Tom");
        watch.setGroupid(GROUP);
        cache.updateDevice(watch);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        if (broker != null) {
            MqttConfig.getInstance().disconet();
            broker.stop();
        }
        server.stop();
    }

    private ChatActivity open() {
        // As the watch page's "micro chat" opens it (DeviceFragment.Jump2Activity): the current watch's group.
        controller = Robolectric.buildActivity(ChatActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)).setup();
        waitFor(() -> server.last("/chat-group-member-app/message/queryChat") != null);
        return controller.get();
    }

    private static void waitFor(BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean(); ) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    private RecyclerView list() {
        return controller.get().findViewById(R.id.chat_recy);
    }

    private View row(int position) {
        RecyclerView.ViewHolder holder = list().findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private List<JsonObject> messages() {
        return server.store.list("chat:" + GROUP);
    }

    private static void click(Dialog dialog, String text) {
        List<View> views = new ArrayList<>(Collections.singletonList(dialog.getWindow().getDecorView()));
        for (int i = 0; i < views.size(); i++) {
            View view = views.get(i);
            if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
                view.performClick();
                return;
            }
            for (int c = 0; view instanceof ViewGroup && c < ((ViewGroup) view).getChildCount(); c++) {
                views.add(((ViewGroup) view).getChildAt(c));
            }
        }
        throw new AssertionError("no button " + text);
    }

    @Test
    public void openingTheChatShowsTheGroupsHistoryOldestFirst() throws Exception {
        ChatRoutes.addMessage(server.store, GROUP, grandma, 1, "Dinner at six", 0, null);
        ChatRoutes.addMessage(server.store, GROUP, me, 1, "See you there", 0, null);
        open();
        waitFor(() -> row(1) != null);

        assertEquals(2, list().getAdapter().getItemCount());
        assertEquals("Grandma", ((TextView) row(0).findViewById(R.id.text_name)).getText().toString());
        assertEquals("Dinner at six", ((TextView) row(0).findViewById(R.id.chat_content)).getText().toString());
        assertEquals("See you there", ((TextView) row(1).findViewById(R.id.chat_content)).getText().toString());
        assertEquals(View.GONE, row(1).findViewById(R.id.id_sendFail).getVisibility());
    }

    @Test
    public void pullingDownLoadsTheOlderPage() throws Exception {
        for (int i = 1; i <= 25; i++) {
            ChatRoutes.addMessage(server.store, GROUP, grandma, 1, "Message " + i, 0, null);
        }
        ChatActivity activity = open();
        waitFor(() -> list().getAdapter().getItemCount() == 20);

        SwipeRefreshLayout swipe = activity.findViewById(R.id.chat_swipe);
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        waitFor(() -> list().getAdapter().getItemCount() == 25);
        list().scrollToPosition(0);
        waitFor(() -> row(0) != null);
        assertEquals("Message 1", ((TextView) row(0).findViewById(R.id.chat_content)).getText().toString());
        assertEquals("2", server.last("/chat-group-member-app/message/queryChat").param("current"));
    }

    @Test
    public void aTypedTextIsSentToTheGroup() {
        ChatActivity activity = open();
        ((TextView) activity.findViewById(R.id.et_input_txt)).setText("Home by five?");
        activity.findViewById(R.id.btn_send_txt).performClick();
        waitFor(() -> messages().size() == 1 && row(0) != null
                && row(0).findViewById(R.id.id_send_progress).getVisibility() == View.GONE);

        JsonObject sent = messages().get(0);
        assertEquals("Home by five?", Store.str(sent, "content"));
        assertEquals(1, sent.get("myType").getAsInt());
        assertEquals(Store.str(me, "openid"), Store.str(sent, "sendUser"));
        assertEquals("Home by five?", ((TextView) row(0).findViewById(R.id.chat_content)).getText().toString());
        assertEquals(View.GONE, row(0).findViewById(R.id.id_sendFail).getVisibility());
    }

    @Test
    public void clearingTheTypedTextBringsBackThePictureButton() {
        ChatActivity activity = open();
        TextView input = activity.findViewById(R.id.et_input_txt);
        input.setText("Home");
        assertEquals(View.GONE, activity.findViewById(R.id.add_more_iv).getVisibility());
        input.setText("");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.add_more_iv).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_send_txt).getVisibility());
    }

    @Test
    public void aMessageFromTheWatchShowsWithItsName() throws Exception {
        JsonObject tom = new JsonObject();
        tom.addProperty("imei", "860000000000007");
        tom.addProperty("name", "Tom");
        ChatRoutes.addMessage(server.store, GROUP, tom, 1, "Pick me up", 0, null);
        open();
        waitFor(() -> row(0) != null);

        assertEquals("Tom", ((TextView) row(0).findViewById(R.id.text_name)).getText().toString());
        assertEquals("Pick me up", ((TextView) row(0).findViewById(R.id.chat_content)).getText().toString());
    }

    @Test
    public void aMessageThatFailedIsSentAgainFromItsResendIcon() throws Exception {
        ChatActivity activity = open();
        server.store.list("chat-down").add(new JsonObject());
        ((TextView) activity.findViewById(R.id.et_input_txt)).setText("Are you there?");
        activity.findViewById(R.id.btn_send_txt).performClick();
        waitFor(() -> row(0) != null && row(0).findViewById(R.id.id_sendFail).getVisibility() == View.VISIBLE);

        server.store.list("chat-down").clear();
        row(0).findViewById(R.id.id_sendFail).performClick();
        waitFor(() -> messages().size() == 1 && row(0).findViewById(R.id.id_send_progress).getVisibility() == View.GONE);

        assertEquals("Are you there?", Store.str(messages().get(0), "content"));
        assertEquals(View.GONE, row(0).findViewById(R.id.id_sendFail).getVisibility());
        assertEquals(1, list().getAdapter().getItemCount());
    }

    @Test
    public void aPickedPictureIsUploadedAndShownWithItsUrl() throws Exception {
        ChatActivity activity = open();
        activity.findViewById(R.id.add_more_iv2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("me.iwf.photopicker.PhotoPickerActivity", picker.intent.getComponent().getClassName());

        File photo = new File(activity.getCacheDir(), "kid.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> picked = new ArrayList<>(Collections.singletonList(photo.getPath()));
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", picked));
        waitFor(() -> messages().size() == 1 && row(0) != null
                && row(0).findViewById(R.id.id_send_progress).getVisibility() == View.GONE);

        JsonObject sent = messages().get(0);
        assertEquals(2, sent.get("myType").getAsInt());
        assertTrue(ChatRoutes.file(Store.str(sent, "content")).length > 0);
        row(0).findViewById(R.id.chat_image).performClick();
        assertEquals(Store.str(sent, "content"), shadowOf(activity).getNextStartedActivity().getStringExtra("URL"));
    }

    /** The recorder and the talk button read the clock Robolectric keeps, so the hold lasts exactly as long as the looper runs. */
    @Test
    @Config(instrumentedPackages = {"com.lk.chatlibrary.managers", "com.lk.chatlibrary.customview"})
    public void holdingTheTalkButtonRecordsAndSendsAVoiceMessageWithItsDuration() throws Exception {
        ChatActivity activity = open();
        TextView talk = activity.findViewById(R.id.btn_input_sound);
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        talk.performLongClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.view_talk).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        waitFor(() -> messages().size() == 1 && row(0) != null
                && row(0).findViewById(R.id.id_send_progress).getVisibility() == View.GONE);

        JsonObject sent = messages().get(0);
        assertEquals(3, sent.get("myType").getAsInt());
        assertEquals(1, sent.get("duration").getAsInt());
        assertArrayEquals(VOICE, ChatRoutes.file(Store.str(sent, "content")));
        assertEquals("1\"", ((TextView) row(0).findViewById(R.id.voice_duration)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.view_talk).getVisibility());
    }

    @Test
    public void tappingAnUnplayedVoiceMessagePlaysItAndMarksItRead() throws Exception {
        JsonObject voice = ChatRoutes.addMessage(server.store, GROUP, grandma, 3, "", 4, VOICE);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(4000, 0));
        open();
        waitFor(() -> row(0) != null);
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.voice_unread).getVisibility());

        row(0).findViewById(R.id.voice_lin).performClick();
        waitFor(() -> "1".equals(Store.str(voice, "readStatus")) && MediaManager.getInstance().isPlayNow());

        String url = Store.str(voice, "content");
        File cached = new File(Environment.getExternalStorageDirectory(), "watch/record/" + EncodeUtil.md5(url) + ".amr");
        assertArrayEquals(VOICE, Files.readAllBytes(cached.toPath()));
        assertEquals(View.GONE, row(0).findViewById(R.id.voice_unread).getVisibility());
    }

    @Test
    public void deletingTheHistoryClearsItOnTheServerAndTheScreen() throws Exception {
        ChatRoutes.addMessage(server.store, GROUP, grandma, 1, "Dinner at six", 0, null);
        ChatActivity activity = open();
        waitFor(() -> row(0) != null);

        activity.findViewById(R.id.btn_titlebar_right).performClick();
        click(ShadowDialog.getLatestDialog(), activity.getString(R.string.sure));
        waitFor(() -> messages().isEmpty() && list().getAdapter().getItemCount() == 0);
        assertEquals(activity.getString(R.string.msg_clear_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLongPressedVoiceMessageIsReported() throws Exception {
        JsonObject voice = ChatRoutes.addMessage(server.store, GROUP, grandma, 3, "", 4, VOICE);
        ChatActivity activity = open();
        waitFor(() -> row(0) != null);

        row(0).findViewById(R.id.voice_lin).performLongClick();
        click(ShadowDialog.getLatestDialog(), activity.getString(R.string.sure));
        List<JsonObject> reports = server.store.list("chat-reports");
        waitFor(() -> reports.size() == 1);
        assertEquals(Store.str(me, "openid"), Store.str(reports.get(0), "openid"));
        assertEquals(Store.str(voice, "content"), Store.str(reports.get(0), "content"));
        assertEquals(Store.str(grandma, "openid"), Store.str(reports.get(0), "reportID"));
    }

    @Test
    public void aPictureAndALongTextOpenFullScreenAndCloseOnATap() throws Exception {
        String longText = "Grandma says: " + String.join(" ", Collections.nCopies(60, "pack warm clothes"));
        JsonObject picture = ChatRoutes.addMessage(server.store, GROUP, grandma, 2, "", 0, new byte[]{1, 2, 3});
        ChatRoutes.addMessage(server.store, GROUP, grandma, 1, longText, 0, null);
        ChatActivity activity = open();
        waitFor(() -> row(1) != null);

        row(0).findViewById(R.id.chat_image).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Store.str(picture, "content"), intent.getStringExtra("URL"));
        try (ActivityController<PhotoPickerActivity> full = Robolectric.buildActivity(PhotoPickerActivity.class, intent).setup()) {
            full.get().findViewById(R.id.photo_picker_iv).performClick();
            assertTrue(full.get().isFinishing());
        }

        row(1).findViewById(R.id.chat_content).performClick();
        intent = shadowOf(activity).getNextStartedActivity();
        try (ActivityController<DetailTextActivity> detail = Robolectric.buildActivity(DetailTextActivity.class, intent).setup()) {
            TextView text = detail.get().findViewById(R.id.detail_tv);
            assertEquals(longText, text.getText().toString());
            text.performClick();
            assertTrue(detail.get().isFinishing());
        }
    }

    /** The app's push client, connected to a broker, as after login. */
    private Broker broker() throws Exception {
        broker = Broker.start(BaseUrl.getMqttUrl());
        MqttConfig.getInstance().init(MyApplication.getAppComponent().getDataCache());
        return broker;
    }

    private String push(String group, String text) {
        return "{\"type\":\"chatGroupMessage\",\"groupid\":\"" + group + "\",\"badge\":1,\"message\":{\"id\":\"9001\","
                + "\"sendUser\":\"" + Store.str(grandma, "openid") + "\",\"sendType\":\"1\",\"nickName\":\"Grandma\","
                + "\"myType\":1,\"content\":\"" + text + "\",\"createTime\":\"2024-05-01 17:30:00\"}}";
    }

    @Test
    public void aMessagePushedForTheGroupShowsInTheOpenChat() throws Exception {
        broker();
        open();
        broker.publish("iot08/chatGroup/" + GROUP, push(GROUP, "On my way"));
        waitFor(() -> row(0) != null);

        assertEquals("On my way", ((TextView) row(0).findViewById(R.id.chat_content)).getText().toString());
        assertEquals("Grandma", ((TextView) row(0).findViewById(R.id.text_name)).getText().toString());
    }

    /** A message for another watch's group only notifies; tapping the notification opens that group's chat. */
    @Test
    public void theNotificationOfAnotherWatchsMessageOpensItsChat() throws Exception {
        DeviceInfo ann = new DeviceInfo();
        ann.setImei("860000000000008");
        ann.setName("Ann");
        ann.setGroupid("group-8");
        MyApplication.getAppComponent().getGreenDaoManager().getSession().getDeviceInfoDao().insertOrReplace(ann);
        ChatRoutes.addMessage(server.store, "group-8", grandma, 1, "Ann forgot her hat", 0, null);
        broker().publish("iot08/chatGroup/group-8", push("group-8", "Ann forgot her hat"));
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        waitFor(() -> shadowOf(notifications).getNotification(1001) != null);

        Intent tap = shadowOf(shadowOf(notifications).getNotification(1001).contentIntent).getSavedIntent();
        controller = Robolectric.buildActivity(ChatActivity.class, tap).setup();
        waitFor(() -> row(0) != null);
        assertEquals("Ann forgot her hat", ((TextView) row(0).findViewById(R.id.chat_content)).getText().toString());
        assertEquals("group-8", server.last("/chat-group-member-app/message/queryChat").param("groupId"));
    }
}
