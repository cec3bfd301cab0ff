package com.sydetia.studentcard.guard;


import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;

import com.lk.baselibrary.base.BaseUrl;
import com.sydetia.studentcard.guard.activities.main.MainActivity;
import com.sydetia.studentcard.guard.activities.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.mqtt.Broker;
import stubs.video.VideoServer;

/**
 * The start command (README, "Start the app"): launches SplashActivity against the REST stand-in,
 * the MQTT broker and the video server, walks through the agreement, the guide and the login (phone
 * and password typed into the login screen) to the main tabs, and prints what each screen shows and
 * the phone's video login. Not a test of the normal run (its name is not one surefire picks up):
 * mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        Broker broker = Broker.start(BaseUrl.getMqttUrl());
        Application app = RuntimeEnvironment.getApplication();
        String videoHost = app.getString(com.timoon.videolib.R.string.video_server_host);
        int videoPort = app.getResources().getInteger(com.timoon.videolib.R.integer.video_server_port);
        VideoServer video = new VideoServer(videoHost, videoPort,
                Uri.parse(app.getString(com.timoon.videolib.R.string.video_online_url)).getPort());
        // the app id and key TihuVideoManager hands to MoonVideoSDK.init
        video.registerApp("YOUR_APP_ID", "YOUR_APP_KEY");
        // the phone's id, which the app logs in to the video server with (a phone has one; Robolectric none)
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "phone-0001");
        try {
            System.out.println("REST stand-in at " + BaseUrl.getUrl() + ", MQTT broker at " + BaseUrl.getMqttUrl()
                    + ", video server at " + videoHost + ":" + videoPort);
            System.out.println("Account: phone " + PHONE + ", password " + PASSWORD + "; watch " + IMEI + " (Tom)");

            Activity splash = launch(SplashActivity.class, new Intent());
            show("Splash", splash);
            Dialog agreement = ShadowDialog.getLatestDialog();
            System.out.println("  dialog: " + texts(agreement.getWindow().getDecorView()));
            click(agreement.findViewById(com.lk.baselibrary.R.id.btn_argee_ok));

            Activity guide = follow(splash);
            for (int page = 0; page < 3; page++) {
                show("Guide, page " + (page + 1), guide);
                click(guide.findViewById(R.id.tv_guide_next));
            }
            Activity splashAgain = follow(guide);
            show("Splash", splashAgain);
            Activity login = follow(splashAgain);
            ((EditText) login.findViewById(R.id.ed_login_phone)).setText(PHONE);
            ((EditText) login.findViewById(R.id.ed_login_password)).setText(PASSWORD);
            ((CheckBox) login.findViewById(R.id.yingsi_login_checkbox)).setChecked(true);
            show("Login (typed)", login);
            click(login.findViewById(R.id.tv_login_phone));
            awaitRequest("/app/device/show/bindDevice");

            MainActivity main = (MainActivity) follow(login);
            awaitRequest("/latest-location-app/last/location/" + IMEI);
            show("Main tabs: Home", main);
            await(() -> video.isOnline("phone-0001"));
            System.out.println("  video: logged in as phone-0001");
            int[] tabs = {R.id.rd_menu_loc, R.id.rd_menu_device, R.id.rd_menu_mine, R.id.rd_menu_home};
            String[] names = {"Location", "Watch", "Mine", "Home"};
            for (int i = 0; i < tabs.length; i++) {
                ((RadioButton) main.findViewById(tabs[i])).setChecked(true);
                idle();
                Thread.sleep(300);
                idle();
                show("Main tabs: " + names[i], main);
            }
        } finally {
            com.lk.baselibrary.mqtt.MqttConfig.getInstance().disconet();
            broker.stop();
            video.close();
        }
    }

    private static void show(String title, Activity activity) {
        idle();
        System.out.println("== " + title + " (" + activity.getClass().getSimpleName() + ")");
        if (activity instanceof MainActivity) {
            androidx.viewpager.widget.ViewPager pager = activity.findViewById(R.id.main_viewpager);
            androidx.fragment.app.Fragment page = ((com.sydetia.studentcard.guard.adapters.DynamicFragmentAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
            System.out.println("  " + texts(page.getView()));
            System.out.println("  tabs: " + texts(activity.findViewById(R.id.main_rd_group)));
        } else {
            System.out.println("  " + texts(activity.getWindow().getDecorView()));
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getOwnerActivity() == activity) {
            System.out.println("  dialog: " + texts(dialog.getWindow().getDecorView()));
        }
    }
}
