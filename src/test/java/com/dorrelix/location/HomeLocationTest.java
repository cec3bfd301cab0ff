package com.dorrelix.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;


import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.dorrelix.location.function.location.LocationFragment;
import com.dorrelix.location.function.location.LocationPresenterModule;
import com.dorrelix.location.function.location.LocationPresenterModule_ProvidesAMapLocationClientFactory;
import com.google.gson.JsonObject;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseUrl;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.mqtt.MqttConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import stubs.mqtt.Broker;
import stubs.server.LocationRoutes;

/** The home tab (AMap): the watch's last position, a live push, and "locate now" (also of a watch that is off). */
@RunWith(RobolectricTestRunner.class)
public class HomeLocationTest extends LocationTestBase {

    @Test
    public void showsLastPositionFollowsPushesAndLocatesNow() throws Exception {
        LocationRoutes.addTrackPoint(server.store, IMEI, 22.5431, 114.0579, "WIFI", "1 School Road", "2024-05-06 08:30:00", 0);
        LocationFragment fragment = openLocationTab(LocationFragment.class);
        AMap map = ((MapView) fragment.getView().findViewById(R.id.map_view)).getMap();
        TextView address = fragment.getView().findViewById(R.id.tv_loaction_msg);

        await(() -> "1 School Road".equals(address.getText().toString()));
        Marker marker = map.getMapScreenMarkers().get(0);
        assertEquals(22.5431, marker.getPosition().latitude, 1e-9);
        assertEquals(114.0579, marker.getPosition().longitude, 1e-9);
        Circle circle = map.getCircles().get(0);
        assertEquals(10, circle.getRadius(), 0);
        assertEquals("WIFI", ((TextView) fragment.getView().findViewById(R.id.tv_location_type)).getText().toString());
        assertEquals("80%", ((TextView) fragment.getView().findViewById(R.id.tv_location_battery_new)).getText().toString());
        assertEquals("2024-05-06 08:30", ((TextView) fragment.getView().findViewById(R.id.tv_location_time)).getText().toString());

        // The watch reports a new position; the server pushes it on the user's topic.
        LocationRoutes.addTrackPoint(server.store, IMEI, 22.6, 114.1, "LBS", "2 Park Lane", "2024-05-06 09:00:00", 0);
        Broker broker = Broker.start(BaseUrl.getMqttUrl());
        try {
            MqttConfig.getInstance().init(MyApplication.getAppComponent().getDataCache());
            broker.publish("iot08/user/" + user.get("openid").getAsString(), "{\"type\":\"deviceNowLocation\",\"imei\":\""
                    + IMEI + "\",\"lat\":22.6,\"lon\":114.1,\"radius\":50,\"loc_type\":\"LBS\",\"address\":\"2 Park Lane\"}");
            await(() -> "2 Park Lane".equals(address.getText().toString()));
        } finally {
            MqttConfig.getInstance().disconet();
            broker.stop();
        }
        assertEquals(22.6, map.getMapScreenMarkers().get(0).getPosition().latitude, 1e-9);
        assertEquals(1, map.getCircles().size());

        // "Locate now" (the tab also asks once when it opens): the server sends the order, the
        // screen waits 15 s for the answer.
        await(() -> server.store.list("locate").size() == 1);
        fragment.getView().findViewById(R.id.iv_device_location).performClick();
        await(() -> server.store.list("locate").size() == 2);
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog loading = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        assertFalse(loading.isShowing());
        assertTrue(map.getMapScreenMarkers().size() == 1);
    }

    @Test
    public void anOfflineWatchGetsNoOrderAndTheUserIsTold() throws Exception {
        server.store.devices.get(IMEI).addProperty("onlineStatus", "0");
        LocationFragment fragment = openLocationTab(LocationFragment.class);

        click(fragment.getView().findViewById(R.id.iv_device_location));
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.desTv2) != null);
        assertEquals("Locating failed: the watch may be switched off",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.desTv2)).getText().toString());
        assertTrue(server.store.list("locate").isEmpty());
    }

    /** The watch gets an avatar picture: the next marker shows the default head until the picture has loaded, then the picture. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theMarkerShowsTheWatchsAvatarOnceItHasLoaded() throws Exception {
        LocationRoutes.addTrackPoint(server.store, IMEI, 22.5431, 114.0579, "WIFI", "1 School Road", "2024-05-06 08:30:00", 0);
        LocationFragment fragment = openLocationTab(LocationFragment.class);
        AMap map = ((MapView) fragment.getView().findViewById(R.id.map_view)).getMap();
        TextView address = fragment.getView().findViewById(R.id.tv_loaction_msg);
        await(() -> "1 School Road".equals(address.getText().toString()));

        Bitmap red = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        File png = new File(MyApplication.getContext().getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        DeviceInfo watch = MyApplication.getAppComponent().getDataCache().getDevice();
        watch.setImage(Uri.fromFile(png).toString());
        MyApplication.getAppComponent().getDataCache().updateDevice(watch);
        fragment.drawUserMarker(new LatLng(22.6, 114.1), 10, "WIFI", "2 Park Lane");
        Marker marker = map.getMapScreenMarkers().get(0);
        assertNotEquals(Color.RED, centre(marker));

        await(() -> centre(marker) == Color.RED);
    }

    private static int centre(Marker marker) {
        Bitmap icon = marker.getIcons().get(0).getBitmap();
        return icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 2);
    }

    /** A last position the server gives without coordinates: the watch shows as offline, with no marker. */
    @Test
    public void aLastPositionWithoutCoordinatesShowsNoMarker() throws Exception {
        JsonObject point = LocationRoutes.addTrackPoint(server.store, IMEI, 22.5431, 114.0579, "WIFI", "1 School Road", "2024-05-06 08:30:00", 0);
        point.addProperty("lat", "");
        point.addProperty("lon", "");
        LocationFragment fragment = openLocationTab(LocationFragment.class);
        AMap map = ((MapView) fragment.getView().findViewById(R.id.map_view)).getMap();
        TextView status = fragment.getView().findViewById(R.id.tv_device_status);

        await(() -> "离线".equals(status.getText().toString()));
        assertTrue(map.getMapScreenMarkers().isEmpty());
    }

    /** Without the privacy consent no location client is made: injection fails with AMap's reason, not a bare null. */
    @Test
    public void noPrivacyConsentFailsWithTheClientsReason() {
        AMapLocationClient.updatePrivacyAgree(MyApplication.getContext(), false);
        RuntimeException failure = assertThrows(RuntimeException.class,
                () -> LocationPresenterModule_ProvidesAMapLocationClientFactory.create(new LocationPresenterModule(null)).get());
        assertNotNull(failure.getCause());
    }
}
