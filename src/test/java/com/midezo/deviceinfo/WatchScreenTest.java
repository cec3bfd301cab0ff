package com.midezo.deviceinfo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseUrl;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.server.RestServer;
import stubs.server.Store;

/** A user logged in with one watch, the REST stand-in running, and a screen of the watch opened by its intent. */
public abstract class WatchScreenTest {

    /**
     * Every route and stored list in the subclasses is keyed by this IMEI.
     */
    protected static final String IMEI = "860000000000031";
    protected RestServer server;
    protected Store store;
    protected JsonObject me;
    protected DeviceInfo watch;
    /**
     * Every screen opened through open() is destroyed in stop().
     */
    private final java.util.List<ActivityController<? extends Activity>> opened = new java.util.ArrayList<>();

    @Before
    public void logIn() throws Exception {
        // The server listens on the app's own base URL, so the app's requests reach it.
        server = RestServer.start(BaseUrl.getUrl());
        store = server.store;
        me = store.addUser("13800000031", "pw", "Mum");
        store.addDevice(IMEI, "Tom");
        store.bind(Store.str(me, "openid"), IMEI);
        UserInfo user = new UserInfo();
        user.setOpenid(Store.str(me, "openid"));
        user.setAccessToken(Store.str(me, "accessToken"));
        user.setName("Mum");
        // The user goes into the database and the data cache, as a real login leaves both.
        MyApplication.getAppComponent().getGreenDaoManager().getSession().getUserInfoDao().insertOrReplace(user);
        DataCache cache = MyApplication.getAppComponent().getDataCache();
        cache.setUser(user);
        watch = new DeviceInfo();
        watch.setImei(IMEI);
        watch.setName("Tom");
        // Vendor 20000 appears in request paths such as "/20000/devices/<IMEI>/operation".
        watch.setVendor(20000);
        watch.setSex("1");
        cache.updateDevice(watch);
    }

    @After
    public void stop() {
        // Screens are destroyed before the server stops, so none of them still sends requests to
        // it.
        for (ActivityController<? extends Activity> controller : opened) {
            controller.pause().stop().destroy();
        }
        server.stop();
    }

    protected <A extends Activity> A open(Class<A> screen, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** Lets the main looper run until the condition holds (network replies come from io threads). */
    protected static void waitFor(BooleanSupplier condition) {
        // 10 s deadline. Each pass runs 20 ms of main-looper time and sleeps 20 ms of real time,
        // so replies from io threads can post; that is about 250 passes at most.
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean(); ) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // One last idle runs whatever the final pass left posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap; ButterKnife takes the next tap only after the main looper ran. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view showing this text in the dialog on screen. */
    protected static void clickInDialog(String text) {
        // Only the latest dialog is searched; an older one still open is not.
        View button = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        assertTrue(text, button != null);
        click(button);
    }

    /**
     * Depth-first, first match wins. contentEquals compares styled text by its characters.
     */
    private static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Waits until the server got a request on the path. */
    protected RestServer.Request request(String path) {
        // Polls until a request on the path arrives, then returns the latest one.
        waitFor(() -> server.last(path) != null);
        return server.last(path);
    }
}
