/*
 * Shows the currently selected tracked device on an AMap map, with a marker, an accuracy circle,
 * an address, a fix time, battery and online state. Dagger injects the presenter and caches in
 * onCreate; onViewCreated prepares marker bitmaps, the reverse geocoder and the map, then starts
 * the presenter. Fixes reach the screen through drawUserMarker, both from presenter callbacks and
 * from EventBus MQTT events, and the last reverse-geocode result fills the address panel when no
 * address came with the fix. The flags lastLocation, beginLocation and isFirstShow decide whether
 * a loading dialog, a 15-second timeout and a one-time failure dialog appear. Switching devices
 * clears the map overlays and asks the presenter for that device's last location.
 */
package com.dorrelix.location.function.location;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.MapView;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.dorrelix.location.R;
import com.dorrelix.location.bean.BatteryResponse;
import com.dorrelix.location.bean.Locus;
import com.dorrelix.location.customview.MarkerInfoAdapter;
import com.dorrelix.location.customview.MocTypePopupWindowNew;
import com.dorrelix.location.dao.DaoManager;
import com.dorrelix.location.dao.DaoModule;
import com.dorrelix.location.function.school_guardian.list.ChildWatchActivity;
import com.dorrelix.location.function.track.ShowLocusActivity;
import com.dorrelix.location.function.track.ShowShuomingActivity;
import com.dorrelix.location.rxfamily.RxFragProviderModule;
import com.dorrelix.location.utils.BitmapUtil;
import com.dorrelix.location.utils.CircleTransform;
import com.dorrelix.location.utils.DateUtils;
import com.dorrelix.location.utils.DialogUtils;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseFragment;
import com.lk.baselibrary.bean.ChangeBindDeviceEvent;
import com.lk.baselibrary.customview.CircleImageView;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.mqtt.event.MqttEvent;
import com.lk.baselibrary.mqtt.event.RefLocationTimeEvent;
import com.lk.baselibrary.mqtt.event.RefreshMsgEvent;
import com.lk.baselibrary.mqtt.event.ResetMessage;
import com.lk.baselibrary.utils.DisplayUtil;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.baselibrary.utils.SpHelper;
import com.lk.baselibrary.utils.ToastUtil;
import com.lk.baselibrary.utils.dialog.LoadingDialog;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.zyyoona7.popup.EasyPopup;

import dagger.internal.Preconditions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the presenter's view and as the listener for reverse-geocode results, marker and
 * info-window clicks, marker drags and device-picker rows.
 */
