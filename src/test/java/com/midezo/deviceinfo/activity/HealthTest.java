package com.midezo.deviceinfo.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseUrl;
import com.lk.baselibrary.constants.Constants;
import com.lk.baselibrary.mqtt.MqttConfig;
import com.lk.baselibrary.service.CountDownHeartService;
import com.lk.baselibrary.service.CountDownTempService;
import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.WatchScreenTest;
import com.midezo.deviceinfo.activity.heart_breat.HeartDeticalActivity;
import com.midezo.deviceinfo.activity.temperature.TemperatureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.mqtt.Broker;
import stubs.server.DeviceHealthRoutes;
import stubs.server.Store;

/** Heart rate and temperature: last reading and day chart, automatic switch, interval, measure now (and the pushed answer); a tap on the chart. */
@RunWith(RobolectricTestRunner.class)
public class HealthTest extends WatchScreenTest {

    /** Robolectric binds a service only to a binder it is given: the service's own. */
    private static void bindable(Class<? extends Service> service) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), service);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(RuntimeEnvironment.getApplication(), service),
                Robolectric.buildService(service).create().get().onBind(intent));
    }

    @Test
    public void heartRateAndTemperature() throws Exception {
        long now = System.currentTimeMillis() / 1000;
        DeviceHealthRoutes.report(store, IMEI, "1", "72", now - 3600);
        DeviceHealthRoutes.report(store, IMEI, "1", "85", now - 60);
        DeviceHealthRoutes.report(store, IMEI, "2", "36.8", now - 60);

        bindable(CountDownHeartService.class);
        bindable(CountDownTempService.class);
        HeartDeticalActivity heart = open(HeartDeticalActivity.class, new Intent());
        TextView last = heart.findViewById(R.id.tv_last_heart_value);
        waitFor(() -> last.getText().toString().equals("85"));
        assertEquals(2, ((LineChart) heart.findViewById(R.id.chart_heart_list)).getData().getEntryCount());

        ImageView automatic = heart.findViewById(R.id.iv_heart_option);
        automatic.performClick();
        waitFor(() -> shadowOf(automatic.getDrawable()).getCreatedFromResId() == R.mipmap.ic_toggle_on);
        assertEquals(1, DeviceHealthRoutes.healthSettings(store, IMEI, "1").get("switchOption").getAsInt());

        heart.findViewById(R.id.tv_heart_fre).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.tx_dialog_edit)).setText("30");
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_postive).performClick();
        TextView interval = heart.findViewById(R.id.tv_heart_fre);
        waitFor(() -> interval.getText().toString().startsWith("30"));
        assertEquals("30", Store.str(DeviceHealthRoutes.healthSettings(store, IMEI, "1"), "frequency"));

        heart.findViewById(R.id.btn_get_last_heart).performClick();
        waitFor(() -> DeviceHealthRoutes.commands(store, IMEI).size() == 1);
        waitFor(() -> !heart.findViewById(R.id.btn_get_last_heart).isEnabled());
        assertEquals("——", last.getText().toString());

        TemperatureActivity temperature = open(TemperatureActivity.class, new Intent());
        TextView lastTemp = temperature.findViewById(R.id.tv_last_temp_value);
        waitFor(() -> lastTemp.getText().toString().equals("36.8"));

        // Measure now: the watch's reading reaches the server, which then pushes upBodyTemperature.
        click(temperature.findViewById(R.id.btn_get_last_temp));
        waitFor(() -> lastTemp.getText().toString().equals("——"));
        Broker broker = Broker.start(BaseUrl.getMqttUrl());
        try {
            MqttConfig.getInstance().init(MyApplication.getAppComponent().getDataCache());
            DeviceHealthRoutes.report(store, IMEI, "2", "37.1", now);
            broker.publish("iot08/user/" + Store.str(me, "openid"),
                    "{\"type\":\"accountMessage\",\"message\":{\"type\":\"upBodyTemperature\",\"imei\":\"" + IMEI + "\"}}");
            waitFor(() -> lastTemp.getText().toString().equals("37.1"));
        } finally {
            MqttConfig.getInstance().disconet();
            broker.stop();
        }
    }

    /** Leaving the heart or temperature screen unbinds its countdown service. */
    @Test
    public void leavingUnbindsTheCountdownService() {
        bindable(CountDownHeartService.class);
        bindable(CountDownTempService.class);
        Robolectric.buildActivity(HeartDeticalActivity.class, new Intent()).setup().pause().stop().destroy();
        Robolectric.buildActivity(TemperatureActivity.class, new Intent()).setup().pause().stop().destroy();
        assertEquals(0, shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().size());
    }

    /** A countdown that ends while no last reading came in (the query failed) shows the dash. */
    @Test
    public void countdownEndWithoutLastReadingShowsDash() {
        bindable(CountDownHeartService.class);
        bindable(CountDownTempService.class);
        server.stop();
        HeartDeticalActivity heart = open(HeartDeticalActivity.class, new Intent());
        TemperatureActivity temperature = open(TemperatureActivity.class, new Intent());
        heart.sendBroadcast(new Intent(Constants.ACTION_FINISH_HEART), Constants.PERMISSION_WATCH_RECEIVER);
        temperature.sendBroadcast(new Intent(Constants.ACTION_FINISH_TEMP), Constants.PERMISSION_WATCH_RECEIVER);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("——", ((TextView) heart.findViewById(R.id.tv_last_heart_value)).getText().toString());
        assertEquals("——", ((TextView) temperature.findViewById(R.id.tv_last_temp_value)).getText().toString());
    }

    /** A tap on the day chart shows the nearest point's reading in the marker. */
    @Test
    public void tappedPointShowsItsReading() {
        DeviceHealthRoutes.report(store, IMEI, "1", "72", System.currentTimeMillis() / 1000 - 60);
        bindable(CountDownHeartService.class);
        HeartDeticalActivity heart = open(HeartDeticalActivity.class, new Intent());
        LineChart chart = heart.findViewById(R.id.chart_heart_list);
        waitFor(() -> chart.getData() != null && chart.getData().getEntryCount() == 1);
        chart.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, chart.getWidth() / 2f, chart.getHeight() / 2f, 0));
        assertEquals("Heart rate: 72", ((TextView) chart.getMarker().findViewById(R.id.tv_marker_value)).getText().toString());
    }
}
