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
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.managers.GreenDaoManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.LocationRoutes;

/** The home tab switches to another bound watch and shows where that one is. */
@RunWith(RobolectricTestRunner.class)
public class SwitchDeviceTest extends LocationTestBase {

    @Test
    public void switchesTheWatchedDevice() throws Exception {
        String amy = "860000000000022";
        server.store.addDevice(amy, "Amy").addProperty("sex", "0");
        server.store.bind(user.get("openid").getAsString(), amy);
        DeviceInfo second = new DeviceInfo();
        second.setImei(amy);
        second.setName("Amy");
        second.setSex("0");
        second.setImage("");
        GreenDaoManager.getInstance().getSession().getDeviceInfoDao().insert(second);
        LocationRoutes.addTrackPoint(server.store, IMEI, 22.5431, 114.0579, "WIFI", "1 School Road", "2024-05-06 08:30:00", 0);
        LocationRoutes.addTrackPoint(server.store, amy, 23.1291, 113.2644, "WIFI", "8 River Road", "2024-05-06 08:40:00", 0);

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
}
