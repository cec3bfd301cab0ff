/*
 * Shows a recorded track on a Tencent map and replays it as an animated path. playMapLocus sorts
 * the fixes by timestamp, places start, middle and end markers, and after one second fits the
 * camera to them. When a camera change finishes while isNeedPlay is set, the map positions are
 * projected to screen pixels and handed to a BezierView that animates the route. When that
 * animation ends, onPathMoveFinish draws an arrowed polyline and shows the first fix's type and
 * address, reverse-geocoding it when none is stored. Marker taps show a chosen fix the same way,
 * and the play card starts or stops replay.
 */
package com.dorrelix.location.function.track.tencent;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.cardview.widget.CardView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.dorrelix.location.R;
import com.dorrelix.location.R2;
import com.dorrelix.location.bean.Locus;
import com.dorrelix.location.customview.TencentMarkerInfoAdapter;
import com.dorrelix.location.function.locus.cricle.AnimatorPath;
import com.dorrelix.location.function.track.BezierView;
import com.dorrelix.location.utils.DateUtils;
import com.dorrelix.location.utils.Staits;
import com.lk.baselibrary.base.BaseFragment;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.baselibrary.utils.NetWorkUtil;
import com.lk.baselibrary.utils.ToastUtil;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.SupportMapFragment;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.Animation;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.Polyline;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;
import com.tencent.tencentmap.mapsdk.maps.model.TranslateAnimation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Acts as its own listener for map camera and marker events, for the BezierView's finish event and
 * for reverse-geocode replies, so these callbacks together drive one replay cycle.
 */
