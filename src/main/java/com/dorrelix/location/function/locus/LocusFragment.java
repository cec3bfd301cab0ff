/*
 * Shows a track of location fixes on an AMap map with start, middle and end markers, and a card
 * with the selected fix's location-type icon, address and time. The presenter given to
 * setPresenter supplies the list through showLocus and a date through getAmount. showLocus
 * reverses the list, places one marker per fix, asks for the first fix's address, and a second
 * later fits the camera around all markers. When the camera stops with isCamerFinish set, each fix
 * is projected to screen coordinates, a map screenshot goes into Staits, and DrawPathActivity is
 * opened with those points. A result code of 2 from that screen draws the track as a polyline.
 */
package com.dorrelix.location.function.locus;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.SupportMapFragment;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.dorrelix.location.R;
import com.dorrelix.location.R2;
import com.dorrelix.location.bean.Amount;
import com.dorrelix.location.bean.Locus;
import com.dorrelix.location.customview.MarkerInfoAdapter;
import com.dorrelix.location.function.draw_path.DrawPathActivity;
import com.dorrelix.location.utils.DateUtils;
import com.dorrelix.location.utils.Staits;
import com.lk.baselibrary.base.BaseFragment;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.baselibrary.utils.NetWorkUtil;
import com.lk.baselibrary.utils.ToastUtil;

