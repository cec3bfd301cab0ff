/*
 * Binds three StepActivity view fields to views found by id, and wires a debounced click on the
 * option icon to the activity's setSwitch. unbind undoes all of it. The binding keeps the activity
 * and the clickable view so that unbind can clear the fields and detach the listener.
 */
package com.midezo.deviceinfo.activity.step;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.midezo.deviceinfo.R;

public class StepActivity_ViewBinding implements Unbinder {
  private StepActivity target;

  private View view2131231042;

  @UiThread
  public StepActivity_ViewBinding(StepActivity target) {
    // Searches the whole window, so it must run after the content view that holds these ids is
    // set. A missing required id makes the lookup fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StepActivity_ViewBinding(final StepActivity target, View source) {
    this.target = target;

    View view;
    target.tvMicCurrentCount = Utils.findRequiredViewAsType(source, R.id.tv_today_value, "field 'tvMicCurrentCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_step_option, "field 'ivStepOption' and method 'setSwitch'");
    target.ivStepOption = Utils.castView(view, R.id.iv_step_option, "field 'ivStepOption'", ImageView.class);
    view2131231042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSwitch(p0);
      }
    });
    target.stepListChart = Utils.findRequiredViewAsType(source, R.id.chart_step_list, "field 'stepListChart'", LineChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StepActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMicCurrentCount = null;
    target.ivStepOption = null;
    target.stepListChart = null;

    // Detaching the click listener stops the view from calling setSwitch on an activity whose
    // bindings are gone.
    view2131231042.setOnClickListener(null);
    view2131231042 = null;
  }
}
