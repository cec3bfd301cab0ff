package com.midezo.adddevice;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseUrl;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.utils.SpHelper;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import stubs.server.RestServer;

/** Starts the REST stand-in and helps the tests log in, wait for replies and use the screens. */
public abstract class AddDeviceTestBase {

    /**
     * Shared values for the add-device tests.
     */
    protected static final String IMEI = "860000000000042";
    protected static final String PHONE = "13812345678";
    protected RestServer server;

    @Before
    public void startServer() throws Exception {
        // A new server per test, so no account or device carries over between tests.
        server = RestServer.start(BaseUrl.getUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** A registered account whose openid and token the app keeps (as registering leaves them). */
    protected JsonObject registered(String phone) {
        // Password "secret" and an empty name.
        JsonObject user = server.store.addUser(phone, "secret", "");
        SpHelper sp = SpHelper.init(MyApplication.getContext());
        // Saved under the keys "openid" and "accesstoken", in lower case.
        sp.putString("openid", str(user, "openid"));
        sp.putString("accesstoken", str(user, "accessToken"));
        return user;
    }

    /** The same account logged in: its UserInfo row and the DataCache user, as login stores them. */
    protected JsonObject loggedIn(String phone) {
        JsonObject user = registered(phone);
        UserInfo info = new UserInfo();
        info.setOpenid(str(user, "openid"));
        info.setAccessToken(str(user, "accessToken"));
        info.setName("Mum");
        db().getUserInfoDao().insertOrReplaceInTx(info);
        MyApplication.getAppComponent().getDataCache().setUser(info);
        return user;
    }

    protected static DaoSession db() {
        // Each call asks for a new session.
        return MyApplication.getAppComponent().getGreenDaoManager().getNewSession();
    }

    protected static String str(JsonObject object, String key) {
        // Null both when the key is missing and when its value is JSON null.
        return object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString() : null;
    }

    /** A picture of a QR code holding the text. */
    protected static Bitmap qr(String text) throws Exception {
        // 200 x 200 modules; pixel i sits at x = i % 200, y = i / 200, so i = 201 is (1, 1). Set
        // modules become opaque black, the rest opaque white.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        int[] pixels = new int[200 * 200];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = matrix.get(i % 200, i / 200) ? 0xFF000000 : 0xFFFFFFFF;
        }
        return Bitmap.createBitmap(pixels, 200, 200, Bitmap.Config.ARGB_8888);
    }

    /** Runs the main looper until the condition holds (requests run on io threads). */
    protected static void await(BooleanSupplier condition) {
        // Gives up after 15 s.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Idles before the first check, so results already posted are counted; the sleep gives
            // the io threads time to work.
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

    protected static TextView findText(View root, String text) {
        // contentEquals also matches styled text, which a plain equals on the CharSequence would
        // not.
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

    /** Types into the first text field of the dialog on screen and taps its button of that text. */
    protected static void answerDialog(String input, String button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // The first EditText found depth-first; there must be one, or setText fails.
        EditText field = find(dialog.getWindow().getDecorView(), EditText.class);
        field.setText(input);
        click(findText(dialog.getWindow().getDecorView(), button));
    }

    /**
     * Depth-first, with the root itself checked first; returns null when no view of that type
     * exists.
     */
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

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Idles after the click so that work it posted has run before the caller checks anything.
     */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
