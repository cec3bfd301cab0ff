/*
 * Runs a device's temperature screen, which holds an on/off switch, a report interval, a manual
 * measure button and a line chart for one day. onCreate injects its dependencies, binds and starts
 * CountDownTempService, registers TempBroadReceiver for countdown tick and finish broadcasts, and
 * asks the presenter for the selected day. The presenter answers through showLastTemperature,
 * which fills the header, works out the y range and plots through setData and drawData. A measure
 * request saves a DeviceTemperatureRecord keyed by the device IMEI with a one-minute deadline and
 * starts the service timer; the receiver shows the countdown and restores the saved reading when
 * it ends. The previous-day and next-day buttons move selectDate and query again, and EventBus
 * refresh events reload today.
 */
package com.midezo.deviceinfo.activity.temperature;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.text.InputType;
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
import com.midezo.deviceinfo.utils.DataUtils;
import com.midezo.deviceinfo.utils.DateUtils;
import com.midezo.deviceinfo.utils.ToastUtil;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.bean.TempOrHeartResponse;
import com.lk.baselibrary.constants.CMDS;
import com.lk.baselibrary.constants.Constants;
import com.lk.baselibrary.customview.TitlebarView;
import com.lk.baselibrary.customview.TxDialog;
import com.lk.baselibrary.dao.DeviceTemperatureRecord;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.mqtt.event.TemperatureRefreshEvent;
import com.lk.baselibrary.service.CountDownTempService;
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
 * Serves as the MVP view of TemperaturePersenter and also receives title bar clicks and chart
 * point selection, so the presenter's callbacks, the click handlers and the chart listener all
 * change the same fields.
 */
public class TemperatureActivity extends BasePresenterActivity<TemperaturePersenter> implements TemperatureContract.IView, TitlebarView.BtnClickListener, OnChartValueSelectedListener {
    @BindView(R.id.iv_temp_option)
    ImageView ivTempOption;
    @BindView(R.id.tv_temp_fre)
    TextView tvTempFre;
    @BindView(R.id.btn_get_last_temp)
    LinearLayout btnGetLastTemp;
    @BindView(R.id.tv_last_temp)
    TextView tvLastTemp;
    @BindView(R.id.tv_last_up_time)
    TextView tvLastUpTime;
    @BindView(R.id.tv_btn_detical)
    TextView tvBtnDetical;
    @BindView(R.id.temp_chart)
    LineChart tempChart;
    /**
     * Holds the day shown in the chart. It starts as the current moment and, after the first day
     * button press, is a midnight parsed from a yyyy-MM-dd string; its formatted form is kept in
     * date and sent with every query.
     */
    private Date selectDate = new Date();
    private String date;
    @Inject
    DataCache cache;
    @Inject
    GreenDaoManager greenDaoManager;
    @BindView(R.id.ll_temp_chart_root)
    LinearLayout llTempChartRoot;
    @BindView(R.id.ll_temp_chart)
    LinearLayout llTempChart;
    @BindView(R.id.tv_lastday)
    TextView tvLastDay;
    @BindView(R.id.tv_nextday)
    TextView tvNextDay;
    @BindView(R.id.tv_toady)
    TextView tvToady;
    @BindView(R.id.ll_lastday)
    LinearLayout llLastDay;
    @BindView(R.id.ll_nextday)
    LinearLayout llNextDay;
    @BindView(R.id.cl_choose_day)
    RelativeLayout clChooseDay;
    private SimpleDateFormat sdf;
    private TxDialog txDialog;
    private MaterialDialog mInputDialog;
    private TxDialog mFrequencyDialog;
    /**
     * Sent to the presenter with each set request and handed back to viewSetSwitchOrFreSuccess,
     * which uses it to decide whether to apply the pending switch value or the pending interval.
     */
    private int TYPE_SET_SWITCH = 1;
    private int TYPE_SET_FRE = 2;
    /**
     * Holds the switch value that was sent but not yet confirmed; currStepSwitch only takes it
     * once the success callback arrives, and it is then reset to 0.
     */
    private int options = 0;
    String[] xLabels = new String[]{"0", "6", "12","18","24"};
    private TempHeartMarkerView myMarkerView;
    private ServiceConnection connection;
    private CountDownTempService mCountDownTempService;
    private YAxis yAxis;
    private int currStepSwitch;
    private String lastTemp;
    private long lastReportTime;
    /**
     * These are the lower and upper limits from the last response. They are drawn as the two limit
     * lines, and the y range is always widened so that both of them stay visible.
     */
    private double lowLineNumber = 0;
    private double upLineNumber = 0;
    /**
     * Holds the report interval that was sent and is waiting for confirmation, in the same way
     * options holds the pending switch value.
     */
    private int patchReportFre = 0;
    private LimitLine lLMaxLine;
    private LimitLine lLMinLine;
    private XAxis xAxis;

