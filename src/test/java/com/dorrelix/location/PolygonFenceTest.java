package com.dorrelix.location;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.dorrelix.location.function.polygon.PolygonDrawActivity;
import com.dorrelix.location.function.rails.EditRalisActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** A polygon fence: four taps on the map draw it, and its corners reach the server. */
@RunWith(RobolectricTestRunner.class)
public class PolygonFenceTest extends LocationTestBase {

    private static void tap(MapView map, float x, float y) {
        long now = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void drawsAndSavesAPolygonFence() throws Exception {
        EditRalisActivity editor = launch(EditRalisActivity.class, new Intent().putExtra("query_deviceid", IMEI));
        ShadowActivity shadow = shadowOf(editor);
        click(editor.findViewById(R.id.cl_choose_addresstag));
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("choose_ad_tag", "Park"));
        click(editor.findViewById(R.id.rb_polygon));
        click(editor.findViewById(R.id.tv_choosed_address));
        Intent drawIntent = shadow.getNextStartedActivityForResult().intent;

        PolygonDrawActivity draw = launch(PolygonDrawActivity.class, drawIntent);
        MapView mapView = draw.findViewById(R.id.map_view);
        AMap map = mapView.getMap();
        tap(mapView, 50, 50);
        tap(mapView, 250, 50);
        tap(mapView, 250, 250);
        click(draw.findViewById(R.id.btn_titlebar_right));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(draw).getResultCode());
        tap(mapView, 50, 250);
        assertEquals(4, map.getMapScreenMarkers().size());
        assertEquals(5, map.getPolylines().get(0).getPoints().size());

        click(draw.findViewById(R.id.btn_titlebar_right));
        await(draw::isFinishing);
        shadow.receiveResult(drawIntent, Activity.RESULT_OK, shadowOf(draw).getResultIntent());
        click(editor.findViewById(R.id.btn_titlebar_right));
        await(() -> server.store.list("rails").size() == 1);
        JsonObject fence = server.store.list("rails").get(0);
        assertEquals("2", fence.get("type").getAsString());
        assertEquals("Park", fence.get("name").getAsString());
        JsonArray corners = fence.getAsJsonArray("boundaryCoordinates");
        assertEquals(4, corners.size());
        assertEquals(map.getMapScreenMarkers().get(2).getPosition().latitude,
                corners.get(2).getAsJsonObject().get("latitude").getAsDouble(), 1e-9);
        assertEquals(shadowOf(draw).getResultIntent().getStringExtra("address"), fence.get("address").getAsString());
    }
}
