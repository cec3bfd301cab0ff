package com.midezo.deviceinfo.settings;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import stubs.server.RestServer;

/**
 * Logs a user in as admin of one watch, on the REST stand-in and in the app (the way login stores
 * them), and helps the tests wait for replies and find what the screens show.
 */
public abstract class SettingsTestBase {

    protected static final String IMEI = "860000000000088";
    protected RestServer server;
    protected JsonObject user;
    protected JsonObject watch;
    protected DeviceInfo device;

    @Before
    public void login() throws Exception {
        server = RestServer.start(BaseUrl.getUrl());
        user = server.store.addUser("13800000000", "secret", "Mum");
        watch = server.store.addDevice(IMEI, "Leo");
        server.store.bind(str(user, "openid"), IMEI);

        UserInfo info = new UserInfo();
        info.setOpenid(str(user, "openid"));
        info.setAccessToken(str(user, "accessToken"));
        info.setPhone(str(user, "phone"));
        info.setGroupid("group-8");
        info.setName("Mum");
        info.setIsAdmin(true);
        DataCache cache = MyApplication.getAppComponent().getDataCache();
        MyApplication.getAppComponent().getGreenDaoManager().getSession().getUserInfoDao().insertOrReplaceInTx(info);
        cache.setUser(info);
        device = new DeviceInfo();
        device.setImei(IMEI);
        device.setName("Leo");
        device.setVendor(20000);
        device.setIdentity("2");
        cache.updateDevice(device);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected static String str(JsonObject object, String key) {
        return object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString() : null;
    }

    /** Runs the main looper until the condition holds (requests run on io threads). */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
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

    /** The first view under root whose text is the given one, or null. */
    protected static TextView findText(View root, String text) {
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

    /** The first view of that type under root, or null. */
    protected static <T extends View> T findView(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = findView(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The content of the dialog on screen. */
    protected static View dialogView() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    protected static boolean shows(Activity activity, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        return findText(activity.getWindow().getDecorView(), text) != null;
    }

    /** Taps the button or list item of that text in the dialog on screen. */
    protected static void clickInDialog(String text) {
        assertNotNull(ShadowDialog.getLatestDialog());
        TextView button = findText(dialogView(), text);
        assertNotNull(text, button);
        if (button.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) button.getParent();
            int position = list.getPositionForView(button);
            list.performItemClick(button, position, list.getItemIdAtPosition(position));
            shadowOf(Looper.getMainLooper()).idle();
        } else {
            click(button);
        }
    }

    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Swipes the list's row to the left and taps the item of that text in the menu it opens. */
    protected static void swipeAndTap(RecyclerView list, int position, String item) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        float x = row.getX() + row.getWidth() * 0.8f;
        float y = row.getY() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x - 200, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x - 200, y, 0));
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(menu);
        click(findText(menu.getContentView(), item));
    }

    /** Taps a KeyValueView row (its inner row takes the clicks). */
    protected static void clickRow(Activity activity, int id) {
        click(activity.findViewById(id).findViewById(com.lk.baselibrary.R.id.ll_address));
    }

    /** The title bar's right button. */
    protected static void clickTitleRight(Activity activity) {
        click(activity.findViewById(com.lk.baselibrary.R.id.btn_titlebar_right));
    }
}
