/*
 * Shows a device's recorded location history on an AMap map view and replays it as an animated
 * path. playMapLocus takes the fixes, converts raw GPS coordinates to the map's coordinate system,
 * sorts them by time, places start, middle and end markers and, after a one-second delay, fits the
 * camera to them. When the camera settles while isNeedPlay is set, onCameraChangeFinish projects
 * each coordinate to a screen point and hands the list to the BezierView overlay, whose finish
 * callback draws a dotted polyline and sets the state back to stopped. markers and mlocusList are
 * kept in the same order, so a tapped marker's index selects its fix, whose address is shown
 * directly or fetched by an asynchronous reverse-geocode query that is matched when it returns.
 * The map view also receives the fragment's create, resume, pause, save and destroy calls, which
 * it needs to work.
 */
package com.dorrelix.location.function.track;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.MapView;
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
import com.dorrelix.location.bean.Locus;
import com.dorrelix.location.customview.MarkerInfoAdapter;
import com.dorrelix.location.function.locus.cricle.AnimatorPath;
import com.dorrelix.location.utils.DateUtils;
import com.dorrelix.location.utils.Staits;
import com.lk.baselibrary.base.BaseFragment;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.baselibrary.utils.NetWorkUtil;
import com.lk.baselibrary.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Listens to four map and geocoder callbacks plus the BezierView finish callback; the play state
 * moves between STATUS_PLAY and STATUS_STOP through playMapLocus, onPlayClick, onPathMoveFinish
 * and clearMapBuildings.
 */
