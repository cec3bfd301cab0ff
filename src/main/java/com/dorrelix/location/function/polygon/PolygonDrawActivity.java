package com.dorrelix.location.function.polygon;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.dorrelix.location.R;
import com.dorrelix.location.bean.Rails;
import com.dorrelix.location.function.polygon.bean.DrawLatLng;
import com.dorrelix.location.function.polygon.bean.LatlngBean;
import com.dorrelix.location.function.polygon.util.CommonUtil;
import com.lk.baselibrary.base.BaseActivity;
import com.lk.baselibrary.customview.TitlebarView;
import com.lk.baselibrary.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Draws a polygon fence on an AMap map: each tap adds a corner, "undo" takes the last one back,
 * "clear" starts again. Saving (at least four corners) hands back the corners ("point_list", a
 * list of LatlngBean) and the address of their centre ("address").
 */
public class PolygonDrawActivity extends BaseActivity implements TitlebarView.BtnClickListener,
        AMap.OnMapClickListener, GeocodeSearch.OnGeocodeSearchListener, View.OnClickListener {

    /**
     * Saving needs at least four corners. Three already close the outline on the map but are not
     * enough to save.
     */
    private static final int MIN_POINTS = 4;

    private MapView mapView;
    private AMap aMap;
    private GeocodeSearch geocodeSearch;
    private final ArrayList<DrawLatLng> drawLatLngs = new ArrayList<>();
    private final List<Marker> markers = new ArrayList<>();
    private Polyline outline;
    /** The address of the corners as they are; null once they change. */
    private String address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_location_act_polygon_draw);
        titlebarSetLeftFinish();
        titlebarView.setTitle(R.string.module_location_address);
        titlebarView.setRightBtnText(true, R.string.module_location_save);
        titlebarView.setTitleBarClickListener(this);
        findViewById(R.id.tv_polygon_undo).setOnClickListener(this);
        findViewById(R.id.tv_polygon_clear).setOnClickListener(this);
        mapView = findViewById(R.id.map_view);
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.setOnMapClickListener(this);
        try {
            geocodeSearch = new GeocodeSearch(this);
            geocodeSearch.setOnGeocodeSearchListener(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }

        // When editing a fence, its corners are loaded and framed with 100 px padding. Its saved
        // address stays valid until the corners change.
        Rails rails = getIntent().getParcelableExtra("query_radils");
        ArrayList<Rails.BoundaryCoordinate> points = getIntent().getParcelableArrayListExtra("query_radils_points");
        if (points != null && !points.isEmpty()) {
            LatLngBounds.Builder bounds = new LatLngBounds.Builder();
            for (Rails.BoundaryCoordinate point : points) {
                LatLng latLng = new LatLng(point.getLatitude(), point.getLongitude());
                drawLatLngs.add(new DrawLatLng(latLng, true));
                bounds.include(latLng);
            }
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 100));
            address = rails == null ? null : rails.getAddress();
        }
        redraw();
        ToastUtil.toastShort(R.string.module_location_polygon_tap_corners);
    }

    @Override
    public void onMapClick(LatLng latLng) {
        drawLatLngs.add(new DrawLatLng(latLng, true));
        // Any change to the corners drops the address, so saving looks it up again.
        address = null;
        redraw();
    }

    @Override
    public void onClick(View view) {
        // Undo with no corners changes nothing, yet it still drops the address.
        if (view.getId() == R.id.tv_polygon_undo) {
            if (!drawLatLngs.isEmpty()) {
                drawLatLngs.remove(drawLatLngs.size() - 1);
            }
        } else if (view.getId() == R.id.tv_polygon_clear) {
            drawLatLngs.clear();
        }
        address = null;
        redraw();
    }

    /** A marker on each corner and the outline through them, closed once it has three. */
    private void redraw() {
        // Markers and the outline are rebuilt from drawLatLngs each time rather than patched, so
        // that list is the only state that counts.
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
        if (outline != null) {
            outline.remove();
            outline = null;
        }
        List<LatLng> line = new ArrayList<>();
        for (DrawLatLng point : drawLatLngs) {
            markers.add(aMap.addMarker(new MarkerOptions().position(point.getLatLng()).anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.module_location_rails_point))));
            line.add(point.getLatLng());
        }
        // Closes the ring by repeating the first corner: three corners give a four-point line back
        // to the start. A single corner gets a marker but no line.
        if (line.size() >= 3) {
            line.add(line.get(0));
        }
        if (line.size() >= 2) {
            outline = aMap.addPolyline(new PolylineOptions().addAll(line).width(6)
                    .color(getResources().getColor(R.color.module_location_ff7e00)));
        }
    }

    @Override
    public void rightClick() {
        // Fewer than four corners only repeats the hint. An address that is still current is
        // reused without a lookup.
        if (drawLatLngs.size() < MIN_POINTS) {
            ToastUtil.toastShort(R.string.module_location_polygon_tap_corners);
        } else if (address != null) {
            finishWithPolygon();
        } else {
            LatLng center = CommonUtil.getCenterOfDrawPoint(drawLatLngs);
            // Without a GeocodeSearch (its constructor threw), this goes straight to the fallback
            // in onRegeocodeSearched.
            if (geocodeSearch == null) {
                onRegeocodeSearched(null, AMapException.CODE_AMAP_SERVICE_NOT_AVAILBALE);
            } else {
                // Looks up the centre within 200 m; the answer arrives in onRegeocodeSearched.
                geocodeSearch.getFromLocationAsyn(new RegeocodeQuery(
                        new LatLonPoint(center.latitude, center.longitude), 200, GeocodeSearch.AMAP));
            }
        }
    }

    /** The address of the centre; without one, the centre's coordinates name the fence. */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int code) {
        if (code == AMapException.CODE_AMAP_SUCCESS && result != null && result.getRegeocodeAddress() != null
                && result.getRegeocodeAddress().getFormatAddress() != null) {
            address = result.getRegeocodeAddress().getFormatAddress();
        } else {
            LatLng center = CommonUtil.getCenterOfDrawPoint(drawLatLngs);
            // Locale.US keeps a dot as the decimal separator, e.g. "22.54310, 114.05780".
            address = String.format(Locale.US, "%.5f, %.5f", center.latitude, center.longitude);
        }
        finishWithPolygon();
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int code) {
    }

    /**
     * Returns the corners as LatlngBean in tap order. The address may be the coordinate fallback.
     */
    private void finishWithPolygon() {
        ArrayList<LatlngBean> pointList = new ArrayList<>();
        for (DrawLatLng point : drawLatLngs) {
            pointList.add(new LatlngBean(point.getLatLng().latitude, point.getLatLng().longitude));
        }
        Intent intent = new Intent();
        intent.putExtra("address", address);
        intent.putParcelableArrayListExtra("point_list", pointList);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void leftClick() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }
}
