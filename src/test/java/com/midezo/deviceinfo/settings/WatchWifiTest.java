package com.midezo.deviceinfo.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lk.baselibrary.bean.WiFiInfo;
import com.lk.baselibrary.mqtt.event.WiFiListEvent;
import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.activity.watch_wifi.NearWifiActivity;
import com.midezo.deviceinfo.activity.watch_wifi.WatchWifiSettingActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The watch's Wi-Fi is read; a network from the nearby list (pushed by MQTT as the "wifi"
 * message, which MqttEventbus posts as a WiFiListEvent) is picked, given a password and saved.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchWifiTest extends SettingsTestBase {

    @Test
    public void nearbyNetworkIsSaved() {
        watch.addProperty("wifiName", "Home");
        watch.addProperty("wifiPassword", "homehome");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        WatchWifiSettingActivity activity = Robolectric.buildActivity(WatchWifiSettingActivity.class).setup().get();
        EditText name = activity.findViewById(R.id.et_wifi_id);
        await(() -> "Home".contentEquals(name.getText()));

        click(activity.findViewById(R.id.iv_show_wifi_hint));
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        NearWifiActivity near = Robolectric.buildActivity(NearWifiActivity.class, pick).setup().get();
        List<WiFiInfo> seen = new ArrayList<>();
        for (String ssid : new String[]{"Cafe", "School"}) {
            WiFiInfo info = new WiFiInfo();
            info.setSsid(ssid);
            seen.add(info);
        }
        EventBus.getDefault().post(new WiFiListEvent(seen));
        RecyclerView list = near.findViewById(R.id.recy_nearwifi);
        await(() -> findText(list, "School") != null);
        click(findText(list, "School"));
        shadowOf(activity).receiveResult(pick, shadowOf(near).getResultCode(), shadowOf(near).getResultIntent());

        ((EditText) activity.findViewById(R.id.et_wifi_password)).setText("school123");
        clickTitleRight(activity);

        await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(near).getResultCode());
        assertEquals("School", str(watch, "wifiName"));
        assertEquals("school123", str(watch, "wifiPassword"));
    }
}