public class LocusMapFragment extends BaseFragment implements GeocodeSearch.OnGeocodeSearchListener,
        AMap.OnCameraChangeListener, AMap.OnMarkerClickListener, AMap.OnMapLoadedListener, BezierView.OnPathMoveFinishListener {
    private AMap mAMap;
    private MapView mapView;

    @BindView(R2.id.card_play_history)
    CardView cardPlayHistory;//播放轨迹按钮
    @BindView(R2.id.iv_history_play)
    ImageView ivHistoryPlay;//播放按钮
    @BindView(R2.id.bezierView)
    BezierView locusBezierView;//轨迹坐标点动画 view

    private static final int STATUS_PLAY = 1;//播放
    private static final int STATUS_STOP = 2;//暂停,停止

    /**
     * Gate for onCameraChangeFinish: only while this is true does a camera move rebuild the screen
     * points and restart the path animation, so plain panning or zooming after playback ends does
     * not replay it.
     */
    private boolean isNeedPlay = false;//是否需要播放坐标点动画
    private int playStatus = STATUS_STOP;//播放状态,默认为停止（暂停）

    /**
     * Screen pixel positions of latLngs under the camera of the last onCameraChangeFinish; they go
     * stale as soon as the camera moves, which is why onPlayClick compares camera positions before
     * reusing them.
     */
    private ArrayList<Point> points;//转换为的屏幕坐标点

    /**
     * Map coordinates of the current track in time order; zoomPoints, onCameraChangeFinish and the
     * finishing polyline all read from this list.
     */
    private List<LatLng> latLngs;//要显示的坐标点
    /**
     * Same order as mlocusList (start, middle points, end), so markers.indexOf(marker) in
     * onMarkerClick is also the index of that marker's fix.
     */
    private List<Marker> markers;//坐标点 marker

    /**
     * Zoom level recorded with lastCameraPosition; onPlayClick compares it with the current zoom
     * to decide whether the cached screen points still match the map.
     */
    private float lastZoom = 0;//上一次缩放等级

    private Polyline mPolyline;
    LatLngBounds.Builder mBoundsBuilder;

    private ShowLocusContract.Presenter mPresenter;

    //当前缩放等级
    float currentZoom;
    /**
     * Captured once in initMap and restored by clearMapBuildings, which skips the restore while
     * defaultZoom is still 0.
     */
    private LatLng defaultCameraLatLng = null;//地图定位到的默认位置（点击清空按钮的地理位置）
    private float defaultZoom = 0;//地图定位的 默认缩放比例

    private AnimatorPath animatorPath;//动画路径

    /**
     * Set only in onCameraChangeFinish while isNeedPlay is true, and reset to null by
     * clearMapBuildings so the next play always refits the camera.
     */
    private CameraPosition lastCameraPosition = null;//最后一次绘制轨迹时的相机位置
    private CameraPosition currentCameraPosition = null;//点击播放时的相机位置

    private Bitmap mLbsBitmap;
    private BitmapDescriptor mLbsDescriptor;

    private Bitmap startBitmap;
    private BitmapDescriptor startDescriptor;

    private Bitmap endBitmap;
    private BitmapDescriptor endDescriptor;

    private GeocodeSearch mGeocodeSearch;
    private List<Locus> mlocusList;
    private Locus currentLocus;
    /**
     * Kept so onRegeocodeSearched can compare the returned query by identity and ignore any reply
     * that does not belong to the latest click.
     */
    private RegeocodeQuery regeocodeQuery;//currentLocus 等待的逆地理编码请求

    @BindView(R2.id.rl_locus_message)
    RelativeLayout rlLocusMessage;//点击 marker 展示的位置信息布局
    @BindView(R2.id.iv_point_local_type)
    ImageView ivPointLocalType;//位置定位区分 logo
    @BindView(R2.id.tv_point_local_message)
    TextView tvPointLocalMsg;//位置描述信息

    @BindView(R2.id.tv_locus)
    TextView tvLocus;//坐标点 标签

    @BindString(R2.string.module_location_loading_location)
    String mStrLoadingLocation;

    /**
     * The arguments bundle is empty; the fragment receives its data later through playMapLocus.
     */
    public static LocusMapFragment newInstance() {
        Bundle args = new Bundle();
        LocusMapFragment fragment = new LocusMapFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View createView(LayoutInflater inflater,
                           @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.module_location_frag_showlocus,
                container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The lists are created before the map is set up, so callbacks registered in initMap never
        // see them null.
        super.onViewCreated(view, savedInstanceState);

        mlocusList = new ArrayList<>();

        points = new ArrayList<>();
        markers = new ArrayList<>();

        latLngs = new ArrayList<>();

        // Marker icons must exist before any playMapLocus call adds markers.
        initMarkerResource();
        initGeocodeSearch();
        initMap(view);

        // The BezierView reports the end of its animation to onPathMoveFinish, which draws the
        // final polyline.
        locusBezierView.setOnPathMoveFinishListener(this);

        // 此方法必须重写
        mapView.onCreate(savedInstanceState);
    }

    /**
     * 加载 marker 所需资源
     */
    private void initMarkerResource() {
        // Builds the middle-point icon from an inflated layout rather than a drawable, so its look
        // comes from layout_marker.
        mLbsDescriptor = BitmapDescriptorFactory.fromView(LayoutInflater.from(activity).inflate(R.layout.layout_marker, null));

        startBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_start_point);
        startDescriptor = BitmapDescriptorFactory.fromBitmap(startBitmap);

        endBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_end_point);
        endDescriptor = BitmapDescriptorFactory.fromBitmap(endBitmap);
    }

    /**
     * 初始化地理代码搜索 事件
     */
    private void initGeocodeSearch() {
        // If GeocodeSearch cannot be created the exception is only printed and mGeocodeSearch
        // stays null.
        try {
            mGeocodeSearch = new GeocodeSearch(getContext());
            mGeocodeSearch.setOnGeocodeSearchListener(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化AMap对象
     */
    private void initMap(View view) {
        mapView = (MapView) view.findViewById(R.id.map_view);
        // The fragment registers itself for marker clicks and camera changes here; those two
        // callbacks drive the click details and the playback loop.
        mAMap = mapView.getMap();
        mAMap.getUiSettings().setZoomControlsEnabled(false);
        mAMap.setInfoWindowAdapter(new MarkerInfoAdapter());
        mAMap.setOnMarkerClickListener(this);

        mAMap.setOnCameraChangeListener(this);

        // Custom styling has to be enabled on the map before the style file path set in
        // setMapCustomStyleFile takes effect.
        mAMap.setMapCustomEnable(true);

        setMapCustomStyleFile(activity);
        // The camera at this point is whatever the map starts with; it becomes the position
        // clearMapBuildings returns to.
        defaultCameraLatLng = mAMap.getCameraPosition().target;
        defaultZoom = mAMap.getCameraPosition().zoom;
    }

    /**
     * 设置地图自定义样式文件
     *
     * @param context
     */
    private void setMapCustomStyleFile(Context context) {
        String styleName = "style.data";
        FileOutputStream outputStream = null;
        InputStream inputStream = null;
        String filePath = null;
        try {
            // Copies the style asset into the app's internal files directory, because the map
            // reads its custom style from a file path, not from the asset stream.
            inputStream = context.getAssets().open(styleName);
            // Reads the whole asset in one call, sized by available(), and keeps the bytes in
            // memory for the write below.
            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);

            filePath = context.getFilesDir().getAbsolutePath();
            File file = new File(filePath + "/" + styleName);
            LogUtil.d("files", file.getAbsolutePath());
            // Any older copy is deleted and recreated so the file always holds the asset's current
            // bytes.
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            outputStream = new FileOutputStream(file);
            outputStream.write(b);

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Both streams are closed here whether or not the copy failed; a failure while closing
            // is only printed.
            try {
                if (null != inputStream) {
                    inputStream.close();
                }
                if (null != outputStream) {
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The path is set after the try block, so it is applied even when copying raised an
        // IOException.
        mAMap.setCustomMapStylePath(filePath + "/" + styleName);
        mAMap.showMapText(true);

    }

    /**
     * 播放轨迹
     *
     * @param data 要播放的轨迹坐标点
     */
    public void playMapLocus(List<Locus> data) {
        // Reusing the map reloads it; otherwise the map is set up from the fragment's view, which
        // needs getView() to be non-null.
        if (mAMap != null) {
            mAMap.reloadMap();
        } else {
            initMap(getView());//初始化地图展示轨迹
        }
        // Old markers are removed from the map and the list emptied so indexes restart at 0 for
        // the new track.
        if (markers != null) {
            for (Marker m : markers) {
                m.remove();
            }
            markers.clear();
        }
        latLngs.clear();

        // mlocusList holds the same list object as data, so the in-place sort below also orders
        // mlocusList.
        mlocusList = data;

        for (Locus locus : mlocusList) {
            // Only raw GPS fixes are converted; isCorrected is set afterwards so calling
            // playMapLocus again with the same objects does not shift them twice.
            if ("GPS".equals(locus.getLocationType()) && !locus.isCorrected) {
                CoordinateConverter coordinateConverter = new CoordinateConverter(context);
                coordinateConverter.from(CoordinateConverter.CoordType.GPS);
                coordinateConverter.coord(new LatLng(locus.getLat(), locus.getLon()));
                LatLng latLng = coordinateConverter.convert();
                locus.setLat(latLng.latitude);
                locus.setLon(latLng.longitude);
                locus.isCorrected = true;
            }
        }

        rlLocusMessage.setVisibility(View.GONE);//隐藏基站位置信息
        // An empty track hides the play button and returns before any marker, bounds or delayed
        // zoom is set up.
        if (data.size() <= 0) {
            cardPlayHistory.setVisibility(View.GONE);//隐藏播放按钮
            return;
        } else {
            cardPlayHistory.setVisibility(View.VISIBLE);//显示播放按钮
        }
        // Sorts by timestamp, earliest first; the difference is truncated to int, so stamps 10.0
        // and 10.7 differ by 0.7, which becomes 0 and counts as equal.
        Collections.sort(data, new Comparator<Locus>() {
            @Override
            public int compare(Locus locus1, Locus locus2) {
                return (int) (locus1.getDoubleStamp() - locus2.getDoubleStamp());
            }
        });

        mBoundsBuilder = new LatLngBounds.Builder();

        // A single fix gets only the start icon; no end marker is added.
        if (data != null && data.size() == 1) {
            addStart(data.get(0));
            LatLng currentLatlng = new LatLng(data.get(0).getLat(), data.get(0).getLon());
            latLngs.add(currentLatlng);
            //加载每个点的经纬度，用于包含所有的Marker点 以达到适合的缩放效果
            mBoundsBuilder.include(currentLatlng);

        } else {
            for (int i = 0; i < data.size(); i++) {
                LatLng currentLatlng = new LatLng(data.get(i).getLat(), data.get(i).getLon());
                LogUtil.i("playMapLocus", "latlng:" + currentLatlng);
                LogUtil.i("playMapLocus", "locus:" + data.get(i).toString());
                // For n fixes this adds start at 0, addMark for 1 to n-2 and end at n-1, keeping
                // markers in the same order as data; with n = 2 only the start and end markers
                // appear.
                if (i == 0) {
                    addStart(data.get(0));
                }
                if (i == data.size() - 1) {
                    addEnd(data.get(data.size() - 1));
                }

                if (i != 0 && i != data.size() - 1) {
                    addMark(data.get(i));
                }

                latLngs.add(currentLatlng);
                //加载每个点的经纬度，用于包含所有的Marker点 以达到适合的缩放效果
                mBoundsBuilder.include(currentLatlng);
            }
        }

        //延迟一秒后在主线程缩放到包含全部坐标点的位置，并开始播放
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The worker thread only waits one second and never touches the map; all map work
                // is posted back to the main looper.
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        //调用此方法，以最佳缩放等级显示完整轨迹
                        if (null != mAMap) {
                            // Fitting the camera moves the map, and the flags set next let
                            // onCameraChangeFinish treat the settled camera as the start of
                            // playback.
                            zoomPoints();
                            playStatus = STATUS_PLAY;//播放轨迹（逐个展示坐标点）
                            isNeedPlay = true;
                        }
                    }
                });
            }
        }).start();

    }

    //添加普通的Marker点
    private void addMark(Locus data) {
        // addMark, addStart and addEnd differ only in the icon; each appends the new marker, so
        // the list order follows the order of calls.
        LatLng latLng = new LatLng(data.getLat(), data.getLon());
        MarkerOptions markOptiopns = new MarkerOptions()
                .icon(mLbsDescriptor)
                .position(latLng);
        Marker marker = mAMap.addMarker(markOptiopns);
        if (!markers.contains(marker)) {
            markers.add(marker);
        }
    }

    //添加 起点Marker
    private void addStart(Locus locus) {
        LatLng latLng = new LatLng(locus.getLat(), locus.getLon());
        MarkerOptions markOptiopns = new MarkerOptions()
                .icon(startDescriptor)
                .position(latLng);
        Marker marker = mAMap.addMarker(markOptiopns);
        if (!markers.contains(marker)) {
            markers.add(marker);
        }
    }

    //添加 终点Marker
    private void addEnd(Locus locus) {
        LatLng latLng = new LatLng(locus.getLat(), locus.getLon());
        MarkerOptions markOptiopns = new MarkerOptions()
                .icon(endDescriptor)
                .position(latLng);
        Marker marker = mAMap.addMarker(markOptiopns);
        if (!markers.contains(marker)) {
            markers.add(marker);
        }
    }

    /**
     * 调用此方法，以最佳缩放等级显示完整轨迹
     */
    public void zoomPoints() {
        // With no coordinates there are no bounds to build, so the camera is left untouched.
        if (latLngs == null || latLngs.isEmpty()) {
            return;
        }

        // Bounds are rebuilt from latLngs rather than reused from playMapLocus, so this also works
        // after the builder was replaced.
        mBoundsBuilder = new LatLngBounds.Builder();

        for (int i = 0; i < latLngs.size(); i++) {
            mBoundsBuilder.include(latLngs.get(i));
        }
        // 100 is the padding in pixels kept between the track's bounding box and the map view's
        // edges.
        mAMap.moveCamera(CameraUpdateFactory.newLatLngBounds(mBoundsBuilder.build(), 100));
    }

    /**
     * 播放历史轨迹点动画
     */
    private void playLocus() {
        if (null != locusBezierView) {
            // Nothing to animate: the overlay is hidden and the button reverts to the start icon,
            // though playStatus is not changed here.
            if (null == points || points.size() == 0) {
                locusBezierView.setVisibility(View.GONE);//贝塞尔曲线 藏
                if (null != ivHistoryPlay) {
                    ivHistoryPlay.setImageResource(R.drawable.icon_start);//播放按钮设置为开始图标
                }
                return;
            }
            locusBezierView.setVisibility(View.VISIBLE);//贝塞尔曲线 显
            locusBezierView.setPointList(points);

            // The animation gets 300 ms per point, so a 12-point track plays for 3600 ms.
            int duration = 300 * points.size();
            try {
                // A smoothness of 0 is passed to the overlay; a NumberFormatException from it is
                // ignored and the animation still starts.
                locusBezierView.setLineSmoothness(0);
            } catch (NumberFormatException nfe) {
            }
            locusBezierView.startAnimation(duration);

            if (null != ivHistoryPlay) {
                ivHistoryPlay.setImageResource(R.drawable.icon_pause);//播放按钮设置为暂停图标
            }
        }
    }

    /**
     * 设置展示坐标点位置信息
     *
     * @param isVisible 展示状态
     */
    private void setLocusMessageVisible(int isVisible) {
        if (null != rlLocusMessage) {
            // The panel is made visible in every case; GONE only slides it up out of sight, it
            // does not change its visibility.
            rlLocusMessage.setVisibility(View.VISIBLE);
            if (isVisible == View.VISIBLE) {
                AnimatorSet animatorSet = new AnimatorSet();
                // Slides the panel down from one panel height above its place to its resting
                // position over 500 ms; the GONE branch reverses this.
                ObjectAnimator animator = ObjectAnimator.ofFloat(rlLocusMessage, "translationY", -rlLocusMessage.getHeight(), 0);
                animatorSet.playTogether(animator);
                animatorSet.setDuration(500);
                animatorSet.start();
                animatorSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                    }
                });
            } else if (isVisible == View.GONE) {
                AnimatorSet animatorSet = new AnimatorSet();
                ObjectAnimator animator = ObjectAnimator.ofFloat(rlLocusMessage, "translationY", 0, -rlLocusMessage.getHeight());
                animatorSet.playTogether(animator);
                animatorSet.setDuration(500);
                animatorSet.start();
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
     * 地图 marker 被点击
     *
     * @param marker
     * @return
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public boolean onMarkerClick(Marker marker) {

        // Without a network connection the click returns false, so it is not consumed and no
        // detail lookup starts.
        if (!NetWorkUtil.isNetConnected(getContext())) {
            showToast(R.string.module_location_unknown_host);
            return false;
        }
        LatLng position = marker.getPosition();

        // Works because markers is in the same order as mlocusList; for example the third marker
        // added maps to the third fix after sorting.
        int i = markers.indexOf(marker);
        currentLocus = mlocusList.get(i);
        LogUtil.d("currentLocus", "currentLocus:" + currentLocus.toString());
        // The map's own info window is turned off and hidden; details show in rlLocusMessage
        // instead.
        marker.setInfoWindowEnable(false);
        marker.hideInfoWindow();
        setLocationType(currentLocus);

        startJumpAnimation(marker);

        // Clearing the pending query first means any reply still in flight for an earlier marker
        // no longer matches and is dropped.
        regeocodeQuery = null;
        // A fix that already carries an address is shown at once with its time; otherwise a
        // reverse lookup is sent within a 200 m radius using AMap coordinates.
        if (null != currentLocus && currentLocus.getAddress() != null && !"".equals(currentLocus.getAddress())) {
            tvPointLocalMsg.setText(getSpannableString(currentLocus.getAddress(), currentLocus.getDoubleStamp()));
        } else {
            regeocodeQuery = new RegeocodeQuery(new LatLonPoint(position.latitude,
                    position.longitude), 200, GeocodeSearch.AMAP);
            mGeocodeSearch.getFromLocationAsyn(regeocodeQuery);
        }

        // Returning true consumes the click so the map does not run its default marker handling.
        return true;
    }

    /**
     * 开始移动动画
     */
    @SuppressLint("ObjectAnimatorBinding")
    public void startJumpAnimation(Marker marker) {
        if (marker != null) {
            //根据屏幕距离计算需要移动的目标点
            final LatLng latLng = marker.getPosition();
            // The jump target is found in screen space: the marker's pixel position moved up by 30
            // dp, then turned back into a map coordinate.
            Point point = mAMap.getProjection().toScreenLocation(latLng);
            // At density 3.0, 30 dp is 90 px, so the target lies 90 px above the marker.
            point.y -= dip2px(getContext(), 30);
            LatLng target = mAMap.getProjection()
                    .fromScreenLocation(point);
            //使用TranslateAnimation,填写一个需要移动的目标点
            Animation animation = new TranslateAnimation(target);
            // Maps progress so the marker rises and falls back: input 0 gives 0, 0.25 gives 0.375,
            // 0.5 gives 0.5, and 1 gives 0.5 - sqrt(0.25) = 0, so it peaks halfway to the target
            // and ends where it started.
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
        // Adds 0.5 before truncating to round to the nearest pixel: 30 dp at density 2.75 is 82.5,
        // plus 0.5 gives 83.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 设置方位文字显示
     *
     * @param locus
     */
    private void setLocationType(Locus locus) {
        // With a fix the icon follows its location type and the label shows the type text; with
        // null both fall back to the base-station icon and "LBS".
        if (locus != null) {
            final String stamp = locus.getLocationType();
            getLocationType(stamp);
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
     * Only the three type strings GPS, WIFI and LBS change the icon; any other value, or an empty
     * one, leaves the previous icon in place.
     */
    private void getLocationType(final String stamp) {
        if (!TextUtils.isEmpty(stamp)) {
            if (stamp.equals("GPS")) {
                ivPointLocalType.setImageResource(R.drawable.icon_gps);
            } else if (stamp.equals("WIFI")) {
                ivPointLocalType.setImageResource(R.drawable.icon_wifi_positioning);
            } else if (stamp.equals("LBS")) {
                ivPointLocalType.setImageResource(R.drawable.icon_base_station);
            }
        }
    }

    /**
     * 接受回调的解析，逆地理编码的转换
     *
     * @param regeocodeResult
     * @param rCode
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // On success the panel updates only when the reply's query is the one stored by the latest
        // click and it has a formatted address.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            // A reply to an earlier click, or one that arrives after the map was cleared, is
            // dropped, so the address is shown only with the time of its own fix.
            if (regeocodeResult != null && regeocodeResult.getRegeocodeQuery() == regeocodeQuery
                    && regeocodeResult.getRegeocodeAddress() != null && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                setLocationType(currentLocus);
                // The time shown is taken from currentLocus, the fix whose click sent the matching
                // query.
                tvPointLocalMsg.setText(getSpannableString(regeocodeResult.getRegeocodeAddress().getFormatAddress(), currentLocus.getDoubleStamp()));
            }
        } else {
            // Any non-success code resets the type display to the LBS fallback and shows the
            // failure text, whichever query it answers.
            setLocationType(null);
            tvPointLocalMsg.setText(R.string.module_location_get_location_fail);
        }

    }

    /**
     * Forward geocoding is never requested here, so this callback has nothing to handle.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        LogUtil.i("onCameraChangeFinish", "onCameraChange");
    }

    /**
     * 地图缩放事件 回调
     *
     * @param lastCameraPosition
     */
    @Override
    public void onCameraChangeFinish(CameraPosition lastCameraPosition) {
        LogUtil.i("onCameraChangeFinish", "onCameraChangeFinish");
        // Only runs while a playback is pending; the positions recorded here are what onPlayClick
        // later compares with.
        if (isNeedPlay) {
            this.lastCameraPosition = lastCameraPosition;
            lastZoom = lastCameraPosition.zoom;
            // Old points are dropped so the list matches the current camera and holds exactly one
            // point per coordinate.
            if (points != null && points.size() > 0) {
                //清除上次绘制
                points.clear();
            }

            for (LatLng latlng : latLngs) {
                // Each coordinate is projected with the settled camera, so the overlay's path
                // lines up with the markers on screen.
                Point point = mAMap.getProjection().toScreenLocation(latlng);
                points.add(point);
                // Every projected point is also appended to the shared list in Staits, which this
                // method does not clear.
                Staits.mPoints.add(point);
                LogUtil.i("playMapLocus", "point:" + point);
            }

            // The dotted polyline from an earlier run is removed so it does not show under the
            // animated path.
            if (null != mPolyline) {
                //清除之前绘制
                mPolyline.remove();
            }
            playLocus();
        }
    }

    /**
     * 播放或者暂停轨迹动画
     *
     * @param view
     */
    @OnClick(R2.id.card_play_history)
    public void onPlayClick(View view) {
        if (null != mPolyline) {
            mPolyline.remove();//如果存在，则移除用直线连接的轨迹线
        }
        // Play from stopped: if the camera has not moved since the points were projected they are
        // replayed as is; otherwise zoomPoints refits the camera.
        if (playStatus == STATUS_STOP) {//处于停止（暂停）状态,则执行播放
            if (null != mAMap) {
                currentCameraPosition = mAMap.getCameraPosition();
                if (null != lastCameraPosition && null != currentCameraPosition) {
                    float currentZoom = mAMap.getCameraPosition().zoom;
                    // All three values must match exactly (longitude, latitude and zoom); any pan
                    // or zoom in between forces a refit.
                    if (lastCameraPosition.target.longitude == currentCameraPosition.target.longitude && lastCameraPosition.target.latitude == currentCameraPosition.target.latitude && lastZoom == currentZoom) {
                        //上次的位置和暂停时的位置一样，同时缩放级别一样，两者都没有变化，则直接播放轨迹动画
                        playLocus();
                    } else {
                        //上次的位置和暂停时的位置不一样，或者缩放级别不一样，则需要重新自定义展示轨迹动画
                        zoomPoints();
                    }
                } else {
                    zoomPoints();
                }
            }
            // The detail panel slides away while the track plays, and isNeedPlay is set so the
            // next settled camera restarts the animation.
            setLocusMessageVisible(View.GONE);
            ivHistoryPlay.setImageResource(R.drawable.icon_pause);
            isNeedPlay = true;
            playStatus = STATUS_PLAY;
        } else {
            // 当前状态为播放中,则停止轨迹播放
            locusBezierView.stopAnimation();
            // Pausing clears isNeedPlay, so camera moves made while paused do not restart
            // playback.
            ivHistoryPlay.setImageResource(R.drawable.icon_start);
            isNeedPlay = false;
            playStatus = STATUS_STOP;
        }
    }

    /**
     * 控制地图视图放大
     */
    @OnClick({R2.id.iv_zoomlevel_add})
    void setLocationGradeAdd() {
        // Zooms in by one level from the current zoom, e.g. 15 becomes 16; at the maximum level a
        // toast is shown instead.
        currentZoom = mAMap.getCameraPosition().zoom;
        if (currentZoom < mAMap.getMaxZoomLevel()) {
            currentZoom += 1;
            mAMap.moveCamera(CameraUpdateFactory.zoomTo(currentZoom));
        } else {
            ToastUtil.toastShort(R.string.module_location_now_is_max_level);
        }
    }

    /**
     * 控制地图视图缩小
     */
    @OnClick({R2.id.iv_zoomlevel_reduction})
    void setLocationGradeReduction() {
        // Zooms out by one level, e.g. 15 becomes 14; at the minimum level a toast is shown
        // instead.
        currentZoom = mAMap.getCameraPosition().zoom;
        if (currentZoom > mAMap.getMinZoomLevel()) {
            currentZoom -= 1;
            mAMap.moveCamera(CameraUpdateFactory.zoomTo(currentZoom));
        } else {
            ToastUtil.toastShort(R.string.module_location_now_is_min_level);
        }
    }

    @Override
    public void onMapLoaded() {
    }

    /**
     * Builds a straight-line AnimatorPath through the given screen points, starting with a move to
     * the first point; an empty list leaves the path with no segments.
     */
    public void setPath(List<Point> lineList) {
        animatorPath = new AnimatorPath();
        if (!lineList.isEmpty()) {
            animatorPath.moveTo(lineList.get(0).x, lineList.get(0).y);
            // The loop starts at 0, so the first lineTo goes to the point the path already sits
            // on.
            for (int i = 0; i < lineList.size(); i++) {
                animatorPath.lineTo(lineList.get(i).x, lineList.get(i).y);
            }
        }
    }

    /**
     * 处理始末位置时间字体的颜色
     *
     * @param time
     */
    private SpannableString getSpannableString(String address, double time) {
        // The time text is appended after one space and coloured from the end of the address: for
        // the address "Park Gate" (9 chars), the span runs from 9 to the end, covering the space
        // and the time.
        SpannableString spannableString = new SpannableString(address + " " + DateUtils.getHourAndTime(time));
        int emailStart = address.length();
        int emailEnd = spannableString.length();

        // Needs activity to be attached, since the colour is read through its resources.
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(activity.getResources().getColor(R.color.ThemeOrange2));
        spannableString.setSpan(colorSpan, emailStart, emailEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//SPAN_INCLUSIVE_EXCLUSIVE包含起始节点，不包含结束节点
        return spannableString;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //释放掉上次load的图片
        if (null != mLbsBitmap) {
            mLbsBitmap.recycle();
        }
    }

    /**
     * Called by the BezierView when its path animation ends; it replaces the animation with a
     * permanent dotted line and resets the controls.
     */
    @Override
    public void onPathMoveFinish() {
        if (null != latLngs) {
            // Cleared first so the camera changes that follow do not start the animation again.
            isNeedPlay = false;
            if (null != activity) {
                BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory
                        .fromResource(R.drawable.ic_direct_locus);
                // The line runs through every coordinate in time order, 25 px wide, dotted, with
                // the direction texture drawn along it.
                mPolyline = mAMap.addPolyline(new PolylineOptions().
                        addAll(latLngs).width(25).setDottedLine(true)
                        .setCustomTexture(bitmapDescriptor)
                        .setDottedLineType(0)
                        .color(ContextCompat.getColor(activity, R.color.module_location_ff7e00)));
            }
            if (null != ivHistoryPlay) {
                ivHistoryPlay.setImageResource(R.drawable.icon_start);
            }
            // After playback the panel slides in and shows the earliest fix, which is first in
            // mlocusList after sorting.
            setLocusMessageVisible(View.VISIBLE);
            playStatus = STATUS_STOP;

            if (mlocusList != null && mlocusList.size() != 0) {
                currentLocus = mlocusList.get(0);
                getLocationType(currentLocus.getLocationType());
                // A fix without an address still shows its time, after an empty address and one
                // space.
                tvPointLocalMsg.setText(getSpannableString(currentLocus.getAddress() == null ? "" : currentLocus.getAddress(), currentLocus.getDoubleStamp()));
                tvLocus.setText(currentLocus.getLocationType());
            }
        }
    }


    /**
     * 清空地图
     */
    public void clearMapBuildings() {
        //清除上次绘制
        points.clear();
        // With no saved camera, the next onPlayClick always refits the camera instead of reusing
        // stale points.
        lastCameraPosition = null;

        // The overlay is stopped only while it reports that it is playing.
        if (null != locusBezierView) {
            if (locusBezierView.isPlaying()) {
                //停止播放
                locusBezierView.stopAnimation();
            }
        }

        lastZoom = 0;

        // Markers are removed one by one and the list emptied, so no index mapping from the old
        // track survives.
        if (null != markers && markers.size() != 0) {
            for (int i = 0; i < markers.size(); i++) {
                markers.get(i).remove();
            }
            markers.clear();
        }
        if (null != mPolyline) {
            mPolyline.remove();
        }
        latLngs.clear();

        playStatus = STATUS_STOP;

        currentLocus = null;
        // Dropping the pending query makes any reverse-geocode reply still in flight for the old
        // track fail the identity check.
        regeocodeQuery = null;
        setLocationType(null);
        tvPointLocalMsg.setText(R.string.module_location_now_no_track_info);
        // clear removes all remaining overlays from the map and removecache drops its cached data.
        if (mAMap != null) {
            mAMap.clear();
            mAMap.removecache();
        }
        // Returns the camera to the position and zoom captured when the map was first set up.
        if (defaultCameraLatLng != null && defaultZoom != 0) {
            mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(defaultCameraLatLng, defaultZoom));
        }
    }

    /**
     * 设置 fragment 的可见状态
     *
     * @param hidden 传给 setUserVisibleHint 的值
     */
    public void setHidden(boolean hidden) {
        // The flag is passed unchanged, so setHidden(true) gives a visibility hint of true.
        setUserVisibleHint(hidden);
    }

    /**
     * 停止轨迹播放动画
     */
    public void stopAnimation() {
        // Only stops the overlay; playStatus, isNeedPlay and the button icon are left as they are.
        if (null != locusBezierView) {
            locusBezierView.stopAnimation();
        }
    }

    //============================== Maps Life Comment ==================================//

    // 实现生命周期
    @Override
    public void onResume() {
        // The map view has to be resumed and paused together with the fragment.
        super.onResume();
        // 此方法必须重写
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // 此方法必须重写
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // The map view saves its own state into the same bundle that reaches it in onCreate on
        // recreation.
        super.onSaveInstanceState(outState);
        // 此方法必须重写
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        // The map view is destroyed here, with the fragment, and not in onDestroyView.
        super.onDestroy();
        // 此方法必须重写
        mapView.onDestroy();
    }
    //=================================================================================//
}
