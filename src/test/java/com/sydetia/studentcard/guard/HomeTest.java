package com.sydetia.studentcard.guard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.service.CountDownHeartService;
import com.sydetia.studentcard.guard.activities.main.MainActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.AppRoutes;
import stubs.server.RestServer;

/** The home page of the current child: card, battery, position, watches, call, measuring, banner. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTestBase {

    private static final String IMEI2 = "860000000000002";

    /**
     * Tapping the add-watch row shows a popup, not a dialog, so it is fetched from the shadow
     * application's latest popup window.
     */
    private PopupWindow openWatchList(MainActivity main) {
        click(main.findViewById(R.id.ll_add_watch));
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * Position 0 is the add row and position 2 is the second child, as the test below relies on.
     */
    private static void pick(PopupWindow popup, int position) {
        ListView list = popup.getContentView().findViewById(R.id.list_view);
        // A ListView inside a popup is never laid out here, so it has no child rows and getChildAt
        // would return null without this pass.
        list.measure(0, 0);
        list.layout(0, 0, 400, 800);
        list.performItemClick(list.getChildAt(position), position, position);
        idle();
    }

    @Test
    public void homeOverviewOfTheChild() {
        JsonObject ann = server.store.addDevice(IMEI2, "Ann");
        ann.addProperty("sex", "0");
        ann.addProperty("phone", "13900000002");
        server.store.bind(str(user, "openid"), IMEI2);
        JsonObject slide = new JsonObject();
        slide.addProperty("id", "s1");
        slide.addProperty("title", "Summer camp");
        slide.addProperty("url", "https://camp.example/");
        server.store.list(AppRoutes.SLIDES).add(slide);
        loggedIn();
        // CALL_PHONE is granted up front so that confirming the call dialog can start an
        // ACTION_CALL intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);

        MainActivity main = launch(MainActivity.class, new Intent());
        awaitRequest("/latest-location-app/last/location/" + IMEI);
        View home = main.findViewById(R.id.rl_child_notification);
        assertTrue(texts(home).containsAll(java.util.Arrays.asList("Tom", "IMEI:" + IMEI, "80%", "Futian Road 1")));

        // The banner shows the server's slide; tapping it opens the page and is counted.
        awaitRequest("/home_banner/home/list");
        Banner banner = main.findViewById(R.id.banner_ad);
        assertEquals(1, banner.getChildCount());
        click(banner.getChildAt(0));
        await(() -> "com.dorrelix.mine.function.web.AdWebActivity".equals(nextStarted()));
        awaitRequest("/getway/slideshow");
        assertEquals(1, slide.get("clicks").getAsInt());

        // Switch to Ann; the add row opens the scanner.
        pick(openWatchList(main), 2);
        await(() -> "Ann".equals(((TextView) main.findViewById(R.id.tv_nickname)).getText().toString()));
        assertEquals(IMEI2, MyApplication.getAppComponent().getDataCache().getDevice().getImei());
        pick(openWatchList(main), 0);
        assertEquals("com.midezo.adddevice.activity.qr_code.QrCodeActivity", nextStarted());

        // Call the watch.
        click(main.findViewById(R.id.ll_callphone));
        View call = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(call).toString().contains("13900000002"));
        click(findText(call, "OK"));
        // The dial intent is started after the dialog closes, so the test waits for it before
        // taking it.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:13900000002", dial.getDataString());
    }

    @Test
    public void measureHeartRate() {
        loggedIn();
        // The shadow does not bind services by itself. Registering a real CountDownHeartService
        // binder for this intent lets the main screen's bindService connect to it.
        Intent timer = new Intent(RuntimeEnvironment.getApplication(), CountDownHeartService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(timer,
                new ComponentName(RuntimeEnvironment.getApplication(), CountDownHeartService.class),
                Robolectric.buildService(CountDownHeartService.class).create().get().onBind(timer));
        MainActivity main = launch(MainActivity.class, new Intent());
        awaitRequest("/latest-location-app/last/location/" + IMEI);
        click(main.findViewById(R.id.btn_calc_heart));
        RestServer.Request command = awaitRequest("/heart_temperature/query/checkHeartOrTemperature");
        assertEquals("1", command.param("type"));
        assertEquals("-1", command.param("obj"));
        assertTrue(!main.findViewById(R.id.btn_calc_heart).isEnabled());
        // After two seconds of main-looper time the button label must show a number in the
        // fifties.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        String countdown = ((TextView) main.findViewById(R.id.tv_btn_heart)).getText().toString();
        assertTrue(countdown, countdown.matches(".*5[0-9].*"));
    }
}
