package com.dorrelix.location;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.MapsInitializer;
import com.dorrelix.location.function.location.LocationFragment;
import com.google.gson.JsonObject;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseUrl;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.utils.SpHelper;
import com.sydetia.studentcard.guard.activities.main.MainActivity;
import com.sydetia.studentcard.guard.adapters.DynamicFragmentAdapter;
import com.sydetia.studentcard.guard.fragments.new_homefragment.TxNewHomeFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.time.Duration;
import java.util.concurrent.Callable;

import stubs.server.RestServer;

/**
 * The REST stand-in with a user and a watch bound to it, the same user and watch stored in the app
 * the way login does, and the map privacy consent the splash screen asks for.
 */
public abstract class LocationTestBase {

    protected static final String IMEI = "860000000000011";

    protected RestServer server;
    protected JsonObject user;

    @Before
    public void startServerAndLogIn() throws Exception {
        // Kept in static fields (once per process; each test is a new process): the event bus (an
        // earlier test may have left its main-thread poster waiting on a looper Robolectric has
        // cleared), the preferences and the home page.
        clear(EventBus.class, "defaultInstance");
        clear(SpHelper.class, "sp");
        clear(TxNewHomeFragment.class, "txNewHomeFragment");
        server = RestServer.start(BaseUrl.getUrl());
        user = server.store.addUser("13800000000", "secret", "Mum");
        JsonObject device = server.store.addDevice(IMEI, "Tom");
        device.addProperty("battery", 80);
        device.addProperty("sex", "1");
        device.addProperty("image", "");
        server.store.bind(user.get("openid").getAsString(), IMEI);

        UserInfo info = new UserInfo();
        info.setOpenid(user.get("openid").getAsString());
        info.setAccessToken(user.get("accessToken").getAsString());
        DeviceInfo watch = new DeviceInfo();
        watch.setImei(IMEI);
        watch.setName("Tom");
        watch.setSex("1");
        watch.setImage("");
        watch.setVendor(20000);
        GreenDaoManager.getInstance().getSession().getUserInfoDao().insertOrReplace(info);
        MyApplication.getAppComponent().getDataCache().setUser(info);
        MyApplication.getAppComponent().getDataCache().updateDevice(watch);

        Context context = MyApplication.getContext();
        MapsInitializer.updatePrivacyShow(context, true, true);
        MapsInitializer.updatePrivacyAgree(context, true);
        AMapLocationClient.updatePrivacyShow(context, true, true);
        AMapLocationClient.updatePrivacyAgree(context, true);
    }

    private static void clear(Class<?> type, String field) throws ReflectiveOperationException {
        java.lang.reflect.Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }

    private final List<ActivityController<?>> started = new ArrayList<>();

    /** Starts a screen; it is closed after the test, so that it leaves no EventBus subscriber behind. */
    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    @After
    public void closeScreensAndStopServer() {
        for (ActivityController<?> controller : started) {
            try {
                controller.destroy();
            } catch (RuntimeException ignored) {
                // a screen that already finished
            }
        }
        server.stop();
    }

    /** A circle fence of the watch, as the server keeps it. */
    protected JsonObject fence(String name) {
        JsonObject fence = new JsonObject();
        fence.addProperty("id", String.valueOf(server.store.nextId()));
        fence.addProperty("imei", IMEI);
        fence.addProperty("name", name);
        fence.addProperty("address", name + " Street 1");
        fence.addProperty("lat", "22.5");
        fence.addProperty("lon", "114.0");
        fence.addProperty("radius", 500);
        fence.addProperty("type", "1");
        fence.addProperty("property", "1");
        fence.addProperty("status", "1");
        fence.addProperty("startTime", "08:00");
        fence.addProperty("endTime", "17:00");
        fence.addProperty("week", "1111100");
        server.store.list("rails").add(fence);
        return fence;
    }

    /** The location tab as the app shows it: MainActivity's second tab (the map the "map_type" setting picks). */
    protected <T extends Fragment> T openLocationTab(Class<T> type) {
        MainActivity main = launch(MainActivity.class, new Intent());
        ((RadioButton) main.findViewById(R.id.rd_menu_loc)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = main.findViewById(R.id.main_viewpager);
        return type.cast(((DynamicFragmentAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()));
    }

    /** Opens the location tab, clicks one of its views, and returns the intent that starts. */
    protected Intent startedFromTab(int id) {
        LocationFragment tab = openLocationTab(LocationFragment.class);
        click(tab.getView().findViewById(id));
        return shadowOf(tab.getActivity()).getNextStartedActivity();
    }

    /** Clicks, and lets the main looper run (ButterKnife drops a click until the previous one has run). */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first view of the type under root. */
    protected static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the view under root whose text is the given one. */
    protected static void clickText(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no view shows " + text);
        }
        click(view);
    }

    /** Whether a view under root shows the text. */
    protected static boolean shows(View root, String text) {
        return find(root, text) != null;
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Runs the main looper until the condition holds (requests run on io threads), at most 10 s. */
    protected static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
        }
    }
}
