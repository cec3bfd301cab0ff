/*
 * Shows a recorded track on a Google map and replays it as an animation. playMapLocus sorts the
 * fixes by time, places start, middle and end markers, then after one second fits the camera to
 * them and arms isNeedPlay. The camera idle callback projects each LatLng to a screen Point and
 * hands the points to BezierView, whose finish callback draws a dashed polyline and shows the
 * first fix in the message panel. Tapping a marker maps it back to its fix by list position and
 * shows its stored address, or one fetched by reverse geocoding through the Tencent search
 * service. The play button, the zoom buttons and clearMapBuildings share playStatus, isNeedPlay
 * and the last camera position.
 */
package com.dorrelix.location.function.track.google;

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
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.dorrelix.location.customview.GoogleMarkerInfoAdapter;
import com.dorrelix.location.function.locus.cricle.AnimatorPath;
import com.dorrelix.location.function.track.BezierView;
import com.dorrelix.location.utils.BitmapUtil;
import com.dorrelix.location.utils.DateUtils;
import com.dorrelix.location.utils.Staits;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Dash;
import com.google.android.gms.maps.model.Gap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.lk.baselibrary.base.BaseFragment;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.baselibrary.utils.NetWorkUtil;
import com.lk.baselibrary.utils.ToastUtil;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GoogleLocusMapFragment extends BaseFragment implements HttpResponseListener, GoogleMap.OnCameraChangeListener, GoogleMap.OnCameraMoveStartedListener, GoogleMap.OnCameraMoveListener, GoogleMap.OnCameraIdleListener, GoogleMap.OnMarkerClickListener, GoogleMap.OnMapLoadedCallback, OnMapReadyCallback, BezierView.OnPathMoveFinishListener {
    /**
     * Values of playStatus; STATUS_PLAY while a replay is running or about to start, STATUS_STOP
     * otherwise.
     */
    private static final int STATUS_PLAY = 1;
    private static final int STATUS_STOP = 2;

    @BindView(R2.id.cardPlayHistory)
    CardView cardPlayHistory;
    @BindView(R2.id.locusBezierView)
    BezierView locusBezierView;
    @BindView(R2.id.ivHistoryPlay)
    ImageView ivHistoryPlay;
    @BindView(R2.id.tvPointLocalMsg)
    TextView tvPointLocalMsg;
    @BindView(R2.id.tvLocus)
    TextView tvLocus;
    @BindView(R2.id.ivPointLocalType)
    ImageView ivPointLocalType;
    @BindView(R2.id.rlLocusMessage)
    RelativeLayout rlLocusMessage;
    @BindString(R2.string.module_location_refresh_failed_activity_is_destroyed)
    String mStrLoadingLocation;


    /**
     * Fixes of the track on screen, sorted by time in playMapLocus; index k is the fix of
     * markers.get(k).
     */
    private List<Locus> mlocusList;
    /**
     * Screen positions of latLngs for the camera at the last idle callback; they are stale once
     * the camera moves.
     */
    private ArrayList<Point> points;
    private GoogleMap mGoogleMap;
    /**
     * Markers in the same order as mlocusList, which onMarkerClick relies on to find the tapped
     * fix by index.
     */
    private List<Marker> markers;
    /**
     * Map positions of the fixes in time order; the source for camera fitting, screen projection
     * and the finished polyline.
     */
    private List<LatLng> latLngs;
    private BitmapDescriptor mLbsDescriptor, startDescriptor, endDescriptor;
    /**
     * Set when the next camera idle should project the points and start a replay; cleared when a
     * replay finishes or is stopped.
     */
    private boolean isNeedPlay = false;
    private GoogleShowLocusContract.Presenter mPresenter;
    /**
     * Zoom level last read by the plus and minus buttons.
     */
    float currentZoom;

    /**
     * Decides whether the play button starts or stops a replay.
     */
    private int playStatus = STATUS_STOP;
    private float lastZoom = 0; // 前一次地图的缩放比例
    private CameraPosition lastCameraPosition = null; // 前一次地图的位置
    private CameraPosition currentCameraPosition = null; // 当前地图的位置
    private LatLng defaultCameraLatLng = null; // 默认camera位置的经纬度值
    private float defaultZoom = 14f; // 默认camera在地图的zoom值
    /**
     * Bounds of all fixes; zoomPoints rebuilds it from latLngs before each use.
     */
    private LatLngBounds.Builder mBoundsBuilder;
    private Bitmap mLbsBitmap;
    private TencentSearch mGeocodeSearch;
    /**
     * The fix whose details the message panel shows; reverse geocoding replies are applied only
     * while it is unchanged.
     */
    private Locus currentLocus;
    /**
     * Dashed line drawn after a replay ends; removed before the next replay and on clear.
     */
    private Polyline mPolyline;
    private Bitmap startBitmap;
    private Bitmap endBitmap;
    private AnimatorPath animatorPath;

    /**
     * The arguments bundle is empty; the track data arrives later through playMapLocus.
     */
    public static GoogleLocusMapFragment newInstance() {
        Bundle mBundle = new Bundle();
        GoogleLocusMapFragment googleLocusMapFragment = new GoogleLocusMapFragment();
        googleLocusMapFragment.setArguments(mBundle);
        return googleLocusMapFragment;
    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.module_location_frag_google_showlocus, container, false);
    }

    /**
     * The lists are created before initMap so callbacks that follow never see them null, and the
     * Bezier view reports the end of each replay to onPathMoveFinish.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 初始化数据
        mlocusList = new ArrayList<>();
        points = new ArrayList<>();
        markers = new ArrayList<>();
        latLngs = new ArrayList<>(); // 设置为空，否则在清除的时候会有空指针
        initMarkerResource();
        initGeocodeSearch();
        initMap();
        locusBezierView.setOnPathMoveFinishListener(this);

    }


    /**
     * Builds the three marker icons once: a bitmap rendered from a layout for middle fixes and
     * drawable bitmaps for the start and end fixes. Each descriptor is shared by every marker of
     * its kind.
     */
    private void initMarkerResource() {
        View mLbsView = LayoutInflater.from(activity).inflate(R.layout.layout_marker, null);
        Bitmap mLbsBitmap = BitmapUtil.convertViewToBitmap(mLbsView);
        mLbsDescriptor = BitmapDescriptorFactory.fromBitmap(mLbsBitmap);
        startBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_start_point);
        startDescriptor = BitmapDescriptorFactory.fromBitmap(startBitmap);
        endBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_end_point);
        endDescriptor = BitmapDescriptorFactory.fromBitmap(endBitmap);
    }

    private void initGeocodeSearch() {
        //创建腾讯地图API SDK类
        mGeocodeSearch = new TencentSearch(getActivity());
    }


    /**
     * The map arrives asynchronously in onMapReady; until then mGoogleMap is null and playMapLocus
     * draws nothing.
     */
    private void initMap() {
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map_fragment);
        mapFragment.getMapAsync(this);
    }


    /**
     * Stores the map, turns off the built-in zoom buttons and registers the marker and camera idle
     * callbacks. The camera target found at this point becomes the home position that playMapLocus
     * and clearMapBuildings return to.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.mGoogleMap = googleMap;
        MapsInitializer.initialize(getContext().getApplicationContext());

        mGoogleMap.getUiSettings().setZoomControlsEnabled(false); // 取消地图上的缩放按钮
        mGoogleMap.setInfoWindowAdapter(new GoogleMarkerInfoAdapter());
        mGoogleMap.setOnMarkerClickListener(this);
        mGoogleMap.setOnCameraIdleListener(this);

        defaultCameraLatLng = mGoogleMap.getCameraPosition().target; //记录加载完成后的定位的经纬度信息
        CameraUpdate cameraUpdate = CameraUpdateFactory.zoomTo(14f); // 先设置默认的缩放比例
        mGoogleMap.animateCamera(cameraUpdate);
    }


    /**
     * 绘制地图上的Marker 和 Lobus
     */
    public void playMapLocus(List<Locus> list) {
        //清除上次加载的mark点和画的线
        if (mGoogleMap != null) {
            // Clearing the map removes all markers and any polyline, and the camera goes back to
            // the home position at zoom 14 before the new track is fitted.
            mGoogleMap.clear();
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(defaultCameraLatLng, defaultZoom); //设置加载时的默认缩放比例
            mGoogleMap.moveCamera(cameraUpdate);
        } else {
            // Without a map the list is neither stored nor drawn, so the caller must call again
            // once onMapReady has run.
            initMap();
            return;
        }
        // Emptying the list restarts its indices at zero so they match the new list.
        if (markers != null) {
            for (Marker marker : markers) {
                marker.remove();
            }
            markers.clear();
        }
        mlocusList = list;
        // The message panel from the last replay is hidden until the new one ends.
        rlLocusMessage.setVisibility(View.GONE);
        // 列表数目为0 清除之前划的点
        if (list.size() <= 0) {
            cardPlayHistory.setVisibility(View.GONE);
            return;
        } else {
            cardPlayHistory.setVisibility(View.VISIBLE);
        }
        // Sorts in place, earliest stamp first, so index 0 gets the start icon and the last index
        // the end icon; the caller's list is reordered as well.
        Collections.sort(list, new Comparator<Locus>() {
            @Override
            public int compare(Locus o1, Locus o2) {
                return (int) (o1.getDoubleStamp() - o2.getDoubleStamp());
            }
        });

        //  构建区域边界，目的：把路线展示在整个地图的视野范围以内
        mBoundsBuilder = new LatLngBounds.Builder();
        // latLngs is refilled in the same order as the markers, and onCameraIdle and
        // onPathMoveFinish read it in that order.
        latLngs.clear();
        // A single fix gets only the start icon, so markers holds one entry for index 0.
        if (list != null && list.size() == 1) { // 只有一个数据的时候只添加起点
            addStart(list.get(0));
            LatLng latLng = new LatLng(list.get(0).getLat(), list.get(0).getLon());
            latLngs.add(latLng);
            mBoundsBuilder.include(latLng); // 包含点

        } else {
            // With n fixes, index 0 gets the start icon, index n-1 the end icon and each index
            // between a plain marker. For n = 3 that gives start, mark, end, so markers.get(k)
            // always belongs to list.get(k).
            for (int i = 0; i < list.size(); i++) {
                LatLng latLng = new LatLng(list.get(i).getLat(), list.get(i).getLon());
                LogUtil.i("playMapLocus", "latlng:" + latLng);
                LogUtil.i("playMapLocus", "locus:" + list.get(i).toString());
                if (i == 0) {  //起点的时候添加start图标
                    addStart(list.get(0));
                }
                if (i == list.size() - 1) { //最终点添加end的图标
                    addEnd(list.get(list.size() - 1));
                }
                if (i != 0 && i != list.size() - 1) {
                    addMark(list.get(i));
                }
                latLngs.add(latLng);
                mBoundsBuilder.include(latLng); // 包含点
            }
        }


        //延迟1秒后缩放地图并进入播放状态
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // The map is checked again because it may be gone a second later. isNeedPlay tells
            // onCameraIdle to project the fitted points and start the replay.
            if (mGoogleMap != null) {
                zoomPoints(); //放大或缩小地图以地图包含全部的点
                playStatus = STATUS_PLAY; //每次轨迹回放都设置为播放状态
                isNeedPlay = true; //相机移动完成后开始播放
            }
        }, 1000);
    }


    /**
     * Marker for a fix between the first and the last; the contains check keeps one entry per
     * Marker object.
     */
    private void addMark(Locus locus) {
        LatLng pointLatLng = new LatLng(locus.getLat(), locus.getLon());

        Marker pointMarker = mGoogleMap.addMarker(new MarkerOptions().icon(mLbsDescriptor).position(pointLatLng));
        if (!markers.contains(pointMarker)) {   //markers为存储添加的Marker的集合
            markers.add(pointMarker);
        }
    }

    /**
     * Start marker for the earliest fix.
     */
    private void addStart(Locus locus) {
        LatLng latLng = new LatLng(locus.getLat(), locus.getLon());
        Marker marker = mGoogleMap.addMarker(new MarkerOptions().icon(startDescriptor).position(latLng));
        if (!markers.contains(marker)) {
            markers.add(marker);
        }
    }

    /**
     * End marker for the latest fix.
     */
    private void addEnd(Locus locus) {
        LatLng latLng = new LatLng(locus.getLat(), locus.getLon());
        Marker marker = mGoogleMap.addMarker(new MarkerOptions().icon(endDescriptor).position(latLng));
        if (!markers.contains(marker)) {
            markers.add(marker);
        }
    }

    /**
     * Moves the camera so every fix is on screen. It does nothing when there are no fixes, and it
     * is also called from the play button when the camera has moved since the last replay.
     */
    public void zoomPoints() {
        if (latLngs == null || latLngs.isEmpty()) {
            return;
        }
        //重新构建区域边界，目的：把路线展示在整个地图的视野范围以内
        mBoundsBuilder = new LatLngBounds.Builder();
        for (int i = 0; i < latLngs.size(); i++) {
            mBoundsBuilder.include(latLngs.get(i));
        }
        // A one-point bounds box has no extent, so a single fix is centred at the fixed zoom 14
        // instead.
        if (latLngs.size() == 1) {
            mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLngs.get(0), defaultZoom));
        } else {
            // Fits the bounds with 100 px padding so the edge markers are not cut off by the
            // screen border.
            mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(mBoundsBuilder.build(), 100));
        }

        LogUtil.e("====缩放区域将所有的点包含进屏幕======");


    }


    /**
     * Needs points already projected for the current camera. The animation lasts 300 ms per point,
     * so 12 points take 3600 ms.
     */
    private void playLocus() {
        if (locusBezierView == null) return;
        if (points != null && points.size() != 0) {  //  获取到地图的点

            locusBezierView.setVisibility(View.VISIBLE);
            locusBezierView.setPointList(points);
            int time = 300 * points.size();
            // A NumberFormatException from the smoothness setter is ignored so the animation still
            // starts.
            try {
                locusBezierView.setLineSmoothness(0);
            } catch (NumberFormatException e) {
            }
            locusBezierView.startAnimation(time);

            if (ivHistoryPlay != null) ivHistoryPlay.setImageResource(R.drawable.icon_pause);
        } else {//没有点则不显示滑动板
            // With no projected points the Bezier view is hidden and the button shows the start
            // icon again.
            locusBezierView.setVisibility(View.GONE);
            if (ivHistoryPlay != null) ivHistoryPlay.setImageResource(R.drawable.icon_start);
        }

    }


    //打点信息栏的滑入/滑出动画
    private void setLocusMessageVisible(int visibility) {
        // The panel is made visible in both branches. For GONE it slides up by its own height
        // instead of being hidden, so a 120 px panel moves from 0 to -120 over 500 ms; any other
        // value only makes it visible.
        if (rlLocusMessage != null) {
            rlLocusMessage.setVisibility(View.VISIBLE);
            if (visibility == View.VISIBLE) {
                AnimatorSet animatorSet = new AnimatorSet();//组合动画
                ObjectAnimator translationY = ObjectAnimator.ofFloat(rlLocusMessage, "translationY", -rlLocusMessage.getHeight(), 0);

                animatorSet.playTogether(translationY);//设置要同时执行的动画
                animatorSet.setDuration(500);//执行时间
                animatorSet.start();//启动动画

                // The listener adds nothing beyond the default end handling.
                animatorSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                    }
                });

            } else if (visibility == View.GONE) {
                AnimatorSet animatorSet = new AnimatorSet();//组合动画
                ObjectAnimator translationY = ObjectAnimator.ofFloat(rlLocusMessage, "translationY", 0, -rlLocusMessage.getHeight());
                animatorSet.playTogether(translationY);//设置要同时执行的动画
                animatorSet.setDuration(500);//执行时间
                animatorSet.start();//启动动画

                animatorSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                    }
                });

            }

        }

    }


    /**
     * 点击标记 Marker 事件回调
     *
     * @param marker
     * @return 返回 false 表示令点击 Marker 后既显示信息窗口又移动到中心点, 返回 true 则只执行监听回调
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public boolean onMarkerClick(Marker marker) {
        // Without a network the tap is left to the map's default handling and no fix is shown,
        // since an address lookup could not run.
        if (!NetWorkUtil.isNetConnected(getContext())) {
            showToast(R.string.module_location_unknown_host);
            return false;
        }

        LatLng marLatlng = marker.getPosition();

        // Works because markers and mlocusList are filled in the same order in playMapLocus.
        int index = markers.indexOf(marker);
        currentLocus = mlocusList.get(index);
        LogUtil.d("currentLocus", "currentLocus:" + currentLocus.toString());
        //隐藏 infowindow
        marker.hideInfoWindow();
        setLocationType(currentLocus);
        startJumpAnimation(marker);

        // A stored address is shown at once, with no request.
        if (currentLocus != null && currentLocus.getAddress() != null && !"".equals(currentLocus.getAddress())) {
            tvPointLocalMsg.setText(getSpannableString(currentLocus.getAddress(), currentLocus.getDoubleStamp()));

        } else {
            // The Google coordinates are copied into a Tencent LatLng for the reverse geocoding
            // request.
            Geo2AddressParam param = new Geo2AddressParam(new com.tencent.tencentmap.mapsdk.maps.model.LatLng(marLatlng.latitude, marLatlng.longitude)).getPoi(false)
                    .setPoiOptions(new Geo2AddressParam.PoiOptions().setPolicy(1));
            //通过腾讯地图API SDK进行调用
            final Locus requestLocus = currentLocus;
            mGeocodeSearch.geo2address(param, new HttpResponseListener() {
                @Override
                public void onSuccess(int i, Object resultObj) {
                    // A reply for an earlier tap is dropped, so a slow answer never overwrites the
                    // panel of the fix now selected.
                    if (requestLocus != null && requestLocus == currentLocus) {
                        GoogleLocusMapFragment.this.onSuccess(i, resultObj);
                    }
                }

                @Override
                public void onFailure(int i, String s, Throwable throwable) {
                    // Failures are forwarded whatever fix is selected; the fragment's failure
                    // handler leaves the panel unchanged.
                    GoogleLocusMapFragment.this.onFailure(i, s, throwable);
                }
            });
        }
        return true;
    }


    @SuppressLint("ObjectAnimatorBinding")
    public void startJumpAnimation(Marker screenMarker) {

        //获取Marker的屏幕位置
        if (screenMarker != null) {
            LatLng latLng = screenMarker.getPosition();
            Point startPoint = mGoogleMap.getProjection().toScreenLocation(latLng);
            //开始与结束的y坐标间隔
            int width = dip2px(getContext(), 30f);
            //计算y轴坐标
            startPoint.y -= width;

            //将Marker所在的经纬度的封装到latLng中
            latLng = mGoogleMap.getProjection().fromScreenLocation(startPoint);
        } else {
            LogUtil.e("amap", "screenMarker is null");
        }
    }


    /**
     * Converts dp to whole pixels, rounding half up: at density 2.0, 30 dp gives 60.5, stored as
     * 60; at 1.5 it gives 45.5, stored as 45.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 设置点的定位类型
     *
     * @param locus
     */
    private void setLocationType(Locus locus) {
        // A null fix shows the base station icon with the text LBS. That is the state
        // clearMapBuildings and a failed lookup leave behind.
        if (locus != null) {
            String locationType = locus.getLocationType();
            getLocationType(locationType);
            if (tvLocus != null) tvLocus.setText(locus.getLocationType());
        } else {
            if (ivHistoryPlay != null) ivPointLocalType.setImageResource(R.drawable.icon_base_station);
            if (ivHistoryPlay != null) tvLocus.setText("LBS");
        }
    }

    /**
     * Only the exact strings GPS, WIFI and LBS change the icon; any other or empty value leaves
     * the previous icon.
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
     * 地图界面相机位置改变的时候调用
     *
     * @param cameraPosition
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraMove() {

    }


    @Override
    public void onCameraMoveStarted(int i) {

    }

    /**
     * 地图界面相机位置改变完成的时候调用
     */
    @Override
    public void onCameraIdle() {
        // Runs after every camera move, including user panning, but acts only while isNeedPlay is
        // set.
        CameraPosition cameraPosition = mGoogleMap.getCameraPosition();
        LogUtil.i("onCameraChangeFinish", "onCameraChangeFinish");
        if (isNeedPlay) {
            // Stores the camera position the points were projected for, so onPlayClick can tell
            // whether it may reuse them.
            lastCameraPosition = cameraPosition;
            lastZoom = cameraPosition.zoom;
            //  如果已经有集合数组则先清空
            if (points != null && points.size() > 0) {  //  获取到地图的点
                points.clear();
            }

            // latLngs is cleared and refilled by playMapLocus for each track.
            for (LatLng latLng : latLngs) {
                // Screen coordinates depend on the current camera, which is why projection waits
                // until the camera is idle after fitting.
                Point point = mGoogleMap.getProjection().toScreenLocation(latLng);
                points.add(point);
                // Each point is also added to the Staits.mPoints list, which is shared outside
                // this class.
                Staits.mPoints.add(point);
                LogUtil.i("playMapLocus", "point:" + point);
            }
            // The dashed line from an earlier replay is removed before the animation draws the
            // track again.
            if (mPolyline != null) mPolyline.remove();
            playLocus();
        }
    }

    /**
     * 点击播放按钮
     *
     * @param view
     */
    @OnClick(R2.id.cardPlayHistory)
    public void onPlayClick(View view) {
        // A play press reuses the projected points only if the camera target and zoom equal those
        // stored at the last projection; otherwise zoomPoints refits, and the next idle callback
        // projects again and plays.
        if (mPolyline != null) mPolyline.remove();
        if (playStatus == STATUS_STOP) {
            if (mGoogleMap != null) {
                currentCameraPosition = mGoogleMap.getCameraPosition();
                if (lastCameraPosition == null || currentCameraPosition == null) {
                    zoomPoints();
                } else {
                    float currentZoom = mGoogleMap.getCameraPosition().zoom;
                    // Exact float comparison: any pan or zoom, however small, forces a refit.
                    if (lastCameraPosition.target.longitude == currentCameraPosition.target.longitude && lastCameraPosition.target.latitude == currentCameraPosition.target.latitude && lastZoom == currentZoom) {
                        playLocus();
                    } else {
                        zoomPoints();
                    }
                }
            }


            // The message panel slides away while the replay runs.
            setLocusMessageVisible(View.GONE);
            ivHistoryPlay.setImageResource(R.drawable.icon_pause);
            isNeedPlay = true;
            playStatus = STATUS_PLAY;
        } else {
            // Stopping clears isNeedPlay so a later camera idle does not restart the replay.
            locusBezierView.stopAnimation();
            ivHistoryPlay.setImageResource(R.drawable.icon_start);
            isNeedPlay = false;
            playStatus = STATUS_STOP;

        }
    }

    /**
     * 点击加号放大地图
     */
    @OnClick(R2.id.ivAdd)
    void setLocationGradeAdd() {
        if (mGoogleMap == null) {
            return;
        }
        // Steps one whole level from the current zoom, e.g. 14.3 becomes 15.3; at the maximum only
        // a toast is shown.
        currentZoom = mGoogleMap.getCameraPosition().zoom;
        if (currentZoom < mGoogleMap.getMaxZoomLevel()) {
            mGoogleMap.moveCamera(CameraUpdateFactory.zoomTo(++currentZoom));
        } else {
            ToastUtil.toastShort(R.string.module_location_now_is_max_level);
        }
    }

    /**
     * 点击减号缩小地图
     */
    @OnClick(R2.id.ivRed)
    void setLocationGradeReduction() {
        if (mGoogleMap == null) {
            return;
        }
        // Steps one level down, e.g. 14.3 becomes 13.3; at the minimum only a toast is shown.
        currentZoom = mGoogleMap.getCameraPosition().zoom;
        if (currentZoom > mGoogleMap.getMinZoomLevel()) {
            mGoogleMap.moveCamera(CameraUpdateFactory.zoomTo(--currentZoom));
        } else {
            ToastUtil.toastShort(R.string.module_location_now_is_min_level);
        }
    }


    @Override
    public void onMapLoaded() {

    }

    /**
     * Called by BezierView when the animation reaches the last point. It ends the replay, leaves a
     * dashed line over the whole track and fills the message panel with the first fix.
     */
    @Override
    public void onPathMoveFinish() {
        if (latLngs == null) {
            return;
        }
        // Cleared first so user panning after the replay does not start it again.
        isNeedPlay = false;

        if (activity != null) {
            // Dash and gap lengths are in pixels, giving 25 px dashes separated by 20 px gaps.
            int GAP_LENGTH = 20;
            int DOT_LENGTH = 25;
            PatternItem DASH = new Dash(DOT_LENGTH);
            PatternItem GAP = new Gap(GAP_LENGTH);
            List<PatternItem> PATTERN_POLYLINE_DOTTED = Arrays.asList(DASH, GAP);

            PolylineOptions polylineOptions = new PolylineOptions().addAll(latLngs).color(-12934923).width(25.0f).pattern(PATTERN_POLYLINE_DOTTED);
            // Kept so the next play press, the next replay or clearMapBuildings can remove it.
            mPolyline = mGoogleMap.addPolyline(polylineOptions);
        }
        if (ivHistoryPlay != null) ivHistoryPlay.setImageResource(R.drawable.icon_start);
        setLocusMessageVisible(View.VISIBLE);
        playStatus = STATUS_STOP;

        if (mlocusList == null || mlocusList.size() == 0) {
            return;
        }


        currentLocus = mlocusList.get(0);
        getLocationType(currentLocus.getLocationType());
        // A missing address is shown as an empty string before the time.
        tvPointLocalMsg.setText(getSpannableString(currentLocus.getAddress() == null ? "" : currentLocus.getAddress(), currentLocus.getDoubleStamp()));
        tvLocus.setText(currentLocus.getLocationType());

    }

    /**
     * Resets the fragment to its no-track state: stops the animation, removes markers and line,
     * forgets the projected points and the stored camera, and returns the camera to the home
     * position.
     */
    public void clearMapBuildings() {

        points.clear();
        lastCameraPosition = null;
        if (locusBezierView != null && locusBezierView.isPlaying()) {
            locusBezierView.stopAnimation();
        }
        lastZoom = 0f;

        if (markers != null && markers.size() != 0) {

            for (int i = 0; i < markers.size(); i++) {

                markers.get(i).remove();
            }
            markers.clear();
        }


        if (mPolyline != null) {

            mPolyline.remove();
        }

        latLngs.clear();
        playStatus = STATUS_STOP;
        currentLocus = null;
        setLocationType(currentLocus);
        tvPointLocalMsg.setText(R.string.module_location_now_no_track_info);
        if (mGoogleMap != null) {
            mGoogleMap.clear();
        }
        // defaultCameraLatLng is set only in onMapReady, so a non-null value means mGoogleMap
        // exists.
        if (defaultCameraLatLng != null && defaultZoom != 0f) {
            mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(defaultCameraLatLng, defaultZoom)); //设置加载时的默认缩放比例
        }
    }

    /**
     * The argument is passed to setUserVisibleHint unchanged.
     */
    public void setHidden(boolean hidden) {
        setUserVisibleHint(hidden);
    }

    public void stopAnimation() {
        if (locusBezierView != null) {
            locusBezierView.stopAnimation();
        }
    }

    /**
     * 地址解析成功
     *
     * @param i
     * @param resultObj
     */
    @Override
    public void onSuccess(int i, Object resultObj) {
        // The cast expects the Tencent reverse geocoding result. An empty address leaves the panel
        // unchanged, and a null result shows the failure text with the LBS icon.
        if (resultObj != null) {
            Geo2AddressResultObject object = (Geo2AddressResultObject) resultObj;
            String address = object.result.address;
            if (!TextUtils.isEmpty(address)) {
                setLocationType(currentLocus);
                // The reply is passed here only while currentLocus is still the fix that made the
                // request.
                tvPointLocalMsg.setText(getSpannableString(address, currentLocus.getDoubleStamp()));
            }

        } else {
            setLocationType(null);
            tvPointLocalMsg.setText(R.string.module_location_get_location_fail);
        }

    }

    /**
     * 地址解析失败
     *
     * @param i
     * @param s
     * @param throwable
     */
    @Override
    public void onFailure(int i, String s, Throwable throwable) {
    }

    /**
     * Rebuilds animatorPath from screen points: it moves to the first point, then draws lines
     * through every point in order. An empty list leaves the path empty.
     */
    public void setPath(List<Point> points) {
        animatorPath = new AnimatorPath();
        if (!points.isEmpty()) {
            animatorPath.moveTo(points.get(0).x, points.get(0).y);
            for (int i = 0; i < points.size(); i++) {
                animatorPath.lineTo(points.get(i).x, points.get(i).y);
            }
        }
    }

    private SpannableString getSpannableString(String address, double DoubleStamp) {
        // The span starts at the address length, so the space and time are coloured. For "Park"
        // the span covers index 4 to the end.
        SpannableString builder = new SpannableString(address + " " + DateUtils.getHourAndTime(DoubleStamp));
        builder.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.ThemeOrange2)),
                address.length(), builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return builder;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mLbsBitmap != null) {
            mLbsBitmap.recycle();
        }
    }
}
