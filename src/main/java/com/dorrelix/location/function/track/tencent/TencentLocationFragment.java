/*
 * Displays the selected watch's last and live position on a Tencent map, acting as the view half
 * of a Dagger-injected location presenter. The presenter reports results through the view
 * callbacks: drawUserMarker places or moves one avatar marker and its accuracy circle, starts an
 * asynchronous reverse-geocode and fills the info panel, while showLoading, showLoadingMsg and
 * dismissLoding run a loading dialog with a 15-second fallback runnable. EventBus events for live
 * positions, location refreshes, device resets and avatar changes arrive on the main thread and
 * query the presenter again. The imei field, mMarker, mCircle and the GreenDao-backed deviceInfos
 * list are shared by all these paths, and the MapView's lifecycle is forwarded by hand.
 */
package com.dorrelix.location.function.track.tencent;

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
import com.dorrelix.location.bean.BatteryResponse;
import com.dorrelix.location.bean.Locus;
import com.dorrelix.location.dao.DaoManager;
import com.dorrelix.location.dao.DaoModule;
import com.dorrelix.location.function.location.DaggerLocationComponent;
import com.dorrelix.location.function.location.LocationContract;
import com.dorrelix.location.function.location.LocationPresenter;
import com.dorrelix.location.function.location.LocationPresenterModule;
import com.dorrelix.location.function.school_guardian.list.ChildWatchActivity;
import com.dorrelix.location.function.track.ShowShuomingActivity;
import com.dorrelix.location.rxfamily.RxFragProviderModule;
import com.dorrelix.location.utils.BitmapUtil;
import com.dorrelix.location.utils.CircleTransform;
import com.dorrelix.location.utils.DateUtils;
import com.dorrelix.location.utils.DialogUtils;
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
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.SupportMapFragment;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.UiSettings;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.Circle;
import com.tencent.tencentmap.mapsdk.maps.model.CircleOptions;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import dagger.internal.Preconditions;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TencentLocationFragment extends BaseFragment implements LocationContract.View
{
    /**
     * Injected in onCreate with this fragment as its view, and replaceable through setPresenter;
     * every location, battery and imei query goes through it.
     */
    @Inject
    LocationPresenter mPresenter;
    /**
     * Source of the locally stored device records; refresh falls back to
     * GreenDaoManager.getInstance() when injection has not filled it.
     */
    @Inject
    GreenDaoManager mGreenDaoManager;
    /**
     * Holds the currently selected device. onCreate reads its imei at once, so a device must be
     * selected before this fragment is created.
     */
    @Inject
    DataCache mDataCache;

    /**
     * Used only as the snippet when an existing device marker is updated in place.
     */
    @BindString(R.string.loading_location)
    @Deprecated
    String mStrLoadingLocation;

    /**
     * Hosts the Tencent map; its resume, pause, stop and destroy calls are forwarded from this
     * fragment's own lifecycle methods.
     */
    @BindView(R.id.tx_mapview)
    MapView txMapView;

    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.card_location)
    CardView cardLocation;
    @BindView(R.id.ll_card_location)
    LinearLayout llCardLocation;
    @BindView(R.id.tv_history)
    TextView tvHistory;
    @BindView(R.id.iv_history)
    ImageView ivHistory;
    @BindView(R.id.card_history)
    CardView cardHistory;
    @BindView(R.id.ll_card_locus)
    LinearLayout llCardLocus;
    @BindView(R.id.tv_location_device)
    TextView tvLocationDevice;


    @BindView(R.id.tv_location_type)
    TextView tvLocationType;
    @BindView(R.id.tv_loactionMsg)
    TextView tvLoactionMsg;
    @BindView(R.id.tv_location_time)
    TextView tvLocationTime;

    @BindView(R.id.rl_location_msg)
    RelativeLayout rlLocationMsg;


    /**
     * Resized in initCardSize to the same square as the action cards.
     */
    @BindView(2131427681)
    ImageView ivLocationAdd;
    /**
     * Resized in initCardSize to the same square as the action cards.
     */
    @BindView(2131427682)
    ImageView ivLocationSubtract;

    /**
     * Receives a WIFI, GPS or LBS icon in drawUserMarker according to the reported location type.
     */
    @Deprecated
    @BindView(R.id.iv_location_type)
    ImageView ivLocationType;

    /**
     * Filled from electrics4 or electrics3 by getBatterys.
     */
    @BindView(R.id.iv_location_battery)
    ImageView ivLocationBattery;

    /**
     * Its text changes on loading and failure, but every path shown here leaves it GONE.
     */
    @BindView(R.id.tv_location_problem)
    @Deprecated
    TextView tvLocationProblem;

    /**
     * Hidden by each result path: drawUserMarker, getBatterySuccess, getDeviceLocationError and
     * dismissLoding.
     */
    @BindView(R.id.pb_location)
     ProgressBar progressBar;

    @BindView(R.id.tv_location_battery)
    TextView tvLocationBattery;

    @BindView(R.id.ll_location_battery)
    LinearLayout llLocationBattery;

    private SupportMapFragment mSupportMapFragment;

    /**
     * Taken from txMapView in initMap, so it is null before onViewCreated; refresh and
     * changeDevices check it for that reason.
     */
    protected TencentMap mTencentMap;
    protected UiSettings mUiSettings;
    private FragmentManager mFragmentManager;
    private TencentSearch mGeocodeSearch;

    /**
     * The single device marker. drawUserMarker creates it the first time and then only moves it;
     * resetUserMarker, changeDevices, onDestroyView and a device switch in refresh set it to null
     * so the next draw adds a new one.
     */
    private Marker mMarker;
    /**
     * Icon for locus points in addMark, built from mLbsBitmap.
     */
    private BitmapDescriptor mLbsDescriptor;
    private Bitmap mLbsBitmap;
    /**
     * Icon for the device marker: it starts as the static position bitmap and is replaced by a
     * snapshot of the inflated avatar view once one is built.
     */
    private BitmapDescriptor mPositionDescriptor;
    private Bitmap mPositionBitmap;
    /**
     * Wall-clock milliseconds of the last drawUserMarker call; refresh compares the time since
     * then with timeDiffer.
     */
    private double getLocationTime;
    /**
     * Stamp of the location itself, formatted for the panel both at once and again when the
     * asynchronous address arrives.
     */
    private double locationTime;
    private String locationType;
    /**
     * Set to 1 after a live position and to 2 after a timeout or failure; this class only writes
     * it.
     */
    private int msgType;
    float minZoomLevel;
    float maxZoomLevel;
    private View markerView;
    /**
     * The device the map is showing. refresh compares it with the cache to notice a device switch,
     * and the MQTT and refresh events are filtered by it.
     */
    private String imei;
    /**
     * Keeps the failure dialog to at most one per tap on the location card; getChildLocation sets
     * it back to false.
     */
    private boolean isFirstShow;
    /**
     * Created lazily by loadingNow; the fallback runnable dismisses it and sets it to null, so the
     * next wait builds a new one.
     */
    protected LoadingDialog loadingDialog;

    /**
     * Shown in place of rlLocationMsg whenever no position is drawn.
     */
    @BindView(2131427934)
    RelativeLayout rlLocationTint;

    @BindView(R.id.ll_location_time)
    LinearLayout llLocationTime;

    @BindView(R.id.rl_location_data)
    RelativeLayout rlLocationData;

    /**
     * Avatar ImageView inside the marker layout inflated most recently.
     */
    private CircleImageView image;

    /**
     * When true, drawUserMarker skips the avatar rebuild and the geocode callback leaves the panel
     * as it is; the event handlers and the location card reset it to false.
     */
    private boolean isUserLocation;
    /**
     * Accuracy circle around the device marker, reused the same way as mMarker.
     */
    private Circle mCircle;
    /**
     * Device record whose avatar path refresh keeps in step with the stored list.
     */
    private DeviceInfo mDeviceInfo;
    /**
     * Created in onCreate, so it posts to the main thread's looper; onDestroy removes everything
     * pending on it.
     */
    private Handler mHandler;
    /**
     * Fallback posted by showLoading that ends the wait if no result arrives within 15 seconds.
     */
    private Runnable runnable;
    /**
     * Two minutes in milliseconds: 1000 * 60 * 2 = 120000.
     */
    private final int timeDiffer = 1000 * 60 * 2;
    /**
     * 定位页根布局
     */
    @BindView(R.id.rl_root_location)
    RelativeLayout rlRootLocation;

    /**
     * 查看说明根布局
     */
    @BindView(2131427728)
    LinearLayout llShuoming;

    /**
     * 围栏根布局
     */
    @BindView(2131427727)
    LinearLayout llCardRails;

    @BindView(R.id.card_radius)
    CardView cardRadius;
    @BindView(R.id.iv_shool_rails)
    ImageView ivShoolRails;
    @BindView(2131428132)
    TextView tvRails;


    @Deprecated
    @BindView(2131428172)
    View balnk_v;

    /**
     * In-memory copy of every stored device. clear and refresh reload it, and a ResetMessage
     * removes the matching entry from it.
     */
    private List<DeviceInfo> deviceInfos=new ArrayList<>();

    @BindView(R.id.iv_shuoming)
    ImageView ivShuoming;
    @BindView(R.id.tv_shuoming)
    TextView tvShuoming;
    @BindView(R.id.card_shuoming)
    CardView cardShuoming;

    /**
     * Builds the fragment with an empty argument bundle; no parameters are passed.
     */
    public static TencentLocationFragment newInstance()
    {
        Bundle args = new Bundle();
        TencentLocationFragment fragment = new TencentLocationFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Created before injection and before the runnable so that the runnable and showLoading
        // always find a handler.
        mHandler=new Handler();

        // Injection must come before the mDataCache reads below; the presenter module gets this
        // fragment as its view and the DAO module gets the shared GreenDao session.
        DaggerLocationComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .locationPresenterModule(new LocationPresenterModule(this))
                .rxFragProviderModule(new RxFragProviderModule(this))
                .daoModule(new DaoModule(DaoManager.getInstance().getDaoSession()))
                .build().inject(this);

        // Ends a wait that got no answer: it marks the failure state, drops the dialog so a new
        // one is built next time, and removes any other pending post of itself, because
        // showLoading may have posted it more than once.
        runnable=new Runnable()
        {
            @Override
            public void run() {
                msgType = 2;
                if (loadingDialog != null)
                {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
                mHandler.removeCallbacks(this);
                tvLocationProblem.setVisibility(View.GONE);
            }
        };
        // Throws if no device is selected in the cache, since getDevice() is dereferenced
        // directly.
        imei = mDataCache.getDevice().getImei();
        mDeviceInfo=mDataCache.getDevice();
    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // Registered per view and unregistered in onDestroyView; EventBus throws if the same
        // subscriber is registered twice, so the two calls have to stay paired.
        EventBus.getDefault().register(this);
        return inflater.inflate(R.layout.fragment_tencent_location, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        // Marker bitmaps and the search client must exist before the map is set up, and the
        // presenter starts last so that its callbacks find mTencentMap ready.
        super.onViewCreated(view, savedInstanceState);
        initMarkerResource();
        initGeocodeSearch();
        initMap();
        mPresenter.start();
    }

    @Override
    public void onDestroyView()
    {
        // Destroyed with its view, before super.onDestroyView() unbinds txMapView.
        if (txMapView != null)
        {
            txMapView.onDestroy();
        }
        super.onDestroyView();
        // Pairs with the registration in createView.
        EventBus.getDefault().unregister(this);
        // mPositionBitmap may hold the avatar snapshot from drawUserMarker rather than the decoded
        // resource; initMarkerResource decodes fresh bitmaps for the next view.
        if (mPositionBitmap != null)
        {
            mPositionBitmap.recycle();
        }

        if (mLbsBitmap != null)
        {
            mLbsBitmap.recycle();
        }
        // The next view brings a new map, on which the next draw adds a new marker and circle.
        mMarker = null;
        mCircle = null;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // 移除所有handler消息
        mHandler.removeCallbacksAndMessages(null);
        // Lets the presenter release its location client once the fragment itself ends, after the
        // view and handler work has stopped.
        mPresenter.destroyLocationClient();
    }

    /**
     * 初始化地图上的Marker图标
     */
    private void initMarkerResource()
    {
        // The first decoded bitmap becomes the icon for locus points, and the second the default
        // device-marker icon used until an avatar view replaces it.
        mLbsBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.module_location_position_gps);
        mPositionBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.module_location_position);

        mLbsDescriptor = BitmapDescriptorFactory.fromBitmap(mLbsBitmap);
        mPositionDescriptor = BitmapDescriptorFactory.fromBitmap(mPositionBitmap);
    }

    /**
     * 初始化逆地址解析搜索
     */
    private void initGeocodeSearch() {
        mGeocodeSearch  =  new TencentSearch(getActivity());
    }

    /**
     * 初始化地图
     */
    private void initMap()
    {
        // Moves the camera to a fixed starting coordinate at zoom 15 with tilt and bearing 0, so
        // the map shows something before any location arrives.
        mFragmentManager = getChildFragmentManager();
        mTencentMap = txMapView.getMap();
        mUiSettings = mTencentMap.getUiSettings();

        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(39.984066, 116.307548), 15, 0, 0));
        mTencentMap.moveCamera(cameraUpdate);
    }

    public void refresh(){
        // refresh can run from an event before injection, so the manager singleton stands in for
        // the injected one.
        if (mGreenDaoManager==null){
            mGreenDaoManager=GreenDaoManager.getInstance();
        }
        // Reloads the device list first, even when the guards below return early.
        deviceInfos = mGreenDaoManager.getSession().getDeviceInfoDao().queryBuilder().list();

        if (mDataCache==null)return;
        if (mDataCache.getDevice()==null)return;
        if (mPresenter==null)return;
        if (TextUtils.isEmpty(imei)){
            imei=mDataCache.getDevice().getImei();
        }

        // A different device in the cache means a switch: the old marker is removed so
        // drawUserMarker adds a fresh one, and the imei and device record are taken from the
        // cache.
        if (!imei.equals(mDataCache.getDevice().getImei())){
            if (mTencentMap!=null&&mMarker!=null){
                mMarker.remove();
                mMarker=null;
            }
            imei=mDataCache.getDevice().getImei();
            mDeviceInfo=mDataCache.getDevice();
        }else {
            // 同一设备在短时间内刷新时只同步头像
            if (System.currentTimeMillis()-getLocationTime>timeDiffer|| deviceInfos==null || deviceInfos.size()<=0){
            }else {
                for (int i = 0; i < deviceInfos.size(); i++)
                {
                    if (deviceInfos.get(i).getImei().equals(imei)){
                        if (!TextUtils.equals(deviceInfos.get(i).getImage(), mDeviceInfo.getImage())){
                            mDeviceInfo.setImage(deviceInfos.get(i).getImage());
                        }
                    }
                }
            }


        }
        // Asks for the last position as a passive refresh; lastLocation set to true keeps
        // showLoading from opening the dialog and makes showLoadingMsg show the tint view on
        // failure.
        mPresenter.getLastLocation2();
        lastLocation = true;
    }
    public void setView(boolean type){
        // Checks for null so it can be called before ButterKnife has bound the view.
        if (balnk_v!=null)balnk_v.setVisibility(type?View.VISIBLE:View.GONE);
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // Loads the device list before the first location answer, which drawUserMarker searches by
        // imei.
        clear();
        // Both the last-location query and the device-location request go out while lastLocation
        // is true, so as long as it stays true showLoading opens no dialog for them.
        mPresenter.getLastLocation2();
        lastLocation = true;
        LOCATION_HARDWARE();
        // Sizing runs here, after the views are bound and their text is set, because it measures
        // tvHistory's label.
        initCardSize();
    }



    private void clear() {
        deviceInfos.clear();
        // The list is refilled in place, so the same list object is kept.
        deviceInfos.addAll(mGreenDaoManager.getSession().getDeviceInfoDao().queryBuilder().list());
        balnk_v.setVisibility(View.GONE);
        LogUtil.i("deviceInfos",""+deviceInfos.size());
    }
    /**
     * 修改卡片大小适配任何语言
     */
    private void initCardSize() {
        //脚印
        FrameLayout.LayoutParams linearParams = (FrameLayout.LayoutParams) llCardLocus.getLayoutParams();

        //查看说明
        FrameLayout.LayoutParams shuomingLinearParams = (FrameLayout.LayoutParams) llShuoming.getLayoutParams();

        //定位
        FrameLayout.LayoutParams locationParams = (FrameLayout.LayoutParams) llCardLocation.getLayoutParams();
        //围栏
        FrameLayout.LayoutParams radiusParams = (FrameLayout.LayoutParams) llCardRails.getLayoutParams();


        LinearLayout.LayoutParams cardLocationParams = (LinearLayout.LayoutParams) cardLocation.getLayoutParams();
        LinearLayout.LayoutParams cardHistoryParams = (LinearLayout.LayoutParams) cardHistory.getLayoutParams();
        LinearLayout.LayoutParams cardShuomingParams = (LinearLayout.LayoutParams) cardShuoming.getLayoutParams();
        LinearLayout.LayoutParams cardRadiusParams = (LinearLayout.LayoutParams) cardRadius.getLayoutParams();


        //父布局宽
        int cardSize = linearParams.width;
        // Measures the history label in pixels with its own paint. If the label plus the locus
        // card's margins is wider than that card's width, the shared size grows to that sum plus
        // 10dp. Example: width 60, margins 8 and 8, text 50 gives 66 > 60, so cardSize = 66 + 10dp
        // (30 px at density 3) = 96.
        int tvHisSize = (int) tvHistory.getPaint().measureText(tvHistory.getText().toString());
        int conSize = linearParams.leftMargin + tvHisSize + linearParams.rightMargin;

        Log.d("TAG", "cardSize:" + cardSize + ",totalWidth:" + conSize + ",tvWidth:" + tvHisSize);
        // linearParams.width must be a fixed pixel value: MATCH_PARENT or WRAP_CONTENT are
        // negative and would always take this branch.
        if (cardSize < conSize) {
            cardSize = conSize + DisplayUtil.dip2px(activity, 10);
            Log.d("TAG", "cardSize<totalWidth  size:" + cardSize);
        } else {
            Log.d("TAG", "cardSize>=totalWidth size:" + cardSize);
        }
        // Every card becomes a cardSize square centred in its container, so all four keep the same
        // size in any language.
        cardLocationParams.width = cardSize;
        cardLocationParams.height = cardSize;
        cardLocation.setLayoutParams(cardLocationParams);

        locationParams.gravity = Gravity.CENTER;
        llCardLocation.setLayoutParams(locationParams);

        cardHistoryParams.width = cardSize;
        cardHistoryParams.height = cardSize;
        cardHistory.setLayoutParams(cardHistoryParams);
        linearParams.gravity = Gravity.CENTER;
        llCardLocus.setLayoutParams(linearParams);

        //卡片围栏
        cardRadiusParams.width = cardSize;
        cardRadiusParams.height = cardSize;

        cardRadius.setLayoutParams(cardRadiusParams);
        radiusParams.gravity = Gravity.CENTER;
        llCardRails.setLayoutParams(radiusParams);


        cardShuomingParams.width = cardSize;
        cardShuomingParams.height = cardSize;

        cardShuoming.setLayoutParams(cardShuomingParams);
        shuomingLinearParams.gravity = Gravity.CENTER;
        llShuoming.setLayoutParams(shuomingLinearParams);

        //定位图标
        LinearLayout.LayoutParams imgLoc = (LinearLayout.LayoutParams) ivLocation.getLayoutParams();
        // Each card icon takes half the card's width on both sides; a 96 px card gives a 48 px
        // icon.
        imgLoc.width = (int) (cardLocation.getLayoutParams().width * 0.5);
        imgLoc.height = (int) (cardLocation.getLayoutParams().width * 0.5);
        imgLoc.gravity = Gravity.CENTER;
        ivLocation.setLayoutParams(imgLoc);

        //脚印图标
        LinearLayout.LayoutParams imgHis = (LinearLayout.LayoutParams) ivHistory.getLayoutParams();
        imgHis.width = (int) (cardHistory.getLayoutParams().width * 0.5);
        imgHis.height = (int) (cardHistory.getLayoutParams().width * 0.5);
        imgHis.gravity = Gravity.CENTER;
        ivHistory.setLayoutParams(imgHis);


        //地理围栏图标
        LinearLayout.LayoutParams imgRadius = (LinearLayout.LayoutParams) ivLocation.getLayoutParams();
        imgRadius.width = (int) (cardRadius.getLayoutParams().width * 0.5);
        imgRadius.height = (int) (cardRadius.getLayoutParams().width * 0.5);
        imgRadius.gravity = Gravity.CENTER;
        ivShoolRails.setLayoutParams(imgRadius);

        //查看说明图标
        LinearLayout.LayoutParams imgShuoming = (LinearLayout.LayoutParams) ivShuoming.getLayoutParams();
        imgShuoming.width = (int) (cardShuoming.getLayoutParams().width * 0.5);
        imgShuoming.height = (int) (cardShuoming.getLayoutParams().width * 0.5);
        imgShuoming.gravity = Gravity.CENTER;
        ivShuoming.setLayoutParams(imgShuoming);


        //增加按钮
        LinearLayout.LayoutParams btnAdd = (LinearLayout.LayoutParams) ivLocationAdd.getLayoutParams();
        // The two map buttons are set to the same cardSize square as the cards.
        btnAdd.width = cardSize;
        btnAdd.height = cardSize;
        ivLocationAdd.setLayoutParams(btnAdd);

        //减少按钮
        LinearLayout.LayoutParams btnSub = (LinearLayout.LayoutParams) ivLocationSubtract.getLayoutParams();
        btnSub.width = cardSize;
        btnSub.height = cardSize;
        ivLocationSubtract.setLayoutParams(btnSub);
    }

    private void LOCATION_HARDWARE() {
        // Requests a fresh position from the device through the presenter.
        mPresenter.getDeviceLocation();
    }

    //TencentMap---------------------------------------------------start

    @Override
    public void showLocus(List<Locus> list)
    {
        // An empty list leaves the camera and overlays as they are.
        if (list.size() == 0)
        {
            return;
        }
        Locus locusFirst = list.get(0);
        // The contract uses the other map library's LatLng, so the point is wrapped in it here and
        // unwrapped in setMapCamera. The camera centres on the first point at zoom 14.
        setMapCamera(new com.amap.api.maps.model.LatLng(locusFirst.getLat(), locusFirst.getLon()), 14);

        for (Locus locus : list)
        {
           // These markers are not kept in fields; only clearAllOverlays in resetUserMarker or
           // changeDevices removes them.
           addMark(locus);
        }
    }

    /**
     * 设置TencentMap镜头
     *
     * @param latLng
     */
    @Override
    public void setMapCamera(com.amap.api.maps.model.LatLng latLng, float zoom)
    {
        // Copies latitude and longitude into a Tencent LatLng, with tilt and bearing 0, and moves
        // the camera without animation.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(latLng.latitude, latLng.longitude), zoom, 0, 0));
        mTencentMap.moveCamera(cameraUpdate);
    }

    /**
     * 增加标记
     *
     * @param locus
     */
    private void addMark(Locus locus)
    {
        // The marker title is the point's stamp formatted by DateUtils; each marker uses the
        // shared locus icon.
        String time = DateUtils.stamp2Time(locus.getDoubleStamp());
        mTencentMap.addMarker(new MarkerOptions(new LatLng(locus.getLat(), locus.getLon()))
                .icon(mLbsDescriptor)
                .title(time)
                .alpha(1)
                .flat(true)
                .clockwise(false));
    }

    @Override
    public void drawUserMarker(com.amap.api.maps.model.LatLng latLng, int radius, String loc_type, String address) {
        // Stamps the position with the current time when the caller has none.
        drawUserMarker(latLng,radius,loc_type, DateUtils.getStampOfCurrentTime(),address);
    }

    /**
     * 在地图上画定点及其精准度的覆盖物。
     *
     * @param latLng
     * @param radius
     * @param loc_type
     */
    @Override
    public void drawUserMarker(com.amap.api.maps.model.LatLng latLng, int radius, String loc_type, double time, String address) {
        // A drawn position replaces the tint view with the info panel.
        rlLocationMsg.setVisibility(View.VISIBLE);
        rlLocationTint.setVisibility(View.GONE);

        locationType=loc_type;
        // Records when the draw happened, for refresh's two-minute window; locationTime is read
        // later by the geocode callback.
        getLocationTime=System.currentTimeMillis();
        locationTime=time;
        String time1;
        // The title carries the type when there is one. For example, "GPS" gives the type label,
        // then "GPS", a line break and the formatted time; with no type it is only the time.
        if (TextUtils.isEmpty(loc_type)) {
            time1 = DateUtils.stamp2Time(time);
        } else {
            time1 = getString(R.string.module_location_type) + loc_type + "\n" + DateUtils.stamp2Time(time);
        }

        // Rebuilds the avatar icon from each stored record matching the current imei; if none
        // matches, the marker keeps its previous icon.
        if (!isUserLocation) {
            for (int i = 0; i < deviceInfos.size(); i++) {
                DeviceInfo deviceInfo = deviceInfos.get(i);
                if (deviceInfo.getImei().equals(imei)) {
                    LogUtil.d("deviceInfo","avator:"+deviceInfo.getImage());
                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.location_baby_marker, null, false);
                    image = view.findViewById(R.id.position_header_iv);
                    // Sex "1" picks the boy placeholder and error images, and any other value
                    // picks the girl ones.
                    boolean isBoy=mDataCache.getDevice().getSex().equals("1");
                    new RequestOptions()
                            .error(isBoy?R.drawable.icon_head_boy:R.drawable.icon_head_girl)
                            .placeholder(isBoy?R.drawable.icon_head_boy:R.drawable.icon_head_girl)
                            .override(150,150)
                            .diskCacheStrategy(DiskCacheStrategy.ALL);
                    // The image is loaded from the cached device rather than from deviceInfo; a watch
                    // without one shows the default head (Picasso refuses an empty path).
                    // Picasso loads asynchronously, so the bitmap taken below may still show the
                    // placeholder; the callback builds the icon again once the avatar has loaded.
                    String avatar = mDataCache.getDevice().getImage();
                    Picasso.with(context).load(TextUtils.isEmpty(avatar) ? null : avatar)
                            .priority(Picasso.Priority.NORMAL)
                            .placeholder(isBoy?R.drawable.icon_head_boy:R.drawable.icon_head_girl)
                            .error(isBoy?R.drawable.icon_head_boy:R.drawable.icon_head_girl)
                            .transform(new CircleTransform())
                            .resize(150, 150)
                            .noFade()
                            .into(image, new Callback() {
                                @Override
                                public void onSuccess() {
                                    // Rebuilt once the avatar has loaded.
                                    mPositionDescriptor = BitmapDescriptorFactory.fromView(view);
                                    if (mMarker != null) {
                                        mMarker.setIcon(mPositionDescriptor);
                                    }
                                }

                                @Override
                                public void onError() {
                                }
                            });
                    // The snapshot is taken at once, while Picasso may still be loading; the
                    // descriptor is built from the view only when the snapshot exists.
                    mPositionBitmap = BitmapUtil.convertViewToBitmap(view);
                    if ((mPositionBitmap != null)) {
                        mPositionDescriptor = BitmapDescriptorFactory.fromView(view);
                    }

                }

            }
        }
            // Only one device marker exists: it is created on the first draw and moved and
            // re-iconed after that, so repeated draws do not stack markers.
            if (mMarker == null) {
                mMarker = mTencentMap.addMarker(new MarkerOptions(new LatLng(latLng.latitude, latLng.longitude))
                        .icon(mPositionDescriptor)
                        .title(time1)
                        .alpha(1)
                        .flat(true)
                        .clockwise(false));
            } else {
                mMarker.setIcon(mPositionDescriptor);
                mMarker.setTitle(time1);
                mMarker.setSnippet(mStrLoadingLocation);
                mMarker.setPosition(new LatLng(latLng.latitude, latLng.longitude));
            }

        //半径不小于0
        radius = (radius >= 0 ? radius : 0);
        // The circle is reused like the marker; its radius, clamped above, is in metres around the
        // same point.
        if (mCircle != null)
        {
            mCircle.setCenter(new LatLng(latLng.latitude, latLng.longitude));
            mCircle.setRadius(radius);
        } else
        {
            // A stroke width of 0 draws the fill colour with no outline.
            mCircle = mTencentMap.addCircle(new CircleOptions()
                    .center(new LatLng(latLng.latitude, latLng.longitude))
                    .radius(radius)
                    .fillColor(getResources().getColor(R.color.c_radius_circle_bg))
                    .strokeWidth(0));
        }

        // Types other than WIFI, GPS and LBS keep the previous icon but still show their text.
        if (!TextUtils.isEmpty(loc_type)) {
            if (loc_type.equals("WIFI")) {
                ivLocationType.setImageResource(R.drawable.icon_wifi_positioning);
            } else if (loc_type.equals("GPS")) {
                ivLocationType.setImageResource(R.drawable.icon_gps);
            } else if (loc_type.equals("LBS")) {
                ivLocationType.setImageResource(R.drawable.icon_base_station);
            }
            tvLocationType.setText(loc_type);
        } else {
            if (lastLocation) {
            }
        }

        // 逆地址解析
        Geo2AddressParam param = new Geo2AddressParam(new LatLng(latLng.latitude,latLng.longitude)).getPoi(false)
                .setPoiOptions(new Geo2AddressParam.PoiOptions().setPolicy(1));

        // Reverse-geocodes the point with POI lookup off. The answer comes back asynchronously and
        // may land after a later draw, so it reads the locationTime field as it is then; an empty
        // response is ignored.
        mGeocodeSearch.geo2address(param, new HttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, Object response) {
                if (response == null) return;

                Geo2AddressResultObject obj = (Geo2AddressResultObject)response;

                if (!isUserLocation) {
                    String currentTitle = mMarker != null ? mMarker.getTitle() : null;
                    String description = obj.result.address;
                    tvLoactionMsg.setText(description);
                    tvLocationTime.setText(DateUtils.getNewLocationMsgCenterTime(locationTime));
                }

                Log.e("test", obj.result.address);
            }

            @Override
            public void onFailure(int statusCode, String responseString, Throwable throwable) {
                Log.e("test", "error code:" + statusCode + ", msg:" + responseString);
            }
        });

        // The time is shown at once and set again when the address arrives.
        tvLocationTime.setText(DateUtils.getNewLocationMsgCenterTime(locationTime));
        progressBar.setVisibility(View.GONE);
    }

    /**
     * 消除用户正在手持设备在地图上的点
     */
    @Override
    public void resetUserMarker()
    {
        // Removes every overlay, including the locus markers, and the marker and circle fields
        // are cleared so the next draw adds new ones. The tint view replaces the location panel.
        mTencentMap.clearAllOverlays();
        mMarker = null;
        mCircle = null;

        rlLocationTint.setVisibility(View.VISIBLE);
        rlLocationMsg.setVisibility(View.GONE);
    }

    public void updateHeaderMarker() {
        // Rebuilds the marker icon from the cached device's avatar, without checking
        // isUserLocation or deviceInfos, and uses Glide with its own portrait placeholders.
        LogUtil.d("deviceInfo","avator:"+mDataCache.getDevice().getImage());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.location_baby_marker, null, false);
        image = view.findViewById(R.id.position_header_iv);
        boolean isBoy=mDataCache.getDevice().getSex().equals("1");
        RequestOptions requestOptions = new RequestOptions()
                .error(isBoy?R.drawable.icon_boy_head_portrait:R.drawable.icon_girl_head_portrait)
                .placeholder(isBoy?R.drawable.icon_boy_head_portrait:R.drawable.icon_girl_head_portrait)
                .override(150,150)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context)
                .load(mDataCache.getDevice().getImage())
                .apply(requestOptions)
                .into(new DrawableImageViewTarget(image) {
                    @Override
                    protected void setResource(@Nullable Drawable resource) {
                        super.setResource(resource);
                        // Rebuilt once the avatar has loaded.
                        if (resource != null) {
                            mPositionDescriptor = BitmapDescriptorFactory.fromView(view);
                            if (mMarker != null) {
                                mMarker.setIcon(mPositionDescriptor);
                            }
                        }
                    }
                });
        // Built from the view straight away, while Glide may still be loading; the target above
        // builds it again once the avatar has loaded.
        mPositionDescriptor = BitmapDescriptorFactory.fromView(view);
        if (mMarker != null) {
            mMarker.setIcon(mPositionDescriptor);
        }

    }

    //TencentMap---------------------------------------------------end

    private boolean isSubLocation;
    /**
     * True while requests are passive refreshes from refresh or onActivityCreated, and false after
     * a tap on the location card. showLoading checks it before opening the dialog, and
     * showLoadingMsg checks it before swapping to the tint view.
     */
    private boolean lastLocation;

    public void setIsSubLocation(boolean subLocation)
    {
        // Only stored; every MqttEvent also sets it to true.
        this.isSubLocation = subLocation;
    }

    @Override
    public void getBatterySuccess(BatteryResponse batteryResponse) {
        batteryResponse.getBattery();
        batteryResponse.getMax_level();
        batteryResponse.getCurr_level();
        // Only hides the progress bar; battery icons come through setBattery.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void getDeviceLocationError(){
        // Marks the request as failed and stops the progress bar.
        tvLocationProblem.setText(R.string.module_location_unknow_location_confirm_device_is_power_on);
        progressBar.setVisibility(View.GONE);
        msgType=2;
        tvLocationProblem.setVisibility(View.GONE);
    }
    @Override
    public void showLoading()
    {
        // Only active requests get the dialog and the 15-second (1000 * 15 ms) fallback; passive
        // refreshes wait silently.
        if (!lastLocation){
            mHandler.postDelayed(runnable, 1000*15);
            loadingNow();
        }

    }
    public void loadingNow(){
        // Reuses the dialog unless the fallback runnable has dropped it.
        if (loadingDialog == null)
        {
            loadingDialog = new LoadingDialog(context);
        }
        loadingDialog.setText(R.string.module_location_location_now);
        tvLocationProblem.setText(R.string.module_location_location_now);
        tvLocationProblem.setVisibility(View.GONE);
        loadingDialog.show();
    }
    @Override
    public void onLocationSuccess(String onLine) {
        // The status string is ignored; an accepted request starts the same wait as a tap.
        showLoading();
    }

    @Override
    public void showLoadingMsg(String help) {
        LogUtil.d("Chenmsg",help);
        dismissLoding();
        // A timeout only changes the problem text. Any other message after a tap cancels the
        // fallback and shows the power-off dialog once per tap. In passive mode the panel then
        // gives way to the tint view.
        if (help.equals(getString(R.string.module_location_request_timeout_retry_later))){
            tvLocationProblem.setText(R.string.module_location_unknow_location_confirm_device_is_power_on);
        }
        else if (beginLocation){
            mHandler.removeCallbacks(runnable);
            if (isFirstShow == false) {
               final Activity activity = getActivity();
                if (activity!=null)
                {
                    // runOnUiThread runs the dialog at once on the main thread, or posts it there
                    // from any other thread.
                    activity.runOnUiThread(() -> {
                        String help1 = getString(R.string.module_location_location_fail_device_maybe_power_off);
                        DialogUtils.showTextDialog(activity, help1);
                    });
                }
                isFirstShow = true;
            }
            msgType = 2;
        }
        if (lastLocation){
            rlLocationTint.setVisibility(View.VISIBLE);
            rlLocationMsg.setVisibility(View.GONE);
        }
        tvLocationProblem.setVisibility(View.GONE);
    }

    @Override
    public void showLoadingMsg(int help) {
        dismissLoding();
        // Same rules as the String overload, but the message is matched by resource id.
        if (help==R.string.module_location_request_timeout_retry_later){
            tvLocationProblem.setText(R.string.module_location_unknow_location_confirm_device_is_power_on);
        } else if (beginLocation){
            mHandler.removeCallbacks(runnable);
            if (isFirstShow == false) {
                final Activity activity = getActivity();
                if (activity!=null)
                {
                    activity.runOnUiThread(() -> {
                        String help1 = getString(R.string.module_location_location_fail_device_maybe_power_off);
                        DialogUtils.showTextDialog(activity, help1);
                    });
                }
                isFirstShow = true;
            }
            msgType = 2;
        }
        if (lastLocation){
            rlLocationTint.setVisibility(View.VISIBLE);
            rlLocationMsg.setVisibility(View.GONE);
        }
        tvLocationProblem.setVisibility(View.GONE);
    }

    @Override
    public void dismissLoding()
    {
        progressBar.setVisibility(View.GONE);
        // The dialog is dismissed but kept, so loadingNow can show the same one again.
        if (loadingDialog != null && loadingDialog.isShowing())
        {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void setBattery(int battery, int type, int c_level) {
        // Makes the battery row visible the first time a level arrives; type is passed on as the
        // level count and c_level as the current level.
        rlLocationData.setVisibility(View.VISIBLE);
        getBatterys(battery,type,c_level);
    }

    @Override
    public void setOnlineStatus(String status) {

    }

    @Override
    public void resetBattery() {

    }

    @Override
    public void setPresenter(LocationContract.Presenter presenter)
    {
        // Rejects null with checkNotNull and requires the concrete LocationPresenter, since
        // anything else fails the cast.
        this.mPresenter = (LocationPresenter) Preconditions.checkNotNull(presenter);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // When the page becomes visible, the device is reloaded from GreenDao by its imei key and
        // written back to the cache if found, then the last location is requested and the title
        // updated.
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
            // Adopts the cached imei without removing the marker, unlike the device switch in
            // refresh.
            imei = mDataCache.getDevice().getImei();

            Log.d("CurrentDevice", "Location currDevice:" + mDataCache.getDevice().getImei());

            initTitleBar();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }
    private  void initTitleBar() {

        // Shows the device name in white on the title bar.
        tvLocationDevice.setText(mDataCache.getDevice().getName());
        tvLocationDevice.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Five icons for a four-step scale; the index is the level from 0 to 4.
     */
    private int[] electrics4 = new int[]{
            R.drawable.icon_home_electricity_0,
            R.drawable.icon_home_electricity_25,
            R.drawable.icon_home_electricity_50,
            R.drawable.icon_home_electricity_75,
            R.drawable.icon_home_electricity_100
    };
    /**
     * Four icons for a three-step scale; the index is the level from 0 to 3.
     */
    private int[] electrics3 = new int[]{
            R.drawable.icon_home_electricity_0,
            R.drawable.icon_home_electricity_30,
            R.drawable.icon_home_electricity_60,
            R.drawable.icon_home_electricity_100
    };

    /**
     * 设置电量
     */
    private void getBatterys(int battery_power, int max_level, int curr_level) {
        // Returns when the view is not bound yet.
        if (ivLocationBattery == null) return;
        // With max_level 0 the percentage picks the icon: above 80 gives index 4, 51 to 80 gives
        // 3, 16 to 50 gives 2, 1 to 15 gives 1, and 0 or less gives 0. For example, 60% gives
        // index 3.
        if (max_level == 0){
            if (battery_power > 80) {
                ivLocationBattery.setImageResource(electrics4[4]);
            } else if (battery_power > 50) {
                ivLocationBattery.setImageResource(electrics4[3]);
            } else if (battery_power > 15) {
                ivLocationBattery.setImageResource(electrics4[2]);
            } else if (battery_power > 0) {
                ivLocationBattery.setImageResource(electrics4[1]);
            } else {
                ivLocationBattery.setImageResource(electrics4[0]);
            }
        }if (max_level == 4){
            ivLocationBattery.setImageResource(electrics4[curr_level]);
        }else  if (max_level == 3){
            ivLocationBattery.setImageResource(electrics3[curr_level]);
        }
        // The percentage text is written for every scale.
        tvLocationBattery.setText(battery_power + "%");
    }

    public void changeDevices() {
        // Removes every overlay, locus markers included; the circle field is set to null so the
        // next draw adds a new circle.
        if(mTencentMap != null)  {
            mTencentMap.clearAllOverlays();
            mCircle = null;
        }
        // The marker is removed separately and set to null so drawUserMarker builds a fresh one
        // for the new device.
        if (mMarker != null) {
            mMarker.remove();
            mMarker = null;
        }

        // Each step checks for null, so this can run before the map or the presenter exists.
        if(mPresenter != null) {
            mPresenter.getLastLocation2();
        }

    }

    /**
     * 实时定位消息监听
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showNowLocation(MqttEvent event) {
        // Set for every event type, not only for location events.
        isSubLocation=true;
        if ("deviceNowLocation".equals(event.getType())) {
            // Only the device on screen is drawn: the wait ends, the camera centres at zoom 14 and
            // the marker is drawn with the current time as its stamp before the last location is
            // asked for again.
            if (imei.equals(event.getImei())) {

                dismissLoding();
                mHandler.removeCallbacks(runnable);

                    com.amap.api.maps.model.LatLng latLng = new com.amap.api.maps.model.LatLng(event.getLat(), event.getLon());
                    setMapCamera(latLng, 14);
                    drawUserMarker(latLng, event.getRadius(), event.getLoc_type(), event.getAddress());
                    mPresenter.getLastLocation2();
                    msgType = 1;
            }
            // Reset even when the event was for another device, so later geocode answers update
            // the panel again.
            isUserLocation = false;
            tvLocationProblem.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefLocationTimeEvent(RefLocationTimeEvent event) {
        // Ignores refreshes for other devices and checks imei for null in case no device has been
        // read yet.
        if (imei!=null&&imei.equals(event.imei))
        {
            mPresenter.getLastLocation2();
        }
        Log.e("TAG", "Loc onRefLocationTimeEvent");
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(ResetMessage registEvenBus) {
        // Drops the reset device from the list and from GreenDao, then refresh reloads the list
        // and, if the cache now points elsewhere, switches the marker to that device.
        isUserLocation=false;
        DeviceInfo deviceInfo = null;
        for (int i = 0; i < deviceInfos.size(); i++) {
            if (deviceInfos.get(i).getImei().equals(registEvenBus.getmImei())) {
                deviceInfo = deviceInfos.get(i);
                deviceInfos.remove(i);
            }
        }
        if (deviceInfo != null)
            mGreenDaoManager.getSession().getDeviceInfoDao().delete(deviceInfo);
        refresh();

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(RefreshMsgEvent registEvenBus) {
        // An avatar change only rebuilds the marker icon; the position stays where it is.
        updateHeaderMarker();
    }

    /**
     * 跳转围栏
     */
    @OnClick(R.id.card_radius)
    void jump2RailsList(){
        // Passes the presenter's imei under "INTENT_IMEI" to ChildWatchActivity.
        Intent intent = new Intent(getContext(), ChildWatchActivity.class);
        intent.putExtra("INTENT_IMEI", mPresenter.getImei());
        startActivity(intent);
    }

    @OnClick(R.id.card_history)
    void jump2LocusList(){
        // Opens the locus list for the presenter's imei, passed under "INTENT_IMEI".
        Intent intent = new Intent(getContext(), TencentShowLocusActivity.class);
        intent.putExtra("INTENT_IMEI", mPresenter.getImei());
        startActivity(intent);
    }

    /**
     * 查看说明
     */
    @OnClick(R.id.card_shuoming)
    void jump2ShuomingList() {
        // Opens ShowShuomingActivity without extras.
        Intent intent = new Intent(getContext(), ShowShuomingActivity.class);
        startActivity(intent);
    }

    /**
     * Set on the first tap of the location card; from then on showLoadingMsg treats failures as
     * failures of a request the user started.
     */
    private boolean beginLocation;
    @OnClick(R.id.card_location)
    void getChildLocation(){
        // Starts an active request: the failure dialog may show again, the geocode answer updates
        // the panel, and lastLocation goes false so later waits open the dialog.
        showLoading();
        isFirstShow = false;
        isUserLocation = false;
        beginLocation=true;
        mPresenter.getDeviceLocation();
        lastLocation=false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check covers calls after ButterKnife has unbound the view.
        if (txMapView != null) {
            txMapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The null check covers calls after ButterKnife has unbound the view.
        if (txMapView != null) {
            txMapView.onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The null check covers calls after ButterKnife has unbound the view.
        if (txMapView != null) {
            txMapView.onStop();
        }
    }
}
