package com.sydetia.studentcard.guard;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.MapsInitializer;
import com.google.gson.JsonObject;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseUrl;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.utils.PreferencesUtils;
import com.lk.baselibrary.utils.SpHelper;

import com.sydetia.studentcard.guard.fragments.new_homefragment.TxNewHomeFragment;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.server.RestServer;

/**
 * Starts the REST stand-in with a parent (phone and password) and a bound watch, and helps the
 * tests follow the app from screen to screen.
 */
public abstract class AppTestBase {

    protected static final String PHONE = "13800000000";
    protected static final String PASSWORD = "123456";
    /**
     * Fifteen digits, the length of an IMEI.
     */
    protected static final String IMEI = "860000000000001";

    protected RestServer server;
    protected JsonObject user;
    /**
     * Every screen started by launch, kept so the teardown can stop and destroy it.
     */
    protected final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // The home page and the preferences are kept in static fields (once per process); each
        // test is a new process.
        clear(TxNewHomeFragment.class, "txNewHomeFragment");
        clear(SpHelper.class, "sp");
        server = RestServer.start(BaseUrl.getUrl());
        user = seed(server);
    }

    @After
    public void stopServer() {
        for (ActivityController<?> controller : started) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished with its task
            }
        }
        server.stop();
    }

    private static void clear(Class<?> type, String field) throws ReflectiveOperationException {
        java.lang.reflect.Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        // A static field, so the receiver is null.
        f.set(null, null);
    }

    /** The parent Mum (PHONE / PASSWORD) and her watch Tom (IMEI), which she administers. */
    public static JsonObject seed(RestServer server) {
        JsonObject user = server.store.addUser(PHONE, PASSWORD, "Mum");
        JsonObject watch = server.store.addDevice(IMEI, "Tom");
        String[][] fields = {{"sex", "1"}, {"phone", "13900000001"}, {"groupid", "group-1"}, {"identity", "2"},
                {"heartRate", "1"}, {"temperature", "1"}, {"sosPhone", "1"}, {"chatFun", "1"}, {"lookupFun", "1"},
                {"watchAlarmClock", "1"}, {"classDisable", "1"}, {"stepRecorder", "1"}, {"whiteList", "1"},
                {"watchWiff", "1"}, {"timingSwitch", "1"}, {"telecomVersion", "1"}, {"rejectStrange", "0"},
                {"lightSensor", "0"}, {"gradeName", "Grade 3"}, {"className", "Class 2"}, {"positioningInterval", "60"}};
        for (String[] field : fields) {
            watch.addProperty(field[0], field[1]);
        }
        watch.addProperty("battery", 80);
        // Her openid as admin makes her the watch's administrator; bind then links the two.
        watch.addProperty("admin", user.get("openid").getAsString());
        server.store.bind(user.get("openid").getAsString(), IMEI);
        try {
            // Latitude 22.54, longitude 114.05. The checked exception is wrapped so seed declares
            // none.
            stubs.server.LocationRoutes.addTrackPoint(server.store, IMEI, 22.54, 114.05, "GPS",
                    "广东省深圳市Futian Road 1", "2024-05-01 08:00:00", 0);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return user;
    }

    /** Agreement agreed and guide seen, as after the first run (the splash then tells the map SDK). */
    protected static void pastFirstRun() {
        // init comes before the write, so the preferences exist when the flag is stored.
        SpHelper.init(RuntimeEnvironment.getApplication()).putBoolean("agree_protocol", true);
        MapsInitializer.updatePrivacyShow(RuntimeEnvironment.getApplication(), true, true);
        MapsInitializer.updatePrivacyAgree(RuntimeEnvironment.getApplication(), true);
        AMapLocationClient.updatePrivacyShow(RuntimeEnvironment.getApplication(), true, true);
        AMapLocationClient.updatePrivacyAgree(RuntimeEnvironment.getApplication(), true);
        PreferencesUtils.putBoolean("firstUse", false);
    }

    /** The user and the watch stored the way login stores them. */
    protected void loggedIn() {
        pastFirstRun();
        UserInfo info = new UserInfo();
        info.setOpenid(str(user, "openid"));
        info.setAccessToken(str(user, "accessToken"));
        info.setPhone(PHONE);
        info.setName("Mum");
        info.setStatus(1);
        // Insert-or-replace, so calling loggedIn twice keeps a single user row.
        db().getUserInfoDao().insertOrReplaceInTx(info);
        MyApplication.getAppComponent().getDataCache().setUser(info);
        // Built from the store's JSON, so the cached device carries every seeded field, including
        // ones a test adds before this call.
        DeviceInfo device = new com.google.gson.Gson().fromJson(server.store.devices.get(IMEI), DeviceInfo.class);
        device.setOpenid(info.getOpenid());
        MyApplication.getAppComponent().getDataCache().updateDevice(device);
    }

    protected static DaoSession db() {
        // A new session on every call.
        return MyApplication.getAppComponent().getGreenDaoManager().getNewSession();
    }

    protected static String str(JsonObject object, String key) {
        // Gives null for a missing key and for JSON null; numbers come back as text, so battery 80
        // reads "80".
        return object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString() : null;
    }

    /** Starts the activity the way the app's intent asks for it. */
    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        // Laid out before resumed, so that (as on a phone) the first frame comes before any reply.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).create().start().postCreate(null).visible().resume();
        started.add(controller);
        // Runs the main looper's tasks due within the first 100 ms of fake time.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        return controller.get();
    }

    /** Follows the app's next startActivity (waiting for it): the screen it opens, started. */
    protected Activity follow(Activity from) {
        // peek leaves the intent queued; the next line takes it.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            return launch(type, next);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The class of the screen last started (without starting it), or null. */
    protected static String nextStarted() {
        // This takes the intent off the queue, so each call reports only what was started since
        // the last one.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (requests run on io threads). */
    protected static void await(BooleanSupplier condition) {
        // Gives up after 15 s of real time, polling every 20 ms. fail throws, which ends the loop.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Waits until the server got a request on the path, and the main looper ran its reply. */
    protected RestServer.Request awaitRequest(String path) {
        await(() -> server.last(path) != null);
        // After the request arrives, ten rounds of 20 ms (about 200 ms) let its reply reach the
        // main looper and run.
        for (int i = 0; i < 10; i++) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // The latest request on the path, which may be newer than the one awaited.
        return server.last(path);
    }

    protected static void click(View view) {
        // Idles after the click, so anything the click posted has already run.
        view.performClick();
        idle();
    }

    /** The visible texts of a view tree, in order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Hidden and gone views are skipped with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            } else if (hint != null && hint.length() > 0) {
                // An empty field shows its hint in brackets, for example "[Name]".
                texts.add("[" + hint + "]");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    protected static TextView findText(View root, String text) {
        // The first match, depth first, with the root checked before its children.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
