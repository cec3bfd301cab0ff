package com.dorrelix.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;


import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.dorrelix.location.function.location.LocationFragment;
import com.dorrelix.location.function.track.ShowShuomingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home tab's "more" menu: satellite map, and the instructions page. */
@RunWith(RobolectricTestRunner.class)
public class InstructionsTest extends LocationTestBase {

    @Test
    public void moreMenuSwitchesMapAndOpensInstructions() throws Exception {
        LocationFragment fragment = openLocationTab(LocationFragment.class);
        AMap map = ((MapView) fragment.getView().findViewById(R.id.map_view)).getMap();

        click(fragment.getView().findViewById(R.id.tv_menu_more));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_map_mode));
        assertEquals(AMap.MAP_TYPE_SATELLITE, map.getMapType());

        click(fragment.getView().findViewById(R.id.tv_menu_more));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_shuoming));
        Intent started = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(ShowShuomingActivity.class.getName(), started.getComponent().getClassName());
        ShowShuomingActivity page = launch(ShowShuomingActivity.class, started);
        assertEquals("Instructions", ((TextView) page.findViewById(R.id.tv_titlebar_name)).getText().toString());
        assertTrue(page.getString(R.string.module_location_shuoming_text).startsWith("How the watch is located"));
    }
}
