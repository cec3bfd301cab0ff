package com.dorrelix.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Process;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.dorrelix.location.function.track.ShowLocusActivity;
import com.dorrelix.location.function.track.tencent.TencentLocationFragment;
import com.dorrelix.location.function.track.tencent.TencentShowLocusActivity;
import com.google.gson.JsonObject;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.utils.SpHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.util.Calendar;

import stubs.server.LocationRoutes;

/** A day's track: the list with addresses and stays, the map playback, another day from the calendar, deleting that day. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class TrackTest extends LocationTestBase {

    private static String row(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void browsesPlaysPicksAndDeletesDays() throws Exception {
        Calendar now = Calendar.getInstance();
        String today = DateFormat.format("yyyy-MM-dd", now).toString();
        Calendar before = (Calendar) now.clone();
        before.add(Calendar.DAY_OF_MONTH, -1);
        String yesterday = DateFormat.format("yyyy-MM-dd", before).toString();
        LocationRoutes.addTrackPoint(server.store, IMEI, 22.540, 114.050, "GPS", "1 School Road", today + " 00:10:00", 5400);
        LocationRoutes.addTrackPoint(server.store, IMEI, 22.545, 114.055, "WIFI", "2 Park Lane", today + " 00:20:00", 0);
        LocationRoutes.addTrackPoint(server.store, IMEI, 22.550, 114.060, "LBS", "3 Home Street", today + " 00:30:00", 600);
        LocationRoutes.addTrackPoint(server.store, IMEI, 22.530, 114.040, "WIFI", "4 Mall Road", yesterday + " 10:00:00", 0);

        ShowLocusActivity activity = launch(ShowLocusActivity.class, startedFromTab(R.id.tv_device_track));
        RecyclerView list = activity.findViewById(R.id.recy_locus_roller);
        await(() -> list.getAdapter().getItemCount() == 3 && list.findViewHolderForAdapterPosition(2) != null);
        assertEquals("3 Home Street", row(list, 0, R.id.tv_locus_address));
        assertEquals("Stayed 10 min", row(list, 0, R.id.tv_locus_remain_time));
        assertEquals("1 School Road", row(list, 2, R.id.tv_locus_address));
        assertEquals("Stayed 1 h 30 min", row(list, 2, R.id.tv_locus_remain_time));
        assertEquals("3", ((TextView) activity.findViewById(R.id.tv_locus_acount)).getText().toString());

        // The map plays the day: start, middle and end markers, then the drawn track.
        click(activity.findViewById(R.id.btn_titlebar_right));
        Fragment all = activity.getSupportFragmentManager().findFragmentById(R.id.fr_container);
        View mapFragment = all.getChildFragmentManager().findFragmentById(R.id.fragment_container).getView();
        AMap map = ((MapView) mapFragment.findViewById(R.id.map_view)).getMap();
        assertEquals(3, map.getMapScreenMarkers().size());
        await(() -> map.getPolylines().size() == 1);
        assertEquals(3, map.getPolylines().get(0).getPoints().size());
        click(activity.findViewById(R.id.btn_titlebar_right));

        // Yesterday, from the calendar.
        click(activity.findViewById(R.id.ll_choosedate));
        View calendar = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        if (before.get(Calendar.MONTH) != now.get(Calendar.MONTH)) {
            clickText(calendar, "<");
        }
        clickText(calendar, String.valueOf(before.get(Calendar.DAY_OF_MONTH)));
        await(() -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("4 Mall Road", row(list, 0, R.id.tv_locus_address));

        // Delete yesterday.
        click(activity.findViewById(R.id.ll_delte_locus));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK");
        await(() -> server.store.list("track").size() == 3 && list.getAdapter().getItemCount() == 0);
        assertTrue(server.store.list("track").stream().allMatch(p -> p.get("stamp").getAsString().startsWith(today)));
    }

    /** On the Tencent map, a watch without a photo opens its day's track (the placeholder head shows). */
    @Test
    public void tencentTrackOfAWatchWithoutPhoto() throws Exception {
        String today = DateFormat.format("yyyy-MM-dd", Calendar.getInstance()).toString();
        LocationRoutes.addTrackPoint(server.store, IMEI, 22.540, 114.050, "GPS", "1 School Road", today + " 00:10:00", 0);
        SpHelper.init(MyApplication.getContext()).putInt("map_type", 1);
        TencentLocationFragment tab = openLocationTab(TencentLocationFragment.class);
        click(tab.getView().findViewById(R.id.card_btn_history));
        Intent intent = shadowOf(tab.getActivity()).getNextStartedActivity();

        TencentShowLocusActivity activity = launch(TencentShowLocusActivity.class, intent);
        RecyclerView list = activity.findViewById(R.id.recy_locus_roller);
        await(() -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("1 School Road", row(list, 0, R.id.tv_locus_address));
    }

    /** Points without an address (empty, or none yet) are looked up; the lookup fails here (no network) and the app goes on. */
    @Test
    public void tencentTrackWhoseAddressLookupFails() throws Exception {
        String today = DateFormat.format("yyyy-MM-dd", Calendar.getInstance()).toString();
        LocationRoutes.addTrackPoint(server.store, IMEI, 22.540, 114.050, "GPS", "", today + " 00:10:00", 0);
        LocationRoutes.addTrackPoint(server.store, IMEI, 22.545, 114.055, "GPS", null, today + " 00:20:00", 0);
        TencentShowLocusActivity activity = launch(TencentShowLocusActivity.class, new Intent().putExtra("INTENT_IMEI", IMEI));
        RecyclerView list = activity.findViewById(R.id.recy_locus_roller);
        await(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(1) != null);
        long end = System.currentTimeMillis() + 1000;
        await(() -> System.currentTimeMillis() > end);
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
    }

    /** The same on the AMap track, for a point the server has no address for yet. */
    @Test
    public void trackWithAPointWithoutAddress() throws Exception {
        String today = DateFormat.format("yyyy-MM-dd", Calendar.getInstance()).toString();
        LocationRoutes.addTrackPoint(server.store, IMEI, 22.540, 114.050, "GPS", null, today + " 00:10:00", 0);
        ShowLocusActivity activity = launch(ShowLocusActivity.class, new Intent().putExtra("INTENT_IMEI", IMEI));
        RecyclerView list = activity.findViewById(R.id.recy_locus_roller);
        await(() -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null);
        long end = System.currentTimeMillis() + 1000;
        await(() -> System.currentTimeMillis() > end);
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
    }

    /** AMap's reverse geocoding, answered here: an address near each point, none at latitude 22.545. */
    @Implements(GeocodeSearch.class)
    public static class Geocoder {
        @Implementation
        protected RegeocodeAddress getFromLocation(RegeocodeQuery query) {
            if (query.getPoint().getLatitude() == 22.545) {
                return null;
            }
            RegeocodeAddress address = new RegeocodeAddress();
            address.setFormatAddress("Near " + query.getPoint().getLatitude());
            return address;
        }
    }

    /** Of three points without an address, the geocoder finds two: those two reach the server all the same. */
    @Test
    @Config(shadows = Geocoder.class, instrumentedPackages = "com.amap.api.services.geocoder")
    public void trackReportsTheAddressesFoundWhenOneIsNotFound() throws Exception {
        String today = DateFormat.format("yyyy-MM-dd", Calendar.getInstance()).toString();
        JsonObject school = LocationRoutes.addTrackPoint(server.store, IMEI, 22.540, 114.050, "GPS", null, today + " 00:10:00", 0);
        LocationRoutes.addTrackPoint(server.store, IMEI, 22.545, 114.055, "GPS", "", today + " 00:20:00", 0);
        JsonObject home = LocationRoutes.addTrackPoint(server.store, IMEI, 22.550, 114.060, "GPS", null, today + " 00:30:00", 0);
        launch(ShowLocusActivity.class, new Intent().putExtra("INTENT_IMEI", IMEI));
        await(() -> !school.get("address").isJsonNull() && !home.get("address").isJsonNull());
        assertEquals("Near 22.54", school.get("address").getAsString());
        assertEquals("Near 22.55", home.get("address").getAsString());
    }
}
