/*
 * Shows the selected device's position on a Google map as an avatar marker with an accuracy
 * circle, next to address, time, location-type and battery panels and cards that open the history,
 * rails and shuoming screens. onCreate injects the presenter and caches through Dagger,
 * onViewCreated asks the child SupportMapFragment for its map, and onMapReady prepares the marker
 * icons and the geocoder before starting the presenter. The presenter answers through the
 * LocationContract.View callbacks such as drawUserMarker, showLoadingMsg and setBattery, while
 * EventBus events on the main thread push live positions, refresh requests and device removals.
 * The fields imei, mDeviceInfo, mMarker and mCircle and the flags lastLocation, beginLocation,
 * isFirstShow and isUserLocation are shared by these paths and decide whether the marker is reused
 * or recreated and whether the message panel or the tint panel shows.
 */
package com.dorrelix.location.function.track.google;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.dorrelix.location.R;
import com.dorrelix.location.R2;
import com.dorrelix.location.bean.BatteryResponse;
import com.dorrelix.location.bean.Locus;
import com.dorrelix.location.dao.DaoManager;
import com.dorrelix.location.dao.DaoModule;
import com.dorrelix.location.function.location.DaggerLocationComponent;
import com.dorrelix.location.function.location.LocationContract;
import com.dorrelix.location.function.location.LocationModel;
import com.dorrelix.location.function.location.LocationPresenter;
import com.dorrelix.location.function.location.LocationPresenterModule;
import com.dorrelix.location.function.school_guardian.list.ChildWatchActivity;
import com.dorrelix.location.function.track.ShowShuomingActivity;
import com.dorrelix.location.retrofit.response.GoogleGeocodeResponse;
import com.dorrelix.location.retrofit.response.ResultAddr;
import com.dorrelix.location.rxfamily.RxFragProviderModule;
import com.dorrelix.location.utils.BitmapUtil;
import com.dorrelix.location.utils.CircleTransform;
import com.dorrelix.location.utils.DateUtils;
import com.dorrelix.location.utils.DialogUtils;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseFragment;
import com.lk.baselibrary.customview.CircleImageView;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.mqtt.event.MqttEvent;
import com.lk.baselibrary.mqtt.event.RefLocationTimeEvent;
import com.lk.baselibrary.mqtt.event.RefreshMsgEvent;
import com.lk.baselibrary.mqtt.event.ResetMessage;
import com.lk.baselibrary.utils.DisplayUtil;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.baselibrary.utils.dialog.LoadingDialog;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.tencent.lbssearch.TencentSearch;

