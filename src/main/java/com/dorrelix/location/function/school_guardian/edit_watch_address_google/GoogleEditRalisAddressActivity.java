/*
 * Lets the user mark a circular area on a Google map, a centre with an address and a radius of 300
 * to 1000 meters, and hands it back to the calling screen as a ChooseAddress. The working state is
 * the HistoryRemark adMsg. It is filled from a Rails ("query_radils") being edited, an earlier
 * ChooseAddress ("query_history"), reverse geocoding after a long press, or a search result in
 * onActivityResult. The seek bar then sets the radius. The map loads asynchronously, so aMap and
 * adMsg exist only after onMapReady has run initStatus. The title bar's right button validates
 * adMsg and finishes with RESULT_OK and a "choose_address" extra.
 */
package com.dorrelix.location.function.school_guardian.edit_watch_address_google;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrelix.location.R;
import com.dorrelix.location.bean.ChooseAddress;
import com.dorrelix.location.bean.Rails;
import com.dorrelix.location.dao.DaoManager;
import com.dorrelix.location.dao.DaoModule;
import com.dorrelix.location.retrofit.LocationNetModule;
import com.dorrelix.location.retrofit.response.GoogleGeocodeResponse;
import com.dorrelix.location.retrofit.response.ResultAddr;
import com.dorrelix.location.utils.DialogUtils;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseActivity;
import com.lk.baselibrary.customview.ClearEditText;
import com.lk.baselibrary.customview.TitlebarView;
import com.lk.baselibrary.dao.HistoryRemark;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.baselibrary.utils.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.inject.Inject;

/**
 * The activity is its own listener for the title bar, seek bar, search field focus, Tencent HTTP
 * replies, map readiness and long presses, so all of these callbacks read and write the fields
 * below.
 */
public class GoogleEditRalisAddressActivity extends BaseActivity implements GoogleEditRalisAdContract.EaDView, TitlebarView.BtnClickListener, View.OnFocusChangeListener, SeekBar.OnSeekBarChangeListener, HttpResponseListener, OnMapReadyCallback, GoogleMap.OnMapLongClickListener {
    private static final int M_MAX_ENTRIES = 10;
    /**
     * Request code that onActivityResult matches before it accepts a "search_address" result.
     */
    public  static final int SEARCH_ADDRESS = 1311;
    /**
     * Stays null until onMapReady, which is why the zoom buttons and addOrChangeMarker return
     * early while it is null.
     */
    private GoogleMap aMap;
    private TencentSearch geocodeSearch;
    private Rails rails;
    /**
     * Working copy of the chosen place; created in initStatus and replaced wholesale by a search
     * result in onActivityResult.
     */
    private HistoryRemark adMsg;
    private Marker marker = null;
    private Circle circle = null;
    private CircleOptions circleOptions;
    private MarkerOptions markerOptions;
    private float currentZoom;
    private LatLng centerPoint;
    /**
     * Smallest radius in meters; the seek bar's progress is added to it, so a progress of 0 means
     * 300 m.
     */
    private int minRadius = 300;

    /**
     * Raw seek bar progress; the displayed radius is this plus minRadius.
     */
    private int showProgressRadius = 0;
    /**
     * Radius in meters that is applied to the circle and copied into adMsg (minRadius + progress).
     */
    private int returnRadius = 0;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @Inject
    DataCache dataCache;
    @BindView(R.id.ll_search_bar)
    LinearLayout llSearchBar;
    @BindView(R.id.cet_search_address)
    ClearEditText clearEditText;
    @BindView(R.id.iv_subtract_zoom)
    ImageView ivSubtractZoom;
    @BindView(R.id.iv_add_zoom)
    ImageView ivAddZoom;
    @BindView(R.id.control_map_ll)
    LinearLayout controlMapLL;
    @BindView(R.id.l_l_raduis_seek)
    LinearLayout lLRaduisSeek;
    @BindView(R.id.seek_bar)
    SeekBar seekBar;
    @BindView(R.id.tv_show_radius)
    TextView tvShowRadius;

