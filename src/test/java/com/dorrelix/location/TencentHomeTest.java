package com.dorrelix.location;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;


import com.dorrelix.location.function.track.tencent.TencentLocationFragment;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.utils.SpHelper;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.server.LocationRoutes;

/** The home tab on the Tencent map gets the watch's last position through the shared presenter (a watch without a photo). */
@RunWith(RobolectricTestRunner.class)
public class TencentHomeTest extends LocationTestBase {

    @Test
    public void showsLastPositionOnTheTencentMap() throws Exception {
        LocationRoutes.addTrackPoint(server.store, IMEI, 22.5431, 114.0579, "WIFI", "1 School Road", "2024-05-06 08:30:00", 0);
        SpHelper.init(MyApplication.getContext()).putInt("map_type", 1);
        TencentLocationFragment fragment = openLocationTab(TencentLocationFragment.class);
        TencentMap map = ((MapView) fragment.getView().findViewById(R.id.tx_mapview)).getMap();
        TextView type = fragment.getView().findViewById(R.id.tv_location_type);

        await(() -> "WIFI".equals(type.getText().toString()));
        assertEquals(22.5431, map.getMapScreenMarkers().get(0).getPosition().latitude, 1e-9);
    }

    /** A phone set to German (a comma before the decimals) shows the fix's own time, not 1970. */
    @Test
    @Config(qualifiers = "de-rDE")
    public void showsTheFixTimeInAGermanLocale() throws Exception {
        LocationRoutes.addTrackPoint(server.store, IMEI, 22.5431, 114.0579, "WIFI", "1 School Road", "2024-05-06 08:30:00", 0);
        SpHelper.init(MyApplication.getContext()).putInt("map_type", 1);
        TencentLocationFragment fragment = openLocationTab(TencentLocationFragment.class);
        TextView type = fragment.getView().findViewById(R.id.tv_location_type);
        TextView time = fragment.getView().findViewById(R.id.tv_location_time);

        await(() -> "WIFI".equals(type.getText().toString()));
        assertEquals("2024-05-06 08:30", time.getText().toString());
    }
}