import dagger.internal.Preconditions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LocusFragment extends BaseFragment implements GeocodeSearch.OnGeocodeSearchListener, AMapLocationListener, AMap.OnCameraChangeListener, AMap.OnInfoWindowClickListener, AMap.OnMarkerClickListener, LocusContract.View {
    @BindView(R2.id.iv_history_play)
    ImageView ivHistoryPlay;
    @BindView(R2.id.tv_play)
    TextView tvPlay;
    @BindView(R2.id.card_playHistory)
    CardView cardPlayHistory;
    @BindView(R2.id.iv_point_localType)
    ImageView ivPointLocalType;
    @BindView(R2.id.tv_point_localMsg)
    TextView tvPointLocalMsg;
    @BindView(R2.id.tv_locus)
    TextView tvLocus;
    @BindView(R2.id.rl_play_path)
    RelativeLayout rlPlayPath;
    @BindView(R2.id.iv_play)
    ImageView ivPlay;
    @BindString(R2.string.module_location_locating)
    String mStrLoadingLocation;

    /**
     * Used to launch DrawPathActivity and matched again in onActivityResult before the polyline is
     * drawn.
     */
    public static final int REQUEST_CODE = 1;
    /**
     * currentZoom is reread from the camera on every zoom button press; minZoomLevel is the lower
     * bound checked when zooming out.
     */
    float currentZoom, minZoomLevel;
    private AMap mAMap;
    private Marker mMarker;
    private GeocodeSearch mGeocodeSearch;
    /**
     * Fix positions in marker order, rebuilt by showLocus; projected to screen points when the
     * camera stops and reused for the polyline.
     */
    private List<LatLng> latLngs;
    /**
     * Holds exactly one marker per fix, in the same order as mlocusList, so
     * markers.indexOf(marker) is also the fix's index.
     */
    private List<Marker> markers;
    /**
     * Refers to the same list object showLocus received, so it sees the in-place reversal.
     */
    private List<Locus> mlocusList;
    float maxZoomLevel;

    private Bitmap startBitmap, lbsBitmap, endBitmap;
    private BitmapDescriptor startDescriptor, lbsDescriptor, endDescriptor;
    private boolean isFist = false;
    private LocusContract.Presenter mPresenter;
    private Polyline mPolyline;
    /**
     * Screen positions of latLngs for the camera view in place at the last armed camera stop;
     * passed to DrawPathActivity.
     */
    private ArrayList<Point> points;
    /**
     * Arms the next onCameraChangeFinish to take a screenshot and open the replay screen; cleared
     * after each launch so later camera moves do not open it again.
     */
    private boolean isCamerFinish = false;
    private boolean isPlay = false;
    LatLngBounds.Builder mBoundsBuilder;
    private Locus currentLocus;
    private RegeocodeQuery regeocodeQuery;//currentLocus 等待的逆地理编码请求

    /**
     * Arguments bundle is empty; the presenter must still be attached through setPresenter before
     * the view is created.
     */
    public static LocusFragment newInstance() {
        Bundle args = new Bundle();
        LocusFragment fragment = new LocusFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.module_location_frag_locus, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mlocusList = new ArrayList<>();
        initMarkerResource();
        initGeocodeSearch();
        initMap();
        mPresenter.start();
    }

    @OnClick(R2.id.rl_play_path)
    public void onClick(View v) {
        isCamerFinish = true;
        initMarkerResource();
        initGeocodeSearch();
        initMap();
        zoomPoints();
        mPresenter.start();
    }

    @OnClick(R2.id.card_playHistory)
    public void onPlayClick(View v) {
        zoomPoints();
        Amount amount = mPresenter.getAmount();
        Intent intent = new Intent(getActivity(), DrawPathActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        Bundle bundle = new Bundle();
        bundle.putString("title", DateUtils.getFormatDate(amount.getDate()));
        bundle.putParcelableArrayList("points", points);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CODE);
        getActivity().overridePendingTransition(0, 0);
        isCamerFinish = false;
    }

    //镜头自动缩放到包含所有轨迹点的范围之内
    public void zoomPoints() {
        if (markers != null && !markers.isEmpty()) {
            mBoundsBuilder = new LatLngBounds.Builder();
            for (int i = 0; i < markers.size(); i++) {
                mBoundsBuilder.include(markers.get(i).getPosition());
            }

            mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(mBoundsBuilder.build(), 100));
        }
    }

    /**
     * 初始化Marker
     */
    private void initMarkerResource() {
        // Keeps the play button disabled until onCameraChangeFinish re-enables it. The three icons
        // are decoded again on every call.
        rlPlayPath.setEnabled(false);
        lbsBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.module_location_position_gps);
        lbsDescriptor = BitmapDescriptorFactory.fromBitmap(lbsBitmap);

        startBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_start_point);
        startDescriptor = BitmapDescriptorFactory.fromBitmap(startBitmap);

        endBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_end_point);
        endDescriptor = BitmapDescriptorFactory.fromBitmap(endBitmap);
    }

    /**
     * 初始化逆地理编码搜索
     */
    private void initGeocodeSearch() {
        // Reverse-geocode replies arrive in onRegeocodeSearched. If construction throws,
        // mGeocodeSearch keeps its previous value.
        try {
            mGeocodeSearch = new GeocodeSearch(getContext());
            mGeocodeSearch.setOnGeocodeSearchListener(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化地图
     */
    private void initMap() {
        //获取地图对象
        mAMap = ((SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map_fragment)).getMap();
        //是否显示缩放控件，false表示不显示
        mAMap.getUiSettings().setZoomControlsEnabled(false);
        //infoWindow样式布局
        mAMap.setInfoWindowAdapter(new MarkerInfoAdapter());
        //设置Marker点击事件监听
        mAMap.setOnMarkerClickListener(this);
        mAMap.setOnCameraChangeListener(this);
        mAMap.setMapCustomEnable(true);
        // Copies the style asset to internal storage and points the map at that copy.
        setMapCustomStyleFile(activity);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (lbsBitmap != null) {
            lbsBitmap.recycle();
        }
    }

    /**
     * set Presenter
     */
    @Override
    public void setPresenter(@NonNull LocusContract.Presenter presenter) {
        // Throws NullPointerException on a null presenter, so a missing presenter fails here
        // rather than at first use.
        mPresenter = Preconditions.checkNotNull(presenter);
    }

    /**
     * 展示轨迹
     *
     * @param locusList
     */
    @Override
    public void showLocus(final List<Locus> locusList) {
        mlocusList = locusList;
        // An empty list only hides the replay card; the markers, points and card text from any
        // earlier call are left as they were.
        if (locusList.size() < 1) {
            cardPlayHistory.setVisibility(View.GONE);
            return;
        } else {

            // Reverses the caller's list in place. For [C, B, A] the result is [A, B, C]: A gets
            // the start icon, C the end icon and B a middle icon.
            Collections.reverse(locusList);
            // Arms the flag so the camera stop after the delayed bounds animation below captures
            // the map and opens the replay screen.
            isCamerFinish = true;
            if (locusList.size() == 0) {
                showToast(R.string.module_location_no_locus);
                return;
            }

            // The card first shows the stored address, or "" if there is none. The reverse-geocode
            // reply later replaces it if it matches the pending query.
            currentLocus = locusList.get(0);
            getLocationType(currentLocus.getLocationType());
            tvPointLocalMsg.setText(getSpannableString(currentLocus.getAddress() == null ? "" : currentLocus.getAddress(), currentLocus.getDoubleStamp()));
            tvLocus.setText(currentLocus.getLocationType());

            // Searches within 200 m of the fix, using AMap coordinates; keeping the query in
            // regeocodeQuery lets the reply be matched.
            regeocodeQuery = new RegeocodeQuery(new LatLonPoint(currentLocus.getLat(), currentLocus.getLon()), 200, GeocodeSearch.AMAP);
            mGeocodeSearch.getFromLocationAsyn(regeocodeQuery);

            latLngs = new ArrayList<>();
            points = new ArrayList<>();
            // Removes the previous call's markers from the map so repeated calls do not stack
            // them.
            if (markers != null) {
                for (Marker oldMarker : markers) {
                    oldMarker.remove();
                }
            }
            markers = new ArrayList<>();
            mBoundsBuilder = new LatLngBounds.Builder();
            // Each index adds exactly one marker, which keeps markers aligned with locusList. With
            // one fix only the start marker is added; with two, a start and an end marker.
            for (int i = 0; i < locusList.size(); i++) {
                LatLng latLng = new LatLng(locusList.get(i).getLat(), locusList.get(i).getLon());
                LogUtil.i("showLocus", "latlng:" + latLng);
                LogUtil.i("showLocus", "locus:" + locusList.get(i).toString());
                if (i == 0) {
                    addStart(locusList.get(0));
                }
                else if (i == locusList.size() - 1) {
                    addEnd(locusList.get(locusList.size() - 1));
                }
                if (i != 0 && i != locusList.size() - 1) {
                    addMark(locusList.get(i));
                }
                latLngs.add(latLng);
            }
            // Waits one second on a worker thread, then posts the camera fit to the main looper so
            // the map calls run on the UI thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    Handler mainHandler = new Handler(Looper.getMainLooper());
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Includes each marker in the builder created above; both it and
                            // markers belong to this showLocus call unless another call replaces
                            // them within the second.
                            for (int i = 0; i < markers.size(); i++) {
                                mBoundsBuilder.include(markers.get(i).getPosition());
                            }
                            mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(mBoundsBuilder.build(), 100));
                        }
                    });

                }
            }).start();
        }
    }

    @Override
    public void setMapCamera(LatLng latLng, float tilt) {
        // The value passed as tilt is used as the zoom level.
        mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, tilt));
    }

    /**
     * 添加marker
     *
     * @param locus
     */
    private void addMark(Locus locus) {
        DateUtils.stamp2Time(locus.getDoubleStamp());
        LatLng latLng = new LatLng(locus.getLat(), locus.getLon());
        // Middle fixes use the GPS position icon, whatever their own location type.
        Marker marker = mAMap.addMarker(new MarkerOptions().icon(lbsDescriptor).position(latLng));
        if (!markers.contains(marker)) {
            markers.add(marker);
        }
    }

    private void addStart(Locus locus) {
        DateUtils.stamp2Time(locus.getDoubleStamp());
        LatLng latLng = new LatLng(locus.getLat(), locus.getLon());
        // The first fix after reversal gets the start icon.
        Marker marker = mAMap.addMarker(new MarkerOptions().icon(startDescriptor).position(latLng));
        if (!markers.contains(marker)) {
            markers.add(marker);
        }
    }

    private void addEnd(Locus locus) {
        DateUtils.stamp2Time(locus.getDoubleStamp());
        LatLng latLng = new LatLng(locus.getLat(), locus.getLon());
        // Only the last fix of lists with two or more entries gets the end icon.
        Marker marker = mAMap.addMarker(new MarkerOptions().icon(endDescriptor).position(latLng));
        if (!markers.contains(marker)) {
            markers.add(marker);
        }

    }

    /**
     * maker点击事件回调
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public boolean onMarkerClick(Marker marker) {
        // When offline, shows a toast and returns false, leaving the click to the map's default
        // handling. Otherwise the marker's index in markers selects the matching fix, the info
        // window is suppressed in favour of the card, and returning true consumes the click.
        this.mMarker = marker;
        if (!NetWorkUtil.isNetConnected(getContext())) {
            showToast(R.string.module_location_unknown_host);
            return false;
        }
        LatLng latLng = marker.getPosition();
        int i = markers.indexOf(marker);
        currentLocus = mlocusList.get(i);
        LogUtil.d("currentLocus", "currentLocus:" + currentLocus.toString());
        marker.setInfoWindowEnable(false);
        marker.hideInfoWindow();
        getLocationType(currentLocus.getLocationType());
        tvPointLocalMsg.setText(getSpannableString(currentLocus.getAddress() == null ? "" : currentLocus.getAddress(), currentLocus.getDoubleStamp()));
        tvLocus.setText(currentLocus.getLocationType());
        startJumpAnimation(marker);
        // Replacing regeocodeQuery makes onRegeocodeSearched ignore any reply still pending for an
        // earlier marker.
        regeocodeQuery = new RegeocodeQuery(new LatLonPoint(latLng.latitude, latLng.longitude), 200, GeocodeSearch.AMAP);
        mGeocodeSearch.getFromLocationAsyn(regeocodeQuery);
        return true;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
    }

    //逆地理解析回调
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int code) {
        // Any failure code shows the failure text, even for a reply to an earlier query. A success
        // that fails the checks below leaves the card unchanged.
        if (code == AMapException.CODE_AMAP_SUCCESS) {
            // A reply to an earlier click is dropped, so the address is shown only with the time
            // of its own fix.
            if (regeocodeResult != null && regeocodeResult.getRegeocodeQuery() == regeocodeQuery
                    && regeocodeResult.getRegeocodeAddress() != null && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                getLocationType(currentLocus.getLocationType());
                tvPointLocalMsg.setText(getSpannableString(regeocodeResult.getRegeocodeAddress().getFormatAddress(), currentLocus.getDoubleStamp()));
            }
        } else {
            tvPointLocalMsg.setText(R.string.module_location_get_location_fail);
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Refits the camera to the last built bounds; mBoundsBuilder must already exist, otherwise
        // this throws.
        mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(mBoundsBuilder.build(), 100));
    }

    // 地图视角改变中的回调接口
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        LogUtil.i("onCameraChangeFinish", "onCameraChange");
    }

    // 改变地图看去停止的回调接口
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        LogUtil.i("onCameraChangeFinish", "onCameraChangeFinish");
        rlPlayPath.setEnabled(true);

        if (isCamerFinish && points != null && latLngs != null) {
            if (points.size() > 0) {
                points.clear();
            }
            // Projecting from the finished camera position keeps the screen points aligned with
            // the screenshot taken just after. Each point is also appended to the shared static
            // Staits.mPoints list.
            for (LatLng latLng : latLngs) {
                Point point = mAMap.getProjection().toScreenLocation(latLng);
                points.add(point);
                Staits.mPoints.add(point);
                LogUtil.i("showLocus", "point:" + point);
            }

            // Drops the polyline drawn after a previous replay, so the screenshot shows only the
            // markers.
            if (mPolyline != null) {
                mPolyline.remove();
            }

            mAMap.getMapScreenShot(new AMap.OnMapScreenShotListener() {
                @Override
                public void onMapScreenShot(Bitmap shootcut, int i) {
                    //当前地图以Bitmap的形式返回
                    if (shootcut == null) {
                        return;
                    }
                    // Stores the screenshot in a shared static field; the null check above means
                    // an empty capture leaves the flag armed and opens nothing.
                    Staits.shootcut = shootcut;
                    // The flag is rechecked inside the asynchronous reply and cleared after
                    // launching, so only the first screenshot reply after arming opens the screen.
                    if (isCamerFinish) {
                        Amount amount = mPresenter.getAmount();
                        Intent intent = new Intent(getActivity(), DrawPathActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        Bundle bundle = new Bundle();
                        bundle.putString("title", DateUtils.getFormatDate(amount.getDate()));
                        bundle.putParcelableArrayList("points", points);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, REQUEST_CODE);
                        getActivity().overridePendingTransition(0, 0);
                        isCamerFinish = false;
                    }
                }

                @Override
                public void onMapScreenShot(Bitmap bitmap) {

                }
            });

        }
    }

    //设置地图放大
    @OnClick(R2.id.iv_locationGrade_add)
    void setLocationGradeAdd() {
        // Steps one whole level from the current zoom, so 12.5 becomes 13.5; at 19 or above it
        // only shows a toast.
        currentZoom = mAMap.getCameraPosition().zoom;
        if (currentZoom < 19) {
            currentZoom++;
            mAMap.moveCamera(CameraUpdateFactory.zoomTo(currentZoom));
        } else {
            ToastUtil.toastShort(R.string.module_location_now_is_max_level);
        }
    }

    //设置地图缩小
    @OnClick(R2.id.iv_locationGrade_reduction)
    void setLocationGradeReduction() {
        currentZoom = mAMap.getCameraPosition().zoom;
        // Steps down one level, so 12.5 becomes 11.5, while the current zoom is above
        // minZoomLevel; otherwise it only shows a toast.
        if (currentZoom > minZoomLevel) {
            currentZoom--;
            mAMap.moveCamera(CameraUpdateFactory.zoomTo(currentZoom));
        } else {
            ToastUtil.toastShort(R.string.module_location_now_is_min_level);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 2 from the replay screen draws the whole track as a 5 px orange polyline; it
        // is removed at the next armed camera stop.
        if (requestCode == REQUEST_CODE && resultCode == 2) {
            if (latLngs != null) {
                mPolyline = mAMap.addPolyline(new PolylineOptions().addAll(latLngs).width(5).color(ContextCompat.getColor(getContext(), R.color.ThemeOrange2)));
            }
        }
    }

    /**
     * 完善SpannableString
     *
     * @return spannableString
     */
    private SpannableString getSpannableString(String address, double v) {
        // Joins address, a space and the time, then colours from the end of the address to the
        // end. For an address of length 7 the span starts at index 7, so the space and the time
        // are orange. The address must be non-null; callers pass "" instead of null.
        SpannableString spannableString = new SpannableString(address + " " + DateUtils.getHourAndTime(v));
        spannableString.setSpan(
                new ForegroundColorSpan(activity.getResources().getColor(R.color.ThemeOrange2)),
                address.length(),
                spannableString.length(),
                Spanned.SPAN_MARK_MARK
        );
        return spannableString;
    }

    private void getLocationType(String type) {
        // Only "GPS", "WIFI" and "LBS" change the icon; an empty or other type leaves the previous
        // fix's icon showing.
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("GPS")) {
                ivPointLocalType.setImageResource(R.drawable.icon_gps);
            } else if (type.equals("WIFI")) {
                ivPointLocalType.setImageResource(R.drawable.icon_wifi_positioning);
            } else if (type.equals("LBS")) {
                ivPointLocalType.setImageResource(R.drawable.icon_base_station);
            }
        }
    }

    /**
     * marker点击时跳动一下
     */
    @SuppressLint("ObjectAnimatorBinding")
    public void startJumpAnimation(Marker marker) {
        // Targets the point 30 dp above the marker on screen. The interpolator rises from 0 to 0.5
        // at the midpoint and falls back to 0 at the end (0.25 gives 0.375, 0.75 gives about
        // 0.067). The marker therefore peaks halfway to the target, 15 dp up, and returns over 600
        // ms.
        if (marker != null) {
            //根据屏幕距离计算需要移动的目标点
            final LatLng latLng = marker.getPosition();
            Point point = mAMap.getProjection().toScreenLocation(latLng);
            point.y -= dip2px(getContext(), 30);
            LatLng target = mAMap.getProjection().fromScreenLocation(point);
            //使用TranslateAnimation,填写一个需要移动的目标点
            Animation animation = new TranslateAnimation(target);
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
            marker.setAnimation(animation);
            //开始动画
            marker.startAnimation();
        } else {
            LogUtil.e("amap", "screenMarker is null");
        }
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 30 dp at density 2.75 gives
        // 82.5 + 0.5 = 83 px.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    /**
     * 修改样式文件保存到本地
     */
    private void setMapCustomStyleFile(Context context) {
        // Reads the whole asset in one read sized by available() and rewrites style.data in
        // internal storage on every call, deleting any earlier copy first. An IOException is only
        // logged, and the map is still pointed at filePath.
        String styleName = "style.data";
        FileOutputStream outputStream = null;
        InputStream inputStream = null;
        String filePath = null;
        try {
            inputStream = context.getAssets().open(styleName);
            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);

            filePath = context.getFilesDir().getAbsolutePath();
            File file = new File(filePath + "/" + styleName);
            LogUtil.d("files", file.getAbsolutePath());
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

        // 设置自定义样式
        mAMap.setCustomMapStylePath(filePath + "/" + styleName);
        // 显示地图文字标注
        mAMap.showMapText(true);
    }
}
