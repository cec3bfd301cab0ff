/*
 * Runs the heart-rate screen for the device held in DataCache: it charts one day's readings
 * against an upper and lower threshold, and shows the latest reading, the report switch, the
 * report interval and a one-minute countdown for an on-demand measurement. Presenter answers
 * arrive in showLastHeart. It stores the thresholds, switch, interval and latest reading,
 * refreshes the labels through showUiData, sizes the y axis and hands the day's list to setData
 * and drawData. Starting a measurement writes a greenDAO record keyed by the device IMEI with a
 * timeout, and starts the timer in CountDownHeartService. Tick and finish broadcasts then drive
 * the button and the reading, and the record tells showUiData whether a measurement is still
 * pending. The Dagger injection in onCreate must run before any presenter, cache or database use,
 * and onDestroy releases each registration that onCreate made.
 */
package com.midezo.deviceinfo.activity.heart_breat;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;
import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BasePresenterActivity;
import com.midezo.deviceinfo.customview.TempHeartMarkerView;
import com.midezo.deviceinfo.activity.temperature.XAxisFormater;
import com.midezo.deviceinfo.utils.DateUtils;
import com.midezo.deviceinfo.utils.ToastUtil;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.bean.TempOrHeartResponse;
import com.lk.baselibrary.constants.CMDS;
import com.lk.baselibrary.constants.Constants;
import com.lk.baselibrary.customview.TitlebarView;
import com.lk.baselibrary.customview.TxDialog;
import com.lk.baselibrary.dao.DeviceHeartRecord;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.mqtt.event.HeartRefreshEvent;
import com.lk.baselibrary.service.CountDownHeartService;
import com.lk.baselibrary.utils.LogUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the MVP view for its presenter, and also as title-bar, chart-selection and countdown
 * listener; mPresenter is inherited from BasePresenterActivity.
 */
