package com.dorrelix.location;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;


import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.dorrelix.location.customview.MocTypePopupWindowNew;
import com.dorrelix.location.function.location.LocationFragment;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseUrl;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.mqtt.MqttConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.mqtt.Broker;
import stubs.server.LocationRoutes;

/** The home tab switches to another bound watch and shows where that one is. */
@RunWith(RobolectricTestRunner.class)
public class SwitchDeviceTest extends LocationTestBase {

    private static final String AMY = "860000000000022";

    /** A second watch, Amy, bound and stored; each watch has a last position. */
    private void secondWatch() throws Exception {
        server.store.addDevice(AMY, "Amy").addProperty("sex", "0");
        server.store.bind(user.get("openid").getAsString(), AMY);
        DeviceInfo second = new DeviceInfo();
        second.setImei(AMY);
        second.setName("Amy");
        second.setSex("0");
        second.setImage("");
        GreenDaoManager.getInstance().getSession().getDeviceInfoDao().insert(second);
        LocationRoutes.addTrackPoint(server.store, IMEI, 22.5431, 114.0579, "WIFI", "1 School Road", "2024-05-06 08:30:00", 0);
        LocationRoutes.addTrackPoint(server.store, AMY, 23.1291, 113.2644, "WIFI", "8 River Road", "2024-05-06 08:40:00", 0);
    }

    @Test
    public void switchesTheWatchedDevice() throws Exception {
        String amy = AMY;
        secondWatch();
        LocationFragment fragment = openLocationTab(LocationFragment.class);
        AMap map = ((MapView) fragment.getView().findViewById(R.id.map_view)).getMap();
        TextView address = fragment.getView().findViewById(R.id.tv_loaction_msg);
        await(() -> "1 School Road".equals(address.getText().toString()));

        click(fragment.getView().findViewById(R.id.iv_switch_devices));
        ListView devices = ((MocTypePopupWindowNew) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()).getListView();
        assertEquals(2, devices.getAdapter().getCount());
        devices.performItemClick(devices.getAdapter().getView(1, null, devices), 1, 1);

        await(() -> "8 River Road".equals(address.getText().toString()));
        assertEquals(amy, MyApplication.getAppComponent().getDataCache().getDevice().getImei());
        assertEquals("Amy", ((TextView) fragment.getView().findViewById(R.id.tv_device_nick)).getText().toString());
        assertEquals(1, map.getMapScreenMarkers().size());
        assertEquals(23.1291, map.getMapScreenMarkers().get(0).getPosition().latitude, 1e-9);
    }

    /** A watch picked on the home tab's watch list moves the location tab to it too (MainActivity.setChangeDevices). */
    @Test
    public void followsAWatchPickedOnTheHomeTab() throws Exception {
        secondWatch();
        LocationFragment fragment = openLocationTab(LocationFragment.class);
        TextView address = fragment.getView().findViewById(R.id.tv_loaction_msg);
        await(() -> "1 School Road".equals(address.getText().toString()));

        click(fragment.getActivity().findViewById(R.id.ll_add_watch));
        ListView watches = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.list_view);
        watches.measure(0, 0);
        watches.layout(0, 0, 400, 800);
        int amy = -1;
        for (int i = 0; i < watches.getChildCount() && amy < 0; i++) {
            amy = shows(watches.getChildAt(i), "Amy") ? i : -1;
        }
        watches.performItemClick(watches.getChildAt(amy), amy, amy);
        await(() -> "8 River Road".equals(address.getText().toString()));
        assertEquals(AMY, MyApplication.getAppComponent().getDataCache().getDevice().getImei());
    }

    /** After the switch, a live position the picked watch reports is drawn. */
    @Test
    public void followsLivePositionsOfThePickedWatch() throws Exception {
        secondWatch();
        LocationFragment fragment = openLocationTab(LocationFragment.class);
        TextView address = fragment.getView().findViewById(R.id.tv_loaction_msg);
        await(() -> "1 School Road".equals(address.getText().toString()));
        click(fragment.getView().findViewById(R.id.iv_switch_devices));
        ListView devices = ((MocTypePopupWindowNew) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()).getListView();
        devices.performItemClick(devices.getAdapter().getView(1, null, devices), 1, 1);
        await(() -> "8 River Road".equals(address.getText().toString()));

        // Amy reports a new position; the server pushes it on the user's topic.
        LocationRoutes.addTrackPoint(server.store, AMY, 23.2, 113.3, "LBS", "9 Bridge Road", "2024-05-06 09:00:00", 0);
        Broker broker = Broker.start(BaseUrl.getMqttUrl());
        try {
            MqttConfig.getInstance().init(MyApplication.getAppComponent().getDataCache());
            broker.publish("iot08/user/" + user.get("openid").getAsString(), "{\"type\":\"deviceNowLocation\",\"imei\":\""
                    + AMY + "\",\"lat\":23.2,\"lon\":113.3,\"radius\":50,\"loc_type\":\"LBS\",\"address\":\"9 Bridge Road\"}");
            await(() -> "9 Bridge Road".equals(address.getText().toString()));
        } finally {
            MqttConfig.getInstance().disconet();
            broker.stop();
        }
    }
}
