package com.dorrelix.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Tip;
import com.dorrelix.location.bean.ChooseAddress;
import com.dorrelix.location.function.rails.EditRalisActivity;
import com.dorrelix.location.function.school_guardian.edit_watch_address.EditRalisAddressActivity;
import com.dorrelix.location.function.school_guardian.search.EditSearchActivity;
import com.lk.baselibrary.dao.HistoryRemark;
import com.lk.baselibrary.managers.GreenDaoManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;
import java.util.List;

import stubs.server.LocationRoutes;

/**
 * A circle fence's centre, address and radius, picked from the fence editor: the map opens on the watch, a long press places
 * the centre, an address search (whose pick joins the history) moves it. The AMap web services
 * (reverse geocoding, input tips) cannot be reached here: the test gives their answers to the
 * screens' SDK callbacks.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressPickerTest extends LocationTestBase {

    @Test
    public void picksCentreAddressAndRadiusWithSearchAndHistory() throws Exception {
        // Seeds a last position so the picker's map opens on the watch.
        LocationRoutes.addTrackPoint(server.store, IMEI, 22.5431, 114.0579, "WIFI", "1 School Road", "2024-05-06 08:30:00", 0);
        EditRalisActivity editor = launch(EditRalisActivity.class, new Intent().putExtra("query_deviceid", IMEI));
        click(editor.findViewById(R.id.tv_choosed_address));
        Intent pickIntent = shadowOf(editor).getNextStartedActivityForResult().intent;
        EditRalisAddressActivity picker = launch(EditRalisAddressActivity.class, pickIntent);
        ShadowActivity shadow = shadowOf(picker);
        MapView mapView = picker.findViewById(R.id.map_view);
        AMap map = mapView.getMap();
        // The map loads asynchronously, so the marker checks need the camera on the seeded point
        // first.
        await(() -> map.getCameraPosition().target.latitude == 22.5431);

        // Long press on the map centre (the watch) places the fence there.
        mapView.performLongClick();
        assertEquals(22.5431, map.getMapScreenMarkers().get(0).getPosition().latitude, 1e-9);
        RegeocodeAddress found = new RegeocodeAddress();
        found.setFormatAddress("1 School Road, Futian");
        // Reverse geocoding cannot run here, so its result goes straight to the callback. 1000 is
        // the AMap success code.
        picker.onRegeocodeSearched(new RegeocodeResult(null, found), 1000);
        assertEquals("1 School Road, Futian", ((TextView) picker.findViewById(R.id.cet_search_address)).getText().toString());
        ((SeekBar) picker.findViewById(R.id.radius_seekbar)).setProgress(400);
        assertEquals(700, map.getCircles().get(0).getRadius(), 0);

        // Search "park": the pick is kept in the history and moves the fence.
        click(picker.findViewById(R.id.cet_search_address));
        Intent searchIntent = shadow.getNextStartedActivityForResult().intent;
        EditSearchActivity search = launch(EditSearchActivity.class, searchIntent);
        ((TextView) search.findViewById(R.id.cet_search_address)).setText("park");
        Tip tip = new Tip();
        tip.setName("Lianhua Park");
        tip.setDistrict("Futian");
        tip.setAddress("Hongli Road");
        tip.setPostion(new LatLonPoint(22.56, 114.06));
        // The tips answer is delivered directly and shows as the first row.
        search.onGetInputtips(Collections.singletonList(tip), 1000);
        RecyclerView results = search.findViewById(R.id.recy_history);
        await(() -> results.findViewHolderForAdapterPosition(0) != null);
        click(results.findViewHolderForAdapterPosition(0).itemView);
        // Picking a tip stores it in the history. The stored address is district plus address, not
        // the name: "Futian" + " " + "Hongli Road".
        List<HistoryRemark> history = GreenDaoManager.getInstance().getSession().getHistoryRemarkDao().loadAll();
        assertEquals(1, history.size());
        assertEquals("Futian Hongli Road", history.get(0).getAddress());
        // Hands the search result back to the picker, as the system would when the search screen
        // finishes.
        shadow.receiveResult(searchIntent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        assertEquals(22.56, map.getMapScreenMarkers().get(0).getPosition().latitude, 1e-9);

        // The history shows when the search opens empty.
        EditSearchActivity again = launch(EditSearchActivity.class, new Intent().putExtra("search_ad", ""));
        RecyclerView past = again.findViewById(R.id.recy_history);
        await(() -> past.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Lianhua Park (Futian)",
                ((TextView) past.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_remark)).getText().toString());

        // Confirming returns the centre from the search, its address, and the 700 m radius from
        // the bar.
        click(picker.findViewById(R.id.btn_titlebar_right));
        ChooseAddress chosen = shadow.getResultIntent().getParcelableExtra("choose_address");
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("Futian Hongli Road", chosen.getAddress());
        assertEquals(22.56, chosen.getLat(), 1e-9);
        assertEquals(114.06, chosen.getLog(), 1e-9);
        assertEquals(700, chosen.getRadius(), 0);
        // Passes the pick back to the editor, which must then show the address.
        shadowOf(editor).receiveResult(pickIntent, Activity.RESULT_OK, shadow.getResultIntent());
        assertTrue(shows(editor.getWindow().getDecorView(), "Futian Hongli Road"));
    }
}