public class LocationFragment extends BaseFragment
        implements GeocodeSearch.OnGeocodeSearchListener,
        AMap.OnInfoWindowClickListener,
        AMap.OnMarkerClickListener,
        AMap.OnMarkerDragListener, MocTypePopupWindowNew.OnItemClickListener, LocationContract.View {

    /**
     * Set in initMap; the lifecycle overrides below forward onCreate, onResume, onPause,
     * onSaveInstanceState and onDestroy to it, as MapView requires.
     */
    private MapView mapView;
    private AMap mAMap;
    /**
     * Two minutes in milliseconds (2 * 60 * 1000 = 120000). refresh compares it with the time
     * since the last marker was drawn.
     */
    private final int timeDiffer = 2 * 60 * 1000;
    /**
     * While false, drawUserMarker rebuilds the avatar marker icon and reverse-geocode results
     * update the bottom panel.
     */
    private boolean isUserLocation;
    /**
     * Runs reverse lookups, whose results arrive in onRegeocodeSearched. It stays null if its
     * constructor throws in initGeocodeSearch.
     */
    private GeocodeSearch mGeocodeSearch;
    @BindView(R.id.iv_location_device_status)
    ImageView ivDeviceStatus;
    @BindView(R.id.tv_location_device_status)
    TextView tvDeviceStatus;
    @Deprecated
    @BindView(R.id.tv_location_location) TextView tvLocationProblem;
    /**
     * Hidden once a marker is drawn, a reverse lookup finishes, loading is dismissed or battery
     * data arrives.
     */
    @BindView(R.id.pb_location_location) ProgressBar progressBar;
    /*底部地位信息开始*/
    @BindView(R.id.rl_location_msg)
    RelativeLayout rlLocationMsg;

    @BindView(R.id.tv_loaction_msg)
    TextView tvLoactionMsg;
    @BindView(R.id.tv_location_center_time)
    TextView tvLocationTime;
    @BindView(R.id.tv_location_type)
    TextView tvLocationType;
    @BindView(R.id.rl_location_tint)
    RelativeLayout rlLocationTint;
    /*底部地位信息结束*/

    /*右侧功率信息*/
    @BindView(R.id.iv_location_data)
    ImageView ivLocationBattery;
    /**
     * The battery icon that getBatterys fills; the older ivLocationBattery and tvLocationBattery
     * are hidden there.
     */
    @BindView(R.id.iv_location_data_new)
    ImageView ivLocationBatteryNew;
    @BindView(R.id.tv_location_data)
    TextView tvLocationBattery;
    @BindView(R.id.tv_location_data_new)
    TextView tvLocationBatteryNew;
    @BindView(R.id.tv_device_nick)
    TextView tvDeviceNick;                                      // 设备昵称
    @BindView(R.id.tv_location_device)
    TextView tvLocationDevice;
    @BindView(R.id.ll_location_data) LinearLayout llLocationBattery;
    @BindView(R.id.rl_location_data)
    RelativeLayout rlLocationData;

    @Deprecated
    @BindString(R.string.module_location_loading_location) String mStrLoadingLocation;
    /**balnk_v：定位时的遮罩层*/
    @Deprecated
    @BindView(R.id.balnk_v) View balnk_v;

    /**
     * The single device marker. drawUserMarker reuses it rather than adding another one. It is
     * nulled wherever the map is cleared, because clear() removes the marker from the map as well.
     */
    private Marker mMarker;

    /**
     * Created lazily by loadingNow. The timeout runnable dismisses it and drops the reference, so
     * the next request builds a new dialog.
     */
    protected LoadingDialog loadingDialog;

    /**
     * Makes the failure dialog appear at most once per tap on the locate button; getChildLocation
     * resets it.
     */
    private boolean isFirstShow;

    private EasyPopup mEasyPopup;
    /**
     * Accuracy circle drawn with the fix radius in metres. Like mMarker, it is nulled whenever the
     * map is cleared.
     */
    private Circle mCircle;
    /**
     * Read from the map in initMap; the zoom-in and zoom-out helpers stop at these bounds.
     */
    float maxZoomLevel, minZoomLevel;
    float currentZoom;
    /**(tv_) 定位时间*/
    private double locationTime;
    /**
     * Wall-clock milliseconds when drawUserMarker last ran; refresh measures the age of the shown
     * fix from it.
     */
    private double getLocationTime;
    /**
     * Set to 1 after a live MQTT fix and to 2 after a timeout or a failure.
     */
    private int msgType;
    /**
     * Created in onCreate, so it posts to the thread that created the fragment. It carries the
     * 15-second loading timeout.
     */
    private Handler mHandler;
    private Runnable runnable;
    /**
     * Set by getChildLocation. Only then does a failure message cancel the timeout and raise the
     * failure dialog.
     */
    private boolean beginLocation;
    /**
     * Set true by any MQTT event. While true, marker clicks skip the reverse lookup.
     */
    private boolean isSubLocation;
    /**
     * True while the latest request came from getLastLocation2. It keeps showLoading from opening
     * the dialog, and it makes failures switch to the tint panel.
     */
    private boolean lastLocation;

    @Inject
    LocationPresenter mPresenter;

    @Inject
    GreenDaoManager mGreenDaoManager;

    @BindView(R.id.ll_location_time)
    LinearLayout llLocationTime;
    @Deprecated
    @BindView(R.id.iv_location_type)
    ImageView ivLocationType;
    /**
     * Default marker icons built in initMarkerResource. mPositionDescriptor is later replaced by a
     * descriptor rendered from the avatar layout.
     */
    private BitmapDescriptor mLbsDescriptor;
    private BitmapDescriptor mPositionDescriptor;
    private Bitmap mLbsBitmap;
    private Bitmap mPositionBitmap;

    /**
     * Local copy of the device rows from GreenDAO. It is used to find the shown device's avatar
     * and to drop removed devices.
     */
    private List<DeviceInfo> deviceInfos = new ArrayList<>();
    /**
     * IMEI of the device whose location is shown. MQTT events and refresh requests are matched
     * against it.
     */
    private String imei;
    private DeviceInfo mDeviceInfo;

    @Inject
    DataCache mDataCache;

    /**
     * 更多
     */
    @BindView(R.id.tv_menu_more) TextView mTvMenuMore;

    /**
     * Type string of the last drawn fix. When it is empty, a reverse-geocode result picks the type
     * icon from the map type instead.
     */
    private String locationType;
    private SpHelper sp;

    /**
     * Attaches an empty argument bundle; the fragment reads its state from injected caches rather
     * than from arguments.
     */
    public static LocationFragment newInstance() {
        Bundle args = new Bundle();
        LocationFragment fragment = new LocationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Deprecated
    private int[] electrics = new int[]{
            R.drawable.icon_home_electricity_0,
            R.drawable.icon_home_electricity_25,
            R.drawable.icon_home_electricity_50,
            R.drawable.icon_home_electricity_75,
            R.drawable.icon_home_electricity_100
    };
    private int[] new_electrics = new int[]{
            R.drawable.icon_home_electricity_0,
            R.drawable.icon_home_electricity_30,
            R.drawable.icon_home_electricity_60,
            R.drawable.icon_home_electricity_100
    };
    private int[] electrics4 = new int[]{
            R.drawable.icon_home_electricity_0,
            R.drawable.icon_home_electricity_25,
            R.drawable.icon_home_electricity_50,
            R.drawable.icon_home_electricity_75,
            R.drawable.icon_home_electricity_100
    };
    private int[] electrics3 = new int[]{
            R.drawable.icon_home_electricity_0,
            R.drawable.icon_home_electricity_30,
            R.drawable.icon_home_electricity_60,
            R.drawable.icon_home_electricity_100
    };

    /**
     * Injection has to come before the reads of mDataCache below. The runnable is built once so
     * that postDelayed and removeCallbacks refer to the same instance.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHandler = new Handler();
        // Supplies mPresenter, mGreenDaoManager and mDataCache; the presenter module receives this
        // fragment as its view.
        DaggerLocationComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .locationPresenterModule(new LocationPresenterModule(this))
                .rxFragProviderModule(new RxFragProviderModule(this))
                .daoModule(new DaoModule(DaoManager.getInstance().getDaoSession()))
                .build()
                .inject(this);
        // The loading timeout that showLoading posts. It closes and forgets the dialog, so the
        // next loadingNow call creates a fresh one.
        runnable = new Runnable() {
            @Override
            public void run() {
                msgType = 2;
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
                mHandler.removeCallbacks(this);

                tvLocationProblem.setVisibility(View.GONE);

            }
        };
        // Requires mDataCache to hold a current device at this point; both fields start from that
        // device.
        imei = mDataCache.getDevice().getImei();
        mDeviceInfo = mDataCache.getDevice();
        // Used to persist default_imei when a device is picked from the switch popup.
        sp = SpHelper.init(context);
    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
        // Registered when the view is created and unregistered in onDestroyView, so the
        // subscribers only run while the view exists.
        EventBus.getDefault().register(LocationFragment.this);
        return inflater.inflate(R.layout.module_location_frag_location, container, false);
    }

    /**
     * Reloads the device rows, then reacts to whether the cached device changed. If it changed,
     * the old marker is removed and the new IMEI is adopted. Otherwise the avatar URL is synced
     * from the database, but only within two minutes of the last draw. Example: drawn at t,
     * refresh at t+60 s gives 60000 < 120000, so the avatar is synced; at t+180 s the sync branch
     * is skipped. Every path past the null guards ends with a last-location request.
     */
    public void refresh() {
        if (mGreenDaoManager == null) {
            mGreenDaoManager = GreenDaoManager.getInstance();
        }
        deviceInfos = mGreenDaoManager.getSession().getDeviceInfoDao().queryBuilder().list();
        // Before the dependencies exist (for example before injection), refresh returns after
        // reloading the device list and makes no request.
        if (mDataCache == null) return;
        if (mDataCache.getDevice() == null) return;
        if (mPresenter == null) return;
        if (TextUtils.isEmpty(imei)) {
            imei = mDataCache.getDevice().getImei();
        }
        // The field can lag behind the cache when the device was switched elsewhere, for example
        // after onItemClick or setUserVisibleHint.
        if (!imei.equals(mDataCache.getDevice().getImei())) {
            if (mAMap != null && mMarker != null) {
                mMarker.remove();
                mMarker = null;
            }
            imei = mDataCache.getDevice().getImei();
            mDeviceInfo = mDataCache.getDevice();
        } else if (System.currentTimeMillis() - getLocationTime > timeDiffer) {

        } else {
            if (deviceInfos != null && deviceInfos.size() > 0) {
                for (int i = 0; i < deviceInfos.size(); i++) {
                    if (deviceInfos.get(i).getImei().equals(imei)
                            && !TextUtils.equals(deviceInfos.get(i).getImage(), mDeviceInfo.getImage())) {
                        mDeviceInfo.setImage(deviceInfos.get(i).getImage());
                    }
                }
            }
        }
        mPresenter.getLastLocation2();
        // Marks this as a background fetch, so a loading callback from it does not open the
        // dialog.
        lastLocation = true;
    }

    public void setView(boolean b) {
        if (balnk_v != null) {
            balnk_v.setVisibility(b ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The order matters: clear() loads the device rows before any fix can look up an avatar. Then
     * the last stored fix is requested (with lastLocation set), then a live device location.
     * mapView.onCreate runs last with the saved state.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        clear();
        mPresenter.getLastLocation2();
        lastLocation = true;
        LOCATION_HARDWARE();
        initCardSize();
        mapView.onCreate(savedInstanceState);
    }

    /**
     * Asks the presenter for a fresh device location.
     */
    private void LOCATION_HARDWARE() {
        mPresenter.getDeviceLocation();
    }

    /**
     * Retries the device location after any permission result, whether or not it was granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mPresenter.getDeviceLocation();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * Refills the existing list rather than replacing it, so other code holding this list sees the
     * new rows. It also hides the mask view.
     */
    private void clear() {
        deviceInfos.clear();
        deviceInfos.addAll(mGreenDaoManager.getSession().getDeviceInfoDao().queryBuilder().list());
        LogUtil.i("deviceInfos", deviceInfos.size() + "");
        balnk_v.setVisibility(View.GONE);
    }

    /**
     * Marker bitmaps and the geocoder are ready before the map is set up, and the presenter starts
     * only after mAMap exists, since its callbacks draw on it.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initMarkerResource();
        initGeocodeSearch();
        initMap(view);
        mPresenter.start();
    }

    /**
     * 初始化Marker资源
     */
    private void initMarkerResource() {
        // Plain default icons: mLbsDescriptor is used for history markers, and mPositionDescriptor
        // is the device icon until an avatar icon replaces it.
        mLbsBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.module_location_position_gps);
        mPositionBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.module_location_position);
        mLbsDescriptor = BitmapDescriptorFactory.fromBitmap(mLbsBitmap);
        mPositionDescriptor = BitmapDescriptorFactory.fromBitmap(mPositionBitmap);
    }

    /**
     * 在地图上绘制定图标
     * @param latLng 经度纬度
     * @param bitmap Marker图标
     */
    private Marker drawMarkerOnMap(LatLng latLng, Bitmap bitmap) {
        if (mAMap != null && latLng != null) {
            // Anchor (0.5, 1.0) puts the bottom centre of the icon on the point. The method
            // returns null when the map or the point is missing.
            return mAMap.addMarker((new MarkerOptions())
                    .anchor(0.5f, 1.0f)
                    .position(latLng)
                    .icon(BitmapDescriptorFactory.fromBitmap(bitmap)));
        }
        return null;
    }

    /**
     * Forward geocoding results are ignored; this class only issues reverse lookups.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult arg0, int arg1) {
    }

    private void initGeocodeSearch() {
        // A failing constructor is only logged, leaving mGeocodeSearch null.
        try {
            mGeocodeSearch = new GeocodeSearch(getContext());
            mGeocodeSearch.setOnGeocodeSearchListener(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化高德地图
     */
    private void initMap(View view) {
        // Turns off the built-in zoom buttons, installs the custom info window adapter and the
        // click listeners, and records the zoom bounds before applying the custom style.
        mapView = view.findViewById(R.id.map_view);
        mAMap = mapView.getMap();
        mAMap.getUiSettings().setZoomControlsEnabled(false);
        mAMap.setInfoWindowAdapter(new MarkerInfoAdapter());
        mAMap.setOnMarkerClickListener(this);
        mAMap.setOnInfoWindowClickListener(this);
        mAMap.showIndoorMap(true);
        maxZoomLevel = mAMap.getMaxZoomLevel();
        minZoomLevel = mAMap.getMinZoomLevel();
        mAMap.setMapCustomEnable(true);//启动自定义图层

        // activity is the host activity held by BaseFragment.
        setMapCustomStyleFile(activity);//加载自定义样式
    }

    @Override
    public void onDestroyView(){
        super.onDestroyView();
        EventBus.getDefault().unregister(LocationFragment.this);
        if (mPositionBitmap != null)
            mPositionBitmap.recycle();
        if (mLbsBitmap != null)
            mLbsBitmap.recycle();
        mapView.onDestroy();//销毁地图
        mMarker = null;
        mCircle = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
        mPresenter.destroyLocationClient();
    }

    @Override
    public void setPresenter(@NonNull LocationContract.Presenter presenter) {
        // The cast needs a LocationPresenter; any other Presenter implementation throws
        // ClassCastException.
        this.mPresenter = (LocationPresenter) Preconditions.checkNotNull(presenter);
    }

    /**
     * 设置自定义样式地图文件。
     * @param context 上下文
     */
    private void setMapCustomStyleFile(Context context) {
        FileOutputStream outputStream = null;
        InputStream inputStream = null;
        String filePath = null;
        try {
            inputStream = context.getAssets().open("style.data");
            // The buffer is sized from available() and filled by a single read call.
            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);

            filePath = context.getFilesDir().getAbsolutePath();
            File file = new File(filePath + "/" + "style.data");
            LogUtil.d("files", file.getAbsolutePath());
            // The old file is deleted before being recreated, so the file holds only this copy.
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            outputStream = new FileOutputStream(file);
            outputStream.write(b);

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        mAMap.setCustomMapStylePath(filePath + "/" + "style.data");
        mAMap.showMapText(true);
    }

    @Override
    @Deprecated
    public void showLocus(List<Locus> locusList) {
        if (locusList.size() == 0) {
            return;
        }
        //移动视图角度
        Locus tmpl = locusList.get(0);
        LatLng latLng = new LatLng(tmpl.getLat(), tmpl.getLon());
        setMapCamera(latLng, 14f);
        for (Locus item : locusList) {
            addMark(item);
        }
    }

    /**
     * 设置视图角度
     * @param latLng 中心点
     * @param zoomLevel 缩放级别
     */
    @Override
    public void setMapCamera(LatLng latLng, float zoomLevel) {
        mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel));
    }

    @Deprecated
    private void addMark(Locus locus) {
        String title = DateUtils.stamp2Time(locus.getDoubleStamp());
        LatLng latLng = new LatLng(locus.getLat(), locus.getLon());
        mAMap.addMarker((new MarkerOptions())
                .icon(mLbsDescriptor)
                .title(title)
                .snippet(mStrLoadingLocation)
                .position(latLng));
    }

    @Override
    public void drawUserMarker(LatLng latLng, int radius, String locType, String address) {
        drawUserMarker(latLng, radius, locType, DateUtils.getStampOfCurrentTime(), address);
    }

    @Override
    @SuppressLint("NewApi")
    public void drawUserMarker(LatLng latLng, int radius, String locType, double locTime, String address) {
        rlLocationMsg.setVisibility(View.VISIBLE);
        rlLocationTint.setVisibility(View.GONE);
        locationType = locType;
        getLocationTime = System.currentTimeMillis();
        locationTime = locTime;
        // Only the exact string "GPS" is converted; "WIFI", "LBS" and other values are placed
        // unchanged.
        if ("GPS".equals(locType)) {
            CoordinateConverter converter = new CoordinateConverter(context);
            converter.from(CoordinateConverter.CoordType.GPS);
            converter.coord(latLng);
            latLng = converter.convert();
        }
        String title;
        if (TextUtils.isEmpty(locType)){
            title = DateUtils.stamp2Time(locTime);
        } else {
            title = getString(R.string.module_location_type) + locType + "\n"
                    + DateUtils.stamp2Time(locTime);
        }

        // The avatar is rebuilt from a fresh inflated layout for every device row whose IMEI
        // matches the shown device.
        if (!isUserLocation) {
            for (int i =0; i < deviceInfos.size(); i++){
                DeviceInfo deviceInfo = deviceInfos.get(i);
                if (deviceInfo.getImei().equals(imei)){
                    LogUtil.d("deviceInfo", "avator:"+deviceInfo.getImage());
                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.location_baby_marker,null,false);
                    image = view.findViewById(R.id.position_header_iv);
                    int res;
                    // Sex "1" selects the boy head and any other value the girl head, for both the
                    // placeholder and the error image.
                    if (mDataCache.getDevice().getSex().equals("1")) {
                        res = R.drawable.icon_head_boy;
                    } else {
                        res = R.drawable.icon_head_girl;
                    }
                    RequestOptions options = new RequestOptions()
                            .error(res)
                            .placeholder(res)
                            .override(150,150)
                            .diskCacheStrategy(DiskCacheStrategy.ALL);
                    // With no avatar URL the default head is used directly and no network load
                    // starts.
                    if (TextUtils.isEmpty(mDataCache.getDevice().getImage())){
                        image.setImageResource(res);
                    } else {
                        Picasso.with(context)
                                .load(mDataCache.getDevice().getImage())
                                .priority(Picasso.Priority.NORMAL)
                                .placeholder(res)
                                .error(res)
                                .transform(new CircleTransform())
                                .resize(150, 150)
                                .noFade()
                                .into(image, new Callback() {
                                    @Override
                                    public void onSuccess() {
                                        // Rebuilt once the avatar has loaded.
                                        mPositionDescriptor = BitmapDescriptorFactory.fromView(view);
                                        if (mMarker != null)
                                            mMarker.setIcon(mPositionDescriptor);
                                    }

                                    @Override
                                    public void onError() {
                                    }
                                });
                    }
                    // The view is captured right after the Picasso call starts, so this icon holds
                    // the placeholder; the callback above builds it again once the avatar has loaded.
                    mPositionBitmap = BitmapUtil.convertViewToBitmap(view);
                    // If the view cannot be converted, mPositionDescriptor keeps its previous
                    // icon.
                    if (mPositionBitmap != null)
                        mPositionDescriptor = BitmapDescriptorFactory.fromView(view);
                }
            }
        }
        // Reusing the existing marker keeps exactly one device marker on the map across repeated
        // fixes.
        if (mMarker == null) {
            mMarker = mAMap.addMarker((new MarkerOptions())
                    .icon(mPositionDescriptor)
                    .title(title)
                    .snippet(mStrLoadingLocation)
                    .position(latLng));
        } else {
            mMarker.setIcon(mPositionDescriptor);
            mMarker.setTitle(title);
            mMarker.setSnippet(mStrLoadingLocation);
            mMarker.setPosition(latLng);
        }
        // Negative radii are drawn as 0; for example -5 becomes 0, so the circle collapses to the
        // centre.
        if (radius < 0) radius = 0;
        if (mCircle == null) {
            mCircle = mAMap.addCircle(new CircleOptions()
                    .center(latLng)
                    .radius(radius)
                    .fillColor(getResources().getColor(R.color.c_radius_circle_bg))
                    .strokeWidth(0));
        } else {
            mCircle.setCenter(latLng);
            mCircle.setRadius(radius);
        }
        // Only WIFI, GPS and LBS change the type icon. Any other non-empty type updates the text
        // but keeps the previous icon.
        if (!TextUtils.isEmpty(locType)){
            if (locType.equals("WIFI")) {
                ivLocationType.setImageResource(R.drawable.icon_wifi_positioning);
            } else if (locType.equals("GPS")) {
                ivLocationType.setImageResource(R.drawable.icon_gps);
            } else if (locType.equals("LBS")) {
                ivLocationType.setImageResource(R.drawable.icon_base_station);
            }
            tvLocationType.setText(locType);
        }
        if (!TextUtils.isEmpty(address)){
            tvLoactionMsg.setText(address);
        } else {
            // Searches within 200 metres, with the point taken in the map's own coordinate system.
            RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latLng.latitude, latLng.longitude),
                    200, GeocodeSearch.AMAP);
            mGeocodeSearch.getFromLocationAsyn(query);
        }
        tvLocationTime.setText(DateUtils.getNewLocationMsgCenterTime(locationTime));
        // The fix is on screen, so the progress indicator is hidden.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void resetUserMarker() {
        // clear() removes every overlay, so the marker and circle references must be dropped;
        // otherwise later calls would update overlays that are gone.
        mAMap.clear();
        mMarker = null;
        mCircle = null;
        rlLocationTint.setVisibility(View.VISIBLE);
        rlLocationMsg.setVisibility(View.GONE);
    }

    /**
     * Avatar image view from the most recently inflated marker layout.
     */
    private CircleImageView image;
    /**
     * Rebuilds the marker icon from the current device's avatar using Glide. A descriptor is built
     * at once with the placeholder head and rebuilt when the image is ready. Returning true from
     * onResourceReady tells Glide not to set the image itself, which is why the listener sets it
     * on header before capturing the view.
     */
    public void updateHeaderMarker(){
        LogUtil.d("deviceInfo", "avator:"+mDataCache.getDevice().getImage());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.location_baby_marker,null,false);
        image = view.findViewById(R.id.position_header_iv);
        boolean isBoy = mDataCache.getDevice().getSex().equals("1");
        RequestOptions options = new RequestOptions()
                .error(isBoy ? R.drawable.icon_boy_head_portrait : R.drawable.icon_girl_head_portrait)
                .placeholder(isBoy ? R.drawable.icon_boy_head_portrait : R.drawable.icon_girl_head_portrait)
                .override(150,150)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // Local copy for the listener, since the image field can be reassigned by another call
        // before this load finishes.
        final CircleImageView header = image;
        Glide.with(context)
                .load(mDataCache.getDevice().getImage())
                .apply(options)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                   DataSource dataSource, boolean isFirstResource) {
                        header.setImageDrawable(resource);
                        mPositionDescriptor = BitmapDescriptorFactory.fromView(view);
                        if (mMarker != null)
                            mMarker.setIcon(mPositionDescriptor);
                        return true;
                    }
                })
                .into(image);
        // Gives the marker the placeholder avatar immediately instead of waiting for the network.
        mPositionDescriptor = BitmapDescriptorFactory.fromView(view);
        if (mMarker != null)
            mMarker.setIcon(mPositionDescriptor);
    }

    @Deprecated
    @Override
    public void getBatterySuccess(BatteryResponse response) {
        response.getBattery();
        response.getMax_level();
        response.getCurr_level();

        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void getDeviceLocationError() {
        tvLocationProblem.setText(R.string.module_location_unknow_location_confirm_device_is_power_on);
        progressBar.setVisibility(View.GONE);
        msgType = 2;
        tvLocationProblem.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        if (!lastLocation){
            mHandler.postDelayed(runnable, 15 * 1000L);
            loadingNow();
        }
    }

    public void loadingNow() {
        // Reuses the dialog while it is still referenced and only updates its text.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }
        loadingDialog.setText(R.string.module_location_location_now);
        tvLocationProblem.setText(R.string.module_location_location_now);
        tvLocationProblem.setVisibility(View.GONE);
        loadingDialog.show();
    }

    @Override
    public void onLocationSuccess(String msg) {
        showLoading();
    }

    @Override
    public void showLoadingMsg(String msg) {
        LogUtil.d("Chenmsg", msg);
        dismissLoding();

        if (msg.equals(getString(R.string.module_location_request_timeout_retry_later))){
            tvLocationProblem.setText(R.string.module_location_unknow_location_confirm_device_is_power_on);
        } else {
            if (beginLocation){
                mHandler.removeCallbacks(runnable);
                if (!isFirstShow) {
                    Activity activity = getActivity();
                    if (activity != null) {
                        // The dialog is posted through runOnUiThread with the activity captured
                        // before the post.
                        activity.runOnUiThread(() -> {
                            String msg1 = getString(R.string.module_location_location_fail_device_maybe_power_off);
                            DialogUtils.showTextDialog(activity, msg1);
                        });
                    }
                    isFirstShow = true;
                }
                msgType = 2;
            }
        }
        if (lastLocation){
            rlLocationTint.setVisibility(View.VISIBLE);
            rlLocationMsg.setVisibility(View.GONE);
        }
        tvLocationProblem.setVisibility(View.GONE);
    }

    @Override
    public void showLoadingMsg(int msg) {
        dismissLoding();
        if (msg == R.string.module_location_request_timeout_retry_later){
            tvLocationProblem.setText(R.string.module_location_unknow_location_confirm_device_is_power_on);
        } else {
            if (beginLocation){
                mHandler.removeCallbacks(runnable);
                if (!isFirstShow) {
                    Activity activity = getActivity();
                    if (activity != null) {
                        activity.runOnUiThread(() -> {
                            String msg1 = getString(R.string.module_location_location_fail_device_maybe_power_off);
                            DialogUtils.showTextDialog(activity, msg1);
                        });
                    }
                    isFirstShow = true;
                }
                msgType = 2;
            }
        }
        if (lastLocation){
            rlLocationTint.setVisibility(View.VISIBLE);
            rlLocationMsg.setVisibility(View.GONE);
        }
        tvLocationProblem.setVisibility(View.GONE);
    }

    @Override
    public void dismissLoding() {
        // Dismisses without clearing loadingDialog, so loadingNow can show the same dialog again.
        progressBar.setVisibility(View.GONE);
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    @SuppressLint("NewApi")
    public void setBattery(int battery, int maxLevel, int currLevel) {
        // Shows the battery area before filling it; resetBattery hides it.
        rlLocationData.setVisibility(View.VISIBLE);
        getBatterys(battery, maxLevel, currLevel);
    }


    @Override
    public void setOnlineStatus(String isOnline){
        // Only the string "0" counts as offline; any other value, including null, shows the
        // connected icon and text.
        ivDeviceStatus.setImageResource("0".equals(isOnline) ? R.drawable.icon_device_unconnected : R.drawable.icon_device_connected);
        tvDeviceStatus.setText("0".equals(isOnline) ? "离线" : "在线");
    }

    @Override
    public void resetBattery() {
        rlLocationData.setVisibility(View.GONE);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // The clicked marker becomes mMarker, so later fixes move that marker. The click is
        // reported as handled by returning true. Unless an MQTT fix has been received, a 200 m
        // reverse lookup of its position follows.
        mMarker = marker;
        LatLng position = marker.getPosition();
        if (!isSubLocation) {
            RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(position.latitude, position.longitude),
                    200, GeocodeSearch.AMAP);
            mGeocodeSearch.getFromLocationAsyn(query);
        }
        return true;
    }

    @Override
    public void onMarkerDrag(Marker marker) {
    }

    @Override
    public void onMarkerDragEnd(Marker marker) {
    }

    @Override
    public void onMarkerDragStart(Marker marker) {
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        // A tap on the info window just closes it.
        marker.hideInfoWindow();
    }

    @SuppressLint("NewApi")
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // A successful lookup updates the address and time only when the device marker exists and
        // isUserLocation is false. With no stored fix type, the type icon follows
        // mAMap.getMapType(): 1 and 5 select their own icons, and any other value selects the
        // base-station icon. The codes 1804 and 1802 set msgType to 2. The progress bar is hidden
        // in every case.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                    && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                if (!isUserLocation && mMarker != null) {
                    mMarker.getTitle();
                    if (TextUtils.isEmpty(locationType)){
                        int i = mAMap.getMapType();
                        if (i == 1){
                            ivLocationType.setImageResource(R.drawable.icon_gps);
                        } else if (i == 5) {
                            ivLocationType.setImageResource(R.drawable.icon_wifi_positioning);
                        } else {
                            ivLocationType.setImageResource(R.drawable.icon_base_station);
                        }
                    }
                    String markerSnippet = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                    tvLoactionMsg.setText(markerSnippet);
                    tvLocationTime.setText(DateUtils.getNewLocationMsgCenterTime(locationTime));
                }
            }
        }
        if (rCode == 1804 || rCode == 1802) {
            if (!isUserLocation) {
                msgType = 2;
            }
        }
        progressBar.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_device_info_picker)
    void jump2RailsList() {
        // Passes the presenter's IMEI under INTENT_IMEI so the next screen opens for the same
        // device.
        Intent intent = new Intent(getContext(), ChildWatchActivity.class);
        intent.putExtra("INTENT_IMEI", mPresenter.getImei() );
        startActivity(intent);
    }

    @OnClick(R.id.tv_location_history)
    void jump2LocusList() {
        // Opens the track history for the presenter's IMEI.
        Intent intent = new Intent(getContext(), ShowLocusActivity.class);
        intent.putExtra("INTENT_IMEI", mPresenter.getImei());
        startActivity(intent);
    }

    void jump2ShuomingList() {
        Intent intent = new Intent(getContext(), ShowShuomingActivity.class);
        startActivity(intent);
    }

    /**
     * 放大地图等级
     */
    void setLocationGradeAdd() {
        // Reads the live camera zoom each time, so pinch gestures are taken into account. For
        // example 15 becomes 16; at or above maxZoomLevel a toast is shown instead.
        currentZoom = mAMap.getCameraPosition().zoom;
        if (currentZoom < maxZoomLevel) {
            currentZoom += 1f;
            mAMap.moveCamera(CameraUpdateFactory.zoomTo(currentZoom));
        } else {
            ToastUtil.toastShort(R.string.module_location_now_is_max_level);
        }

    }

    /**
     * 缩小地图等级
     */
    void setLocationGradeReduction() {
        // Mirror of the zoom-in step: 15 becomes 14, and at or below minZoomLevel a toast is
        // shown.
        currentZoom = mAMap.getCameraPosition().zoom;
        if (currentZoom > minZoomLevel) {
            currentZoom -= 1f;
            mAMap.moveCamera(CameraUpdateFactory.zoomTo(currentZoom));
        } else {
            ToastUtil.toastShort(R.string.module_location_now_is_min_level);
        }

    }

    @OnClick(R.id.tv_goto_location)
    void getChildLocation() {
        // showLoading runs before lastLocation is cleared, so it opens the dialog only if
        // lastLocation was already false. The later onLocationSuccess callback sees false and
        // opens it. The flags reset here enable the one-time failure dialog for this request.
        showLoading();
        isFirstShow = false;
        isUserLocation = false;
        beginLocation = true;
        mPresenter.getDeviceLocation();
        lastLocation = false;
    }

    @OnClick(R.id.tv_menu_more)
    void moreMenu(){
        // Builds the popup each time it opens. One item toggles between normal and satellite map,
        // the other opens the instructions screen; each item closes the popup.
        mEasyPopup = EasyPopup.create()
                .setContentView(context, R.layout.module_location_menu_more)
                .setFocusAndOutsideEnable(true)
                .apply();
        mEasyPopup.showAtAnchorView(mTvMenuMore,
                1,
                0, 0,
                -DisplayUtil.dip2px(getActivity(), 10));
        mEasyPopup.findViewById(R.id.tv_map_mode).setOnClickListener(v -> {
            if (mAMap.getMapType() == AMap.MAP_TYPE_NORMAL) {
                mAMap.setMapType(AMap.MAP_TYPE_SATELLITE);
            } else {
                mAMap.setMapType(AMap.MAP_TYPE_NORMAL);
            }
            mEasyPopup.dismiss();
        });
        mEasyPopup.findViewById(R.id.tv_shuoming).setOnClickListener(v -> {
            mEasyPopup.dismiss();
            jump2ShuomingList();

        });
    }


    /**
     * 0 while the switch popup is closed, 1 while open; each tap flips it.
     */
    private int showWindowFlag = 0;
    private MocTypePopupWindowNew mocTypePopupWindow;
    /**
     * Reloaded on each open and reordered with the current device first, so popup positions index
     * into this list.
     */
    private List<DeviceInfo> bindDevicesInfo;
    private DeviceInfo currentDeviceInfo;

    @OnClick(R.id.iv_switch_device)
    void showSwitchWindow(View v) {
        // A fresh session is used so the rows reflect the latest database state.
        bindDevicesInfo = GreenDaoManager.getInstance().getNewSession().getDeviceInfoDao().loadAll();
        currentDeviceInfo = mDataCache.getDevice();
        if (showWindowFlag == 0) {
            if (currentDeviceInfo != null && !bindDevicesInfo.isEmpty()) {
                setCurrentDeviceTop();
            }
            mocTypePopupWindow = new MocTypePopupWindowNew(activity, v, bindDevicesInfo);
            mocTypePopupWindow.refresh(bindDevicesInfo);
            mocTypePopupWindow.showPosition();
            mocTypePopupWindow.setListener(this);
            showWindowFlag = 1;
        } else {
            mocTypePopupWindow.dismiss();
            mocTypePopupWindow = null;
            showWindowFlag = 0;
        }
    }
    @Override
    public void onItemClick(int position) {
        DeviceInfo currDevice = bindDevicesInfo.get(position);
        mDataCache.setDevice(currDevice);
        imei = currDevice.getImei();
        mDeviceInfo = currDevice;
        sp.putString("default_imei", currDevice.getImei());
        mDataCache.updateDevice(currDevice);
        currentDeviceInfo = mDataCache.getDevice();
        setSupportFunUi();
        changeDevices();
        Log.e("TAG", "Loc_fmg currDevice:" + currDevice.getImei());
    }

    /**
     * 把当前手表置顶
     */
    private void setCurrentDeviceTop() {
        // Builds a new list with the current device first, followed by the others minus the first
        // row with the same IMEI. Example: [A, B, C] with B current gives [B, A, C]; [A, C] with B
        // current gives [B, A, C]. The loop breaks right after remove, so iteration does not
        // continue over the modified list.
        List<DeviceInfo> bindDevicesTemp = new ArrayList<>();
        bindDevicesTemp.add(0, currentDeviceInfo);
        for (DeviceInfo info : bindDevicesInfo) {
            if (info.getImei().equals(currentDeviceInfo.getImei())) {
                bindDevicesInfo.remove(info);
                break;
            }
        }
        if (!bindDevicesTemp.isEmpty() && bindDevicesInfo.size() != 0) {
            bindDevicesTemp.addAll(1, bindDevicesInfo);
        }
        bindDevicesInfo = bindDevicesTemp;
    }


    private void setSupportFunUi() {
        // Only the title bar depends on the device here.
        initTitleBar();
    }

    /**
     * 设置标题
     */
    private void initTitleBar() {
        // Both title views show the cached device's name.
        tvDeviceNick.setText(mDataCache.getDevice().getName());
        tvLocationDevice.setText(mDataCache.getDevice().getName());
        tvLocationDevice.setTextColor(getResources().getColor(R.color.white));
    }

    public void changeDevices(){
        // Clears every overlay and drops the marker and circle references so the next fix creates
        // new ones, then asks for the new device's last location.
        if (mAMap != null){
            mAMap.clear();
        }
        mCircle = null;
        if (mMarker != null){
            mMarker.remove();
            mMarker = null;
        }
        if (mPresenter != null)
            mPresenter.getLastLocation2();
    }

    /**
     * 获取复杂文本
     */
    @Deprecated
    private SpannableString getSpannableString(String time) {
        // The span starts at time.length(), so it covers the separating space and the formatted
        // time. For time "abc" the span runs from index 3 to the end.
        String string = time + " " + DateUtils.getNewLocationMsgCenterTime(locationTime);
        SpannableString spannableString = new SpannableString(string);
        ForegroundColorSpan textSpan = new ForegroundColorSpan(Color.parseColor("#3aa0f5"));
        spannableString.setSpan(textSpan, time.length(), spannableString.length(), 17);
        return spannableString;
    }

    /**
     * 搜索最新位置
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showNowLocation(MqttEvent mqttEvent) {
        // isSubLocation is set for every MQTT event, before the type check. Only
        // "deviceNowLocation" events for the shown IMEI move the map. Such an event closes
        // loading, cancels the timeout, centres at zoom 14, draws the fix and refreshes the stored
        // last location.
        isSubLocation = true;
        if (!"deviceNowLocation".equals(mqttEvent.getType())) {
            return;
        }
        // Falls back to the cached device when no IMEI has been recorded yet.
        if (imei == null)
            imei = mDataCache.getDevice().getImei();
        if (imei.equals(mqttEvent.getImei())) {
            dismissLoding();
            mHandler.removeCallbacks(runnable);
            LatLng latLng = new LatLng(mqttEvent.getLat(), mqttEvent.getLon());
            setMapCamera(latLng, 14f);
            drawUserMarker(latLng, mqttEvent.getRadius(), mqttEvent.getLoc_type(), mqttEvent.getAddress());
            mPresenter.getLastLocation2();
            msgType = 1;
        }
        isUserLocation = false;
        tvLocationProblem.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefLocationTimeEvent(RefLocationTimeEvent event){
        // Re-reads the last location only for the device currently shown.
        if (imei != null && imei.equals(event.imei))
            mPresenter.getLastLocation2();
        Log.e("TAG", "LocFag--RefLocationTimeEvent");
    }

    /**
     * 刷新主页面监听事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(ResetMessage resetMessage){
        isUserLocation = false;
        DeviceInfo deviceInfo = null;
        for (int i = 0; i < deviceInfos.size(); i++){
            if (deviceInfos.get(i).getImei().equals(resetMessage.getmImei())){
                deviceInfo = deviceInfos.get(i);
                deviceInfos.remove(i);
            }
        }
        if (deviceInfo != null)
            mGreenDaoManager.getSession().getDeviceInfoDao().delete(deviceInfo);
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(RefreshMsgEvent refreshMsgEvent){
        updateHeaderMarker();
    }

    public void setIsSubLocation(boolean isSubLocation) {
        // Lets outside code clear or set the flag that skips reverse lookups on marker clicks.
        this.isSubLocation = isSubLocation;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDeviceHeader(ChangeBindDeviceEvent switchDevicesEvent) {
        // When the bound device changed, the cached device is replaced with its current database
        // row, looked up by the cached IMEI.
        if (switchDevicesEvent.isChange()) {
            DeviceInfo deviceInfo = mGreenDaoManager.getSession().getDeviceInfoDao()
                    .load(mDataCache.getDevice().getImei());
            if (deviceInfo != null)
                mDataCache.updateDevice(deviceInfo);
        }
    }

    /**
     * Maps the percentage to one of 11 icons in steps of ten, with upper-exclusive bounds.
     * Examples: 95 selects icon 9, 41 selects 4, 40 selects 3, and 0 or below selects 0; 100 or
     * more selects 10. It returns before touching any view when the new battery icon field is
     * null.
     */
    private void getBatterys(int battery, int maxLevel, int currLevel) {
        int chassit_res = 0;
        if (ivLocationBatteryNew == null) return;

        if (battery >= 100) {
            chassit_res = R.drawable.icon_battery_10;
        } else if (battery > 90) {
            chassit_res = R.drawable.icon_battery_9;
        } else if (battery > 80) {
            chassit_res = R.drawable.icon_battery_8;
        } else if (battery > 70) {
            chassit_res = R.drawable.icon_battery_7;
        } else if (battery > 60) {
            chassit_res = R.drawable.icon_battery_6;
        } else if (battery > 50) {
            chassit_res = R.drawable.icon_battery_5;
        } else if (battery > 40) {
            chassit_res = R.drawable.icon_battery_4;
        } else if (battery > 30) {
            chassit_res = R.drawable.icon_battery_3;
        } else if (battery > 20) {
            chassit_res = R.drawable.icon_battery_2;
        } else if (battery > 0) {
            chassit_res = R.drawable.icon_battery_1;
        } else {
            chassit_res = R.drawable.icon_battery_0;
        }
        ivLocationBattery.setVisibility(View.GONE);
        tvLocationBattery.setVisibility(View.GONE);
        ivLocationBatteryNew.setImageResource(chassit_res);
        tvLocationBatteryNew.setText(battery + "%");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The mDataCache check covers calls before onCreate has injected it. On becoming visible,
        // the cached device is replaced by its database row. A last-location request follows when
        // an IMEI exists, and the shown IMEI and title are synced.
        if (isVisibleToUser && mDataCache != null) {
            mDeviceInfo = GreenDaoManager.getInstance().getSession().getDeviceInfoDao()
                    .load(mDataCache.getDevice().getImei());
            mDataCache.setDevice(mDeviceInfo);
            if (mDataCache != null && mDataCache.getDevice() != null && mDataCache.getDevice().getImei() != null) {
                mPresenter.getLastLocation2();
            }
            imei = mDataCache.getDevice().getImei();
            Log.d("CurrentDevice", "Location currDevice:" + mDataCache.getDevice().getImei());
            initTitleBar();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void initCardSize() {
    }
}
