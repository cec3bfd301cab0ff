/*
 * Connects TemperatureActivity's view fields to layout views and routes clicks to its setSwitch
 * method, then undoes all of it in unbind. The constructor looks up each required id under a root
 * view and casts it to the field's type. For the five clickable views, it also keeps the view in a
 * private field and installs a debouncing listener. unbind clears the activity's fields and those
 * listeners so the binding no longer ties the activity to its views.
 */
package com.midezo.deviceinfo.activity.temperature;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.midezo.deviceinfo.R;

public class TemperatureActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind uses null here to detect a second call.
     */
    private TemperatureActivity target;

    /**
     * The five view fields keep the clickable views only so unbind can detach their listeners
     * after the activity's own fields are cleared.
     */
    private View view7f0b009c;

    private View view7f0b01db;

    private View view7f0b0426;

    private View view7f0b022b;

    private View view7f0b0230;

    /**
     * Uses the window's decor view as the root, so every bound id must already exist in the
     * activity's inflated content when this runs on the UI thread.
     */
    @UiThread
    public TemperatureActivity_ViewBinding(TemperatureActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TemperatureActivity_ViewBinding(final TemperatureActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws an exception naming the field when the id is missing or the
        // view has the wrong type, so layout ids and field types must stay in step.
        target.tvLastTemp = Utils.findRequiredViewAsType(source, R.id.tv_last_temp_value, "field 'tvLastTemp'", TextView.class);
        // Views that are both fields and click targets are found once as a plain View, cast for
        // the field, and kept for unbind; the description names both field and method for error
        // messages.
        view = Utils.findRequiredView(source, R.id.btn_get_last_temp, "field 'btnGetLastTemp' and method 'setSwitch'");
        target.btnGetLastTemp = Utils.castView(view, R.id.btn_get_last_temp, "field 'btnGetLastTemp'", LinearLayout.class);
        view7f0b009c = view;
        // All five clickable views call setSwitch with the clicked view, so the activity must tell
        // them apart by the view it receives; the debouncing listener ignores further clicks until
        // the main thread has run its next posted task.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setSwitch(p0);
            }
        });
        target.tvBtnDetical = Utils.findRequiredViewAsType(source, R.id.tv_btn_detical_temp, "field 'tvBtnDetical'", TextView.class);
        target.llTempChart = Utils.findRequiredViewAsType(source, R.id.ll_temp_chart, "field 'llTempChart'", LinearLayout.class);
        target.tvLastUpTime = Utils.findRequiredViewAsType(source, R.id.tv_last_up_temp_time, "field 'tvLastUpTime'", TextView.class);
        target.llTempChartRoot = Utils.findRequiredViewAsType(source, R.id.ll_temp_chart_container, "field 'llTempChartRoot'", LinearLayout.class);
        target.tempChart = Utils.findRequiredViewAsType(source, R.id.chart_temp_list, "field 'tempChart'", LineChart.class);
        view = Utils.findRequiredView(source, R.id.iv_temp_option, "field 'ivTempOption' and method 'setSwitch'");
        target.ivTempOption = Utils.castView(view, R.id.iv_temp_option, "field 'ivTempOption'", ImageView.class);
        view7f0b01db = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setSwitch(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_temp_fre, "field 'tvTempFre' and method 'setSwitch'");
        target.tvTempFre = Utils.castView(view, R.id.tv_temp_fre, "field 'tvTempFre'", TextView.class);
        view7f0b0426 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setSwitch(p0);
            }
        });
        target.clChooseDay = Utils.findRequiredViewAsType(source, R.id.rl_temp_chooseday, "field 'clChooseDay'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_lastday, "field 'llLastDay' and method 'setSwitch'");
        target.llLastDay = Utils.castView(view, R.id.ll_lastday, "field 'llLastDay'", LinearLayout.class);
        view7f0b022b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setSwitch(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_nextday, "field 'llNextDay' and method 'setSwitch'");
        target.llNextDay = Utils.castView(view, R.id.ll_nextday, "field 'llNextDay'", LinearLayout.class);
        view7f0b0230 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setSwitch(p0);
            }
        });
        target.tvToady = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'tvToady'", TextView.class);
        target.tvNextDay = Utils.findRequiredViewAsType(source, R.id.tv_next_day, "field 'tvNextDay'", TextView.class);
        target.tvLastDay = Utils.findRequiredViewAsType(source, R.id.tv_lastday, "field 'tvLastDay'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TemperatureActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLastTemp = null;
        target.btnGetLastTemp = null;
        target.tvBtnDetical = null;
        target.llTempChart = null;
        target.tvLastUpTime = null;
        target.llTempChartRoot = null;
        target.tempChart = null;
        target.ivTempOption = null;
        target.tvTempFre = null;
        target.clChooseDay = null;
        target.llLastDay = null;
        target.llNextDay = null;
        target.tvToady = null;
        target.tvNextDay = null;
        target.tvLastDay = null;

        // Listeners are removed because each one captures target; leaving them would keep the
        // activity reachable from its views.
        view7f0b009c.setOnClickListener(null);
        view7f0b009c = null;
        view7f0b01db.setOnClickListener(null);
        view7f0b01db = null;
        view7f0b0426.setOnClickListener(null);
        view7f0b0426 = null;
        view7f0b022b.setOnClickListener(null);
        view7f0b022b = null;
        view7f0b0230.setOnClickListener(null);
        view7f0b0230 = null;
    }
}