import dagger.internal.Preconditions;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoogleLocationFragment extends BaseFragment implements LocationContract.View, OnMapReadyCallback {

    /**
     * Set by the Dagger injection in onCreate or replaced through setPresenter; refresh and
     * changeDevices check it for null before use.
     */
    @Inject
    LocationPresenter mPresenter;
    @Inject
    DataCache mDataCache;
    @Inject
    GreenDaoManager mGreenDaoManager;
    @BindView(R2.id.progressBar)
    ProgressBar progressBar;
    @BindView(R2.id.ll_card_locus)
    LinearLayout llCardLocus;
    @BindView(R2.id.iv_location_icon)
    ImageView ivLocation;
    @BindView(R2.id.tv_location)
    TextView tvLocation;
    @BindView(R2.id.card_location)
    CardView cardLocation;
    @BindView(R2.id.ll_card_location)
    LinearLayout llCardLocation;
    @BindView(R2.id.ll_location_time)
    LinearLayout llLocationTime;
    @BindView(R2.id.iv_location_add)
    ImageView ivLocationAdd;
    @BindView(R2.id.iv_location_subtract)
    ImageView ivLocationSubtract;
    @Deprecated
    @BindView(R2.id.iv_location_type)
    ImageView ivLocationType;
    @BindView(R2.id.tv_location_type)
    TextView tvLocationType;
    @Deprecated
    @BindView(R2.id.tv_location_problem)
    TextView tvLocationProblem;
    @BindView(R2.id.rl_location_msg)
    RelativeLayout rlLocationMsg;
    @BindView(R2.id.tv_location_time)
    TextView tvLocationTime;
    @BindView(R2.id.tv_loaction_msg)
    TextView tvLoactionMsg;
    @BindView(R2.id.ll_location_battery)
    LinearLayout llLocationBattery;
    @BindView(R2.id.iv_location_battery)
    ImageView ivLocationBattery;
    @BindView(R2.id.tv_location_Battery)
    TextView tvLocationBattery;
    @BindView(R2.id.rl_location_data)
    RelativeLayout rlLocationData;
    @BindView(R2.id.rl_root_location)
    RelativeLayout rlRootLocation;
    @BindView(R2.id.rl_location_tint)
    RelativeLayout rlLocationTint;
    @BindView(R2.id.tv_location_device)
    TextView tvLocationDevice;

    @BindView(R2.id.iv_history)
    ImageView ivHistory;
    @BindView(R2.id.card_history)
    CardView cardHistory;
    @BindView(R2.id.ll_card_rails)
    LinearLayout llCardRails;
    @BindView(R2.id.tv_rails)
    TextView tvRails;
    @BindView(R2.id.iv_shool_rails)
    ImageView ivShoolRails;
    @BindView(R2.id.card_radius)
    CardView cardRadius;
    @BindView(R2.id.balnk_v)
    @Deprecated
    View balnk_v;

    @BindView(R2.id.ll_shuoming)
    LinearLayout llShuoming;
    @BindView(R2.id.tv_shuoming)
    TextView tvShuoming;
    @BindView(R2.id.iv_shuoming)
    ImageView ivShuoming;
    @BindView(R2.id.card_shuoming)
    CardView cardShuoming;
    @BindView(R2.id.tv_history)
    TextView tvHistory;

    @Deprecated
    @BindString(R2.string.module_location_loading_location)
    String mStrLoadingLocation;

    protected GoogleMap mGoogleMap;
    protected UiSettings mUiSettings;

    protected LoadingDialog loadingDialog;
    /**
     * Timeout task built in onCreate and posted for 15 seconds by showLoading; when it runs it
     * closes the loading dialog, drops the dialog reference and sets msgType to 2. A live position
     * in showNowLocation or a reported failure in showLoadingMsg removes it first.
     */
    private Runnable runnable;
    private Marker mMarker;
    private Circle mCircle;
    private String locationType;
    /**
     * When true, drawUserMarker keeps the current marker icon instead of rebuilding it from the
     * avatar, and the reverse-geocode answer is ignored; showNowLocation,
     * onMainEventBus(ResetMessage) and getChildLocation set it to false.
     */
    private boolean isUserLocation;
    /**
     * Wall-clock milliseconds at which drawUserMarker last ran; refresh compares it with
     * timeDiffer, and its initial 0 keeps the difference large until the first draw.
     */
    private double getLocationTime;
    /**
     * Timestamp of the fix itself as given to drawUserMarker, formatted into tvLocationTime at
     * once and again when the geocode answer arrives.
     */
    private double locationTime;
    /**
     * 120000 ms, two minutes: refresh syncs the avatar URL only when the last draw is at most this
     * old.
     */
    private final int timeDiffer = 120000;
    private Handler mHandler;
    /**
     * Guards the location-failure dialog so showLoadingMsg shows it once per tap on the location
     * card; getChildLocation resets it to false.
     */
    private boolean isFirstShow;
    private CircleImageView image;
    private View markerView;
    private DeviceInfo mDeviceInfo;

    /**
     * Both bitmaps are recycled in onDestroyView; mPositionBitmap is replaced each time the avatar
     * marker view is snapshotted.
     */
    private Bitmap mPositionBitmap;
    private Bitmap mLbsBitmap;

    private FragmentManager mFragmentManager;
    private SupportMapFragment mSupportMapFragment;

    float minZoomLevel;
    float maxZoomLevel;

    /**
     * IMEI of the device being shown; refresh compares it with DataCache to notice a device
     * switch, and the event handlers match event IMEIs against it.
     */
    private String imei;
    /**
     * Set to 2 after a timeout or failure and to 1 after a live position for this device arrives.
     */
    private int msgType;
    /**
     * Devices read from the database; drawUserMarker searches it for the current IMEI, so with no
     * matching entry the marker keeps its previous icon.
     */
    private List<DeviceInfo> deviceInfos = new ArrayList<>();
    /**
     * Becomes true on a tap of the location card; from then on any non-timeout message in
     * showLoadingMsg is handled as a failed location request.
     */
    private boolean beginLocation = false;
    private TencentSearch mGeocodeSearch;

    /**
     * Set through setIsSubLocation and by any MqttEvent reaching showNowLocation.
     */
    private boolean isSubLocation = false;

    /**
     * The arguments bundle is empty; the device comes from DataCache in onCreate rather than from
     * arguments.
     */
    public static GoogleLocationFragment newInstance() {

        Bundle args = new Bundle();

        GoogleLocationFragment fragment = new GoogleLocationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The Handler is created before the runnable and is needed by showLoading and onDestroy. The
     * injection must come before the DataCache reads at the end, which need getDevice() to be
     * non-null.
     */
    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);

        mHandler = new Handler();

        DaggerLocationComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .locationPresenterModule(new LocationPresenterModule(this))
                .rxFragProviderModule(new RxFragProviderModule(this))
                .daoModule(new DaoModule(DaoManager.getInstance().getDaoSession()))
                .build()
                .inject(this);

        // Closes the dialog and clears the reference, so the next loadingNow builds a new dialog;
        // removeCallbacks(this) also drops other pending posts of this task, since showLoading can
        // post it more than once.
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

        imei = mDataCache.getDevice().getImei();

        mDeviceInfo = mDataCache.getDevice();
    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Registered per view and unregistered in onDestroyView, so the two stay paired;
        // registering the same subscriber twice makes EventBus throw.
        EventBus.getDefault().register(this);
        return inflater.inflate(R.layout.fragment_google_location, container, false);
    }

    /**
     * The map fragment is a child declared in the inflated layout, so initMap can only find it
     * once the view exists.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initMap();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // These bitmaps were decoded or snapshotted by this fragment; onMapReady and
        // drawUserMarker create new ones for the next view.
        if (null != mPositionBitmap) {
            mPositionBitmap.recycle();
        }
        if (null != mLbsBitmap) {
            mLbsBitmap.recycle();
        }
        // The next view brings a new map, on which the next draw adds a new marker and circle.
        mMarker = null;
        mCircle = null;
    }

    /**
     * Pending timeout posts are removed so the runnable cannot touch views after destruction, then
     * the presenter releases its location client.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
        mPresenter.destroyLocationClient();
    }


    /**
     * Runs on the main thread once getMapAsync delivers the map. Icons and geocoder are prepared
     * before mPresenter.start(), because the presenter's drawing callbacks use mPositionDescriptor
     * and the map. The camera then moves to fixed coordinates at zoom 15 as a starting view;
     * setMapCamera moves it again when a location is shown.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {

        this.mGoogleMap = googleMap;

        // Initialised before initMarkerResource, whose BitmapDescriptorFactory calls need the maps
        // library to be initialised.
        MapsInitializer.initialize(getContext().getApplicationContext());
        mUiSettings = mGoogleMap.getUiSettings();

        initMarkerResource();
        initGeocodeSearch();

        mPresenter.start();

        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(//摄像机位置
                new LatLng(39.984066, 116.307548), 15, 0, 0));
        mGoogleMap.moveCamera(cameraUpdate);
    }

    /**
     * mLbsDescriptor marks history points in addMark; mPositionDescriptor is the default device
     * icon until drawUserMarker or updateHeaderMarker snapshot the avatar view.
     */
    private void initMarkerResource() {
        mLbsBitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.module_location_position_gps);
        mPositionBitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.module_location_position);

        mLbsDescriptor = BitmapDescriptorFactory.fromBitmap(mLbsBitmap);
        mPositionDescriptor = BitmapDescriptorFactory.fromBitmap(mPositionBitmap);
    }

    private void initGeocodeSearch() {
        mGeocodeSearch = new TencentSearch(getActivity());
    }

    /**
     * findFragmentById needs the layout to declare R.id.map_fragment as a SupportMapFragment;
     * getMapAsync then calls onMapReady.
     */
    private void initMap() {
        mFragmentManager = getChildFragmentManager();
        mSupportMapFragment = (SupportMapFragment) mFragmentManager.findFragmentById(R.id.map_fragment);
        mSupportMapFragment.getMapAsync(this);
    }

    /**
     * Reloads the device list and re-syncs with the selected device before asking the presenter
     * for the last known location. If the selected IMEI is unchanged and the last draw is recent,
     * the stored avatar URL is copied into mDeviceInfo; if another device was selected, the old
     * marker is removed and imei and mDeviceInfo switch to it. The early returns leave deviceInfos
     * reloaded but request nothing.
     */
    public void refresh() {
        if (mGreenDaoManager == null) mGreenDaoManager = GreenDaoManager.getInstance();
        deviceInfos = mGreenDaoManager.getSession().getDeviceInfoDao().queryBuilder().list();
        if (mDataCache == null) return;
        if (mDataCache.getDevice() == null) return;
        if (mPresenter == null) return;
        if (TextUtils.isEmpty(imei)) imei = mDataCache.getDevice().getImei();


        //判断设备是否切换
        if (imei.equals(mDataCache.getDevice().getImei())) { //没切换 并且 相差未超过一定时间 要刷新头像
            // Example: last draw at 1,000,000 ms and now 1,100,000 ms gives 100,000, not above
            // 120,000, so the avatar is synced; at 1,200,001 ms the difference is 200,001 and the
            // sync is skipped.
            if (!((System.currentTimeMillis() - getLocationTime) > timeDiffer)) {
                if (deviceInfos != null && deviceInfos.size() > 0) {
                    for (int i = 0; i < deviceInfos.size(); i++) {
                        if (deviceInfos.get(i).getImei().equals(imei)) { //判断相等的imei
                            // TextUtils.equals is null-safe, so a null image on either side is
                            // compared without throwing.
                            if (!TextUtils.equals(deviceInfos.get(i).getImage(), mDeviceInfo.getImage()))
                                mDeviceInfo.setImage(deviceInfos.get(i).getImage());//url不等者替换 图像
                        }
                    }
                }
            }

        } else { //切换设备
            // Removing the marker makes the next drawUserMarker add a fresh one with the new
            // device's avatar; the circle is kept and moved.
            if (mGoogleMap != null && mMarker != null) {
                mMarker.remove();
                mMarker = null;
            }
            imei = mDataCache.getDevice().getImei();

            mDeviceInfo = mDataCache.getDevice();
        }

        // lastLocation marks the pending answer as the stored location, so showLoading shows no
        // dialog and a message in showLoadingMsg switches to the tint panel.
        mPresenter.getLastLocation2();
        lastLocation = true;

    }

    public void setView(boolean isVisible) {
        if (balnk_v != null)
            balnk_v.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * True after a last-location request from refresh or onActivityCreated, false after a tap on
     * the location card; read by showLoading and showLoadingMsg.
     */
    private boolean lastLocation = false;

    /**
     * Views are bound here, so clear and initCardSize can touch them. It asks both for the stored
     * last location and, through LOCATION_HARDWARE, for the device location.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        clear();
        mPresenter.getLastLocation2();
        lastLocation = true;
        LOCATION_HARDWARE();
        initCardSize();
    }

    /**
     * Refills the existing list in place from the database, then hides balnk_v.
     */
    private void clear() {
        deviceInfos.clear();
        deviceInfos.addAll(mGreenDaoManager.getSession().getDeviceInfoDao().queryBuilder().list());
        balnk_v.setVisibility(View.GONE);
        LogUtil.i("deviceInfos", "" + deviceInfos.size());
    }


    /**
     * Gives the location, history, rails and shuoming cards and both zoom buttons one square size,
     * taken from the llCardLocus width but widened when the history label would not fit. Example:
     * width 120 px, margins 10 and 10 and a 130 px label give totalWidth 150, which is larger, so
     * cardSize becomes dip2px(10) plus 150, i.e. 170 at density 2; with a 90 px label totalWidth
     * is 110 and 120 is kept. Card icons then get half the card size.
     */
    private void initCardSize() {
        FrameLayout.LayoutParams flLayoutParams = (FrameLayout.LayoutParams) llCardLocus.getLayoutParams();
        FrameLayout.LayoutParams flLayoutParams_shuoming = (FrameLayout.LayoutParams) llShuoming.getLayoutParams();
        FrameLayout.LayoutParams flLayoutParams_location = (FrameLayout.LayoutParams) llCardLocation.getLayoutParams();
        FrameLayout.LayoutParams flLayoutParams_rails = (FrameLayout.LayoutParams) llCardRails.getLayoutParams();

        LinearLayout.LayoutParams llLayoutParams_location = (LinearLayout.LayoutParams) cardLocation.getLayoutParams();
        LinearLayout.LayoutParams llLayoutParams_history = (LinearLayout.LayoutParams) cardHistory.getLayoutParams();
        LinearLayout.LayoutParams llLayoutParams_shuoming = (LinearLayout.LayoutParams) cardShuoming.getLayoutParams();
        LinearLayout.LayoutParams llLayoutParams_radius = (LinearLayout.LayoutParams) cardRadius.getLayoutParams();
        // A MATCH_PARENT or WRAP_CONTENT width is negative here, so with non-negative margins it
        // falls into the widening branch.
        int cardSize = flLayoutParams.width;
        int textWidth = (int) tvHistory.getPaint().measureText(tvHistory.getText().toString());
        int totalWidth = flLayoutParams.leftMargin + textWidth + flLayoutParams.rightMargin;
        Log.d("TAG", "cardSize:" + cardSize + ",totalWidth:" + totalWidth + ",tvWidth:" + textWidth);
        if (cardSize < totalWidth) {
            cardSize = DisplayUtil.dip2px(activity, 10f) + totalWidth;
            Log.d("TAG", "cardSize<totalWidth  size:" + cardSize);
        } else {
            Log.d("TAG", "cardSize>=totalWidth size:" + cardSize);
        }
        llLayoutParams_location.width = cardSize;
        llLayoutParams_location.height = cardSize;
        cardLocation.setLayoutParams(llLayoutParams_location);
        flLayoutParams_location.gravity = Gravity.CENTER;
        llCardLocation.setLayoutParams(flLayoutParams_location);

        llLayoutParams_history.width = cardSize;
        llLayoutParams_history.height = cardSize;
        cardHistory.setLayoutParams(llLayoutParams_history);
        flLayoutParams.gravity = Gravity.CENTER;
        llCardLocus.setLayoutParams(flLayoutParams);

        llLayoutParams_radius.width = cardSize;
        llLayoutParams_radius.height = cardSize;
        cardRadius.setLayoutParams(llLayoutParams_radius);
        flLayoutParams_rails.gravity = Gravity.CENTER;
        llCardRails.setLayoutParams(flLayoutParams_rails);

        llLayoutParams_shuoming.width = cardSize;
        llLayoutParams_shuoming.height = cardSize;
        cardShuoming.setLayoutParams(llLayoutParams_shuoming);
        flLayoutParams_shuoming.gravity = Gravity.CENTER;
        llShuoming.setLayoutParams(flLayoutParams_shuoming);


        LinearLayout.LayoutParams flLayoutParams_location_icon = (LinearLayout.LayoutParams) ivLocation.getLayoutParams();
        // Half the card size, e.g. 85 px for a 170 px card, used for both width and height.
        flLayoutParams_location_icon.width = (int) (cardLocation.getLayoutParams().width * 0.5);
        flLayoutParams_location_icon.height = (int) (cardLocation.getLayoutParams().width * 0.5);
        flLayoutParams_location_icon.gravity = Gravity.CENTER;
        ivLocation.setLayoutParams(flLayoutParams_location_icon);

        LinearLayout.LayoutParams flLayoutParams_history_icon = (LinearLayout.LayoutParams) ivHistory.getLayoutParams();
        flLayoutParams_history_icon.width = (int) (cardHistory.getLayoutParams().width * 0.5);
        flLayoutParams_history_icon.height = (int) (cardHistory.getLayoutParams().width * 0.5);
        flLayoutParams_history_icon.gravity = Gravity.CENTER;
        ivHistory.setLayoutParams(flLayoutParams_history_icon);

        LinearLayout.LayoutParams flLayoutParams_school_icon = (LinearLayout.LayoutParams) ivLocation.getLayoutParams();
        flLayoutParams_school_icon.width = (int) (cardRadius.getLayoutParams().width * 0.5);
        flLayoutParams_school_icon.height = (int) (cardRadius.getLayoutParams().width * 0.5);
        flLayoutParams_school_icon.gravity = Gravity.CENTER;
        ivShoolRails.setLayoutParams(flLayoutParams_school_icon);

        LinearLayout.LayoutParams flLayoutParams_shuoming_icon = (LinearLayout.LayoutParams) ivShuoming.getLayoutParams();
        flLayoutParams_shuoming_icon.width = (int) (cardShuoming.getLayoutParams().width * 0.5);
        flLayoutParams_shuoming_icon.height = (int) (cardShuoming.getLayoutParams().width * 0.5);
        flLayoutParams_shuoming_icon.gravity = Gravity.CENTER;
        ivShuoming.setLayoutParams(flLayoutParams_shuoming_icon);


        // The zoom buttons take the full card size so they line up with the cards.
        LinearLayout.LayoutParams flLayoutParams_location_add = (LinearLayout.LayoutParams) ivLocationAdd.getLayoutParams();
        flLayoutParams_location_add.width = cardSize;
        flLayoutParams_location_add.height = cardSize;
        ivLocationAdd.setLayoutParams(flLayoutParams_location_add);

        LinearLayout.LayoutParams flLayoutParams_location_sub = (LinearLayout.LayoutParams) ivLocationSubtract.getLayoutParams();
        flLayoutParams_location_sub.width = cardSize;
        flLayoutParams_location_sub.height = cardSize;
        ivLocationSubtract.setLayoutParams(flLayoutParams_location_sub);
    }


    /**
     * Asks the presenter to locate the device; the answer arrives through the View callbacks.
     */
    private void LOCATION_HARDWARE() {
        mPresenter.getDeviceLocation();
    }

    /**
     * An empty list returns without moving the camera. Otherwise the camera centres on the first
     * entry at zoom 14, then each entry, the first included, gets an LBS-icon marker titled with
     * its time.
     */
    @Override
    public void showLocus(List<Locus> locusList) {
        if (locusList.size() == 0) return;
        Locus last = locusList.get(0);
        setMapCamera(new com.amap.api.maps.model.LatLng(last.getLat(), last.getLon()), 14);

        for (Locus item : locusList) {
            addMark(item);
        }
    }

    /**
     * Converts the Amap coordinate type used by the contract into a Google LatLng with tilt and
     * bearing 0; mGoogleMap must already be set by onMapReady.
     */
    @Override
    public void setMapCamera(com.amap.api.maps.model.LatLng poistion, float zoomLevel) {

        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(//摄像机位置
                new com.google.android.gms.maps.model.LatLng(poistion.latitude, poistion.longitude), zoomLevel, 0, 0));

        mGoogleMap.moveCamera(cameraUpdate);
    }

    private void addMark(Locus locus) {
        String time = DateUtils.stamp2Time(locus.getDoubleStamp());
        LatLng latLng = new LatLng(locus.getLat(), locus.getLon());
        mGoogleMap.addMarker(new MarkerOptions()
                .position(latLng)
                .icon(mLbsDescriptor)
                .title(time)//标题
                .alpha(1)
                .flat(true));
    }

    private BitmapDescriptor mLbsDescriptor;
    private BitmapDescriptor mPositionDescriptor;


    /**
     * Uses the current time as the fix time.
     */
    @Override
    public void drawUserMarker(com.amap.api.maps.model.LatLng position, int radius, String loctype, String locationAddr) {
        drawUserMarker(position, radius, loctype, DateUtils.getStampOfCurrentTime(), locationAddr);
    }


    /**
     * Shows the message panel, records the draw and fix times, builds the marker icon from the
     * avatar when isUserLocation is false, then adds or updates the single device marker and
     * accuracy circle, sets the type label and asks for the address. The address and time text are
     * updated again when the geocode answer arrives, after this method returns.
     */
    @Override
    public void drawUserMarker(com.amap.api.maps.model.LatLng position, int radius, String loctype, double locationTime, String locationAddr) {
        rlLocationMsg.setVisibility(View.VISIBLE);
        rlLocationTint.setVisibility(View.GONE);
        locationType = loctype;
        getLocationTime = System.currentTimeMillis();
        this.locationTime = locationTime;
        String snippet = "";
        // Example: loctype "GPS" gives the module_location_type label, "GPS", a line break and the
        // formatted time; an empty or null type gives the time alone.
        if (TextUtils.isEmpty(loctype)) {
            snippet = DateUtils.stamp2Time(locationTime);
        } else {
            snippet = getString(R.string.module_location_type) + loctype + "\n" + DateUtils.stamp2Time(locationTime);
        }

        if (!isUserLocation) {
            // Each entry whose IMEI matches the current one rebuilds the icon; with no match
            // mPositionDescriptor keeps its previous value.
            for (int i = 0; i < deviceInfos.size(); i++) {
                DeviceInfo bean = deviceInfos.get(i);
                if (bean.getImei().equals(imei)) {
                    LogUtil.d("deviceInfo", "avator:" + bean.getImage());
                    //设置定位图标
                    View mHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.location_baby_marker, null, false);
                    image = mHeaderView.findViewById(R.id.position_header_iv);
                    // getSex() must be non-null here; "1" selects the boy placeholder and any
                    // other value the girl one.
                    boolean boy = mDataCache.getDevice().getSex().equals("1");
                    RequestOptions mOptions = new RequestOptions().error(boy ? R.drawable.icon_head_boy : R.drawable.icon_head_girl).placeholder(boy ? R.drawable.icon_head_boy : R.drawable.icon_head_girl)
                            .override(150, 150).diskCacheStrategy(DiskCacheStrategy.ALL);
                    // Picasso loads into the image view asynchronously, so the callback fires
                    // after this method has already used the placeholder snapshot.
                    Picasso.with(context)
                            .load(mDataCache.getDevice().getImage())
                            .priority(Picasso.Priority.NORMAL)
                            .placeholder(boy ? R.drawable.icon_head_boy : R.drawable.icon_head_girl)
                            .error(boy ? R.drawable.icon_head_boy : R.drawable.icon_head_girl)
                            .transform(new CircleTransform())
                            .resize(150, 150)
                            .noFade()
                            .into(image, new Callback() {
                                @Override
                                public void onSuccess() {
                                    // Rebuilt once the avatar has loaded, as the icon below shows the placeholder.
                                    mPositionBitmap = BitmapUtil.convertViewToBitmap(mHeaderView);
                                    mPositionDescriptor = BitmapDescriptorFactory.fromBitmap(mPositionBitmap);
                                    if (mMarker != null) mMarker.setIcon(mPositionDescriptor);
                                }

                                @Override
                                public void onError() {
                                }
                            });
                    // Snapshot taken straight away so the marker below gets an icon now; onSuccess
                    // replaces it when the avatar arrives.
                    mPositionBitmap = BitmapUtil.convertViewToBitmap(mHeaderView);
                    if (null != mPositionBitmap) {
                        mPositionDescriptor = BitmapDescriptorFactory.fromBitmap(mPositionBitmap);
                    }
                }
            }
        }
        // The marker is reused across draws and only recreated after resetUserMarker,
        // changeDevices, a device switch in refresh or a view rebuild set it to null.
        if (mMarker == null) {
            LatLng latLng = new LatLng(position.latitude, position.longitude);
            mMarker = mGoogleMap.addMarker(new MarkerOptions()
                    .position(latLng)
                    .icon(mPositionDescriptor)
                    .title(snippet)//标题
                    .alpha(1)
                    .flat(true));
        } else {
            mMarker.setIcon(mPositionDescriptor);
            mMarker.setTitle(snippet);
            mMarker.setSnippet(mStrLoadingLocation);
            mMarker.setPosition(new LatLng(position.latitude, position.longitude));
        }
        // A negative radius is clamped to 0 before it reaches the circle, e.g. -5 draws a circle
        // of radius 0.
        if (radius < 0) radius = 0;
        if (mCircle == null) {
            mCircle = mGoogleMap.addCircle(new CircleOptions()
                    .center(new LatLng(position.latitude, position.longitude))
                    .radius(radius)
                    .fillColor(getResources().getColor(R.color.c_radius_circle_bg))
                    .strokeWidth(0));
        } else {
            mCircle.setCenter(new LatLng(position.latitude, position.longitude));
            mCircle.setRadius(radius);
        }

        // Only "WIFI", "GPS" and "LBS" change the icon; another non-empty type still updates the
        // text and keeps the previous icon, and an empty type leaves both unchanged.
        if (!TextUtils.isEmpty(loctype)) {
            if (loctype.equals("WIFI")) {
                ivLocationType.setImageResource(R.drawable.icon_wifi_positioning);
            } else if (loctype.equals("GPS")) {
                ivLocationType.setImageResource(R.drawable.icon_gps);
            } else if (loctype.equals("LBS")) {
                ivLocationType.setImageResource(R.drawable.icon_base_station);
            }
            tvLocationType.setText(loctype);
        }

        // Coordinates are sent as "latitude,longitude", e.g. "39.98,116.30". The callback walks
        // the results in order and the first whose types include premise, street_address or route
        // wins, so an earlier route result beats a later premise. When none matches, the address
        // text becomes an empty string.
        mPresenter.getGoogleGeocode(position.latitude + "," + position.longitude, new LocationModel.GoogleGeocodeCallback() {
            @Override
            public void onSuccess(GoogleGeocodeResponse response) {
                // An answer arriving after isUserLocation became true leaves the panel as it is.
                if (isUserLocation) return;
                if (response == null || response.getResults() == null || response.getResults().isEmpty())
                    return;
                String addr = "";
                for (ResultAddr result : response.getResults()) {
                    if (result.getTypes().contains("premise")) { //住所地址
                        addr = result.getFormatted_address();
                        break;
                    }

                    if (result.getTypes().contains("street_address")) { //街道 (准确到门牌)
                        addr = result.getFormatted_address();
                        break;
                    }

                    if (result.getTypes().contains("route")) { //返回到路名（但不包含地址）
                        addr = result.getFormatted_address();
                        break;
                    }
                }
                tvLoactionMsg.setText(addr);
                tvLocationTime.setText(DateUtils.getNewLocationMsgCenterTime(GoogleLocationFragment.this.locationTime));
            }

            @Override
            public void onFail() {

            }
        });

        // Set right away so the time shows before the address returns.
        tvLocationTime.setText(DateUtils.getNewLocationMsgCenterTime(this.locationTime));
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Clearing the map also removes the marker and circle from the map, so mMarker and mCircle
     * are dropped and the next draw adds new ones. The tint replaces the message panel.
     */
    @Override
    public void resetUserMarker() {
        mGoogleMap.clear();
        mMarker = null;
        mCircle = null;
        rlLocationTint.setVisibility(View.VISIBLE);
        rlLocationMsg.setVisibility(View.GONE);
    }

    /**
     * Rebuilds the marker icon from the cached device's avatar through Glide, for RefreshMsgEvent.
     * It does not consult deviceInfos or isUserLocation, and sets a placeholder snapshot at once,
     * replaced when the load finishes.
     */
    public void updateHeaderMarker() {
        LogUtil.d("deviceInfo", "avator:" + mDataCache.getDevice().getImage());
        //设置定位图标
        View mHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.location_baby_marker, null, false);
        image = mHeaderView.findViewById(R.id.position_header_iv);
        boolean boy = mDataCache.getDevice().getSex().equals("1");
        RequestOptions mOptions = new RequestOptions().error(boy ? R.drawable.icon_boy_head_portrait : R.drawable.icon_girl_head_portrait).placeholder(boy ? R.drawable.icon_boy_head_portrait : R.drawable.icon_girl_head_portrait)
                .override(150, 150).diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(mDataCache.getDevice().getImage()).apply(mOptions).into(new DrawableImageViewTarget(image) {
            @Override
            protected void setResource(@Nullable Drawable resource) {
                super.setResource(resource);
                // Rebuilt once the avatar has loaded, as the icon below shows the placeholder.
                if (resource != null) {
                    mPositionBitmap = BitmapUtil.convertViewToBitmap(mHeaderView);
                    mPositionDescriptor = BitmapDescriptorFactory.fromBitmap(mPositionBitmap);
                    if (mMarker != null) mMarker.setIcon(mPositionDescriptor);
                }
            }
        });
        mPositionBitmap = BitmapUtil.convertViewToBitmap(mHeaderView);
        mPositionDescriptor = BitmapDescriptorFactory.fromBitmap(mPositionBitmap);
        if (mMarker != null) {
            mMarker.setIcon(mPositionDescriptor);
        }
    }

    public void setIsSubLocation(boolean isSubLocation) {
        this.isSubLocation = isSubLocation;
    }

    @Override
    public void setOnlineStatus(String online) {

    }

    /**
     * Only hides the progress bar; the battery icon and text are set through setBattery.
     */
    @Override
    public void getBatterySuccess(BatteryResponse batteryResponse) {
        batteryResponse.getBattery();
        batteryResponse.getMax_level();
        batteryResponse.getCurr_level();
        progressBar.setVisibility(View.GONE);
    }

    /**
     * The problem text is updated but stays hidden, and msgType becomes 2 as on a timeout.
     */
    @Override
    public void getDeviceLocationError() {
        tvLocationProblem.setText(R.string.module_location_unknow_location_confirm_device_is_power_on);
        progressBar.setVisibility(View.GONE);
        msgType = 2;
        tvLocationProblem.setVisibility(View.GONE);
    }

    /**
     * Does nothing while lastLocation is true. In getChildLocation this call comes before
     * lastLocation is set to false, so after a last-location request the tap's dialog appears only
     * when onLocationSuccess calls this again. Each call posts another 15-second timeout.
     */
    @Override
    public void showLoading() {
        if (!lastLocation) {
            mHandler.postDelayed(runnable, 15000);
            loadingNow();
        }
    }

    /**
     * Reuses the existing dialog when there is one; the runnable clears the reference after a
     * timeout.
     */
    public void loadingNow() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }
        loadingDialog.setText(R.string.module_location_location_now);
        tvLocationProblem.setText(R.string.module_location_location_now);
        tvLocationProblem.setVisibility(View.GONE);
        loadingDialog.show();
    }

    /**
     * The result string is not read; the report only starts the loading state.
     */
    @Override
    public void onLocationSuccess(String result) {
        showLoading();
    }

    /**
     * Compares the text with the timeout string in the current locale. A timeout only changes the
     * hidden problem text; any other message after a card tap cancels the timeout and shows the
     * failure dialog once per tap. When the last request was for the stored location, the tint
     * panel replaces the message panel.
     */
    @Override
    public void showLoadingMsg(String msg) {
        LogUtil.d("Chenmsg", msg);
        dismissLoding();

        if (msg.equals(getString(R.string.module_location_request_timeout_retry_later))) {
            tvLocationProblem.setText(R.string.module_location_unknow_location_confirm_device_is_power_on);
        } else if (beginLocation) {
            mHandler.removeCallbacks(runnable);
            if (!isFirstShow) {
                Activity activity = getActivity();
                if (activity != null) {
                    // The activity is captured and null-checked before posting, and the dialog is
                    // shown on the UI thread.
                    activity.runOnUiThread(() ->
                            DialogUtils.showTextDialog(activity,
                                    getString(R.string.module_location_location_fail_device_maybe_power_off)));
                }
                isFirstShow = true;
            }
            msgType = 2;
        }

        if (lastLocation) {
            rlLocationTint.setVisibility(View.VISIBLE);
            rlLocationMsg.setVisibility(View.GONE);
        }

        tvLocationProblem.setVisibility(View.GONE);
    }

    /**
     * Same handling as the String overload, comparing resource IDs instead of text.
     */
    @Override
    public void showLoadingMsg(int msg) {
        dismissLoding();

        if (msg == R.string.module_location_request_timeout_retry_later) {
            tvLocationProblem.setText(R.string.module_location_unknow_location_confirm_device_is_power_on);
        } else if (beginLocation) {
            mHandler.removeCallbacks(runnable);
            if (!isFirstShow) {
                Activity activity = getActivity();
                if (activity != null) {
                    activity.runOnUiThread(() ->
                            DialogUtils.showTextDialog(activity,
                                    getString(R.string.module_location_location_fail_device_maybe_power_off)));
                }
                isFirstShow = true;
            }
            msgType = 2;
        }

        if (lastLocation) {
            rlLocationTint.setVisibility(View.VISIBLE);
            rlLocationMsg.setVisibility(View.GONE);
        }

        tvLocationProblem.setVisibility(View.GONE);
    }

    /**
     * Unlike the runnable, this keeps the dialog reference, so loadingNow shows the same dialog
     * again.
     */
    @Override
    public void dismissLoding() {
        progressBar.setVisibility(View.GONE);
        if ((loadingDialog != null && loadingDialog.isShowing())) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Makes the battery area visible before the icon and text are set.
     */
    @Override
    public void setBattery(int mLevel, int status, int max_Level) {
        rlLocationData.setVisibility(View.VISIBLE);
        getBatterys(mLevel, status, max_Level);
    }


    @Override
    public void resetBattery() {


    }

    /**
     * The presenter must be a LocationPresenter: null fails in checkNotNull and any other
     * implementation fails in the cast.
     */
    @Override
    public void setPresenter(LocationContract.Presenter presenter) {
        mPresenter = (LocationPresenter) Preconditions.checkNotNull(presenter);
    }

    /**
     * On becoming visible, reloads the selected device from the database by IMEI, stores it back
     * into DataCache when found, asks for the last location and updates the title. The null checks
     * skip this while mDataCache has not been injected.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser && mDataCache != null && mDataCache.getDevice() != null) {
            DeviceInfo loaded = GreenDaoManager.getInstance().getSession().getDeviceInfoDao().load(mDataCache.getDevice().getImei());
            if (loaded != null) {
                mDeviceInfo = loaded;
                mDataCache.setDevice(mDeviceInfo);
            }
            if (mDataCache != null && mDataCache.getDevice() != null
                    && mDataCache.getDevice().getImei() != null) {
                mPresenter.getLastLocation2();
            }
            imei = mDataCache.getDevice().getImei();
            Log.d("CurrentDevice", "Location currDevice:" + mDataCache.getDevice().getImei());
            initTitleBar();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void initTitleBar() {
        tvLocationDevice.setText(mDataCache.getDevice().getName());
        tvLocationDevice.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Index 0 to 4 stands for 0, 25, 50, 75 and 100 per cent; electrics3 has four steps.
     */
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
     * Type 0 maps the percentage by thresholds: e.g. 60 is above 50 and shows index 3, 10 is above
     * 0 and shows index 1, 0 or below shows index 0. Types 4 and 3 use mbattery directly as an
     * index, so it must be 0 to 4 or 0 to 3. Any other type leaves the icon unchanged; the text
     * shows the percentage in every case.
     */
    private void getBatterys(int battery, int type, int mbattery) {
        if (ivLocationBattery == null) {
            return;
        }
        if (type == 0) {
            if (battery > 80) {//电池满的情况
                ivLocationBattery.setImageResource(electrics4[4]);
            } else if (battery > 50) {
                ivLocationBattery.setImageResource(electrics4[3]);
            } else if (battery > 15) {
                ivLocationBattery.setImageResource(electrics4[2]);
            } else if (battery > 0) {
                ivLocationBattery.setImageResource(electrics4[1]);
            } else {
                ivLocationBattery.setImageResource(electrics4[0]);
            }
        }
        if (type == 4) {
            ivLocationBattery.setImageResource(electrics4[mbattery]);
        } else if (type == 3) {
            ivLocationBattery.setImageResource(electrics3[mbattery]);
        }

        tvLocationBattery.setText(battery + "%");
    }

    /**
     * Wipes everything drawn for the previous device and drops the marker and circle references,
     * so the next drawUserMarker adds new ones.
     */
    public void changeDevices() {
        if (mGoogleMap != null) {
            mGoogleMap.clear();
        }
        mCircle = null;
        if (mMarker != null) {
            mMarker.remove();
            mMarker = null;
        }
        if (null != mPresenter) {
            mPresenter.getLastLocation2();
        }
    }


    /**
     * Acts only on "deviceNowLocation" events for the current IMEI: it closes the loading state,
     * cancels the timeout, centres the map at zoom 14, draws the marker and re-requests the last
     * location. isSubLocation is set for any MqttEvent, before the type check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showNowLocation(MqttEvent mqttEvent) {
        isSubLocation = true;
        if (!"deviceNowLocation".equals(mqttEvent.getType())) return;

        // imei must be non-null here, as set in onCreate.
        if (imei.equals(mqttEvent.getImei())) {
            dismissLoding();
            mHandler.removeCallbacks(runnable);
            com.amap.api.maps.model.LatLng latLng = new com.amap.api.maps.model.LatLng(mqttEvent.getLat(), mqttEvent.getLon());
            setMapCamera(latLng, 14);
            drawUserMarker(latLng, mqttEvent.getRadius(), mqttEvent.getLoc_type(), mqttEvent.getAddress());
            mPresenter.getLastLocation2();
            msgType = 1;
        }
        isUserLocation = false;
        tvLocationProblem.setVisibility(View.GONE);
    }

    /**
     * Reloads the last location only for the current device; other IMEIs are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefLocationTimeEvent(RefLocationTimeEvent event) {
        if (imei != null && imei.equals(event.imei))
            mPresenter.getLastLocation2();
        Log.e("TAG", "Loc onRefLocationTimeEvent");
    }

    /**
     * Removes the device whose IMEI matches the event from the list and the database, then refresh
     * reloads the list and re-syncs the selected device.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(ResetMessage event) {
        isUserLocation = false;
        DeviceInfo deviceInfo = null;
        for (int i = 0; i < deviceInfos.size(); i++) {
            if (deviceInfos.get(i).getImei().equals(event.getmImei())) {
                deviceInfo = deviceInfos.get(i);
                deviceInfos.remove(i);
            }
        }
        if (deviceInfo != null)
            mGreenDaoManager.getSession().getDeviceInfoDao().delete(deviceInfo);
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(RefreshMsgEvent event) {
        updateHeaderMarker();
    }

    /**
     * The IMEI comes from the presenter, not from the imei field, under the "INTENT_IMEI" extra as
     * in jump2LocusList.
     */
    @OnClick(R2.id.card_radius)
    void jump2RailsList() {
        Intent intent = new Intent(getContext(), ChildWatchActivity.class);
        intent.putExtra("INTENT_IMEI", mPresenter.getImei());
        startActivity(intent);
    }

    @OnClick(R2.id.card_history)
    void jump2LocusList() {
        Intent intent = new Intent(getContext(), GoogleShowLocusActivity.class);
        intent.putExtra("INTENT_IMEI", mPresenter.getImei());
        startActivity(intent);
    }

    @OnClick(R2.id.card_shuoming)
    void jump2ShuomingList() {
        Intent intent = new Intent(getContext(), ShowShuomingActivity.class);
        startActivity(intent);
    }

    /**
     * Resets the flags for a fresh attempt: isFirstShow lets one failure dialog appear for this
     * tap and beginLocation makes later messages count as a failed request. lastLocation is set
     * false only after the request, so showLoading above sees the previous value.
     */
    @OnClick(R2.id.card_location)
    void getChildLocation() {
        showLoading();
        isFirstShow = false;
        isUserLocation = false;
        beginLocation = true;

        //定位小孩
        mPresenter.getDeviceLocation();
        lastLocation = false;
    }

}
