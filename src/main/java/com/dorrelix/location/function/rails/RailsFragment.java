/*
 * A map screen for one rail record: the user picks a point by long-pressing the map or dragging
 * the marker, then types a name, an address and a radius, and a circle of that radius is drawn
 * around the point. Each chosen point goes to the presenter as float latitude and longitude. An
 * asynchronous reverse-geocode lookup then fills the address field. Edits to the radius redraw the
 * circle. setPresenter must run before the view is created: in modify mode the form and map are
 * filled from the presenter, otherwise presenter.start() is called. The presenter reads the form
 * back through the View getters.
 */
package com.dorrelix.location.function.rails;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.SupportMapFragment;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.dorrelix.location.R;
import com.dorrelix.location.R2;
import com.dorrelix.location.function.polygon.bean.LatlngBean;
import com.dorrelix.location.utils.DialogUtils;
import com.lk.baselibrary.base.BaseFragment;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Preconditions;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

/**
 * The fragment is its own geocode, long-press, marker-drag and radius-text listener, so all map
 * and form events arrive in this class.
 */
public class RailsFragment extends BaseFragment implements GeocodeSearch.OnGeocodeSearchListener,
        AMap.OnMapLongClickListener,
        AMap.OnMarkerDragListener,
        RailsContract.View,
        TextWatcher {

    @BindView(R2.id.et_name)
    EditText mEtName;
    @BindView(R2.id.et_address)
    EditText mEtAddress;
    @BindView(R2.id.ll_rails_range)
    LinearLayout mLlRailsRange;
    @BindView(R2.id.tv_rails_radius)
    EditText mTvRailsRadius;

    public static RailsFragment newInstance() {
        Bundle args = new Bundle();
        RailsFragment fragment = new RailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private AMap mAMap;
    private GeocodeSearch mGeocodeSearch;
    /**
     * Created on the first draw and moved after that, so the map holds at most one marker and one
     * circle from this screen.
     */
    private Marker mMarker;
    private Circle mCircle;
    /**
     * Decoded once for the marker icon and recycled when the view is destroyed.
     */
    private Bitmap mPositionBitmap;

    /**
     * Injected through setPresenter; initView, onDestroy and the map callbacks all dereference it
     * without a null check.
     */
    private RailsContract.Presenter mPresenter;

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.module_location_frag_rails, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The map must exist before initView, because modify mode moves the camera and draws on it
        // straight away.
        initMap();
        initGeocodeSearch();
        initView();
    }

    private void initMap() {
        // If the view is recreated, the map reference already held is reused; the listeners are
        // registered again either way.
        if (mAMap == null) {
            SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager()
                    .findFragmentById(R.id.map_fragment_rails);
            // Needs the layout to contain a SupportMapFragment with this id, or the cast result is
            // null and getMap throws.
            mAMap = mapFragment.getMap();
        }
        mAMap.setOnMapLongClickListener(this);
        mAMap.setOnMarkerDragListener(this);
    }

    private void initGeocodeSearch() {
        try {
            mGeocodeSearch = new GeocodeSearch(getContext());
            mGeocodeSearch.setOnGeocodeSearchListener(this);
        } catch (AMapException e) {
            // If construction throws, only the stack trace is printed and mGeocodeSearch stays
            // null.
            e.printStackTrace();
        }
    }

    private void initView() {
        // The text is set before the watcher is added, so filling it does not trigger
        // afterTextChanged; drawCircle below also reads this value.
        mTvRailsRadius.setText(mPresenter.getRailsRadius());
        mTvRailsRadius.addTextChangedListener(this);

        if (mPresenter.isModifyRails()) {
            mEtName.append(mPresenter.getRailsName());
            mEtAddress.append(mPresenter.getRailsAddress());
            LatLng latLng = mPresenter.getLatLng();
            // Modify mode centres on the stored point at zoom 14 and draws its marker and circle
            // at once.
            setMapCamera(latLng, 14);
            drawMarker(latLng);
            drawCircle(latLng);
        } else {
            mPresenter.start();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != mPositionBitmap) {
            mPositionBitmap.recycle();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter's location client is released with the fragment, not with its view.
        mPresenter.destroyLocationClient();
    }

    @Override
    public void setPresenter(@NonNull RailsContract.Presenter presenter) {
        // A null presenter throws here instead of failing later in a lifecycle callback.
        mPresenter = Preconditions.checkNotNull(presenter);
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // Only code 1000 with a formatted address changes the field, so on a failed lookup the
        // address typed by the user is kept.
        if (rCode == 1000 && result != null && result.getRegeocodeAddress() != null
                && result.getRegeocodeAddress().getFormatAddress() != null) {
            mEtAddress.setText(result.getRegeocodeAddress().getFormatAddress());
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {

    }

    @Override
    public void onMapLongClick(LatLng latLng) {
        // The lookup is asynchronous with 200 as its query radius, and its answer arrives in
        // onRegeocodeSearched. The marker, circle and presenter are updated at once, without
        // waiting for it.
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latLng.latitude, latLng.longitude),
                200, GeocodeSearch.AMAP);
        mGeocodeSearch.getFromLocationAsyn(query);
        drawMarker(latLng);
        drawCircle(latLng);
        // The double coordinates are narrowed to float before they reach the presenter.
        mPresenter.setLat((float) latLng.latitude);
        mPresenter.setLon((float) latLng.longitude);
    }

    private void drawMarker(LatLng latLng) {
        // The first call decodes the icon and adds a draggable marker, and later calls only move
        // it.
        if (mMarker == null) {
            mPositionBitmap = BitmapFactory.decodeResource(getResources(),
                    R.mipmap.module_location_rails_point);
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory
                    .fromBitmap(mPositionBitmap);
            mMarker = mAMap
                    .addMarker(new MarkerOptions()
                            .icon(bitmapDescriptor)
                            .position(latLng)
                            .draggable(true));
        } else {
            mMarker.setPosition(latLng);
        }
    }

    /**
     * An empty field is drawn as radius 0. The field may hold a decimal, as getRailsRadius gives
     * the stored float (for example "500.0").
     */
    private void drawCircle(LatLng latLng) {
        String radius = mTvRailsRadius.getText().toString();
        if ("".equals(radius)) {
            radius = "0";
        }
        float radiusValue;
        try {
            // Traced: "500.0" gives 500, "abc" throws and gives 0.
            radiusValue = Float.parseFloat(radius);
        } catch (NumberFormatException e) {
            radiusValue = 0;
        }
        // The first call adds a translucent circle with no stroke, and later calls move and resize
        // it.
        if (mCircle == null) {
            mCircle = mAMap.addCircle(new CircleOptions().center(latLng)
                    .radius(radiusValue)
                    .fillColor(0x443F51B5)
                    .strokeWidth(0));
        } else {
            mCircle.setCenter(latLng);
            mCircle.setRadius(radiusValue);
        }
    }

    @Override
    public String getName() {
        // Each getter trims its field, so input made only of spaces reads as empty.
        return mEtName.getText().toString().trim();
    }

    @Override
    public String getAddress() {
        return mEtAddress.getText().toString().trim();
    }

    @Override
    public String getRadius() {
        return mTvRailsRadius.getText().toString().trim();
    }

    @Override
    public void setMapCamera(LatLng latLng, float zoom) {
        mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
    }

    @Override
    public void finishActivity() {
        getActivity().finish();
    }

    @SuppressLint("CheckResult")
    @Override
    public void checkLocationPermission() {
        // Storage permission is asked first, and the location request follows whatever that answer
        // was, so only the coarse-location result decides what happens next.
        new RxPermissions(getActivity())
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .flatMap(new Function<Boolean, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(Boolean aBoolean) throws Exception {
                        return new RxPermissions(getActivity()).request(Manifest.permission.ACCESS_COARSE_LOCATION);
                    }
                })
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // If location is granted, the presenter starts locating; if not, a
                        // permission dialog is shown.
                        if (aBoolean) {
                            mPresenter.startMobileLocation();
                        } else {
                            DialogUtils.permissionDialog(getContext(),
                                    getString(R.string.module_location_prompt),
                                    getString(R.string.module_location_permission_request_ask))
                                    .show()
                                    .setOnKeyListener(new DialogInterface.OnKeyListener() {
                                        @Override
                                        public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                                            // Returning true for the back key consumes it, so this
                                            // dialog cannot be closed with back.
                                            if (keyCode == KeyEvent.KEYCODE_BACK) {
                                                return true;
                                            }
                                            return false;
                                        }
                                    });
                        }
                    }
                });
    }

    @Override
    public void onMarkerDragStart(Marker marker) {

    }

    @Override
    public void onMarkerDrag(Marker marker) {

    }

    @Override
    public void onMarkerDragEnd(Marker marker) {
        // The drag has already moved the marker, so only the address lookup, the circle and the
        // presenter coordinates are updated.
        LatLng latLng = marker.getPosition();
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latLng.latitude, latLng.longitude),
                200, GeocodeSearch.AMAP);
        mGeocodeSearch.getFromLocationAsyn(query);
        drawCircle(latLng);
        mPresenter.setLat((float) latLng.latitude);
        mPresenter.setLon((float) latLng.longitude);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Presenter coordinates stay 0 until a point is chosen, so a radius typed before that
        // draws nothing; once both are non-zero every edit redraws the circle.
        float lat = mPresenter.getLat();
        float lon = mPresenter.getLon();
        if (lat != 0 && lon != 0) {
            drawCircle(new LatLng(lat, lon));
        }
    }

    /**
     * 自定义围栏 获取经纬度数组
     */
    @Override
    public List<LatlngBean> getPointList() {
        return null;
    }

    /**
     * 自定义围栏 获取围栏属性
     */
    @Override
    public String getRailsProperty() {
        return "1";
    }

    /**
     * 自定义围栏 获取围栏类型
     */
    @Override
    public String getRailsType() {
        return "1";
    }
}
