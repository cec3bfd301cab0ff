package com.dorrelix.mine;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseUrl;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.managers.GreenDaoManager;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import stubs.server.RestServer;

/** The REST stand-in, a logged-in user (on the server and in the app) and view helpers. */
public abstract class MineTestBase {
    protected RestServer server;
    protected String openid;
    protected String token;

    @Before
    public void startServerAndLogIn() throws Exception {
        // ButterKnife ignores clicks until its "enable again" task runs; a test that ended before
        // that task leaves it off for the next one.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, so the receiver is null.
        enabled.setBoolean(null, true);
        // Started at the app's own base URL so the app's requests reach this server.
        server = RestServer.start(BaseUrl.getUrl());
        // The openid and token come from the server's user, so the local copy below matches it.
        JsonObject user = server.store.addUser("13800000000", "secret", "Mum");
        openid = user.get("openid").getAsString();
        token = user.get("accessToken").getAsString();
        UserInfo info = new UserInfo();
        info.setOpenid(openid);
        info.setAccessToken(token);
        info.setName("Mum");
        info.setPhone("13800000000");
        GreenDaoManager.getInstance().getSession().getUserInfoDao().insertOrReplaceInTx(info);
        // Also put in the data cache, where screens read the current user.
        MyApplication.getAppComponent().getDataCache().setUser(info);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (answers arrive from io threads). */
    protected static void waitFor(BooleanSupplier condition) {
        // Ten-second deadline. The condition is checked before the deadline, so a success on the
        // last pass still counts.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idling runs main-thread work that io threads posted, such as delivered answers.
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
                // An interrupt becomes a test failure instead of a silent return.
                throw new AssertionError(e);
            }
        }
    }

    /** A stored item of the logged-in user: key, value, key, value ... */
    protected JsonObject add(String list, Object... pairs) {
        JsonObject item = new JsonObject();
        item.addProperty("userId", openid);
        // The pairs must alternate String key and value. An odd count throws at i + 1. Numbers
        // stay JSON numbers; everything else, "true" included, is stored as a string.
        for (int i = 0; i < pairs.length; i += 2) {
            if (pairs[i + 1] instanceof Number) {
                item.addProperty((String) pairs[i], (Number) pairs[i + 1]);
            } else {
                item.addProperty((String) pairs[i], String.valueOf(pairs[i + 1]));
            }
        }
        // Added to the server's live list and returned, so tests can see changes the app makes to
        // it.
        server.store.list(list).add(item);
        return item;
    }

    /** Lays the screen out at phone size so that lists bind their rows. */
    protected static void layout(View root) {
        // The idle before applies pending adapter updates, and the idle after runs work that the
        // layout posted.
        shadowOf(Looper.getMainLooper()).idle();
        // 720 x 4000 exact is tall enough for whole lists to bind without scrolling.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 4000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown text view whose text contains the text, or null. */
    protected static TextView text(View root, String text) {
        // Only shown views match, so hidden views and other tabs are skipped. Matching is by
        // substring, and the first match in depth-first order wins.
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the view (its clickable parent row) and lets the click's work run. */
    protected static void click(View view) {
        // Climbs to the nearest clickable ancestor, as a tap on a row's label reaches the row.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger dragging over the view by dy pixels (up when negative). */
    protected static void drag(View view, float dy) {
        long now = android.os.SystemClock.uptimeMillis();
        // Down at y 500, then move and up at 500 + dy. With dy = -300 the finger ends at y 200, an
        // upward drag.
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 100, 500, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_MOVE, 100, 500 + dy, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 100, android.view.MotionEvent.ACTION_UP, 100, 500 + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the button with this text in the dialog on screen. */
    protected static void clickInDialog(String button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(text(dialog.getWindow().getDecorView(), button));
    }
}
