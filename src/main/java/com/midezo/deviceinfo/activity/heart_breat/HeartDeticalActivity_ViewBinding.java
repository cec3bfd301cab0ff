/*
 * Binds the heart detail activity's views by resource ID and sends clicks on five of them to the
 * activity's setSwitch method. The constructor looks up each required view in the source view,
 * which is the window's decor view by default. It casts each view to its field's type and stores
 * it in the activity; a missing or wrongly typed view throws an error that names the field. The
 * clickable views are also kept in this object, so unbind() can detach their listeners and clear
 * all activity fields. After that the binding cannot be used again.
 */
package com.midezo.deviceinfo.activity.heart_breat;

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

public class HeartDeticalActivity_ViewBinding implements Unbinder {
  private HeartDeticalActivity target;

  /**
   * Holds one of the clickable views so unbind() can remove its listener. The five such fields are
   * set in the constructor together with the matching activity fields.
   */
  private View view7f0b009b;

  private View view7f0b01ba;

  private View view7f0b022b;

  private View view7f0b03e4;

  private View view7f0b0230;

  @UiThread
  public HeartDeticalActivity_ViewBinding(HeartDeticalActivity target) {
    // Uses the whole window as the search root, so views anywhere in the activity's layout can be
    // found. The activity's content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HeartDeticalActivity_ViewBinding(
      final HeartDeticalActivity target, View source) {
    this.target = target;

    View view;
    target.tvLastHeart = Utils.findRequiredViewAsType(source, R.id.tv_last_heart_value,
        "field 'tvLastHeart'", TextView.class);
    // The untyped lookup is used here because the raw view is also needed for the click listener;
    // castView then checks that it is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.btn_get_last_heart,
        "field 'btnGetLastHeart' and method 'setSwitch'");
    target.btnGetLastHeart = Utils.castView(view, R.id.btn_get_last_heart,
        "field 'btnGetLastHeart'", LinearLayout.class);
    view7f0b009b = view;
    // DebouncingOnClickListener drops clicks that come too close together, so rapid taps do not
    // call setSwitch repeatedly. The clicked view is passed on so that setSwitch can tell which
    // control fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setSwitch(clicked);
      }
    });
    target.tvBtnDetical = Utils.findRequiredViewAsType(source, R.id.tv_btn_detical_heart,
        "field 'tvBtnDetical'", TextView.class);
    target.llHeartChart = Utils.findRequiredViewAsType(source, R.id.ll_heart_chart,
        "field 'llHeartChart'", LinearLayout.class);
    target.tvLastUpTime = Utils.findRequiredViewAsType(source, R.id.tv_last_up_time,
        "field 'tvLastUpTime'", TextView.class);
    target.llHeartChartRoot = Utils.findRequiredViewAsType(source, R.id.ll_heart_chart_container,
        "field 'llHeartChartRoot'", LinearLayout.class);
    target.heartChart = Utils.findRequiredViewAsType(source, R.id.chart_heart_list,
        "field 'heartChart'", LineChart.class);
    // Same pattern as above: the option icon, the frequency text and the previous-day and next-day
    // buttons all use setSwitch as their handler.
    view = Utils.findRequiredView(source, R.id.iv_heart_option, "field 'ivHeartOption' and method 'setSwitch'");
    target.ivHeartOption = Utils.castView(view, R.id.iv_heart_option, "field 'ivHeartOption'", ImageView.class);
    view7f0b01ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setSwitch(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_heart_fre, "field 'tvHeartFre' and method 'setSwitch'");
    target.tvHeartFre = Utils.castView(view, R.id.tv_heart_fre, "field 'tvHeartFre'", TextView.class);
    view7f0b03e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setSwitch(clicked);
      }
    });
    // A display container with no click handler, so it is not kept for unbinding.
    target.clChooseDay = Utils.findRequiredViewAsType(source, R.id.rl_heart_chooseday,
        "field 'clChooseDay'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_lastday, "field 'llLastDay' and method 'setSwitch'");
    target.llLastDay = Utils.castView(view, R.id.ll_lastday, "field 'llLastDay'", LinearLayout.class);
    view7f0b022b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setSwitch(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nextday, "field 'llNextDay' and method 'setSwitch'");
    target.llNextDay = Utils.castView(view, R.id.ll_nextday, "field 'llNextDay'", LinearLayout.class);
    view7f0b0230 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setSwitch(clicked);
      }
    });
    // The three day labels only display text and get no listener.
    target.tvToady = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'tvToady'", TextView.class);
    target.tvNextDay = Utils.findRequiredViewAsType(source, R.id.tv_next_day, "field 'tvNextDay'", TextView.class);
    target.tvLastDay = Utils.findRequiredViewAsType(source, R.id.tv_lastday, "field 'tvLastDay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeartDeticalActivity target = this.target;
    // A second unbind call throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's references to its views once the binding ends.
    target.tvLastHeart = null;
    target.btnGetLastHeart = null;
    target.tvBtnDetical = null;
    target.llHeartChart = null;
    target.tvLastUpTime = null;
    target.llHeartChartRoot = null;
    target.heartChart = null;
    target.ivHeartOption = null;
    target.tvHeartFre = null;
    target.clChooseDay = null;
    target.llLastDay = null;
    target.llNextDay = null;
    target.tvToady = null;
    target.tvNextDay = null;
    target.tvLastDay = null;

    // Each anonymous listener holds the activity, so removing the listeners stops a view that
    // outlives the binding from keeping the activity reachable.
    view7f0b009b.setOnClickListener(null);
    view7f0b009b = null;
    view7f0b01ba.setOnClickListener(null);
    view7f0b01ba = null;
    view7f0b03e4.setOnClickListener(null);
    view7f0b03e4 = null;
    view7f0b022b.setOnClickListener(null);
    view7f0b022b = null;
    view7f0b0230.setOnClickListener(null);
    view7f0b0230 = null;
  }
}