public class TencentLocusMapFragment extends BaseFragment implements HttpResponseListener ,
        TencentMap.OnCameraChangeListener, TencentMap.OnMarkerClickListener, TencentMap.OnMapLoadedCallback, BezierView.OnPathMoveFinishListener {

    @BindView(R2.id.rl_locus_message)
    RelativeLayout rlLocusMessage;
    @BindView(R2.id.tv_point_local_msg)
    TextView tvPointLocalMsg;
    @BindView(R2.id.tv_locus)
    TextView tvLocus;
    @BindView(R2.id.bezierView)
    BezierView locusBezierView;
    @BindView(R2.id.iv_point_loacl_type)
    ImageView ivPointLocalType;
    @BindString(R2.string.module_location_loading_location)
    String mStrLoadingLocation;
    @BindView(R2.id.card_play_history)
    CardView cardPlayHistory;
    @BindView(R2.id.iv_history_play)
    ImageView ivHistoryPlay;

    private TencentShowLocusContract.Presenter mPresenter;
    private TencentMap mTencentMap;
    private TencentSearch mGeocodeSearch;

    private AnimatorPath animatorPath;
    private List<Locus> mlocusList;
    private Locus currentLocus;
    float currentZoom;
    /**
     * Holds screen pixel positions, not map coordinates; they are valid only for the camera they
     * were projected under, recorded in lastCameraPosition and lastZoom.
     */
    private ArrayList<Point> points;             //存储某时间段坐标的集合
    private Polyline mPolyline;

    /**
     * 是否需要播放轨迹点效果
     */
    private boolean isNeedPlay = false;
    /**
     * playStatus switches between these two values: STATUS_PLAY once a replay is scheduled or
     * running, STATUS_STOP after it finishes, is stopped or is cleared.
     */
    private static final int STATUS_PLAY = 1;
    private static final int STATUS_STOP = 2;
    private int playStatus = STATUS_STOP;
    /**
     * Kept in the same order as the sorted mlocusList (start, middles, end), so a marker's index
     * is also its fix's index.
     */
    private List<Marker> markers;
    private BitmapDescriptor mLbsDescriptor;
    private Bitmap mLbsBitmap;
    private BitmapDescriptor startDescriptor, endDescriptor;
    private Bitmap startBitmap, endBitmap;

    LatLngBounds.Builder mBoundsBuilder;
    /**
     * Map positions of the sorted fixes, in playback order; used for camera fitting, projection to
     * screen points and the final polyline.
     */
    private List<LatLng> latLngs;
    /**
     * Camera at the last projection of latLngs; onPlayClick compares it with the current camera to
     * decide whether the stored screen points can be replayed as they are.
     */
    private CameraPosition lastCameraPosition = null;
    private float lastZoom = 0;
    private CameraPosition currentCameraPosition = null;
    /**
     * Camera read once when the map is set up; playMapLocus and clearMapBuildings move back to it.
     */
    private LatLng defaultCameraLatLng = null;
    private float defaultZoom = 0;

    public static TencentLocusMapFragment newInstance() {
        Bundle args = new Bundle();
        TencentLocusMapFragment fragment = new TencentLocusMapFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.module_location_frag_tencent_showlocus, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mlocusList = new ArrayList<>();
        points = new ArrayList<>();
        markers = new ArrayList<>();
        latLngs = new ArrayList<>();
        // The marker icons must exist before any marker is added, and initMap must run before the
        // default camera can be read.
        initMarkerResource();
        initGeocodeSearch();
        initMap();
        locusBezierView.setOnPathMoveFinishListener(this);
    }

    /**
     * 加载图钉资源
     */
    private void initMarkerResource() {
        mLbsDescriptor = BitmapDescriptorFactory.fromView(LayoutInflater.from(activity).inflate(R.layout.layout_marker, null));
        startBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_start_point);
        startDescriptor = BitmapDescriptorFactory.fromBitmap(startBitmap);
        endBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_end_point);
        endDescriptor = BitmapDescriptorFactory.fromBitmap(endBitmap);
    }

    /**
     * 逆地址解析搜索
     */
    private void initGeocodeSearch() {
        mGeocodeSearch = new TencentSearch(getActivity());
    }

    /**
     * 初始化地址并设置参数
     */
    private void initMap() {
        // Requires the inflated layout to hold a SupportMapFragment with id map_fragment;
        // otherwise the cast or getMap call fails.
        mTencentMap = ((SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map_fragment)).getMap();
        mTencentMap.getUiSettings().setZoomControlsEnabled(false);
        mTencentMap.setInfoWindowAdapter(new TencentMarkerInfoAdapter());
        mTencentMap.setOnMarkerClickListener(this);
        mTencentMap.setOnCameraChangeListener(this);
        // The map's starting camera is captured here before any track is shown, so resets return
        // to it.
        defaultCameraLatLng = mTencentMap.getCameraPosition().target;
        defaultZoom = mTencentMap.getCameraPosition().zoom;
    }

    /**
     * 轨迹点模块数据绘制
     *
     * @param locusList
     */
    public void playMapLocus(List<Locus> locusList) {

        //如果不为空表示已经初始化，清除之前的覆盖物
        if (mTencentMap != null) {
            mTencentMap.clearAllOverlays();
            // Resets the camera so the later zoomPoints move starts from a known position.
            CameraUpdate update = CameraUpdateFactory.newLatLngZoom(defaultCameraLatLng, defaultZoom);
            mTencentMap.moveCamera(update);
        } else {
            initMap();
        }

        //清除所有的标记
        if (markers != null) {
            for (Marker marker1 : markers) {
                marker1.remove();
            }
            markers.clear();
        }
        // Keeps a reference to the caller's list, which the sort below then reorders in place.
        mlocusList = locusList;
        latLngs.clear();
        //每次重新绘制前隐藏详细的内容
        rlLocusMessage.setVisibility(View.GONE);
        //判断集合中Locus的对象个数
        if (locusList.size() <= 0) {
            cardPlayHistory.setVisibility(View.GONE);
            return;
        } else {
            cardPlayHistory.setVisibility(View.VISIBLE);
        }

        /**
         * 数据排序：根据stamp时间戳，从小至达的顺序
         */
        Collections.sort(locusList, new Comparator<Locus>() {
            @Override
            public int compare(Locus lhs, Locus rhs) {
                // Orders by the difference of the timestamps; stamps 100 and 250 give -150, so the
                // 100 fix comes first.
                return (int) (lhs.getDoubleStamp() - rhs.getDoubleStamp());
            }
        });
        //放缩比例，包含所有的轨迹点
        mBoundsBuilder = new LatLngBounds.Builder();

        // A single fix gets only the start marker.
        if (locusList != null && locusList.size() == 1) {
            addStart(locusList.get(0));
            LatLng gaodeGoodLatLng = new LatLng(locusList.get(0).getLat(), locusList.get(0).getLon());
            latLngs.add(gaodeGoodLatLng);
            mBoundsBuilder.include(gaodeGoodLatLng);
        } else {
            //1.先画点在画线
            for (int i = 0; i < locusList.size(); i++) {
                LatLng gaodeGoodLatLng = new LatLng(locusList.get(i).getLat(), locusList.get(i).getLon());

                LogUtil.i("playMapLocus", "latlng:" + gaodeGoodLatLng);
                LogUtil.i("playMapLocus", "locus:" + locusList.get(i).toString());

                // Adding the start at i 0, middles in between and the end last keeps markers in
                // the same order as locusList, which onMarkerClick relies on.
                if (i == 0) {
                    //起点
                    addStart(locusList.get(0));
                } else if (i == (locusList.size() - 1)) {
                    //终点
                    addEnd(locusList.get(locusList.size() - 1));
                }
                if (i != 0 && i != (locusList.size() - 1)) {
                    addMark(locusList.get(i));
                }
                latLngs.add(gaodeGoodLatLng);
                mBoundsBuilder.include(gaodeGoodLatLng);
            }
        }
        // After one second on the main thread the camera is fitted and isNeedPlay is set; the
        // camera change that follows starts the projection and playback in onCameraChangeFinished.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (mTencentMap != null) {
                //根据点的边界进行缩放
                zoomPoints();
                // ---------开始播放轨迹
                playStatus = STATUS_PLAY;
                isNeedPlay = true;
            }
        }, 1000);
    }

    /**
     * Adds a marker with the middle-point icon and records it, skipping a marker already held.
     */
    private void addMark(Locus locus) {
        LatLng gaodeGoodLatLng = new LatLng(locus.getLat(), locus.getLon());
        Marker myMarker = mTencentMap.addMarker(new MarkerOptions().icon(mLbsDescriptor).position(gaodeGoodLatLng));
        if (!markers.contains(myMarker)) {
            markers.add(myMarker);
        }
    }

    /**
     * 添加起点mark
     *
     * @param locus
     */
    private void addStart(Locus locus) {
        LatLng gaodeGoodLatLng = new LatLng(locus.getLat(), locus.getLon());
        Marker startMark = mTencentMap.addMarker(new MarkerOptions().icon(startDescriptor).position(gaodeGoodLatLng));
        if (!markers.contains(startMark)) {
            markers.add(startMark);
        }
    }

    /**
     * 添加终点mark
     *
     * @param locus
     */
    private void addEnd(Locus locus) {
        LatLng gaodeGoodLatLng = new LatLng(locus.getLat(), locus.getLon());
        Marker endMark = mTencentMap.addMarker(new MarkerOptions().icon(endDescriptor).position(gaodeGoodLatLng));
        if (!markers.contains(endMark)) {
            markers.add(endMark);
        }
    }

    /**
     * 地图缩放率，让所有点都能包含到屏幕里面
     */
    public void zoomPoints(){
        // With no positions the camera is left as it is.
        if (latLngs == null||latLngs.isEmpty()){
            return;
        }
        // Bounds are rebuilt from latLngs so the method also works when called from onPlayClick,
        // independent of playMapLocus's builder.
        mBoundsBuilder=new LatLngBounds.Builder();
        for (int j= 0; j < latLngs.size(); j++) {
            mBoundsBuilder.include(latLngs.get(j));
        }
        // One point has no extent to fit, so the camera centres on it at the default zoom; two or
        // more points are fitted with 100 px padding.
        if (latLngs.size()==1){
            mTencentMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLngs.get(0),defaultZoom));
        }else{
            mTencentMap.moveCamera(CameraUpdateFactory.newLatLngBounds(mBoundsBuilder.build(), 100));
        }
        LogUtil.e("====缩放区域将所有的点包含进屏幕======");
    }

    /**
     * Hands the projected points to the BezierView and starts its animation, keeping the play
     * button icon in step.
     */
    private void playLocus() {
        if (locusBezierView == null) {
            return;
        }

        // With nothing to draw, the path view is hidden and the button shows the start icon again.
        if (points == null || points.size() == 0) {
            locusBezierView.setVisibility(View.GONE);
            if (ivHistoryPlay != null) {
                ivHistoryPlay.setImageResource(R.drawable.icon_start);
            }
            return;
        }

        locusBezierView.setVisibility(View.VISIBLE);
        locusBezierView.setPointList(points);
        // Animation length grows with the track at 300 ms per point; 8 points give 2400 ms.
        int delayTime = points.size() * 300;
        try {
            locusBezierView.setLineSmoothness(0f);
        } catch (NumberFormatException e) {
        }

        locusBezierView.startAnimation(delayTime);
        if (ivHistoryPlay != null) {
            ivHistoryPlay.setImageResource(R.drawable.icon_pause);
        }
    }

    /**
     * 设置当前轨迹点信息显示控件是否显示
     *
     * @param visible
     */
    private void setLocusMessageVisible(int visible) {
        if (rlLocusMessage == null) {
            return;
        }

        rlLocusMessage.setVisibility(View.VISIBLE);
        if (visible == View.VISIBLE) {
            AnimatorSet set = new AnimatorSet();
            set.playTogether(ObjectAnimator.ofFloat(rlLocusMessage, "translationY", -rlLocusMessage.getHeight(), 0));
            set.setDuration(500).start();
            set.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                }
            });
        } else if (visible == View.GONE) {
            AnimatorSet set = new AnimatorSet();
            set.playTogether(ObjectAnimator.ofFloat(rlLocusMessage, "translationY", 0, -rlLocusMessage.getHeight()));
            set.setDuration(500).start();
            set.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                }
            });
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public boolean onMarkerClick(Marker marker) {
        if (!NetWorkUtil.isNetConnected(getContext())) {
            showToast(R.string.module_location_unknown_host);
            return false;
        }
        LatLng latLng = marker.getPosition();
        // The marker's index in markers is the fix's index in mlocusList because both lists share
        // the sorted order.
        int position = markers.indexOf(marker);
        currentLocus = mlocusList.get(position);
        LogUtil.d("currentLocus", "currentLocus:" + currentLocus.toString());
        // The custom info window is turned off so only the message panel shows the details.
        marker.setInfoWindowEnable(false);
        marker.hideInfoWindow();
        setLocationType(currentLocus);
        // 跳动动画
        startJumpAnimation(marker);

        // A stored address is shown directly; otherwise the position is reverse-geocoded, and
        // replyFor ties the reply to this fix.
        if (currentLocus != null && currentLocus.getAddress() != null && !"".equals(currentLocus.getAddress())) {
            tvPointLocalMsg.setText(getSpannableString(currentLocus.getAddress(), currentLocus.getDoubleStamp()));
        } else {
            // Requests an address without nearby points of interest.
            Geo2AddressParam param = new Geo2AddressParam(new LatLng(latLng.latitude,latLng.longitude))
                                        .getPoi(false).setPoiOptions(new Geo2AddressParam.PoiOptions().setPolicy(1));
            mGeocodeSearch.geo2address(param, replyFor(currentLocus));
        }
        return true;
    }

    /**
     * marker 跳动动画
     *
     * @param screenMarker
     */
    @SuppressLint("ObjectAnimatorBinding")
    public void startJumpAnimation(Marker screenMarker) {
        if (screenMarker != null) {
            LatLng latLng = screenMarker.getPosition();
            Point point = mTencentMap.getProjection().toScreenLocation(latLng);
            point.y -= dip2px(getContext(), 30);
            LatLng target = mTencentMap.getProjection().fromScreenLocation(point);
            //使用TranslateAnimation,填写一个需要移动的目标点
            Animation animation = new TranslateAnimation(target);
            // Rises then falls: input 0 gives 0, 0.25 gives 0.375, 0.5 gives 0.5 (the top) and 1
            // gives 0 again, so the marker ends where it started.
            animation.setInterpolator(new Interpolator() {
                @Override
                public float getInterpolation(float input) {
                    // 模拟重加速度的interpolator
                    if (input <= 0.5) {
                        return (float) (0.5f - 2 * (0.5 - input) * (0.5 - input));
                    } else {
                        return (float) (0.5f - Math.sqrt((input - 0.5f) * (1.5f - input)));
                    }
                }
            });
            //整个移动所需要的时间
            animation.setDuration(600);
            //设置动画
            screenMarker.setAnimation(animation);
            //开始动画
            screenMarker.startAnimation();
        } else {
            LogUtil.e("amap", "screenMarker is null");
        }
    }


    /**
     * dip转为PX
     */
    public static int dip2px(Context context, float dipValue) {
        // Rounds to the nearest pixel; at density 2.0, 30 dip gives 60.5 and then 60 px.
        float fontScale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * fontScale + 0.5f);
    }

    /**
     * 根据移动的Marker 处理切换显示不同的定位方式的图标与文字
     *
     * @param locus
     */
    private void setLocationType(Locus locus) {
        if (locus != null) {
            String locationType = locus.getLocationType();
            getLocationType(locationType);
            if (tvLocus != null) {
                tvLocus.setText(locus.getLocationType());
            }
        } else {
            if (ivHistoryPlay != null) {
                ivPointLocalType.setImageResource(R.drawable.icon_base_station);
            }
            if (ivHistoryPlay != null) {
                tvLocus.setText("LBS");
            }
        }
    }

    /**
     * 定位方式：GPS/WIFI/LBS--不同显示的图标与文字
     *
     * @param locationType
     */
    private void getLocationType(String locationType) {
        if (!TextUtils.isEmpty(locationType)) {
            if (locationType.equals("GPS")) {
                ivPointLocalType.setImageResource(R.drawable.icon_gps);
            } else if (locationType.equals("WIFI")) {
                ivPointLocalType.setImageResource(R.drawable.icon_wifi_positioning);
            } else if (locationType.equals("LBS")) {
                ivPointLocalType.setImageResource(R.drawable.icon_base_station);
            }
        }
    }


    /**
     * 地图层级变化结束后轨迹点动画播放
     *
     * @param cameraPosition
     */
    @Override
    public void onCameraChangeFinished(CameraPosition cameraPosition) {
        LogUtil.i("onCameraChangeFinish", "onCameraChangeFinish");
        if (isNeedPlay) {
            lastCameraPosition = cameraPosition;
            lastZoom = cameraPosition.zoom;
            // Old screen points are dropped so the path holds only positions for the current
            // camera.
            if (points != null && points.size() > 0) {
                // 清除轨迹点集合
                points.clear();
            }
            for (LatLng latLng : latLngs) {
                Point point = mTencentMap.getProjection().toScreenLocation(latLng);
                points.add(point);
                Staits.mPoints.add(point);
                LogUtil.i("playMapLocus", "point:" + point);
            }

            // Any polyline from an earlier replay is removed before the animated path is drawn
            // again.
            if (mPolyline != null) {
                mPolyline.remove();
            }
            playLocus();
        }
    }

    @Override
    public void onMapLoaded() {

    }

    @OnClick(R2.id.card_play_history)
    public void onPlayClick(View view) {

        if (mPolyline != null) {
            mPolyline.remove();
        }
        if (playStatus == STATUS_STOP) {
            if (mTencentMap != null) {
                currentCameraPosition = mTencentMap.getCameraPosition();
                if (lastCameraPosition == null || currentCameraPosition == null) {
                    zoomPoints();
                } else {
                    float s = mTencentMap.getCameraPosition().zoom;
                    // Same camera target and zoom mean the stored screen points still match the
                    // map, so they are replayed at once; any change needs zoomPoints so
                    // onCameraChangeFinished projects them again.
                    if (lastCameraPosition.target.longitude == currentCameraPosition.target.longitude &&
                            lastCameraPosition.target.latitude == currentCameraPosition.target.latitude) {
                        if (lastZoom == s) {
                            playLocus();
                        } else {
                            zoomPoints();
                        }
                    } else {
                        zoomPoints();
                    }
                }
            }

            setLocusMessageVisible(View.GONE);
            ivHistoryPlay.setImageResource(R.drawable.icon_pause);
            isNeedPlay = true;
            playStatus = STATUS_PLAY;
        } else {
            // Stopping only halts the animation; the stored points are kept for a later replay.
            locusBezierView.stopAnimation();
            ivHistoryPlay.setImageResource(R.drawable.icon_start);
            isNeedPlay = false;
            playStatus = STATUS_STOP;
        }
    }

    @OnClick(R2.id.fbtn_grade_add)
    void setLocationGradeAdd() {
        // Steps the zoom by one level, with a toast at the map's limit; zoom 10 becomes 11.
        currentZoom = mTencentMap.getCameraPosition().zoom;
        if (currentZoom < mTencentMap.getMaxZoomLevel()) {
            currentZoom++;
            mTencentMap.moveCamera(CameraUpdateFactory.zoomTo(currentZoom));
        } else {
            ToastUtil.toastShort(R.string.module_location_now_is_max_level);
        }
    }

    @OnClick(R2.id.fbtn_grade_reduction)
    void setLocationGradeReduction() {
        currentZoom = mTencentMap.getCameraPosition().zoom;
        if (currentZoom > mTencentMap.getMinZoomLevel()) {
            currentZoom--;
            mTencentMap.moveCamera(CameraUpdateFactory.zoomTo(currentZoom));
        } else {
            ToastUtil.toastShort(R.string.module_location_now_is_min_level);
        }
    }

    /**
     * Builds an AnimatorPath through the points; the first point is used both for moveTo and as
     * the first lineTo target.
     */
    public void setPath(List<Point> pointList) {
        animatorPath = new AnimatorPath();
        if (!pointList.isEmpty()) {
            animatorPath.moveTo(pointList.get(0).x, pointList.get(0).y);
            for (int i = 0; i < pointList.size(); i++) {
                animatorPath.lineTo(pointList.get(i).x, pointList.get(i).y);
            }
        }
    }


    /**
     * 设置SpannableString
     *
     * @param address
     * @param doubleStamp
     * @return
     */
    private SpannableString getSpannableString(String address, double doubleStamp) {
        // Colours the text from the end of the address to the end of the message; for a
        // 5-character address the span runs from index 5, covering the space and the time.
        String message = address + " " + DateUtils.getHourAndTime(doubleStamp);
        SpannableString spannableString = new SpannableString(message);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(activity.getResources().getColor(R.color.ThemeOrange2));
        spannableString.setSpan(colorSpan, address.length(), spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mLbsBitmap != null) {
            mLbsBitmap.recycle();
        }
    }

    @Override
    public void onPathMoveFinish() {
        if (latLngs == null){
            return;
        }
        isNeedPlay = false;
        if (activity != null) {
            // Draws the whole track as a 25 px blue line with arrow textures every 30 units, only
            // while the fragment has an activity.
            PolylineOptions mPolylineOptions = new PolylineOptions()
                    .addAll(latLngs)
                    .lineCap(true)
                    .color(0xFF3AA0F5)
                    .width(25)
                    .arrow(true)
                    .arrowSpacing(30)
                    .arrowTexture(BitmapDescriptorFactory.fromAsset("color_arrow_texture.png"));
            mPolyline = mTencentMap.addPolyline(mPolylineOptions);
        }
        if (ivHistoryPlay != null) {
            ivHistoryPlay.setImageResource(R.drawable.icon_start);
        }
        setLocusMessageVisible(View.VISIBLE);
        playStatus = STATUS_STOP;
        // With no fixes the panel stays shown but nothing is filled in.
        if (mlocusList == null || mlocusList.size() == 0) {
            return;
        }
        // After replay the panel shows the first fix of the sorted track.
        currentLocus = mlocusList.get(0);
        String locationType = currentLocus.getLocationType();
        getLocationType(locationType);
        if (!TextUtils.isEmpty(currentLocus.getAddress())) {
            tvPointLocalMsg.setText(getSpannableString(currentLocus.getAddress(), currentLocus.getDoubleStamp()));
        } else {
            Geo2AddressParam param = new Geo2AddressParam(new LatLng(currentLocus.getLat(), currentLocus.getLon()))
                                        .getPoi(false).setPoiOptions(new Geo2AddressParam.PoiOptions().setPolicy(1));
            mGeocodeSearch.geo2address(param, replyFor(currentLocus));
        }
        tvLocus.setText(currentLocus.getLocationType());
    }

    /**
     * 清空轨迹点、标记、轨迹线并将地图恢复到默认位置
     */
    public void clearMapBuildings() {
        points.clear();
        lastCameraPosition = null;
        if (locusBezierView != null) {
            if (locusBezierView.isPlaying()) {
                locusBezierView.stopAnimation();
            }
        }
        lastZoom = 0;
        if (markers != null && markers.size() != 0) {
            for (int position = 0; position < markers.size(); position++) {
                markers.get(position).remove();
            }
            markers.clear();
        }
        if (mPolyline != null) {
            mPolyline.remove();
        }
        latLngs.clear();
        playStatus = STATUS_STOP;
        currentLocus = null;
        setLocationType(null);
        tvPointLocalMsg.setText(R.string.module_location_now_no_track_info);

        if (mTencentMap != null) {
            mTencentMap.clearCache();
        }
        // The default camera is only restored when one was captured with a non-zero zoom.
        if (defaultCameraLatLng != null && defaultZoom != 0) {
            mTencentMap.moveCamera(CameraUpdateFactory.newLatLngZoom(defaultCameraLatLng, defaultZoom));
        }
    }

    /**
     * 设置Fragment对用户是否可见
     */
    public void setHidden(boolean hidden) {
        // Passes the flag straight to setUserVisibleHint, so true here marks the fragment visible.
        setUserVisibleHint(hidden);
    }

    /**
     * 地图层级处于变化之中：滑动操作，缩放控件操作，双击进行缩放，双指放大与缩小操作
     *
     * @param cameraPosition
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    /**
     * 手机位置选点逆地址解析响应
     *
     * @param statusCode
     * @param responseObject
     */
    @Override
    public void onSuccess(int statusCode, Object responseObject) {
        if (responseObject != null) {
            Geo2AddressResultObject obj = (Geo2AddressResultObject) responseObject;
            String address = obj.result.address;
            if (!TextUtils.isEmpty(address)) {
                setLocationType(currentLocus);
                tvPointLocalMsg.setText(getSpannableString(address, currentLocus.getDoubleStamp()));
            }
        } else {
            setLocationType(null);
            tvPointLocalMsg.setText(R.string.module_location_get_location_fail);
        }
    }

    @Override
    public void onFailure(int statusCode, String responseString, Throwable throwable) {

    }

    /**
     * Passes a reverse geocode reply on only while currentLocus is still the fix that made the
     * request, so a later click or a cleared map drops it.
     */
    private HttpResponseListener replyFor(final Locus requestLocus) {
        return new HttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, Object responseObject) {
                if (requestLocus != null && requestLocus == currentLocus) {
                    TencentLocusMapFragment.this.onSuccess(statusCode, responseObject);
                }
            }

            @Override
            public void onFailure(int statusCode, String responseString, Throwable throwable) {
                // Failures are forwarded whatever currentLocus is now.
                TencentLocusMapFragment.this.onFailure(statusCode, responseString, throwable);
            }
        };
    }


    /**
     * Halts the path animation only; playStatus and isNeedPlay keep their values.
     */
    public void stopAnimation(){
        if (locusBezierView != null){
            locusBezierView.stopAnimation();
        }
    }


}
