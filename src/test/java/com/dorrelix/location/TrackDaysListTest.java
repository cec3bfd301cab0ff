package com.dorrelix.location;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.SupportMapFragment;
import com.dorrelix.location.function.draw_path.DrawPathActivity;
import com.dorrelix.location.function.locus.LocusActivity;
import com.dorrelix.location.function.locuslist.LocusListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubs.server.LocationRoutes;

/** The older track screens: the days with a track, and one day's map with its path drawn. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class TrackDaysListTest extends LocationTestBase {

    @Test
    public void listsDaysAndDrawsADay() throws Exception {
        LocationRoutes.addTrackPoint(server.store, IMEI, 22.540, 114.050, "WIFI", "1 School Road", "2024-05-06 08:00:00", 0);
        LocationRoutes.addTrackPoint(server.store, IMEI, 22.550, 114.060, "WIFI", "3 Home Street", "2024-05-06 17:00:00", 0);
        LocationRoutes.addTrackPoint(server.store, IMEI, 22.530, 114.040, "WIFI", "4 Mall Road", "2024-05-05 10:00:00", 0);
        LocusListActivity days = launch(LocusListActivity.class, new Intent().putExtra("INTENT_IMEI", IMEI));
        RecyclerView list = days.findViewById(R.id.swipe_recycler_view);
        await(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(1) != null);
        assertEquals("2 points", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_locus_amount)).getText().toString());

        // 6 May on its map: start and end markers, then the path is drawn.
        click(list.findViewHolderForAdapterPosition(0).itemView);
        Intent dayIntent = shadowOf(days).getNextStartedActivity();
        LocusActivity day = launch(LocusActivity.class, dayIntent);
        AMap map = ((SupportMapFragment) day.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                .getChildFragmentManager().findFragmentById(R.id.map_fragment)).getMap();
        await(() -> map.getMapScreenMarkers().size() == 2);
        ShadowActivity shadow = shadowOf(day);
        click(day.findViewById(R.id.card_play_history));
        Intent drawIntent = shadow.getNextStartedActivityForResult().intent;
        DrawPathActivity draw = launch(DrawPathActivity.class, drawIntent);
        await(draw::isFinishing);
        shadow.receiveResult(drawIntent, shadowOf(draw).getResultCode(), null);
        assertEquals(2, map.getPolylines().get(0).getPoints().size());
    }

    /** A day whose points have no address yet opens on its map. */
    @Test
    public void drawsADayWithoutAddresses() throws Exception {
        LocationRoutes.addTrackPoint(server.store, IMEI, 22.540, 114.050, "WIFI", null, "2024-05-06 08:00:00", 0);
        LocationRoutes.addTrackPoint(server.store, IMEI, 22.550, 114.060, "WIFI", null, "2024-05-06 17:00:00", 0);
        LocusListActivity days = launch(LocusListActivity.class, new Intent().putExtra("INTENT_IMEI", IMEI));
        RecyclerView list = days.findViewById(R.id.swipe_recycler_view);
        await(() -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null);

        click(list.findViewHolderForAdapterPosition(0).itemView);
        LocusActivity day = launch(LocusActivity.class, shadowOf(days).getNextStartedActivity());
        AMap map = ((SupportMapFragment) day.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                .getChildFragmentManager().findFragmentById(R.id.map_fragment)).getMap();
        await(() -> map.getMapScreenMarkers().size() == 2);
    }

    /** A pull down shows each day once, with a point the watch reported since; a pull up has no more days. */
    @Test
    public void refreshAndLoadMoreShowEachDayOnce() throws Exception {
        LocationRoutes.addTrackPoint(server.store, IMEI, 22.540, 114.050, "WIFI", "1 School Road", "2024-05-06 08:00:00", 0);
        LocationRoutes.addTrackPoint(server.store, IMEI, 22.530, 114.040, "WIFI", "4 Mall Road", "2024-05-05 10:00:00", 0);
        LocusListActivity days = launch(LocusListActivity.class, new Intent().putExtra("INTENT_IMEI", IMEI));
        RecyclerView list = days.findViewById(R.id.swipe_recycler_view);
        await(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(1) != null);

        LocationRoutes.addTrackPoint(server.store, IMEI, 22.550, 114.060, "WIFI", "3 Home Street", "2024-05-06 17:00:00", 0);
        View layout = days.findViewById(R.id.twinkling_refresh_layout);
        drag(layout, 200, 500);
        await(() -> list.findViewHolderForAdapterPosition(0) != null && "2 points".equals(
                ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_locus_amount)).getText().toString()));
        assertEquals(2, list.getAdapter().getItemCount());

        drag(layout, 500, 200);
        await(() -> "No more tracks".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, list.getAdapter().getItemCount());
    }

    private static void drag(View layout, float fromY, float toY) {
        long now = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, toY, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100, toY, 0));
    }
}