    private ChooseAddress chooseAddress;

    @Inject
    GoogleEditRalisAdPresenter editRalisAdPresenter;

    private float maxZoomLevel;
    private float minZoomLevel;
    @Inject
    GreenDaoManager greenDaoManager;
    MapView mapView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_ralis_address_google);
        ButterKnife.bind(this);
        // Injection runs after ButterKnife binding and before any use of dataCache or the
        // presenter; those fields are null until this call.
        DaggerGoogleEditRalisAdComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .googleEditRalisModule(new GoogleEditRalisModule(this))
                .locationNetModule(new LocationNetModule())
                .daoModule(new DaoModule(DaoManager.getInstance().getDaoSession()))
                .build()
                .inject(this);
        seekBar.setOnSeekBarChangeListener(this);
        clearEditText.setOnFocusChangeListener(this);
        // Either extra may be absent; initStatus branches on which one is non-null.
        rails = getIntent().getParcelableExtra("query_radils");
        this.chooseAddress = getIntent().getParcelableExtra("query_history");
        initTitleBar();
        initView();
    }

    private void initView() {
        initGMap();
    }

    private void initGMap() {
        mapView = findViewById(R.id.google_mapview);
        // The map is requested before mapView.onCreate; everything that needs aMap is deferred to
        // onMapReady.
        mapView.getMapAsync(this);
        mapView.onCreate(null);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Only from here on are the map-dependent helpers able to draw.
        aMap = googleMap;
        MapsInitializer.initialize(getApplicationContext());
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.setOnMapLongClickListener(this);
        maxZoomLevel = aMap.getMaxZoomLevel();
        minZoomLevel = aMap.getMinZoomLevel();
        // Created with this activity as context; its replies arrive in onSuccess/onFailure below.
        geocodeSearch = new TencentSearch(this);
        initStatus();
    }

    /**
     * Chooses the starting mode: editing an existing Rails ("save" button), or adding a new area
     * ("add" button), either blank or prefilled from a ChooseAddress.
     */
    private void initStatus() {
        adMsg = new HistoryRemark();
        if (rails != null) {
            returnRadius = rails.getRadius().intValue();
            adMsg.setLat(Double.valueOf(rails.getLat()));
            adMsg.setLog(Double.valueOf(rails.getLon()));
            adMsg.setUserId(dataCache.getUser().getOpenid());
            adMsg.setAddress(rails.getAddress());

            adMsg.setRadius(rails.getRadius().floatValue());
            clearEditText.setText(rails.getAddress());
            // Converts meters to seek bar progress, e.g. a 500 m rail gives progress 200, and the
            // label shows 200 + 300 = 500 plus the meter unit.
            showProgressRadius = (int) (rails.getRadius() - minRadius);
            tvShowRadius.setText(showProgressRadius + minRadius + getString(R.string.module_location_meter));
            LogUtil.d("showProgressRadius", "showProgressRadius=" + showProgressRadius);
            LatLng latLng = new LatLng(Double.valueOf(rails.getLat()), Double.valueOf(rails.getLon()));
            // Changing the progress can fire onProgressChanged, which recomputes returnRadius and
            // moves the marker and circle, because adMsg already holds address and coordinates
            // here.
            seekBar.setProgress(showProgressRadius);
            titlebarView.setRightBtnText(true, R.string.module_location_save);
            // Zoom 14 is used for every recentring in this activity.
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14));
            addOrChangeMarker(latLng, 14, rails.getRadius().floatValue());
            addOrChangeCircle(latLng, 14, rails.getRadius().floatValue());
            LogUtil.e("TAG", "rails=" + rails.toString());
        } else {
            editRalisAdPresenter.start();
            titlebarView.setRightBtnText(true, R.string.module_location_add);
            if (chooseAddress == null) {
                clearEditText.setText("");
                // A new blank area defaults to progress 200, that is 500 m, until the user picks a
                // point by long press.
                seekBar.setProgress(200);
                returnRadius = minRadius + 200;
                adMsg.setRadius(returnRadius);
                ToastUtil.toastShort(R.string.module_location_long_press_to_select_location);
            } else {
                // Prefills fields and radius only; the map is not moved and no marker or circle is
                // drawn in this branch.
                clearEditText.setText(chooseAddress.getAddress());
                seekBar.setProgress((int) (chooseAddress.getRadius() - minRadius));
                returnRadius = (int) chooseAddress.getRadius();
                adMsg.setAddress(chooseAddress.getAddress());
                adMsg.setLat(chooseAddress.getLat());
                adMsg.setLog(chooseAddress.getLog());
                adMsg.setRadius(chooseAddress.getRadius());
                returnRadius = (int) chooseAddress.getRadius();
            }
        }
    }

    private void initTitleBar() {
        titlebarView.setTitle(R.string.module_location_address);
        titlebarView.setRightBtnText(true, R.string.module_location_add);
        titlebarView.setTitleBarClickListener(this);
    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {
        saveFinal();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
    }

    @OnClick({R.id.iv_add_zoom})
    void setLocationGradeAdd() {
        if (this.aMap == null)
            return;
        // Reads the live zoom so pinch changes are respected; the check is on the value before
        // adding 1, so 19.5 becomes 20.5.
        currentZoom = aMap.getCameraPosition().zoom;
        if (currentZoom < 20) {
            //放大
            currentZoom += 1;
            aMap.moveCamera(CameraUpdateFactory.zoomTo(currentZoom));
        } else {
            ToastUtil.toastShort(R.string.module_location_now_is_max_level);
        }
    }

    @OnClick({R.id.iv_subtract_zoom})
    void setLocationGradeReduction() {
        if (this.aMap == null)
            return;
        currentZoom = aMap.getCameraPosition().zoom;
        // Mirrors the zoom-in step with a floor of 3; e.g. 3.5 drops to 2.5.
        if (currentZoom > 3) {
            //缩小
            currentZoom -= 1;
            aMap.moveCamera(CameraUpdateFactory.zoomTo(currentZoom));
        } else {
            ToastUtil.toastShort(R.string.module_location_now_is_min_level);
        }
    }


    @Override
    public void onMapLongClick(LatLng latLng) {
        addOrChangeMarker(latLng, 14, returnRadius);
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14));
        addOrChangeCircle(latLng, 14, returnRadius);
        // Kept in a field because the geocode callback reads it when the reply arrives, so it
        // reflects the latest long press.
        centerPoint = latLng;
        doGoogleGeocode(latLng);
    }

    private void doGoogleGeocode(LatLng latLng) {
        // Sends the point as a "lat,lng" string to the presenter's reverse geocoding.
        String latLngStr = latLng.latitude + "," + latLng.longitude;
        editRalisAdPresenter.getGoogleGeocode(latLngStr, new GoogleEditRailsAdModel.GoogleGeocodeCallback() {
            @Override
            public void onSuccess(GoogleGeocodeResponse response) {
                if (response != null && response.getResults() != null && !response.getResults().isEmpty()) {
                    String formattedAddress = "";
                    // Takes the first result, in response order, whose types include premise,
                    // street_address or route. If none matches, the address stays "" and
                    // checkValues will later refuse to save.
                    for (ResultAddr addr : response.getResults()) {
                        if (addr.getTypes().contains("premise")) {
                            formattedAddress = addr.getFormatted_address();
                            break;
                        }
                        if (addr.getTypes().contains("street_address")) {
                            formattedAddress = addr.getFormatted_address();
                            break;
                        }
                        if (addr.getTypes().contains("route")) {
                            formattedAddress = addr.getFormatted_address();
                            break;
                        }

                    }
                    // Coordinates come from centerPoint and the radius from the seek bar, so adMsg
                    // fully describes the drawn circle.
                    clearEditText.setText(formattedAddress);
                    adMsg.setLog(centerPoint.longitude);
                    adMsg.setLat(centerPoint.latitude);
                    adMsg.setAddress(formattedAddress);
                    adMsg.setRadius(returnRadius);
                }
                // Runs even when the check above failed.
                Log.e("GEO", "========================" + String.valueOf(response));
            }

            @Override
            public void onFail() {
                ToastUtil.toastShort(R.string.module_location_get_location_fail);
            }
        });
    }

    @Override
    public void onSuccess(int statusCode, Object bean) {
        if (bean == null)
            return;
    }

    @Override
    public void onFailure(int statusCode, String responseString, Throwable throwable) {
        ToastUtil.toastShort(R.string.module_location_get_location_fail);
    }

    /**
     * Recomputes the radius on every progress change, e.g. progress 450 gives 750 m. The value is
     * stored even when no place is chosen yet.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        showProgressRadius = progress;
        returnRadius = minRadius + progress;
        adMsg.setRadius(returnRadius);
        LogUtil.d("Radius", "defaultRadius:" + showProgressRadius);
        tvShowRadius.setText(showProgressRadius + minRadius + getString(R.string.module_location_meter));
        LatLng changeLatLng = new LatLng(adMsg.getLat(), adMsg.getLog());
        // With no address or a zero coordinate there is nothing to redraw, so only the label and
        // stored radius change.
        if (adMsg.getAddress() == null || "".equals(adMsg.getAddress()) || adMsg.getLog() == 0 || adMsg.getLat() == 0) {
            return;
        }
        addOrChangeMarker(changeLatLng, 14, returnRadius);
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(changeLatLng, 14));
        addOrChangeCircle(changeLatLng, 14, returnRadius);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Creates the single marker on first use and afterwards only moves it, so repeated calls never
     * stack markers.
     */
    void addOrChangeMarker(LatLng latLng, float switchScale, double radius) {
        if (this.aMap == null)
            return;
        if (marker == null) {
            markerOptions = new MarkerOptions().position(latLng).draggable(false)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.module_location_position_gps));
            marker = aMap.addMarker(markerOptions);
        } else {
            marker.setPosition(latLng);
        }
    }

    /**
     * Same create-once pattern as the marker, but this one also updates the radius; a radius of 0
     * is drawn as 500 m.
     */
    void addOrChangeCircle(LatLng latLng, float switchScale, double radius) {
        if (circle == null) {
            circleOptions = new CircleOptions().center(latLng).radius(radius == 0 ? 500 : radius)
                    .fillColor(getResources().getColor(R.color.c_radius_circle_bg))
                    .strokeColor(getResources().getColor(R.color.colorPrimary)).strokeWidth(0);
            circle = aMap.addCircle(circleOptions);
        } else {
            circle.setCenter(latLng);
            circle.setRadius(radius == 0 ? 500 : radius);
        }
    }

    @Override
    public void setMapCamera(LatLng latLng, float zoom) {
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
    }

    /**
     * Checks run in order: empty search field, missing adMsg, then checkValues. Only when all pass
     * is a new ChooseAddress returned and the screen finished.
     */
    private void saveFinal() {
        Intent intent = new Intent();
        if (clearEditText.getText().toString().equals("")) {
            ToastUtil.toastShort(R.string.module_location_long_press_to_select_location);
        } else {
            if (adMsg == null) {
                ToastUtil.toastShort(R.string.module_location_long_press_to_select_location);
            } else {
                chooseAddress = new ChooseAddress();
                if (checkValues(adMsg)) {
                    chooseAddress.setRadius(adMsg.getRadius());
                    chooseAddress.setLat(adMsg.getLat());
                    chooseAddress.setLog(adMsg.getLog());
                    chooseAddress.setAddress(adMsg.getAddress());
                    intent.putExtra("choose_address", chooseAddress);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        }
    }

    /**
     * Validates one field at a time and toasts the first problem in this order: empty address,
     * zero latitude or longitude (treated as unset), then a radius outside 300..1000. For example,
     * a 1200 m radius with address and coordinates set fails only on the last check.
     */
    private boolean checkValues(HistoryRemark historyRemark) {
        if (historyRemark.getAddress() == null || "".equals(historyRemark.getAddress()) || historyRemark.getRadius() < 300 || historyRemark.getRadius() > 1000 || historyRemark.getLat() == 0 || historyRemark.getLog() == 0) {
            if (historyRemark.getAddress() == null || "".equals(historyRemark.getAddress())) {
                ToastUtil.toastShort(R.string.module_location_please_confirm_address_detail);
                return false;
            } else if (historyRemark.getLat() == 0 || historyRemark.getLog() == 0) {
                ToastUtil.toastShort(R.string.module_location_please_confirm_lat_lon_info);
                return false;
            } else if (historyRemark.getRadius() < 300 || historyRemark.getRadius() > 1000) {
                ToastUtil.toastShort(R.string.module_location_area_of_safety);
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void checkLocationPermission() {
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .flatMap(new Function<Boolean, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(Boolean aBoolean) throws Exception {
                        // A fresh RxPermissions instance issues the second request once the first
                        // has completed.
                        return new RxPermissions(GoogleEditRalisAddressActivity.this).request(Manifest.permission.ACCESS_COARSE_LOCATION);
                    }
                })
                .subscribe(new Consumer<Boolean>() {

                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // Granted starts the device location lookup in the presenter; denied shows
                        // a prompt dialog.
                        if (aBoolean) {
                            //Succeed
                            editRalisAdPresenter.startMobileLocation();
                        } else {
                            DialogUtils.permissionDialog(GoogleEditRalisAddressActivity.this, getString(R.string.module_location_prompt), getString(R.string.module_location_permission_request_ask))
                                    .show().setOnKeyListener(new DialogInterface.OnKeyListener() {
                                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                                    //点击回退
                                    return keyCode == KeyEvent.KEYCODE_BACK;
                                }
                            });
                        }
                    }
                });
    }

    @Override
    public void setPresenter(GoogleEditRalisAdContract.EaDPresenter presenter) {

    }

    @Override
    public void showToast(int resId) {

    }

    /**
     * Copies the asset "style.data" into the app's files directory, replacing any existing copy;
     * both streams are closed in finally even after an IOException.
     */
    private void setMapCustomStyleFile(Context context) {
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            inputStream = context.getAssets().open("style.data");
            byte[] styleBa = new byte[inputStream.available()];
            inputStream.read(styleBa);
            String filePath = context.getFilesDir().getAbsolutePath();
            File file = new File(filePath + "/style.data");
            LogUtil.d("files", file.getAbsolutePath());
            // 如果文件已存在，则删除文件
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(styleBa);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException closeException) {
                closeException.printStackTrace();
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful search result with data is handled.
        if (resultCode == Activity.RESULT_OK && requestCode == SEARCH_ADDRESS && data != null) {
            HistoryRemark h = data.getParcelableExtra("search_address");
            // A missing "search_address" extra keeps the previous adMsg, which is then redrawn
            // with the current radius.
            if (h != null) {
                adMsg = h;
            }
            // The search result's own radius is overwritten so the seek bar value stays
            // authoritative.
            adMsg.setRadius(returnRadius);
            clearEditText.setText(adMsg.getAddress());
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(adMsg.getLat(), adMsg.getLog()), 14));
            addOrChangeCircle(new LatLng(adMsg.getLat(), adMsg.getLog()), 14, adMsg.getRadius());
            addOrChangeMarker(new LatLng(adMsg.getLat(), adMsg.getLog()), 14, adMsg.getRadius());
        }
    }

    /**
     * MapView has to receive the activity's lifecycle events to work; each forward is guarded
     * because mapView is only assigned in initGMap.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        if (mapView != null) {
            mapView.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }

    }
}