public class HeartDeticalActivity extends BasePresenterActivity<HeartDeticalPersenter>
        implements HeartDeticalContract.IView, TitlebarView.BtnClickListener, OnChartValueSelectedListener, CountDownHeartService.OnCountDownListener {
    /**
     * Request tags passed to setSwitchOrFrequency and handed back to viewSetSwitchOrFreSuccess,
     * which uses them to tell whether the switch or the interval was saved.
     */
    private int TYPE_SET_SWITCH = 1;
    private int TYPE_SET_FRE = 2;
    private TxDialog txDialog;
    @Inject
    DataCache cache;
    @BindView(R.id.heart_chart)
    LineChart heartChart;
    @BindView(R.id.tv_heart_fre)
    TextView tvHeartFre;
    @BindView(R.id.ll_lastday)
    LinearLayout llLastDay;
    @BindView(R.id.ll_nextday)
    LinearLayout llNextDay;
    @BindView(R.id.cl_choose_day)
    RelativeLayout clChooseDay;
    @BindView(R.id.ll_heart_chart)
    LinearLayout llHeartChart;
    @BindView(R.id.ll_heart_chart_root)
    LinearLayout llHeartChartRoot;
    @BindView(R.id.tv_lastday)
    TextView tvLastDay;
    @BindView(R.id.tv_nextday)
    TextView tvNextDay;
    @BindView(R.id.tv_toady)
    TextView tvToady;
    @BindView(R.id.btn_get_last_heart)
    LinearLayout btnGetLastHeart;
    @BindView(R.id.tv_last_heart)
    TextView tvLastHeart;
    //心率开关
    @BindView(R.id.iv_heart_option)
    ImageView ivHeartOption;
    @BindView(R.id.tv_last_up_time)
    TextView tvLastUpTime;
    //测量按钮
    @BindView(R.id.tv_btn_detical)
    TextView tvBtnDetical;
    /**
     * Day whose readings are charted. It starts as the current moment; after the first day change
     * it holds local midnight, because sdf parses a date-only string.
     */
    private Date selectDate = new Date();
    /**
     * Parses the date-only strings from returnDate back into a Date; without time fields the
     * result is midnight in the default time zone.
     */
    private SimpleDateFormat sdf;

    private XAxis xAxis;
    private YAxis yAxis;
    /**
     * Pending switch value: it is written by setSwitch and copied into currStepSwitch only when
     * the presenter confirms.
     */
    private int options = 0; //要设置的开关状态，和当前开关状态相反的值
    private String startDate;
    private String date;
    /**
     * One string per forced x label position; initChart asks for five labels over the 0 to 24
     * range, which fall at 0, 6, 12, 18 and 24.
     */
    String[] xLabels = new String[]{"0", "6", "12", "18", "24",};
    /**
     * 上报频率
     */
    private int heartReportFrequency = 60;
    /**
     * 用于测量间隔的临时变量 开启开关操作默认0
     */
    private int patchReportFre = 0;
    //最后一条心率时间
    private long lastReportTime=0;
    /**
     * 上报阀值
     */
    private LimitLine lLMaxLine;
    private LimitLine lLMinLine;
    /**
     * Thresholds from the last response. setData draws them as limit lines, and showLastHeart
     * widens the y range so both stay inside it. Both stay 0 until a response with data arrives.
     */
    private double upLineNumber = 0;
    private double lowLineNumber = 0;


    /**
     * Reporting switch as last reported or confirmed; 0 shows the off icon and any other value
     * shows the on icon.
     */
    private int currStepSwitch;

    /**
     * Serves as the forced y label count in setData, and splits the y span into four intervals
     * when showLastHeart pads the axis.
     */
    private int precentLabelCounts = 5; //y轴标签个数

    /**
     * Created in initChart; onValueSelected writes the time and value into it before the chart
     * draws it over the tapped entry.
     */
    TempHeartMarkerView myMarkerView;


    private ServiceConnection connection;
    /**
     * Null until onServiceConnected and again after a disconnect, so each use below checks it
     * first.
     */
    private CountDownHeartService mCountDownHeartService;
    private CountDownTimer heartCounter;
    private HeartBroadReceiver heartBroadReceiver;
    /**
     * Latest reading as text. cmdGetHeartSuccess stores the dash as "0", so "0" stands for no
     * reading; the field is null until a response carries lastData.
     */
    private String lastHeart;
    private boolean mIsServiceBinds = false;

    @Inject
    GreenDaoManager greenDaoManager;
    /**
     * Set by a refresh event and read by showUiData, which stops the service's countdown while it
     * is true.
     */
    private boolean isStopTimer = false;
    private MaterialDialog mInputDialog;
    //上报间隔输入对话框
    private TxDialog mFrequencyDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_heart_detical);
        // Views must be bound before initView, initChart and the receiver touch them.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        //通过activity获取和dagger关联的module
        DaggerHeartDeticalComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .activityModule(new ActivityModule(this, this))
                .baseModule(new BaseModule())
                .build()
                .inject(this);
        // Selected day as a yyyy-MM-dd string; every queryLastHeart call sends this format.
        date = DateFormat.format("yyyy-MM-dd", selectDate).toString();
        //获取当前时间
        long currentTimeMillis = System.currentTimeMillis();
        //获取一周前的毫秒数
        currentTimeMillis = currentTimeMillis - (7 * 24 * 3600 * 1000);
        LogUtil.d("startDateMillions", "startDateMillions:" + currentTimeMillis);
        //一周前的日期
        startDate = DateFormat.format("yyyy-MM-dd", new Date(currentTimeMillis)).toString();
        // Not thread-shared; used only from the click handlers on the main thread.
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        titlebarView.setTitleBarClickListener(this);
        // The activity registers itself as the service's countdown listener once the binding
        // completes; until then mCountDownHeartService stays null.
        connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                //服务不等于空，设置服务的计时监听接口
                CountDownHeartService.TimerBinder bider = (CountDownHeartService.TimerBinder) service;
                // The binder is cast to TimerBinder, so this connection only works with
                // CountDownHeartService's own binder.
                mCountDownHeartService = bider.getService();
                if (mCountDownHeartService != null) {
                    mCountDownHeartService.setOnCountDownListener(HeartDeticalActivity.this);
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                //服务没有链接上
                mCountDownHeartService = null;
            }
        };
        // Chart setup runs before the first query so showLastHeart finds xAxis and yAxis ready.
        initView();
        initChart();

        // Binding gives the listener link. Starting the service as well keeps it running on its
        // own terms after this screen unbinds, so a countdown can outlast the activity.
        Intent serviceIntent = new Intent(this, CountDownHeartService.class);
        bindService(serviceIntent, connection, BIND_AUTO_CREATE);
        startService(serviceIntent);

        //注册广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Constants.ACTION_FINISH_HEART);
        intentFilter.addAction(Constants.ACTION_TICKING_HEART);
        if (heartBroadReceiver == null) {
            heartBroadReceiver = new HeartBroadReceiver();
        }
        // With a null handler, onReceive runs on the main thread, so it can touch views directly;
        // only senders holding Constants.PERMISSION_WATCH_RECEIVER are delivered.
        registerReceiver(heartBroadReceiver, intentFilter, Constants.PERMISSION_WATCH_RECEIVER, null);


        //请求最后一次心率
        mPresenter.queryLastHeart(CMDS.CMD_QUERY_HEART, date);

    }

    /**
     * Shows the default interval of 60 before any server answer, then leaves the next-day button
     * disabled because the screen opens on today.
     */
    private void initView() {
        //上报频率
        String frequency = heartReportFrequency + getString(R.string.heart_rate_unit);
        if (tvHeartFre != null) {
            tvHeartFre.setText(frequency);
        }
        //默认禁用下一天按钮
        initNextDayBtnDisAble();
    }

    //禁用下一天按钮
    private void initNextDayBtnDisAble() {
        // Setting the text colour as well as the enabled state makes the disabled button look
        // grey; pressLastDate restores white when it enables it.
        llNextDay.setEnabled(false);
        tvNextDay.setTextColor(getResources().getColor(R.color.color_999999));
    }

    /**
     * The 50 to 150 range with seven labels only lasts until the first setData, which replaces it
     * with the computed range and five labels.
     */
    private void initChart() {

        heartChart.getDescription().setEnabled(false);
        heartChart.setTouchEnabled(true);
        heartChart.setOnChartValueSelectedListener(this);
        //不绘制网格背景
        heartChart.setDrawGridBackground(false);
        //禁用右侧Y轴
        heartChart.getAxisRight().setEnabled(false);
        myMarkerView = new TempHeartMarkerView(HeartDeticalActivity.this);

        //把自定义的myMarkerView对象传到图表视图中。
        myMarkerView.setChartView(heartChart);
        // The marker is drawn over the highlighted entry, with text supplied by onValueSelected.
        heartChart.setMarker(myMarkerView);
        heartChart.setDragEnabled(true);
        //禁用缩放
        heartChart.setScaleEnabled(false);

        heartChart.getLegend().setEnabled(false);
        // Forced label count on a 0 to 24 axis puts labels exactly every six hours.
        heartChart.getXAxis().setLabelCount(5, true);
        heartChart.setNoDataText(getString(R.string.no_data));
        heartChart.setNoDataTextColor(getResources().getColor(R.color.ThemeOrange2));
        heartChart.setPinchZoom(false);

        //X轴
        xAxis = heartChart.getXAxis();
        //修改X轴的Label位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //轴的最小值
        xAxis.setAxisMinimum(0f);
        //轴的最大值
        xAxis.setAxisMaximum(24f);
        //格式化X轴的标签
        xAxis.setValueFormatter(new XAxisFormater(xLabels));
        //轴的线宽。
        xAxis.setAxisLineWidth(0.5f);
        xAxis.setGridLineWidth(0.5f);
        xAxis.setAxisLineColor(getResources().getColor(R.color.color_999999));
        xAxis.setGridColor(getResources().getColor(R.color.axis_line_color));
        xAxis.setTextColor(getResources().getColor(R.color.c_999999));
        xAxis.setTextSize(9f);

        //左侧Y轴
        yAxis = heartChart.getAxis(YAxis.AxisDependency.LEFT);
        yAxis.setDrawGridLines(true);
        //设置轴线颜色
        yAxis.setAxisLineWidth(0.5f);
        yAxis.setAxisLineColor(getResources().getColor(R.color.color_999999));
        yAxis.enableGridDashedLine(10f, 5f, 0f);
        yAxis.setTextColor(getResources().getColor(R.color.c_999999));
        yAxis.setTextSize(9f);
        //最大、最小值
        yAxis.setAxisMaximum(150f);
        yAxis.setAxisMinimum(50f);
        // The true flag forces exactly seven evenly spaced labels, here at every 50/3 units
        // between 50 and 150.
        yAxis.setLabelCount(7, true);
        yAxis.setYZeroShow(false);
        //绘制限制线
        yAxis.setDrawLimitLinesBehindData(false);
        //绘制限制线
        xAxis.setDrawLimitLinesBehindData(false);
        //可见性图例
        heartChart.getLegend().setEnabled(false);
        heartChart.invalidate();
    }

    @Override
    public int getTitleText() {
        return R.string.title_heart;
    }



    /**
     * The dialog is prefilled with the current interval. Zero is accepted; a negative or
     * non-numeric entry shows a toast and leaves the dialog open for correction.
     */
    @Override
    public void showFrequencyDialog() {
        String content = Integer.toString(heartReportFrequency);
        showDialog(
                getString(R.string.report_interval),
                content,
                getString(R.string.please_input_report_interval),
                101,
                new TxDialog.OnDialogPostiveClick() {
                    @Override
                    public void postiveClick(String content, TxDialog dialog) {
                        int interval;
                        try {
                            interval = Integer.parseInt(content);
                        } catch (NumberFormatException e) {
                            interval = -1;
                        }
                        // The text is checked here because executeSet parses it again with no
                        // catch.
                        if (interval >= 0) {
                            executeSet(content);
                            dialog.dismiss();
                        } else {
                            Toast.makeText(context, R.string.please_input_correct_report_interval, Toast.LENGTH_SHORT).show();
                        }
                    }
                },null);
    }

    /**
     * Nothing changes when the response, its data or lastData is null, so the previous labels and
     * chart stay on screen.
     */
    @Override
    public void showLastHeart(TempOrHeartResponse response) {
        if (response == null || response.getData() == null || response.getData().getLastData() == null)
            return;
        // The interval arrives as decimal text and is truncated, so "30.0" becomes 30. This parse
        // and the two threshold parses throw on non-numeric or null text, and nothing in this
        // method catches that.
        heartReportFrequency = (int) Double.parseDouble(response.getData().getFrequency());
        currStepSwitch = response.getData().getSwitchOption();
        lastHeart = response.getData().getLastData();
        lastReportTime=response.getData().getLastDataTime();
        lowLineNumber = Double.parseDouble(response.getData().getLower());
        upLineNumber = Double.parseDouble(response.getData().getUpper());
        // Labels are refreshed before the chart work, so the switch, interval and latest reading
        // update even when the day list is missing and the method returns early.
        showUiData();

        //只有返回体存在数据才显示表格
        if (response == null || response.getData().getDataListDict() == null)
            return;
        /**
         * 只有返回列表数据存在并且有数据才赋值曲线并设置最大值和极小值和标签大小
         */
        List<TempOrHeartResponse.Data.DataBean> dataBeanList = response.getData().getDataListDict().get(DateFormat.format("yyyy-MM-dd", selectDate));
        // maxTem starts at 0 and minTem at the first reading, so any positive list yields its real
        // extremes.
        int maxTem = 0, minTem;
        int maxNumber; //设置y轴最高尖值
        int miniNumber; // 设置y轴最低尖值
        // An empty or missing list for the selected day takes the else branch, which sizes the
        // axis from the thresholds alone.
        if (dataBeanList != null && dataBeanList.size() != 0) {
            minTem = (int) Double.parseDouble(dataBeanList.get(0).getData());
            //设置最大值和最小值及中间值
            Collections.sort(dataBeanList, new Comparator<TempOrHeartResponse.Data.DataBean>() {
                @Override
                public int compare(TempOrHeartResponse.Data.DataBean o1, TempOrHeartResponse.Data.DataBean o2) {
                    // Sorted by timestamp ascending, which is also ascending x within one day; the
                    // chart's line data expects entries in x order.
                    return (int) (o1.getTimestamp() - o2.getTimestamp());
                }
            });
            for (TempOrHeartResponse.Data.DataBean dataBean : dataBeanList) {
                int data = (int) Double.parseDouble(dataBean.getData());
                if (data > maxTem) {
                    maxTem = data;
                }
                if (data < minTem) {
                    minTem = data;
                }
                long timeStamp = dataBean.getTimestamp();
                String timeString = DateFormat.format("HH:mm:ss", new Date(timeStamp * 1000).getTime()).toString();
            }
            //maxTem,minTem对应值取整
            /**
             * 先设置下y轴的最高值和最低值，不低于上下阈值
             */
            int nowMaxPercent = getPercentTemNumber(maxTem, 1);
            // Worked example with readings 68 to 112 and thresholds 60 and 120: 112 rounds up to
            // 120 and 68 down to 60. The checks below then pull the bounds out to the thresholds
            // whenever the data lies inside them.
            int nowMinPercent = getPercentTemNumber(minTem, 0);
            if (nowMaxPercent <= upLineNumber) {
                nowMaxPercent = (int) upLineNumber;
            }
            if (nowMinPercent >= lowLineNumber) {
                nowMinPercent = (int) lowLineNumber;
            }
            if (nowMaxPercent <= upLineNumber) {
                nowMaxPercent = (int) upLineNumber;
            }
            if (nowMinPercent >= lowLineNumber) {
                nowMinPercent = (int) lowLineNumber;
            }
            //在最高最低值之外各留出两个刻度间隔
            int biggestStep = (nowMaxPercent - nowMinPercent) / (precentLabelCounts - 1) * 2;
            // Continuing the example: (120 - 60) / 4 * 2 = 30, so the axis runs from 30 to 150.
            // Integer division happens before the doubling, so a span of 50 gives 12 * 2 = 24.
            miniNumber = nowMinPercent - biggestStep;
            maxNumber = nowMaxPercent + biggestStep;
            showUiData();
        } else {//没有数据时按上下阈值确定范围
            // With no readings, maxTem and minTem become the thresholds; with 60 and 120 the step
            // is 60 / 4 = 15, and the axis again runs from 60 - 30 = 30 to 120 + 30 = 150.
            minTem = (int) lowLineNumber;
            maxTem = 0;
            if (maxTem <= upLineNumber) {
                maxTem = (int) upLineNumber;
            }
            if (minTem >= lowLineNumber) {
                minTem = (int) lowLineNumber;
            }
            //在最高最低值之外各留出两个刻度间隔
            int biggestStep = (maxTem - minTem) / (precentLabelCounts - 1);
            int nowMaxPercent = getPercentTemNumber(maxTem, 1);
            int nowMinPercent = getPercentTemNumber(minTem, 0);
            miniNumber = nowMinPercent - biggestStep * 2;
            maxNumber = nowMaxPercent + biggestStep * 2;
        }
        // A null list still resets the axis and limit lines, and clears the previous line data.
        setData(maxNumber, miniNumber, dataBeanList);
    }


    /**
     * Rebuilds the threshold lines and the y range each time, then hands the list to drawData, and
     * redraws the chart.
     */
    public void setData(int maxNumber, int miniNumber, List<TempOrHeartResponse.Data.DataBean> dataBeanList) {

        // Clears any highlight so the marker does not stay on an entry that the new data replaces;
        // the false flag keeps onValueSelected from firing.
        heartChart.highlightValue(null, false);

        // Removing the old pair first keeps repeated queries from stacking extra limit lines.
        yAxis.removeAllLimitLines();
        lLMaxLine = new LimitLine((float) upLineNumber, getString(R.string.upper_limit));
        lLMaxLine.setLineWidth(1);
        lLMaxLine.enableDashedLine(10f, 5f, 0f);
        lLMaxLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
        lLMaxLine.setLineColor(Color.parseColor("#ff5656"));
        lLMaxLine.setTextColor(Color.parseColor("#6e6e6e"));
        lLMaxLine.setTextSize(10f);
        lLMinLine = new LimitLine((float) lowLineNumber, getString(R.string.lower_limit));
        lLMinLine.setLineWidth(1);
        lLMinLine.enableDashedLine(10f, 5f, 0f);
        lLMinLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        lLMinLine.setLineColor(Color.parseColor("#ff5656"));
        lLMinLine.setTextSize(10f);
        lLMinLine.setTextColor(Color.parseColor("#6e6e6e"));
        yAxis.addLimitLine(lLMaxLine);
        yAxis.addLimitLine(lLMinLine);

        yAxis.setAxisMinimum(miniNumber);
        yAxis.setAxisMaximum(maxNumber);
        // With forced labels, five land on the minimum, the maximum and three points evenly
        // between; 30 to 150 gives 30, 60, 90, 120 and 150.
        yAxis.setLabelCount(precentLabelCounts, true);
        // A null list becomes an empty one so the existing dataset is emptied rather than left
        // showing the previous day.
        if (dataBeanList != null) {
            drawData(dataBeanList);
        } else {
            drawData(new ArrayList<TempOrHeartResponse.Data.DataBean>());
        }
        heartChart.notifyDataSetChanged();
        heartChart.invalidate();
    }


    /**
     * @param mMaxTem 待取整的数值
     * @param type    1取上整，0取下整
     * @return 取整到十位后的数值
     */
    private int getPercentTemNumber(int mMaxTem, int type) {
        // Only the ones, tens and hundreds digits are read. Rounding up: 87 gives 90, 80 stays 80,
        // 195 carries to 200 and 100 stays 100. Any input below 10 returns 0 in both modes,
        // because both digit tests fail.
        int maxTem = 0;
        if (type == 1) {//取大
            int unit = mMaxTem % 10;
            int ten = mMaxTem / 10 % 10;
            int hundred = mMaxTem / 100 % 10;
            if (hundred != 0) {
                if (unit != 0) {
                    ten = ten + 1;
                }
                if (ten != 10) {
                    maxTem = hundred * 100 + ten * 10;
                } else {
                    maxTem = (hundred + 1) * 100;
                }
            } else {
                if (ten != 0) {
                    if (unit != 0) {
                        ten = ten + 1;
                    }
                    maxTem = ten * 10;
                }
            }
        } else {//取小
            // Rounding down drops the ones digit: 68 gives 60 and 112 gives 110.
            int unit = mMaxTem % 10;
            int ten = mMaxTem / 10 % 10;
            int hundred = mMaxTem / 100 % 10;
            if (hundred != 0) {
                maxTem = hundred * 100 + ten * 10;
            } else {
                if (ten != 0) {
                    maxTem = ten * 10;
                }
            }
        }
        return maxTem;
    }

    /**
     * Turns the readings into entries whose x is the hour of the day as a fraction, and either
     * refills the chart's first dataset or builds a styled one on first use.
     */
    private void drawData(List<TempOrHeartResponse.Data.DataBean> dataBeans) {
        List<Entry> values = new ArrayList<Entry>();
        //x轴共24个刻度，计算每秒对应的刻度值
        double pt = Double.parseDouble("24") / 24 / 60 / 60;
        // Each timestamp is in seconds, so it is multiplied by 1000 before formatting in the
        // default time zone.
        for (int i = 0; i < dataBeans.size(); i++) {
            //先转成毫秒获取再转成秒
            String timeString = DateFormat.format("HH:mm:ss", dataBeans.get(i).getTimestamp() * 1000).toString();
            String[] split = timeString.split(":");
            // Seconds since local midnight; 13:30:00 gives 48600, and with one x unit per 3600
            // seconds that is 13.5.
            long currTime = Integer.parseInt(split[0]) * 60 * 60 + Integer.parseInt(split[1]) * 60 + Integer.parseInt(split[2]);
            float xPt = (float) (currTime * pt); //当前时间的刻度
            LogUtil.d("heart_data", "pt:" + xPt);
            float yPt = (float) Double.parseDouble(dataBeans.get(i).getData());
            // The icon resource rides along as entry data but is not drawn, since the new dataset
            // turns icons off. The extra keeps the clock time for the marker text.
            Entry entry=new Entry(xPt, yPt, Integer.valueOf(R.mipmap.icon_app));
            entry.setExtra(timeString);
            values.add(entry);
        }

        LineDataSet set1;
        // Reusing the dataset keeps all styling from its first creation; only the values and the
        // circle and value flags change here.
        if (heartChart.getData() != null && heartChart.getData().getDataSetCount() > 0) {
            // get the dataset by the index
            set1 = (LineDataSet) heartChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            set1.notifyDataSetChanged();
            // A single reading cannot form a line, so circles are turned on to keep it visible.
            if (dataBeans != null && dataBeans.size() == 1) {
            set1.setDrawValues(false);
            set1.setDrawCircles(true);
            }else{
            set1.setDrawCircles(false);
            set1.setDrawValues(false);
            }

            // the number of values might have changed
            heartChart.getData().notifyDataChanged();
            heartChart.notifyDataSetChanged();
            if (heartChart.getLineData() != null) {
                heartChart.getLineData().setDrawValues(false);
            }
        } else {

            // create a dataset and give it a type
            set1 = new LineDataSet(values, "DataSet 1");
            // The styling below runs only when no dataset exists yet, so changes to it take effect
            // on the first draw of a fresh chart.
            set1.setDrawIcons(false);
            if (dataBeans != null && dataBeans.size() == 1) {
                set1.setDrawValues(false);
                set1.setDrawCircles(true);
            }else{
                set1.setDrawCircles(false);
                set1.setDrawValues(false);
            }
            // draw dashed line
            set1.enableDashedLine(10f, 5f, 0f);

            // line and point color
            set1.setColor(getResources().getColor(R.color.ThemeOrange2));
            set1.setCircleColor(getResources().getColor(R.color.ThemeOrange2));

            // line thickness and point size
            set1.setLineWidth(5f);
            set1.setCircleRadius(2f);

            // draw points as solid circles
            set1.setDrawCircleHole(false);

            // customize legend entry
            set1.setFormLineWidth(5f);
            set1.setFormSize(15.f);
            // text size of values
            set1.setValueTextSize(9f);
            // draw selection line as dashed
            set1.enableDashedHighlightLine(10f, 5f, 0f);

            // set the filled area
            set1.setDrawFilled(true);
            // The fill reaches down to whatever the left axis minimum is at draw time, so it
            // follows the range setData just applied.
            set1.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    return heartChart.getAxisLeft().getAxisMinimum();
                }
            });

            // API levels below 18 get a flat fill colour instead of the drawable.
            if (Utils.getSDKInt() >= 18) {
                // fill drawable only supported on api level 18 and above
                Drawable drawable = ContextCompat.getDrawable(this, R.drawable.fade_red);
                set1.setFillDrawable(drawable);
                set1.setLineWidth(5f);
            } else {
                set1.setFillColor(Color.parseColor("#3366ff"));
            }
            set1.setMode(LineDataSet.Mode.LINEAR);
            ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
            dataSets.add(set1); // add the data sets

            // create a data object with the data sets
            LineData data = new LineData(dataSets);
            if (heartChart.getLineData() != null) {
                heartChart.getLineData().setDrawValues(false);
            }
            // set data
            heartChart.setData(data);

        }
    }

    /**
     * Refreshes the switch icon and interval, then decides from the stored measurement record
     * whether the latest reading may be shown or a countdown is still running.
     */
    private void showUiData() {
        ivHeartOption.setImageResource(currStepSwitch == 0 ? R.mipmap.ic_toggle_off : R.mipmap.ic_toggle_on);
        tvHeartFre.setText(heartReportFrequency + getString(R.string.heart_rate_unit));
        // A record exists from cmdGetHeartSuccess until the finish broadcast or a refresh event
        // deletes it.
        DeviceHeartRecord load = greenDaoManager.getNewSession().getDeviceHeartRecordDao().load(cache.getDevice().getImei());
        //预先取消倒计时
        if (load != null) {
            // Only an expired record lets the reading show; while the timeout lies ahead, the
            // labels are left as the tick handler set them.
            if (load.getTimeOutMillions() < System.currentTimeMillis()) {
                try {
                    // A reading of 0, or text that does not parse, shows the dash and hides the
                    // timestamp.
                    if(Double.parseDouble(lastHeart)!=0){
                        tvLastHeart.setText(lastHeart);
                        tvLastUpTime.setText(getString(R.string.last_time)+ DateUtils.forMatHeartDate(lastReportTime));
                        tvLastUpTime.setVisibility(View.VISIBLE);
                    }else {
                        tvLastHeart.setText("——");
                        tvLastUpTime.setVisibility(View.INVISIBLE);
                    }
                }catch (NumberFormatException e){
                    tvLastHeart.setText("——");
                    tvLastUpTime.setVisibility(View.INVISIBLE);
                }
                //但定时任务没有取消时提前取消计时器
                if (mCountDownHeartService != null && isStopTimer) {
                    mCountDownHeartService.stopHeartTimer();
                    return;
                }
            }
        } else {
            try {
                if(Double.parseDouble(lastHeart)!=0){
                    tvLastHeart.setText(lastHeart);
                    tvLastUpTime.setText(getString(R.string.last_time)+DateUtils.forMatHeartDate(lastReportTime));
                    tvLastUpTime.setVisibility(View.VISIBLE);
                }else {
                    tvLastHeart.setText("——");
                    tvLastUpTime.setVisibility(View.INVISIBLE);
                }
            }catch (NumberFormatException e){
                tvLastHeart.setText("——");
                tvLastUpTime.setVisibility(View.INVISIBLE);
            }
            if (mCountDownHeartService != null && isStopTimer) {
                //取消定时任务
                mCountDownHeartService.stopHeartTimer();
                isStopTimer=false;
                return;
            }
        }

    }

    /**
     * 点击测量按钮能成功则改变按钮UI
     */
    @Override
    public void cmdGetHeartSuccess() {
        // Saves the shown reading so the finish broadcast can restore it after the countdown; the
        // dash is stored as "0".
        lastHeart = tvLastHeart.getText().toString();
        if (lastHeart.equals("——")) {
            lastHeart = "0";
        }
        btnGetLastHeart.setEnabled(false);
        tvLastHeart.setText("——");
        tvLastUpTime.setVisibility(View.INVISIBLE);
        //记录测量状态并启动60s倒计时
        if (mCountDownHeartService != null) {
            // The record lives in the database, so showUiData can still tell a measurement is
            // pending after the screen is reopened within the minute.
            DeviceHeartRecord load = greenDaoManager.getNewSession().getDeviceHeartRecordDao().load(cache.getDevice().getImei());
            //超时时间为一分钟后
            long millisTimeout = System.currentTimeMillis() + 60 * 1000;
            // One record per IMEI: inserted the first time, updated on later measurements.
            if (load == null) {
                DeviceHeartRecord deviceHeartRecord = new DeviceHeartRecord();
                deviceHeartRecord.setImei(cache.getDevice().getImei());
                deviceHeartRecord.setLastHeart(lastHeart);
                deviceHeartRecord.setLastHeartStamp(lastReportTime);
                deviceHeartRecord.setTimeOutMillions(millisTimeout);
                greenDaoManager.getNewSession().getDeviceHeartRecordDao().insert(deviceHeartRecord);
            } else {
                load.setImei(cache.getDevice().getImei());
                load.setLastHeart(lastHeart);
                load.setLastHeartStamp(lastReportTime);
                load.setTimeOutMillions(millisTimeout);
                greenDaoManager.getNewSession().getDeviceHeartRecordDao().update(load);
            }
            if (mCountDownHeartService != null) {
                // The remaining time is about 60000 ms, ticking every 1000 ms; the ticks reach the
                // screen as ACTION_TICKING_HEART broadcasts.
                mCountDownHeartService.startHeartTimer(millisTimeout - System.currentTimeMillis(), 1000);
            }
        }
    }

    /**
     * 发送操作
     */
    private void executeSet(String content) {
        // The new interval waits in patchReportFre until the presenter confirms, then
        // viewSetSwitchOrFreSuccess shows it.
        patchReportFre = Integer.parseInt(content);
        mPresenter.setSwitchOrFrequency(CMDS.CMD_SET_HEART, null, Integer.toString(patchReportFre), TYPE_SET_FRE);
    }

    /**
     * 保存成功后修改相关ui
     *
     * @param type
     */
    @Override
    public void viewSetSwitchOrFreSuccess(int type) {
        // Applies the pending value for the request that succeeded and resets that pending value
        // to 0.
        if (type == TYPE_SET_SWITCH) {
            currStepSwitch = options;
            ivHeartOption.setImageResource(currStepSwitch == 0 ? R.mipmap.ic_toggle_off : R.mipmap.ic_toggle_on);
            options = 0;
        } else if (type == TYPE_SET_FRE) {
            heartReportFrequency = patchReportFre;
            tvHeartFre.setText(heartReportFrequency + getString(R.string.heart_rate_unit));
            patchReportFre = 0;
        }
    }

    @Override
    public void leftClick() {

    }

    @Override
    public void rightClick() {

    }

    @Override
    public void showShortToast(String msg) {
        ToastUtil.showShortToast(msg);
    }
    @Override
    public void showLongToast(String msg){

    }

    @Override
    public void jump2activity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void finishSelf() {
        super.finishSelf();
    }

    @OnClick({R.id.iv_heart_option, R.id.tv_heart_fre, R.id.btn_get_last_heart, R.id.ll_lastday, R.id.ll_nextday})
    public void setSwitch(View view) {
        int id = view.getId();
        if (id == R.id.iv_heart_option) {
            // Requests the opposite of the current state; currStepSwitch itself changes only on
            // confirmation.
            options = currStepSwitch == 0 ? 1 : 0;
            mPresenter.setSwitchOrFrequency(CMDS.CMD_SET_HEART, options, null, TYPE_SET_SWITCH);
        }else if (id == R.id.tv_heart_fre) {
            showFrequencyDialog();
        }else if (id == R.id.btn_get_last_heart) {
            // Sending the command only starts the request; the countdown begins in
            // cmdGetHeartSuccess once the presenter reports success.
            mPresenter.cmdGetHeart(CMDS.CMD_SET_HEART);
        }else if (id == R.id.ll_lastday) {
            pressLastDate();
        }else if (id == R.id.ll_nextday) {
            pressNextDate();
        }
    }

    /**
     * Moves selectDate one day forward and re-queries. Whether next stays enabled depends on how
     * far the new day is from now.
     */
    private void pressNextDate() {

        try {
            selectDate = sdf.parse(returnDate("next"));
            long time = Math.abs(selectDate.getTime() - new Date().getTime());
            // Example: from yesterday's midnight the next day is today's midnight, less than a day
            // before now, so b is true, the label reads today and the next button is disabled.
            boolean b = time < 24 * 3600 * 1000;
            // A day more than 24 hours in the past keeps next enabled; anything within a day of
            // now or later disables it.
            if (!b && selectDate.getTime() <= new Date().getTime()) {
                llNextDay.setEnabled(true);
            } else {//选中今天或之后，不可点击
                initNextDayBtnDisAble();
            }
            //与当前时间相差不到一天时显示为今天
            if (b) {
                tvToady.setText(R.string.today);
            } else {
                tvToady.setText(DateFormat.format("yyyy-MM-dd", selectDate).toString());
            }
            date = DateFormat.format("yyyy-MM-dd", selectDate).toString();
            mPresenter.queryLastHeart(CMDS.CMD_QUERY_HEART, date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves selectDate one day back, enables next first, and disables it again if the new day is
     * still within a day of now or in the future.
     */
    private void pressLastDate() {
        llNextDay.setEnabled(true);
        tvNextDay.setTextColor(getResources().getColor(R.color.white));
        try {
            selectDate = sdf.parse(returnDate("last"));
            long time = Math.abs(selectDate.getTime() - new Date().getTime());
            boolean b = time < 24 * 3600 * 1000;
            //与当前时间相差不到一天，不可点击下一天
            if (b) {
                initNextDayBtnDisAble();
            }
            if (selectDate.getTime() >= new Date().getTime()) {//选中时间大于当前时间，不可点击
                initNextDayBtnDisAble();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        date = DateFormat.format("yyyy-MM-dd", selectDate).toString();
        mPresenter.queryLastHeart(CMDS.CMD_QUERY_HEART, date);
        tvToady.setText(DateFormat.format("yyyy-MM-dd", selectDate).toString());
    }

    /**
     * Adds or subtracts 24 hours from selectDate and formats the result as yyyy-MM-dd. Any opType
     * other than "last" or "next" gives 0 ms, the epoch date in local time.
     */
    public String returnDate(String opType) {
        long millis = selectDate.getTime();
        long yestimes = 0;
        if (opType.equals("last")) { //前一天
            yestimes = millis - 24 * 3600 * 1000;
        }
        //后一天
        long targetTimes = opType.equals("next") ? millis + 24 * 3600 * 1000 : yestimes;
        return DateFormat.format("yyyy-MM-dd", targetTimes).toString();
    }


    /**
     * Builds the marker text from the clock time stored as the entry's extra in drawData and the y
     * value rounded to a whole number.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {
        LogUtil.d("onValueSelected", "Entry:" + e.getY());
        String time = getString(R.string.report_time) + e.getExtra();
        String temp = getString(R.string.heart_rate) + Utils.formatNumber(e.getY(), 0, true);
        myMarkerView.setContent(time, temp);
    }

    @Override
    public void onNothingSelected() {

    }



    /**
     * 显示输入对话框 输入上报间隔
     * @param title
     * @param content
     * @param hint
     * @param type
     * @param postiveClick
     * @param cancelClick
     */
    public void showDialog(String title, String content, String hint, int type,
                           TxDialog.OnDialogPostiveClick postiveClick, TxDialog.OnDialogCancelClick cancelClick) {
        // A new dialog is built on each call and kept in mFrequencyDialog; the isShowing check is
        // made on that fresh instance.
        mFrequencyDialog = new TxDialog(HeartDeticalActivity.this);
        mFrequencyDialog.setType(type)
                .setTitle(title)
                .setEdContent(content)
                .setKeyBoradType(2)
                .setHint(hint)
                .setPostiveClick(postiveClick)
                .setCancelClick(cancelClick);
        if (mFrequencyDialog != null && !mFrequencyDialog.isShowing()) {
            mFrequencyDialog.show();
        }
    }



    //和计时器相关
    @Override
    public void countDownHeartTick(long millisUntilFinished) {
    }

    /**
     * EventBus delivers this on the main thread, so the views and presenter can be used directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void whenRefreshHeart(HeartRefreshEvent heartRefreshEvent) {
        if (heartRefreshEvent.isRefresh()) {
            // Always queries today, whatever day is selected.
            String date = DateFormat.format("yyyy-MM-dd", new Date()).toString();
            mPresenter.queryLastHeart(CMDS.CMD_QUERY_HEART, date);
            // Deleting the record makes the next showUiData take the no-record branch, where
            // isStopTimer makes it stop the service timer.
            greenDaoManager.getNewSession().getDeviceHeartRecordDao().deleteByKey(heartRefreshEvent.getImei());
            isStopTimer = true;
        }
    }

    /**
     * Clearing the listener first stops the still-running service from calling into this destroyed
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This must pair with the register and bind calls in onCreate. The started service outlives
        // the binding, so its listener is cleared too.
        if (mCountDownHeartService != null) {
            mCountDownHeartService.setOnCountDownListener(null);
        }
        unbindService(connection);
        unregisterReceiver(heartBroadReceiver);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void countDownHeartFinish() {
    }
    /**
     * Tick broadcasts keep the measure button disabled and show the seconds left; the finish
     * broadcast removes the device's record, re-enables the button and restores the saved reading.
     */
    class HeartBroadReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() != null) {
                String action = intent.getAction();
                if (action.equals(Constants.ACTION_TICKING_HEART)) {
                    // Seconds shown are whole seconds, truncated: 45900 ms shows 45. A missing
                    // extra reads as 0.
                    long millisUntilFinished = intent.getLongExtra("millisUntilFinished", 0);
                    btnGetLastHeart.setEnabled(false);
                    tvLastHeart.setText("——");
                    if(tvBtnDetical!=null){
                        tvBtnDetical.setText(String.format(getString(R.string.fmt_measure), (millisUntilFinished/1000)));
                    }
                    tvLastHeart.setText("——");
                    tvLastUpTime.setVisibility(View.INVISIBLE);
                } else if (action.equals(Constants.ACTION_FINISH_HEART)) {
                    DeviceHeartRecord load = greenDaoManager.getNewSession().getDeviceHeartRecordDao().load(cache.getDevice().getImei());
                    if (load != null) {
                        // Both branches delete the device's record, so after a finish broadcast no
                        // record remains whatever its timeout.
                        if(load.getTimeOutMillions()<=System.currentTimeMillis()){
                            greenDaoManager.getNewSession().getDeviceHeartRecordDao().deleteByKey(cache.getDevice().getImei());
                        }else {
                            greenDaoManager.getNewSession().getDeviceHeartRecordDao().deleteByKey(cache.getDevice().getImei());
                        }
                        List<DeviceHeartRecord> deviceHeartRecords = greenDaoManager.getNewSession().getDeviceHeartRecordDao().loadAll();
                        for (DeviceHeartRecord deviceHeartRecord : deviceHeartRecords) {

                        }
                    }
                    // Re-enabling before restoring the reading lets a new measurement start right
                    // away.
                    btnGetLastHeart.setEnabled(true);
                    tvBtnDetical.setTextColor(getResources().getColor(R.color.color_btn_temperature));
                    try {
                        // lastHeart is the value saved in cmdGetHeartSuccess, or one from a newer
                        // query. A value of 0, one that does not parse, or none yet (null, the
                        // query not back or failed) shows the dash.
                        if (Double.parseDouble(lastHeart) == 0) {
                            tvLastHeart.setText("——");
                            tvLastUpTime.setText(getString(R.string.last_time)+DateUtils.forMatHeartDate(lastReportTime));
                            tvLastUpTime.setVisibility(View.INVISIBLE);
                        }else {
                            tvLastHeart.setText(lastHeart);
                            tvLastUpTime.setVisibility(View.VISIBLE);
                            tvLastUpTime.setText(getString(R.string.last_time)+DateUtils.forMatHeartDate(lastReportTime));
                        }
                    }catch (NumberFormatException | NullPointerException e){
                        tvLastHeart.setText("——");
                        tvLastUpTime.setText(getString(R.string.last_time)+DateUtils.forMatHeartDate(lastReportTime));
                        tvLastUpTime.setVisibility(View.INVISIBLE);
                    }
                    // The button caption returns to its start text last, replacing the countdown
                    // text set by the tick handler.
                    tvBtnDetical.setText(R.string.start_measure);
                }
            }
        }
    }

}