    /**
     * Sets the number of forced y labels and also acts as the divisor for the range padding: 5
     * labels leave 4 gaps, so the padding is a quarter of the span.
     */
    private int precentLabelCounts = 5;
    private int precentXLabelCounts = 5;
    private boolean isOpenByTime = false;
    private String startDate;
    private CountDownTimer tempCounter;
    private TempBroadReceiver tempBroadReceiver;
    /**
     * Set by a refresh event so that the next showUiData stops the running countdown in the
     * service.
     */
    private boolean isStopTimer = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_temperature_detical);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // The Dagger injection must run before anything that uses cache, greenDaoManager or
        // mPresenter, which includes the query at the end of this method.
        DaggerTemperatureComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .activityModule(new ActivityModule(this, this))
                .baseModule(new BaseModule())
                .build().inject(this);
        date = DateFormat.format("yyyy-MM-dd", this.selectDate).toString();

        //计算startDate
        long startDateMillions = System.currentTimeMillis() - (1000 * 60 * 60 * 24 * 6);
        LogUtil.d("startDateMillions", "startDateMillions:" + startDateMillions);
        startDate = DateFormat.format("yyyy-MM-dd", new Date(startDateMillions)).toString();
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        titlebarView.setTitleBarClickListener(this);
        // mCountDownTempService stays null until the binding completes and becomes null again on
        // disconnect, so every use of it elsewhere checks for null first.
        connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                CountDownTempService.TimerBinder binder = (CountDownTempService.TimerBinder) service;
                mCountDownTempService = binder.getService();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                mCountDownTempService = null;
            }
        };
        initView();
        initChart();
        // Binding gives a direct handle to the service, and starting it as well keeps it running
        // on its own after this activity unbinds in onDestroy, so a countdown can continue in the
        // background.
        Intent startIntent = new Intent(this, CountDownTempService.class);
        bindService(startIntent, connection, Context.BIND_AUTO_CREATE);
        startService(startIntent);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Constants.ACTION_FINISH_TEMP);
        intentFilter.addAction(Constants.ACTION_TICKING_TEMP);
        if (tempBroadReceiver == null) {
            tempBroadReceiver = new TempBroadReceiver();
        }
        // Because the receiver is registered with a permission, only senders that hold
        // Constants.PERMISSION_WATCH_RECEIVER can deliver the tick and finish actions to it.
        registerReceiver(tempBroadReceiver, intentFilter, Constants.PERMISSION_WATCH_RECEIVER, null);
        mPresenter.queryLastTemperature(CMDS.CMD_QUERY_TEMPERATURE, date);
    }

    /**
     * Stays at 60 until a response supplies the device's value, and is shown with the
     * heart_rate_unit string appended.
     */
    private int heartReportFrequency = 60;

    private void initView() {
        if (tvTempFre != null) {
            tvTempFre.setText(heartReportFrequency + getString(R.string.heart_rate_unit));
        }
        initNextDayBtnDisAble();
    }

    /**
     * The screen opens on today, so there is no later day to move to; the button is disabled and
     * greyed out.
     */
    private void initNextDayBtnDisAble() {
        llNextDay.setEnabled(false);
        tvNextDay.setTextColor(getResources().getColor(R.color.color_999999));
    }


    /**
     * Fixes the x axis to hours 0 through 24 with 5 forced labels, giving one every 6 hours. The y
     * axis gets a default range of 50 to 150 that setData later replaces. Dragging is on and
     * scaling is off, and selecting a point fills the marker through onValueSelected.
     */
    private void initChart() {
        tempChart.getDescription().setEnabled(false);
        tempChart.setTouchEnabled(true);
        tempChart.setOnChartValueSelectedListener(this);
        tempChart.setDrawGridBackground(false);
        tempChart.getAxisRight().setEnabled(false);
        myMarkerView = new TempHeartMarkerView(this);
        myMarkerView.setChartView(tempChart);
        tempChart.setMarker(myMarkerView);
        tempChart.setDragEnabled(true);
        tempChart.setScaleEnabled(false);
        tempChart.getLegend().setEnabled(false);
        tempChart.setNoDataText(getString(R.string.no_data));
        tempChart.setNoDataTextColor(getResources().getColor(R.color.ThemeOrange2));

        tempChart.setPinchZoom(true);

        xAxis = tempChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisMinimum(0.0f);
        xAxis.setAxisMaximum(24.0f);
        xAxis.setLabelCount(precentXLabelCounts, true);
        xAxis.setAxisLineWidth(0.5f);
        xAxis.setGridLineWidth(0.5f);
        xAxis.setAxisLineColor(getResources().getColor(R.color.color_999999));
        xAxis.setGridColor(getResources().getColor(R.color.axis_line_color));
        xAxis.setTextColor(getResources().getColor(R.color.c_999999));
        xAxis.setTextSize(9);


        yAxis = tempChart.getAxis(YAxis.AxisDependency.LEFT);
        yAxis.setDrawGridLines(true);
        yAxis.setAxisLineWidth(0.5f);
        yAxis.setAxisLineColor(getResources().getColor(R.color.color_999999));
        yAxis.enableGridDashedLine(10f, 5f, 0f);
        yAxis.setTextColor(getResources().getColor(R.color.c_999999));
        yAxis.setTextSize(9);
        yAxis.setAxisMaximum(150f);
        yAxis.setAxisMinimum(50f);
        yAxis.setLabelCount(7, true);
        yAxis.setYZeroShow(false);
        yAxis.setDrawLimitLinesBehindData(false);
        xAxis.setDrawLimitLinesBehindData(false);

        tempChart.getLegend().setEnabled(false);
        tempChart.invalidate();
    }

    /**
     * The parameters set the axis range, while the limit lines are drawn at the upLineNumber and
     * lowLineNumber fields. Clearing the highlight first keeps the marker from pointing at an
     * entry that the new data replaces.
     */
    public void setData(double uppderLimitNumber, double lowerLimitNumber, List<TempOrHeartResponse.Data.DataBean> values) {
        yAxis.removeAllLimitLines();
        tempChart.highlightValue(null, false);

        lLMaxLine = new LimitLine((float) upLineNumber, getString(R.string.upper_limit));
        lLMaxLine.setLineWidth(1f);
        lLMaxLine.enableDashedLine(10f, 5f, 0f);
        lLMaxLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
        lLMaxLine.setLineColor(Color.parseColor("#ff5656"));
        lLMaxLine.setTextColor(Color.parseColor("#6e6e6e"));
        lLMaxLine.setTextSize(10f);
        lLMinLine = new LimitLine((float) lowLineNumber, getString(R.string.lower_limit));
        lLMinLine.setLineWidth(1f);
        lLMinLine.enableDashedLine(10f, 5f, 0f);
        lLMinLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        lLMinLine.setLineColor(Color.parseColor("#ff5656"));
        lLMinLine.setTextSize(10f);
        lLMinLine.setTextColor(Color.parseColor("#6e6e6e"));
        yAxis.addLimitLine(lLMaxLine);
        yAxis.addLimitLine(lLMinLine);
        yAxis.setAxisMinimum((float) lowerLimitNumber);
        yAxis.setAxisMaximum((float) uppderLimitNumber);
        // With force set to true, the 5 labels run evenly from the new minimum to the new maximum;
        // for 34 to 39 that gives 34, 35.25, 36.5, 37.75 and 39.
        yAxis.setLabelCount(precentLabelCounts, true);

        if (values != null)
            drawData(values);
        else
            drawData(new ArrayList<TempOrHeartResponse.Data.DataBean>());
        tempChart.notifyDataSetChanged();
        tempChart.invalidate();
    }


    @Override
    public int getTitleText() {
        return R.string.title_temperature;
    }

    @Override
    public void showFrequencyDialog() {
        // Type 101 is passed through to TxDialog. The field starts with the current interval and
        // opens a numeric keyboard.
        showDialog(getString(R.string.report_interval),
                Integer.toString(heartReportFrequency),
                getString(R.string.please_input_report_interval),
                101,
                new TxDialog.OnDialogPostiveClick() {
                    @Override
                    public void postiveClick(String value, TxDialog dialog) {
                        // An input that is not a number becomes -1, so it fails the check below
                        // along with negative numbers. In that case the dialog stays open and a
                        // toast appears, while 0 or any larger value is sent.
                        int interval;
                        try {
                            interval = Integer.parseInt(value);
                        } catch (NumberFormatException e) {
                            interval = -1;
                        }
                        if (interval >= 0) {
                            executeSet(value);
                            dialog.dismiss();
                        } else
                            Toast.makeText(context, R.string.please_input_correct_report_interval, Toast.LENGTH_SHORT).show();
                    }
                }, null);

    }

    @Override
    public void showLastTemperature(TempOrHeartResponse tempBean) {
        // A response without data or lastData skips this block, so the header, the limits and the
        // chart all keep their previous values.
        if (tempBean != null && tempBean.getData() != null && tempBean.getData().getLastData() != null) {
            // The frequency comes as a decimal string and is truncated, so "60.0" becomes 60.
            // Non-numeric limit strings on the next lines throw NumberFormatException.
            heartReportFrequency = (int) Double.parseDouble(tempBean.getData().getFrequency());
            currStepSwitch = tempBean.getData().getSwitchOption();
            lastTemp = tempBean.getData().getLastData();
            lastReportTime = tempBean.getData().getLastDataTime();

            lowLineNumber = Double.parseDouble(tempBean.getData().getLower());
            upLineNumber = Double.parseDouble(tempBean.getData().getUpper());
            showUiData();

            if (tempBean != null && tempBean.getData().getDataListDict() != null) {

                // The readings are looked up by the selected day in yyyy-MM-dd form, so the chart
                // only shows the day that the day buttons point at.
                List<TempOrHeartResponse.Data.DataBean> dataList = tempBean.getData().getDataListDict().get(DateFormat.format("yyyy-MM-dd", selectDate));

                double maxValue;
                double minValue;
                double newUpLine;
                double newLowerLine;
                // For example, with no readings and limits of 35.5 to 37.3, the limits become the
                // span, which is 1.8. A quarter of that truncates to 0, so the padding becomes 1,
                // and rounding outward to 35 and 38 gives an axis from 34 to 39.
                if (dataList == null || dataList.size() == 0) {//没有数据时候的值
                    maxValue = 0;
                    minValue = lowLineNumber;
                    newUpLine = maxValue <= upLineNumber ? upLineNumber : maxValue;
                    newLowerLine = lowLineNumber >= minValue ? minValue : lowLineNumber;

                    maxValue = newUpLine;
                    minValue = newLowerLine;
                    double upAndDownDValue = maxValue - minValue;

                    // The padding is a quarter of the span truncated to a whole number, with a
                    // minimum of 1, so even a flat range has room above and below.
                    double disValue = (int) (upAndDownDValue / (precentLabelCounts - 1)) <= 0 ? 1 : (int) (upAndDownDValue / (precentLabelCounts - 1));
                    maxValue = getIntNumber(maxValue, 1);
                    minValue = getIntNumber(minValue, 0);

                    newUpLine = maxValue + (int) disValue * 1;
                    newLowerLine = minValue - (int) disValue * 1;

                    maxValue = newUpLine;
                    minValue = newLowerLine;
                } else {//一天内测量到温度的逻辑
                    maxValue = 0;
                    // The maximum starts at 0 and the minimum starts at the first reading, so any
                    // positive reading raises the maximum and the minimum starts from real data.
                    minValue = Double.parseDouble(dataList.get(0).getData());
                    // The readings are put in timestamp order so that the chart gets its entries
                    // in ascending x order within the day.
                    Collections.sort(dataList, new Comparator<TempOrHeartResponse.Data.DataBean>() {
                        @Override
                        public int compare(TempOrHeartResponse.Data.DataBean o1, TempOrHeartResponse.Data.DataBean o2) {
                            return (int) (o1.getTimestamp() - o2.getTimestamp());
                        }
                    });
                    for (TempOrHeartResponse.Data.DataBean dataBean : dataList) {
                        double currValue = Double.parseDouble(dataBean.getData());
                        if (currValue > maxValue)
                            maxValue = currValue;
                        if (currValue < minValue)
                            minValue = currValue;


                        String timeStr = DateFormat.format("HH:mm:ss", new Date(dataBean.getTimestamp() * 1000L).getTime()).toString();
                    }
                    //根据最大值，最小值计算max min
                    maxValue = getIntNumber(maxValue, 1);
                    minValue = getIntNumber(minValue, 0);

                    // For example, readings of 36.2, 37.8 and 36.9 with limits of 35.5 to 37.3
                    // round to 36 and 38. The top stays at 38, which is above 37.3, and the bottom
                    // drops to the 35.5 limit. The span is 2.5, so the padding is 1 and the axis
                    // runs from 34.5 to 39.
                    newUpLine = maxValue <= upLineNumber ? upLineNumber : maxValue;
                    newLowerLine = lowLineNumber >= minValue ? minValue : lowLineNumber;

                    newUpLine = newUpLine <= upLineNumber ? upLineNumber : newUpLine;
                    newLowerLine = lowLineNumber >= minValue ? minValue : lowLineNumber;


                    maxValue = newUpLine;
                    minValue = newLowerLine;

                    double upAndDownDValue = maxValue - minValue;

                    double disValue = (int) (upAndDownDValue / (precentLabelCounts - 1)) <= 0 ? 1 : (int) (upAndDownDValue / (precentLabelCounts - 1));

                    newUpLine = maxValue + (int) disValue * 1;
                    newLowerLine = minValue - (int) disValue * 1;

                    maxValue = newUpLine;
                    minValue = newLowerLine;
                    showUiData();
                }
                // setData replaces the y range, draws the limit lines and plots the points. A
                // null or empty list clears the previous points and still redraws the axes.
                setData(maxValue, minValue, dataList);
            }
        }
        if (tempBean != null && tempBean.getData() != null && tempBean.getData().getLastData() != null) {
            heartReportFrequency = (int) Double.parseDouble(tempBean.getData().getFrequency());
            currStepSwitch = tempBean.getData().getSwitchOption();
            lastTemp = tempBean.getData().getLastData();
            lastReportTime = tempBean.getData().getLastDataTime();

            lowLineNumber = Double.parseDouble(tempBean.getData().getLower());
            upLineNumber = Double.parseDouble(tempBean.getData().getUpper());
            showUiData();
        }
    }

    /**
     * Rounds up when round is 1 and down otherwise, then returns an int; for example 37.2 becomes
     * 38 or 37.
     */
    private int getIntNumber(double maxValue, int round) {
        if (round == 1) {
            maxValue = (int) Math.ceil(maxValue);
        } else {
            maxValue = (int) Math.floor(maxValue);
        }
        return (int) maxValue;
    }

    /**
     * A record for the device's IMEI exists only while a measurement is pending. If that record's
     * deadline has not yet passed, the header is left alone so the countdown placeholder stays in
     * place. Otherwise the method shows lastTemp to one decimal with its time, or "——" when the
     * value is 0 or cannot be parsed.
     */
    private void showUiData() {
        ivTempOption.setImageResource(currStepSwitch == 0 ? R.mipmap.ic_toggle_off : R.mipmap.ic_toggle_on);
        tvTempFre.setText(heartReportFrequency + getString(R.string.heart_rate_unit));

        DeviceTemperatureRecord deviceTemperatureRecord = greenDaoManager.getNewSession().getDeviceTemperatureRecordDao().load(cache.getDevice().getImei());
        if (deviceTemperatureRecord != null) {//有相关数据
            if (deviceTemperatureRecord.getTimeOutMillions() < System.currentTimeMillis()) {//超时

                try {
                    if (Double.valueOf(lastTemp) != 0.0) {
                        tvLastTemp.setText(DataUtils.formatDoubleTo1(Double.valueOf(lastTemp)));
                        tvLastUpTime.setText(getString(R.string.last_time) + DateUtils.forMatHeartDate(lastReportTime));
                        tvLastUpTime.setVisibility(View.VISIBLE);
                    } else {
                        tvLastTemp.setText("——");
                        tvLastUpTime.setVisibility(View.INVISIBLE);
                    }
                } catch (NumberFormatException e) {
                    tvLastTemp.setText("——");
                    tvLastUpTime.setVisibility(View.INVISIBLE);
                }
                // The service timer is stopped only when a refresh event asked for it, which ends
                // a countdown after a new reading has arrived.
                if (mCountDownTempService != null && isStopTimer) {
                    mCountDownTempService.stopHeartTimer();
                }
            }
        } else {//没有相关数据
            try {
                if (Double.valueOf(lastTemp) != 0.0) {
                    tvLastTemp.setText(DataUtils.formatDoubleTo1(Double.valueOf(lastTemp)));
                    tvLastUpTime.setText(getString(R.string.last_time) + DateUtils.forMatHeartDate(lastReportTime));
                    tvLastUpTime.setVisibility(View.VISIBLE);
                } else {
                    tvLastTemp.setText("——");
                    tvLastUpTime.setVisibility(View.INVISIBLE);
                }
            } catch (NumberFormatException e) {
                tvLastTemp.setText("——");
                tvLastUpTime.setVisibility(View.INVISIBLE);
            }
            // The flag is cleared here so that a later, unrelated showUiData does not stop a new
            // countdown.
            if (mCountDownTempService != null && isStopTimer) {
                mCountDownTempService.stopHeartTimer();
                isStopTimer = false;
            }
        }
    }

    /**
     * Saves the reading on screen into lastTemp, turning the placeholder into "0", so the finish
     * broadcast can restore it. It then blanks the header and disables the button while the device
     * measures.
     */
    @Override
    public void cmdGetTemperatureSuccess() {
        lastTemp = tvLastTemp.getText().toString();
        if (lastTemp.equals("——")) {
            lastTemp = "0";
        }
        btnGetLastTemp.setEnabled(false);
        tvLastTemp.setText("——");
        tvLastUpTime.setVisibility(View.INVISIBLE);
        // The record is written and the timer started only when the service is bound; before
        // onServiceConnected runs, a successful request only blanks the header.
        if (mCountDownTempService != null) {
            DeviceTemperatureRecord deviceTemperatureRecord = greenDaoManager.getNewSession().getDeviceTemperatureRecordDao().load(cache.getDevice().getImei());
            // The deadline is one minute ahead (60,000 ms). It is stored in the record so that
            // showUiData and the finish handler can tell whether the countdown is still running.
            long nextGetTime = System.currentTimeMillis() + (1000 * 60);
            if (deviceTemperatureRecord == null) {
                deviceTemperatureRecord = new DeviceTemperatureRecord();
                deviceTemperatureRecord.setImei(cache.getDevice().getImei());
                deviceTemperatureRecord.setLastTemp(lastTemp);
                deviceTemperatureRecord.setLastTimeStamp(lastReportTime);
                deviceTemperatureRecord.setTimeOutMillions(nextGetTime);
                greenDaoManager.getNewSession().getDeviceTemperatureRecordDao().insert(deviceTemperatureRecord);
            } else {
                deviceTemperatureRecord.setImei(cache.getDevice().getImei());
                deviceTemperatureRecord.setLastTemp(lastTemp);
                deviceTemperatureRecord.setLastTimeStamp(lastReportTime);
                deviceTemperatureRecord.setTimeOutMillions(nextGetTime);
                greenDaoManager.getNewSession().getDeviceTemperatureRecordDao().update(deviceTemperatureRecord);
            }
            if (mCountDownTempService != null) {
                // The duration is the deadline minus the current time, so it is a little under
                // 60,000 ms, and the timer ticks every 1,000 ms.
                mCountDownTempService.startHeartTimer(nextGetTime - System.currentTimeMillis(), 1000);
            }
        }

    }

    /**
     * The dialog has already checked that content parses as a non-negative int. The value is held
     * in patchReportFre until the presenter confirms it.
     */
    private void executeSet(String content) {
        patchReportFre = Integer.parseInt(content);
        mPresenter.setSwitchOrFrequency(CMDS.CMD_SET_TEMPERATURE, null, Integer.toString(patchReportFre), TYPE_SET_FRE);
    }

    @Override
    public void viewSetSwitchOrFreSuccess(int type) {
        // Only the pending value for the returned type is applied and reset; a type that is
        // neither constant changes nothing.
        if (type == TYPE_SET_SWITCH) {
            currStepSwitch = options;
            ivTempOption.setImageResource(currStepSwitch == 0 ? R.mipmap.ic_toggle_off : R.mipmap.ic_toggle_on);
            options = 0;
        } else if (type == TYPE_SET_FRE) {
            heartReportFrequency = patchReportFre;
            tvTempFre.setText(heartReportFrequency + getString(R.string.heart_rate_unit));
            patchReportFre = 0;
        }
    }

    @Override
    public void showLongToast(String toast) {

    }

    @Override
    public void showShortToast(String toast) {
        ToastUtil.showShortToast(toast);
    }

    @Override
    public void jump2activity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void finishSelf() {
        super.finishSelf();
    }

    @Override
    public void leftClick() {

    }

    @Override
    public void rightClick() {

    }

    /**
     * Each timestamp, in seconds, is turned into a local time of day and then into hours. For
     * example, 14:30:00 is 52,200 seconds, and 52,200 times 1/3600 gives 14.5 on the 0 to 24 axis.
     */
    private void drawData(List<TempOrHeartResponse.Data.DataBean> dataList) {
        List<Entry> values = new ArrayList<>();
        // Twenty-four divided by 24 hours of 3,600 seconds gives 1/3600, the number of hours in
        // one second.
        double dValueY = Double.parseDouble("24") / 24.0 / 60.0 / 60.0;
        for (int i = 0; i < dataList.size(); i++) {

            String timeStr = DateFormat.format("HH:mm:ss", dataList.get(i).getTimestamp() * 1000L).toString();
            String stringArray[] = timeStr.split(":");
            long longSecond = Integer.parseInt(stringArray[0]) * 60 * 60 + Integer.parseInt(stringArray[1]) * 60 + Integer.parseInt(stringArray[2]);
            float pt = (float) ((double) longSecond * dValueY);
            LogUtil.d("heart_data", "pt:" + pt);
            Entry entry = new Entry(pt, Float.parseFloat(dataList.get(i).getData()), null);
            // The HH:mm:ss text is stored on the entry so that onValueSelected can show the
            // reading's time in the marker.
            entry.setExtra(timeStr);
            values.add(entry);
        }
        LineDataSet set1;

        // After the first draw, the existing data set is reused and only its values are replaced,
        // so the styling below is set only once.
        if (tempChart.getData() != null && tempChart.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) tempChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            set1.notifyDataSetChanged();

            // With a single reading there is no line segment to see, so circles are drawn to make
            // the point visible. Value text is never drawn.
            if (dataList != null && dataList.size() == 1) {
                set1.setDrawValues(false);
                set1.setDrawCircles(true);
            } else {
                set1.setDrawCircles(false);
                set1.setDrawValues(false);
            }
            tempChart.getData().notifyDataChanged();
            tempChart.notifyDataSetChanged();
            if (tempChart.getLineData() != null) {
                tempChart.getLineData().setDrawValues(false);
            }
        } else {

            set1 = new LineDataSet(values, "DataSet 1");

            set1.setDrawIcons(false);
            if (dataList != null && dataList.size() == 1) {
                set1.setDrawValues(false);
                set1.setDrawCircles(true);

            } else {
                set1.setDrawCircles(false);
                set1.setDrawValues(false);
            }

            // draw dashed line
            set1.enableDashedLine(10f, 5f, 0f);


            // line and point colors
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
            // The fill runs down to the current left-axis minimum, so it follows whatever range
            // setData last set.
            set1.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    return tempChart.getAxisLeft().getAxisMinimum();
                }
            });

            // set color of filled area
            if (Utils.getSDKInt() >= 18) {
                // drawables only supported on api level 18 and above
                set1.setFillDrawable(ContextCompat.getDrawable(this, R.drawable.fade_red));
                set1.setLineWidth(5f);
                set1.setFillColor(getResources().getColor(R.color.ThemeOrange2));
            } else {
                set1.setFillColor(getResources().getColor(R.color.ThemeOrange2));
            }

            set1.setMode(LineDataSet.Mode.LINEAR);
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the data sets

            // create a data object with the data sets
            LineData data = new LineData(dataSets);
            if (tempChart.getLineData() != null) {
                tempChart.getLineData().setDrawValues(false);
            }
            // set data
            tempChart.setData(data);
        }


    }

    public void showDialog(String title, String content, String editHint, int type, TxDialog.OnDialogPostiveClick postiveClick, TxDialog.OnDialogCancelClick onDialogCancelClick) {
        // A new TxDialog is built on every call and replaces the reference held in
        // mFrequencyDialog.
        mFrequencyDialog = new TxDialog(this);
        mFrequencyDialog
                .setType(type)
                .setTitle(title)
                .setEdContent(content)
                .setKeyBoradType(InputType.TYPE_CLASS_NUMBER)
                .setHint(editHint)
                .setPostiveClick(postiveClick)
                .setCancelClick(onDialogCancelClick);
        if (mFrequencyDialog != null && !mFrequencyDialog.isShowing())
            mFrequencyDialog.show();
    }

    /**
     * The switch click sends the opposite of the confirmed state. The icon only changes after
     * viewSetSwitchOrFreSuccess confirms the change.
     */
    @OnClick({R.id.iv_temp_option, R.id.tv_temp_fre, R.id.btn_get_last_temp, R.id.ll_lastday, R.id.ll_nextday})
    public void setSwitch(View view) {
        switch (view.getId()) {
            case R.id.iv_temp_option:
                options = currStepSwitch == 0 ? 1 : 0;
                mPresenter.setSwitchOrFrequency(CMDS.CMD_SET_TEMPERATURE, options, null, TYPE_SET_SWITCH);
                break;
            case R.id.tv_temp_fre:
                showFrequencyDialog();
                break;
            case R.id.btn_get_last_temp:
                mPresenter.cmdGetTemperature(CMDS.CMD_SET_TEMPERATURE);
                break;
            case R.id.ll_lastday:
                pressLastDate();
                break;
            case R.id.ll_nextday:
                pressNextDate();
                break;
        }
    }


    private void pressNextDate() {

        try {
            selectDate = sdf.parse(returnDate("next"));
            // selectDate is a parsed midnight, so today's midnight is always less than 86,400,000
            // ms before the current time. That makes isToday true exactly when the new day is
            // today.
            boolean isToday = Math.abs(selectDate.getTime() - new Date().getTime()) < 24 * 3600 * 1000;
            // Moving forward to a day before today keeps the button enabled. Reaching today
            // disables and greys it, because there is no later day to show.
            if (!isToday && selectDate.getTime() <= new Date().getTime()) {
                llNextDay.setEnabled(true);
            } else {
                initNextDayBtnDisAble();
            }
            if (isToday) {
                tvToady.setText(R.string.today);
            } else {
                tvToady.setText(DateFormat.format("yyyy-MM-dd", this.selectDate).toString());
            }
            date = DateFormat.format("yyyy-MM-dd", selectDate).toString();

            mPresenter.queryLastTemperature(CMDS.CMD_QUERY_TEMPERATURE, date);

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Going back always leaves at least one later day, so the next-day button is enabled and
     * turned white before the move.
     */
    private void pressLastDate() {
        llNextDay.setEnabled(true);
        tvNextDay.setTextColor(getResources().getColor(R.color.white));
        try {
            selectDate = sdf.parse(returnDate("last"));
            boolean isToday = Math.abs(selectDate.getTime() - new Date().getTime()) < 24 * 3600 * 1000;
            if (selectDate.getTime() >= new Date().getTime() || isToday) {
                initNextDayBtnDisAble();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        date = DateFormat.format("yyyy-MM-dd", selectDate).toString();
        mPresenter.queryLastTemperature(CMDS.CMD_QUERY_TEMPERATURE, date);
        tvToady.setText(DateFormat.format("yyyy-MM-dd", this.selectDate).toString());
    }

    /**
     * Adds or subtracts 86,400,000 ms from selectDate and formats the result. The direction that
     * was not chosen stays 0, so taking the larger value picks the computed one, and any other tag
     * formats time 0.
     */
    public String returnDate(String tag) {
        long time = selectDate.getTime();
        long lastDayMillions = 0;
        long nextDayMillions = 0;
        String date;
        if (tag.equals("last")) {
            lastDayMillions = time - 3600 * 24 * 1000;
        }
        if (tag.equals("next")) {
            nextDayMillions = time + 3600 * 24 * 1000;
        }
        date = DateFormat.format("yyyy-MM-dd", lastDayMillions > nextDayMillions ? lastDayMillions : nextDayMillions).toString();
        return date;
    }

    @Override
    public void onNothingSelected() {

    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // The marker shows the time stored on the entry and the y value to one decimal place with
        // the ℃ sign.
        String timeContentStr = getString(R.string.report_time) + e.getExtra();
        String temperatureContent = getString(R.string.tempreture) + Utils.formatNumber(e.getY(), 1, true, '.') + "℃";
        myMarkerView.setContent(timeContentStr, temperatureContent);
    }


    /**
     * This runs on the main thread. It queries today whatever day is selected, deletes the pending
     * record so showUiData does not treat the countdown as running, and sets isStopTimer so the
     * service timer gets stopped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void whenRefreshTemp(TemperatureRefreshEvent temperatureRefreshEvent) {
        if (temperatureRefreshEvent.isRefresh()) {
            String today = DateFormat.format("yyyy-MM-dd", new Date()).toString();
            mPresenter.queryLastTemperature(CMDS.CMD_QUERY_TEMPERATURE, today);
            greenDaoManager.getNewSession().getDeviceTemperatureRecordDao().deleteByKey(temperatureRefreshEvent.getImei());
            isStopTimer = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The service connection, receiver and EventBus registered in onCreate are released here.
        unbindService(connection);
        unregisterReceiver(tempBroadReceiver);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Tick broadcasts keep the button disabled and show the remaining seconds. The finish
     * broadcast deletes the pending record, enables the button again and restores the reading that
     * was saved before the countdown.
     */
    class TempBroadReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() != null) {
                String action = intent.getAction();
                if (action.equals(Constants.ACTION_TICKING_TEMP)) {
                    long millisUntilFinished = intent.getLongExtra("millisUntilFinished", 0);
                    btnGetLastTemp.setEnabled(false);
                    tvLastTemp.setText("——");
                    if (tvBtnDetical != null) {
                        // The remaining time is shown in whole seconds; for example, 42,500 ms
                        // displays as 42.
                        tvBtnDetical.setText(String.format(getString(R.string.fmt_measure), millisUntilFinished / 1000));
                    }
                    tvLastTemp.setText("——");
                    tvLastUpTime.setVisibility(View.INVISIBLE);

                } else if (action.equals(Constants.ACTION_FINISH_TEMP)) {
                    DeviceTemperatureRecord deviceTemperatureRecord = greenDaoManager.getNewSession().getDeviceTemperatureRecordDao().load(cache.getDevice().getImei());
                    if (deviceTemperatureRecord != null) {//有相关数据
                        // The record is deleted whether or not its deadline has passed, so after a
                        // finish broadcast showUiData treats the measurement as over.
                        if (deviceTemperatureRecord.getTimeOutMillions() <= System.currentTimeMillis()) {//超时
                            greenDaoManager.getNewSession().getDeviceTemperatureRecordDao().deleteByKey(cache.getDevice().getImei());
                        } else {//没有超时
                            greenDaoManager.getNewSession().getDeviceTemperatureRecordDao().deleteByKey(cache.getDevice().getImei());
                        }
                    }
                    btnGetLastTemp.setEnabled(true);
                    tvBtnDetical.setTextColor(getResources().getColor(R.color.ThemeOrange2));

                    try {
                        // The reading saved before the countdown is restored. 0, an unparsable
                        // value or none yet (null, the query not back or failed) shows the
                        // placeholder instead.
                        if (Double.valueOf(lastTemp) == 0.0) {
                            tvLastTemp.setText("——");
                            tvLastUpTime.setText(getString(R.string.last_time) + DateUtils.forMatHeartDate(lastReportTime));
                            tvLastUpTime.setVisibility(View.INVISIBLE);
                        } else {
                            tvLastTemp.setText(lastTemp);
                            tvLastUpTime.setVisibility(View.VISIBLE);
                            tvLastUpTime.setText(getString(R.string.last_time) + DateUtils.forMatHeartDate(lastReportTime));
                        }
                    } catch (NumberFormatException | NullPointerException e) {
                        tvLastTemp.setText("——");
                        tvLastUpTime.setText(getString(R.string.last_time) + DateUtils.forMatHeartDate(lastReportTime));
                        tvLastUpTime.setVisibility(View.INVISIBLE);
                    }
                    // The button label goes back to its start text, replacing the countdown text
                    // that the tick broadcasts set.
                    tvBtnDetical.setText(R.string.start_measure);
                }
            }
        }
    }
}
