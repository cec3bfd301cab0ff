/*
 * Shows a seven-day step chart and a step-counting on/off toggle for the current device. onCreate
 * injects dependencies through DaggerStepComponent, builds seven empty day slots ending today,
 * configures the LineChart from those slots, and then asks the presenter for step data using the
 * cached user token and device IMEI. The presenter answers through viewGetSetpSuccess or
 * viewGetSetpFailed. On success the day slots receive step counts by date, both Y axes are
 * rescaled to a rounded maximum, and setData redraws the chart. Tapping the toggle sends the
 * opposite of the current state through the presenter, and the state and icon change only when
 * viewSetSuccessTragetCount confirms it.
 */
package com.midezo.deviceinfo.activity.step;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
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
import com.midezo.deviceinfo.bean.SetpListResponse;
import com.midezo.deviceinfo.customview.MyMarkerView;
import com.midezo.deviceinfo.utils.ToastUtil;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.constants.CMDS;
import com.lk.baselibrary.customview.TitlebarView;
import com.lk.baselibrary.customview.TxDialog;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.utils.LogUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/*****
 * 计步界面
 */
public class StepActivity extends BasePresenterActivity<StepPersenter> implements StepContract.IView,
        TitlebarView.BtnClickListener, OnChartValueSelectedListener {
    private Date selectDate = new Date();
    @Inject
    DataCache cache;
    private String date;
    private MaterialDialog mInputDialog;
    private TxDialog txDialog;

    @Inject
    GreenDaoManager greenDaoManager;

    //当前计步开关状态。
    private int currStepSwitch;

    @BindView(R.id.tv_mic_current_count)
    TextView tvMicCurrentCount;

    @BindView(R.id.step_list_chart)
    LineChart stepListChart;

    /**
     * Holds the seven day slots in date order, so list index equals the slot's x value (0 for six
     * days ago, 6 for today). The axis formatter and setData both read this same list instance.
     */
    List<StepEntityData> stepEntityDataList;
    private YAxis mLeftYAxis;
    private XAxis xAxis;
    private YAxis mRightYAxis;
    private String startDate;
    private SimpleDateFormat sdf;
    /**
     * The switch value last sent to the device. It becomes currStepSwitch only after the presenter
     * reports success, so a failed request leaves the displayed state unchanged.
     */
    private int options = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_step);
        // Views are bound before injection and before initChart, which needs stepListChart and
        // later ivStepOption to be non-null.
        ButterKnife.bind(this);
        // Injection must finish before mPresenter and cache are used at the end of onCreate.
        DaggerStepComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .activityModule(new ActivityModule(this, this))
                .baseModule(new BaseModule())
                .build()
                .inject(this);
        // The list must exist before initEntityData fills it and before initChart hands it to the
        // axis formatter.
        stepEntityDataList=new ArrayList<>();
        date = DateFormat.format("yyyy-MM-dd", selectDate).toString();
        // Six days in milliseconds is 518,400,000, which fits in an int, so the product does not
        // overflow before the subtraction.
        long startDateMillions =new Date().getTime()- (6*24*60*60*1000);
        LogUtil.d("startDateMillions","startDateMillions:"+startDateMillions);

        startDate =  DateFormat.format("yyyy-MM-dd",new Date(startDateMillions)).toString();
        sdf = new SimpleDateFormat("yyyy-MM-dd");

        titlebarView.setTitleBarClickListener(this);
        //初始化7天的模拟数据。
        initEntityData();
        //初始化图表属性
        initChart();

        // The request is sent only after the chart is built, because the success callback changes
        // the axes and calls setData on the existing chart.
        mPresenter.queryStep(cache.getUser().getAccessToken(), cache.getDevice().getImei());
    }

    /**
     * 初始化数据
     */
    private void initEntityData(){
        // Builds one slot per day from six days ago to today. Each slot carries its yyyy-MM-dd
        // date for matching server data and a day-of-month label for the X axis, and its Y stays
        // at its default until a response fills it.
        Date date;
        Calendar instance = Calendar.getInstance();
        instance.setTime(new Date());

        // Counting i down from 6 keeps the list in date order. With i=6 the slot has x=0 and a
        // date six days back, and with i=0 it has x=6 and today's date.
        for (int i =6 ; i >= 0; i--) {
            long timeMillions =new Date().getTime()-(86400*i*1000);
            date =new Date(timeMillions);
            StepEntityData stepEntityData =new StepEntityData();
            stepEntityData.setX(6-i);
            stepEntityData.setDate(DateFormat.format("yyyy-MM-dd",date).toString());
            stepEntityData.setLabel(DateFormat.format("dd",date).toString());
            stepEntityDataList.add(stepEntityData);
        }
    }

    /**
     * 初始化图表
     */
    private void initChart() {
        stepListChart.getDescription().setEnabled(false);
        stepListChart.setTouchEnabled(true);
        stepListChart.setOnChartValueSelectedListener(this);
        stepListChart.setDrawGridBackground(false);
        MyMarkerView markerView = new MyMarkerView(this, R.layout.custom_marker_view);
        markerView.setChartView(stepListChart);
        stepListChart.setMarker(markerView);


        stepListChart.setDragEnabled(true);
        stepListChart.setScaleEnabled(false);
        stepListChart.getLegend().setEnabled(false);

        stepListChart.setNoDataText(getString(R.string.no_data));
        stepListChart.setNoDataTextColor(getResources().getColor(R.color.ThemeOrange2));

        stepListChart.setPinchZoom(false);
        stepListChart.getAxisRight().setEnabled(true);
        //XAxis 底部的横轴
        xAxis = stepListChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // The formatter gets the slot list so X positions 0..6 can be shown as the slots' day
        // labels.
        xAxis.setValueFormatter(new XAxisFormater(stepEntityDataList));
        // The fixed range 0..6 matches exactly the seven slots built by initEntityData.
        xAxis.setAxisMinimum(0f);
        xAxis.setAxisMaximum(6f);
        xAxis.setLabelCount(6);
        xAxis.setAxisLineWidth(0.5f);
        xAxis.setGridLineWidth(0.5f);
        xAxis.setAxisLineColor(getResources().getColor(R.color.color_999999));
        xAxis.setGridColor(getResources().getColor(R.color.axis_line_color));
        xAxis.setTextColor(getResources().getColor(R.color.c_999999));
        xAxis.setTextSize(10f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //左边 Y轴
         mLeftYAxis = stepListChart.getAxis(YAxis.AxisDependency.LEFT);
        mLeftYAxis.setDrawGridLines(false);
        mLeftYAxis.setAxisLineWidth(0.5f);
        mLeftYAxis.setAxisLineColor(getResources().getColor(R.color.color_999999));
        // The 0..60 range only applies until the first successful response, which replaces both
        // maxima with a value derived from the data.
        mLeftYAxis.setAxisMaximum(60f);
        mLeftYAxis.setAxisMinimum(0f);
        mLeftYAxis.setDrawTopYLabelEntry(false);
        mLeftYAxis.setDrawLabels(false);

        mLeftYAxis.setSpaceTop(100f);
        mLeftYAxis.setSpaceBottom(20f);



        mRightYAxis = stepListChart.getAxisRight();
        mRightYAxis.setYZeroShow(false);
        mRightYAxis.setAxisMaximum(60f);
        mRightYAxis.setTextColor(getResources().getColor(R.color.c_999999));
        mRightYAxis.setTextSize(9f);
        mRightYAxis.setAxisMinimum(0f);
        mRightYAxis.setLabelCount(6);
        mRightYAxis.setDrawGridLines(false);
        xAxis.setDrawLimitLinesBehindData(false);
        // Data is set here, before the legend is fetched, following the chart library's note that
        // the legend exists only after data is set.
        setData(stepEntityDataList);
        // get the legend (only possible after setting data)
        Legend l = stepListChart.getLegend();
        l.setEnabled(false);

        stepListChart.animateY(1000);
        // dont forget to refresh the drawing
        stepListChart.invalidate();
    }
    /**
     * @param stepEntityDataList 计步数据
     */

    private void setData(List<StepEntityData> stepEntityDataList) {
        // Each entry's x is the list index, which equals the slot's x because the slots were added
        // in order. The icon passed with each entry is not drawn, because drawing icons is turned
        // off for this dataset.
        ArrayList<Entry> values = new ArrayList<>();
        for (int i = 0; i < stepEntityDataList.size(); i++) {
           values.add(new Entry(i, stepEntityDataList.get(i).getY(), R.mipmap.icon_app));
        }
        LineDataSet set1;
        // On later calls the existing first dataset gets the new values and the chart is told its
        // data changed, which keeps the styling set on the first call. Only the first call, from
        // initChart, builds and styles a new dataset.
        if (stepListChart.getData() != null &&
                stepListChart.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) stepListChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            set1.notifyDataSetChanged();
            set1.setDrawValues(false);
            stepListChart.getData().notifyDataChanged();
            stepListChart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            set1 = new LineDataSet(values, "DataSet 1");
            set1.setDrawIcons(false);
            set1.enableDashedLine(10f, 5f, 0f);
            set1.setColor(getResources().getColor(R.color.ThemeOrange2));
            set1.setCircleColor(getResources().getColor(R.color.ThemeOrange2));
            set1.setDrawValues(false);
            set1.setLineWidth(5f);
            set1.setCircleRadius(2f);
            set1.setDrawCircleHole(false);
            set1.setFormLineWidth(5f);
            set1.setFormSize(15.f);
            set1.setValueTextSize(9f);
            set1.enableDashedHighlightLine(10f, 5f, 0f);
            set1.setDrawFilled(true);
            // The fill under the line runs down to the left axis minimum, which viewGetSetpSuccess
            // keeps at 0.
            set1.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    return stepListChart.getAxisLeft().getAxisMinimum();
                }
            });

            // A gradient drawable fill is used on API 18 and above. Older devices get a flat fill
            // color.
            if (Utils.getSDKInt() >= 18) {
                // drawables only supported on api level 18 and above
                Drawable drawable = ContextCompat.getDrawable(this, R.drawable.fade_red);
                set1.setFillDrawable(drawable);
                set1.setLineWidth(5f);
            } else {
                set1.setFillColor(Color.parseColor("#3366ff"));
            }
            set1.setMode(LineDataSet.Mode.LINEAR);
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the datasets
            // create a data object with the datasets
            LineData data = new LineData(dataSets);
            // set data
            stepListChart.setData(data);
        }
    }

    @Override
    public int getTitleText() {
        return R.string.mio_pacer_titile;
    }

    @Override
    public void leftClick() {

    }

    @Override
    public void rightClick() {

    }

    /**
    设置每日目标计步
     */
    @Override
    public void showTragetMocCountDialog() {
        // The dialog is built once and reused. Later calls only show it again if it is not already
        // on screen.
        if(mInputDialog==null){
            // The input allows 0 to 15 characters, accepts digits only, and does not allow an
            // empty value. The confirmed text is passed to executeSet.
            mInputDialog = new MaterialDialog.Builder(this)
                    .title(R.string.target_step_count)
                    .inputRange(0, 15)
                    .input(getString(R.string.please_input_target_step_count),null,false,new MaterialDialog.InputCallback() {
                        @Override
                        public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                            executeSet(input.toString());
                        }
                    })
                    .inputType(InputType.TYPE_CLASS_NUMBER)
                    .positiveText(getString(R.string.sure))
                    .negativeText(getString(R.string.cancel))
                    .build();

            mInputDialog.setCanceledOnTouchOutside(true);
            mInputDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                }
            });
            mInputDialog.show();
        }else {
            if(!mInputDialog.isShowing()){
                mInputDialog.show();
            }
        }

    }

    @Override
    public void viewSetSuccessTragetCount(String targetCount) {
        // This callback may arrive off the UI thread, so the state change and icon update are
        // posted to it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // This commits the value requested in setSwitch: 0 shows the off icon, and any
                // other value shows the on icon.
                currStepSwitch=options;
                ivStepOption.setImageResource(currStepSwitch == 0 ? R.mipmap.ic_toggle_off : R.mipmap.ic_toggle_on);
            }
        });

    }

    /**
     * Merges the server's step list into the seven day slots, sets the counter from the first
     * item, and rescales both Y axes from the largest count before redrawing.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void viewGetSetpSuccess(SetpListResponse response) {
        //判断是否有数据
        if(response.getDataList()==null){
            // A null list leaves the counter, the slots and the axes exactly as they were.
            return;
        }
        //如果有数据
        if(response.getDataList().size()!=0){
            SetpListResponse.DataBean model=response.getDataList().get(0);
            // The counter shows the first item's count. An empty list leaves the counter text
            // unchanged.
            tvMicCurrentCount.setText(String.valueOf(model.getNum()));
        }

        int currentMaxCount=0;
        int currentMinCount=0;

        //如果当天没有计步数据，默认记步0值
        if(response.getDataList().size()!=0){
            currentMinCount=response.getDataList().get(0).getNum();
        }

        // Each item's date is compared by exact string equality with every slot's yyyy-MM-dd date.
        // A date outside the seven slots is skipped, and if a date appears twice, the later item's
        // count wins.
        for (int i=0;i<response.getDataList().size();i++){
            if(response.getDataList().get(i).getNum()>currentMaxCount){
                currentMaxCount=response.getDataList().get(i).getNum();
            }
            if(response.getDataList().get(i).getNum()<currentMinCount){
                currentMinCount=response.getDataList().get(i).getNum();
            }

            String date = response.getDataList().get(i).getDate();
            for (int j=0;j<stepEntityDataList.size();j++){
                if(stepEntityDataList.get(j).getDate().equals(date)){
                    stepEntityDataList.get(j).setY(response.getDataList().get(i).getNum());
                }
            }
        }

        // Only the maximum sets the scale, because the axes always start at 0. For example, counts
        // 3200 and 8750 give differ 8750, which rounds up to 8800; that has four digits, so it
        // gets 6 segments and the right axis gets 7 labels.
        int differ=currentMaxCount-0;
        int nearInt = getNearIntZero(differ, 1);
        int percentCounts = getPercentCounts(nearInt, 0);
        int granularity = (0  + nearInt)/ percentCounts;

        //Y轴范围
        mLeftYAxis.setAxisMaximum(nearInt);
        // Both axes share the rounded maximum, so the unlabeled left axis and the labeled right
        // axis line up.
        mRightYAxis.setAxisMaximum(nearInt);

        mLeftYAxis.setAxisMinimum(0f);
        mRightYAxis.setAxisMinimum(0f);

        // Labels are one more than segments, because both ends are labelled. With an empty list or
        // all-zero counts the maximum is 0, giving a 0..0 axis with 4 labels.
        mRightYAxis.setLabelCount(percentCounts+1);
        setData(stepEntityDataList);

        stepListChart.notifyDataSetChanged();
        stepListChart.invalidate();
    }

    private int getPercentCounts(int differ,int currentMinCount) {
        //根据数值的位数决定Y轴的分段数
        int length = Integer.toString(differ).length();
        // The segment count depends only on the digit count: 5 digits give 5 segments, 4 digits
        // give 6, and anything else gives 3. For example, 13000 gives 5 segments and 800 gives 3.
        return length==5?5:(length==4?6:3);
    }

    //取整到较整的数值，参数为1时向上取整，否则向下截取
    private int getNearIntZero(int differ,int currentMinCount) {
        // The value is split into its last five decimal digits, with tenThousand holding
        // everything above 9999. Only the top two significant digits are kept.
        int nearIntZero=0;

        int tenThousand = differ / 10000;
        int thousand = differ/1000%10;
        int hundred = differ/100%10;
        int ten = differ/10%10;
        int one = differ %10;
        // When the flag is 1, any nonzero lower digit rounds the second digit up. 12345 becomes
        // 13000, and 8750 becomes 8800.
        if(currentMinCount==1){
            if(tenThousand!=0){
                if(thousand!=0||hundred!=0||ten!=0||one!=0){
                    thousand += 1;
                }
                // A round-up that reaches 10 carries into the higher digit. 19500 becomes 20000,
                // and 9950 becomes 10000.
                if(thousand==10){
                    tenThousand +=1;
                    thousand=0;
                }
                nearIntZero= tenThousand*10000+thousand*1000;

            }else   if(thousand!=0){
                if(hundred!=0||ten!=0||one!=0){
                    hundred+=1;
                }
                if(hundred==10){
                    thousand+=1;
                    hundred=0;
                }
                nearIntZero= thousand*1000+hundred*100;

            }else if(hundred!=0){

                if(ten!=0||one!=0){
                    ten+=1;
                }
                if(ten==10){
                    hundred+=1;
                    ten=0;
                }
                nearIntZero= hundred*100+ten*10;

            }else if(ten!=0){

                // Below 100 this branch always adds one ten: 47 gives 50, and 40 gives 50 as well.
                // Values from 1 to 9 give one more than the value, and 0 gives 0.
                nearIntZero=(ten+1)*10;

            }else if(one!=0){

                nearIntZero=(one+1)*1;
            }

        }else {
            // Without the flag the lower digits are truncated instead, so 12345 gives 12000 and
            // 8750 gives 8700. A value from 0 to 9 gives 0.
            if(tenThousand!=0){
                nearIntZero= tenThousand*10000+thousand*1000;

            }else   if(thousand!=0){
                nearIntZero= thousand*1000+hundred*100;

            }else if(hundred!=0){

                nearIntZero= hundred*100+ten*10;

            }else if(ten!=0){

                nearIntZero= ten*10;

            }
        }
        return nearIntZero;
    }

    @Override
    public void viewGetSetpFailed(SetpListResponse response) {
        // On failure only the counter is reset to 0, while the chart keeps its current slots and
        // axes.
        tvMicCurrentCount.setText("0");
    }

    @Override
    public void showShortToast(int stringId) {
        ToastUtil.showShortToast(stringId);
    }

    @Override
    public void showShortToast(String msg) {
        ToastUtil.showShortToast(msg);
    }

    @Override
    public void showLongToast(String s) {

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
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    //设置计步开关
    @OnClick(R.id.iv_step_option)
    public void setSwitch(View view) {
        switch (view.getId()) {
            case R.id.iv_step_option:
                // Requests the opposite of the confirmed state: 0 asks for 1, and any nonzero
                // state asks for 0. The value is sent as the string "0" or "1" together with the
                // step-switch command and the device IMEI.
                options = currStepSwitch == 0 ? 1 : 0;
                mPresenter.setStep(cache.getUser().getOpenid(), cache.getUser().getAccessToken(), CMDS.CMD_SET_STEP_SWITCH
                        , options + "", 0, cache.getDevice().getImei());
                break;
        }
    }

    /**
     * Bound by ButterKnife.bind in onCreate and updated only in viewSetSuccessTragetCount.
     */
    @BindView(R.id.iv_step_option)
    ImageView ivStepOption;

    private void executeSet(String input) {

    }



}
