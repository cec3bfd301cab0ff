package com.dorrelix.location.function.school_guardian.edit_watch_address_tencent;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.TextureMapView;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.Circle;
import com.tencent.tencentmap.mapsdk.maps.model.CircleOptions;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.dorrelix.location.R;
import com.dorrelix.location.bean.ChooseAddress;
import com.dorrelix.location.bean.Rails;
import com.dorrelix.location.dao.DaoManager;
import com.dorrelix.location.dao.DaoModule;
import com.dorrelix.location.function.school_guardian.search_tencent.TencentEditSearchActivity;
import com.dorrelix.location.retrofit.LocationNetModule;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseActivity;
import com.lk.baselibrary.customview.ClearEditText;
import com.lk.baselibrary.customview.TitlebarView;
import com.lk.baselibrary.dao.HistoryRemark;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.utils.ToastUtil;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * A circle fence's centre, address and radius on a Tencent map: long-press the map or search an
 * address (with the search history) to place it, set the radius (300 to 1000 m) with the seek bar.
 * The result goes back to the fence form as a ChooseAddress under "choose_address".
 */
public class TencentEditRalisAddressActivity extends BaseActivity implements TencentEditRalisAdContract.EaDView,
        TitlebarView.BtnClickListener, SeekBar.OnSeekBarChangeListener, TencentMap.OnMapLongClickListener,
        HttpResponseListener {
    /**
     * Request code for the address search; onActivityResult accepts a result only under this code.
     */
    public static final int SEARCH_ADDRESS = 1311;
    private static final int REQUEST_LOCATION = 1312;

    @BindView(R.id.search_bar_ll)
    LinearLayout llSearchBar;
    @BindView(R.id.ll_controlmap)
    LinearLayout controlMapLL;
    @BindView(R.id.ll_radius_seek)
    LinearLayout lLRaduisSeek;
    @BindView(R.id.tv_cancel_search)
    TextView cancelTv;
    @BindView(R.id.cet_search_address)
    ClearEditText clearEditText;
    @BindView(R.id.tx_mapview)
    TextureMapView mapView;
    @BindView(R.id.radius_seekbar)
    SeekBar seekBar;
    @BindView(R.id.tv_show_radius)
    TextView tvShowRadius;
    @BindView(R.id.iv_search_address_add)
    ImageView ivAddZoom;
    @BindView(R.id.iv_search_address_subtract)
    ImageView ivSubtractZoom;

    @Inject
    DataCache dataCache;
    @Inject
    GreenDaoManager greenDaoManager;
    @Inject
    TencentEditRalisAdPresenter tencentEditRalisAdPresenter;

    private TencentMap aMap;
    private TencentSearch geocodeSearch;
    private Rails rails;
    private ChooseAddress chooseAddress;
    private HistoryRemark adMsg;
    private Marker marker;
    private Circle circle;
    private LatLng centerPoint;
    /** The radius is minRadius plus the seek bar's progress. */
    private final int minRadius = 300;
    /**
     * The current radius in metres. It always equals minRadius plus the seek bar's progress once a
     * progress change has been reported.
     */
    private int returnRadius;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_ralis_address_tencent);
        ButterKnife.bind(this);
        // Injection has to come before initStatus, which reads dataCache and the presenter.
        DaggerTencentEditRalisAdComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .tencentEditRalisModule(new TencentEditRalisModule(this))
                .locationNetModule(new LocationNetModule())
                .daoModule(new DaoModule(DaoManager.getInstance().getDaoSession()))
                .build()
                .inject(this);
        // The map view gets the activity's lifecycle here and in onResume, onPause and onDestroy.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        // The layout has its own + and - buttons, which call setLocationGradeAdd and
        // setLocationGradeReduction.
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.setOnMapLongClickListener(this);
        geocodeSearch = new TencentSearch(this);
        seekBar.setOnSeekBarChangeListener(this);
        clearEditText.setOnClickListener(v -> searchAddress());
        // These extra keys must match the ones the calling screen uses. Either extra may be
        // absent.
        rails = getIntent().getParcelableExtra("query_radils");
        chooseAddress = getIntent().getParcelableExtra("query_history");
        titlebarView.setTitle(R.string.module_location_address);
        titlebarView.setTitleBarClickListener(this);
        initStatus();
    }

    /**
     * Starts from the fence being edited, else from the address chosen before, else from the
     * watch's last position with the default radius of 500 m.
     */
    private void initStatus() {
        // adMsg must exist before any seekBar.setProgress, because the listener is already
        // registered and writes the radius into adMsg.
        adMsg = new HistoryRemark();
        adMsg.setUserId(dataCache.getUser().getOpenid());
        // Only a fence with a positive radius counts as one being edited. Its lat and lon are
        // strings, and a non-numeric one makes parseDouble throw NumberFormatException.
        if (rails != null && rails.getRadius() != null && rails.getRadius() > 0) {
            titlebarView.setRightBtnText(true, R.string.module_location_save);
            place(new LatLng(Double.parseDouble(rails.getLat()), Double.parseDouble(rails.getLon())),
                    rails.getAddress(), rails.getRadius().intValue());
        } else if (chooseAddress != null) {
            titlebarView.setRightBtnText(true, R.string.module_location_add);
            place(new LatLng(chooseAddress.getLat(), chooseAddress.getLog()), chooseAddress.getAddress(),
                    (int) chooseAddress.getRadius());
        } else {
            titlebarView.setRightBtnText(true, R.string.module_location_add);
            // The default is 300 + 200 = 500 m, and progress 200 stands for the same value.
            returnRadius = minRadius + 200;
            adMsg.setRadius(returnRadius);
            seekBar.setProgress(200);
            // With no centre yet, adMsg holds only the radius. Saving is refused until a point and
            // an address are set.
            tencentEditRalisAdPresenter.start();
            ToastUtil.toastShort(R.string.module_location_long_press_to_select_location);
        }
    }

    private void place(LatLng latLng, String address, int radius) {
        // returnRadius must be set before drawCenter, which sizes the circle from it.
        returnRadius = radius;
        adMsg.setLat(latLng.latitude);
        adMsg.setLog(latLng.longitude);
        adMsg.setAddress(address);
        adMsg.setRadius(radius);
        clearEditText.setText(address);
        // The progress is offset by minRadius, so 500 m becomes progress 200. If the clamped
        // progress differs from the current one, the listener rewrites returnRadius and adMsg's
        // radius from it.
        seekBar.setProgress(radius - minRadius);
        // This call is needed because setProgress makes no callback when the progress is
        // unchanged, and then the text would not be refreshed.
        showTvRadius();
        drawCenter(latLng);
    }

    private void drawCenter(LatLng latLng) {
        // Each new centre also resets the zoom to 14.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14));
        // A single marker and a single circle are created on the first pick and then moved on
        // every later one.
        if (marker == null) {
            marker = aMap.addMarker(new MarkerOptions().position(latLng).draggable(false)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.module_location_position_gps)));
        } else {
            marker.setPosition(latLng);
        }
        if (circle == null) {
            // The stroke width is 0, so only the fill is drawn.
            circle = aMap.addCircle(new CircleOptions().center(latLng).radius(returnRadius)
                    .fillColor(getResources().getColor(R.color.c_radius_circle_bg)).strokeWidth(0));
        } else {
            circle.setCenter(latLng);
            circle.setRadius(returnRadius);
        }
    }

    private void showTvRadius() {
        tvShowRadius.setText(returnRadius + getString(R.string.module_location_meter));
    }

    /** Opens the address search with what the box holds. */
    private void searchAddress() {
        Intent intent = new Intent(this, TencentEditSearchActivity.class);
        intent.putExtra("search_ad", clearEditText.getText().toString());
        startActivityForResult(intent, SEARCH_ADDRESS);
    }

    @Override
    public void onMapLongClick(LatLng latLng) {
        // centerPoint is kept for the geocode answer. adMsg keeps the previous point until that
        // answer arrives.
        centerPoint = latLng;
        drawCenter(latLng);
        // The answer comes back to this activity's onSuccess or onFailure.
        geocodeSearch.geo2address(new Geo2AddressParam(latLng).getPoi(false), this);
    }

    /** The address of the long-pressed point: only then does the point count as chosen. */
    @Override
    public void onSuccess(int statusCode, Object response) {
        Geo2AddressResultObject result = (Geo2AddressResultObject) response;
        // An answer without an address is treated like a failure, and so is one that arrives
        // before any long-press.
        if (result != null && result.result != null && result.result.address != null && centerPoint != null) {
            String address = result.result.address;
            clearEditText.setText(address);
            adMsg.setLat(centerPoint.latitude);
            adMsg.setLog(centerPoint.longitude);
            adMsg.setAddress(address);
            // The radius recorded is the one current when the answer arrives, not the one at the
            // time of the press.
            adMsg.setRadius(returnRadius);
        } else {
            ToastUtil.toastShort(R.string.module_location_get_location_fail);
        }
    }

    @Override
    public void onFailure(int statusCode, String responseString, Throwable throwable) {
        ToastUtil.toastShort(R.string.module_location_get_location_fail);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Example: progress 700 gives 300 + 700 = 1000 m, the largest radius rightCheck accepts.
        returnRadius = minRadius + progress;
        adMsg.setRadius(returnRadius);
        showTvRadius();
        // The circle is null until the first centre is drawn.
        if (circle != null) {
            circle.setRadius(returnRadius);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @OnClick(R.id.iv_search_address_add)
    void setLocationGradeAdd() {
        float zoom = aMap.getCameraPosition().zoom;
        // Zoom changes one level per tap. At either limit only a toast is shown.
        if (zoom < aMap.getMaxZoomLevel()) {
            aMap.moveCamera(CameraUpdateFactory.zoomTo(zoom + 1));
        } else {
            ToastUtil.toastShort(R.string.module_location_now_is_max_level);
        }
    }

    @OnClick(R.id.iv_search_address_subtract)
    void setLocationGradeReduction() {
        float zoom = aMap.getCameraPosition().zoom;
        if (zoom > aMap.getMinZoomLevel()) {
            aMap.moveCamera(CameraUpdateFactory.zoomTo(zoom - 1));
        } else {
            ToastUtil.toastShort(R.string.module_location_now_is_min_level);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == SEARCH_ADDRESS && data != null) {
            HistoryRemark remark = data.getParcelableExtra("search_address");
            if (remark != null) {
                // A search result moves the centre and the address but keeps the current radius.
                place(new LatLng(remark.getLat(), remark.getLog()), remark.getAddress(), returnRadius);
            }
        }
    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {
        // The checks run in order: address, then coordinates, then radius. A latitude or longitude
        // of exactly 0 is taken as not set.
        if (adMsg.getAddress() == null || "".equals(adMsg.getAddress())) {
            ToastUtil.toastShort(R.string.module_location_please_confirm_address_detail);
        } else if (adMsg.getLat() == 0 || adMsg.getLog() == 0) {
            ToastUtil.toastShort(R.string.module_location_please_confirm_lat_lon_info);
        } else if (adMsg.getRadius() < 300 || adMsg.getRadius() > 1000) {
            ToastUtil.toastShort(R.string.module_location_area_of_safety);
        } else {
            ChooseAddress chosen = new ChooseAddress();
            chosen.setAddress(adMsg.getAddress());
            chosen.setLat(adMsg.getLat());
            chosen.setLog(adMsg.getLog());
            chosen.setRadius(adMsg.getRadius());
            // The calling screen reads the result under "choose_address".
            setResult(Activity.RESULT_OK, new Intent().putExtra("choose_address", chosen));
            finish();
        }
    }

    @Override
    public void checkLocationPermission() {
        // Coarse location is enough. If it is not yet granted, the request continues in
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            tencentEditRalisAdPresenter.startMobileLocation();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denial, or an empty result from a cancelled request, does nothing more.
        if (requestCode == REQUEST_LOCATION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            tencentEditRalisAdPresenter.startMobileLocation();
        }
    }

    @Override
    public void setMapCamera(LatLng latLng, float zoom) {
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
    }

    @Override
    public void setPresenter(TencentEditRalisAdContract.EaDPresenter presenter) {
    }

    @Override
    public void showToast(int resId) {
        ToastUtil.toastShort(resId);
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
        tencentEditRalisAdPresenter.destroyLocationClient();
        mapView.onDestroy();
    }
}
