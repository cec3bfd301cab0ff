/*
 * Looks up the pacer screen's views in a root view and stores them in the activity's fields.
 * Clicks on the previous-day, next-day, target and choose-date rows are routed to setUpTraget.
 * Each clickable view is also kept in a field of this class so that unbind can detach its
 * listener. unbind clears every field and listener, and it may run only once.
 */
package com.midezo.deviceinfo.activity.mio_pacer;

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

import com.midezo.deviceinfo.R;
import com.lk.baselibrary.customview.CircleProgreseView;

public class MioPacerActivity_ViewBinding implements Unbinder {
  private MioPacerActivity target;

  private View view7f0801ee;

  private View view7f0801ef;

  private View view7f0801d3;

  private View view7f0802bf;

  @UiThread
  public MioPacerActivity_ViewBinding(MioPacerActivity target) {
    // With no explicit root, views are searched from the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MioPacerActivity_ViewBinding(final MioPacerActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with the quoted description if the layout lacks the id or the view
    // has a different type.
    target.clChooseDay = Utils.findRequiredViewAsType(source, R.id.cl_chooseday, "field 'clChooseDay'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_lastday, "field 'llLastDay' and method 'setUpTraget'");
    target.llLastDay = Utils.castView(view, R.id.ll_lastday, "field 'llLastDay'", LinearLayout.class);
    view7f0801ee = view;
    // The debouncing listener ignores taps that arrive while an earlier tap is still being handled
    // in the same main-thread turn, so one double tap does not run setUpTraget twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setUpTraget(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nextday, "field 'llNextDay' and method 'setUpTraget'");
    target.llNextDay = Utils.castView(view, R.id.ll_nextday, "field 'llNextDay'", LinearLayout.class);
    view7f0801ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setUpTraget(p0);
      }
    });
    target.tvToady = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'tvToady'", TextView.class);
    target.tvMicCurrentCount = Utils.findRequiredViewAsType(source, R.id.tv_moc_current_count, "field 'tvMicCurrentCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_set_traget_step, "field 'llSetTragetSetp' and method 'setUpTraget'");
    target.llSetTragetSetp = Utils.castView(view, R.id.ll_set_traget_step, "field 'llSetTragetSetp'", LinearLayout.class);
    view7f0801d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setUpTraget(p0);
      }
    });
    target.tvCalorie = Utils.findRequiredViewAsType(source, R.id.tv_sale_kaluli, "field 'tvCalorie'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_longwalk, "field 'tvDistance'", TextView.class);
    target.tvTragetMicCount = Utils.findRequiredViewAsType(source, R.id.tv_traget_moc_count, "field 'tvTragetMicCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_choosedate, "field 'lLChooseDate' and method 'setUpTraget'");
    target.lLChooseDate = Utils.castView(view, R.id.ll_choosedate, "field 'lLChooseDate'", LinearLayout.class);
    view7f0802bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setUpTraget(p0);
      }
    });
    target.circleProgressView = Utils.findRequiredViewAsType(source, R.id.circle_progress_view, "field 'circleProgressView'", CircleProgreseView.class);
    target.rlMicFoot = Utils.findRequiredViewAsType(source, R.id.rl_micfoot, "field 'rlMicFoot'", RelativeLayout.class);
    target.ivEditTraget = Utils.findRequiredViewAsType(source, R.id.iv_edit_traget, "field 'ivEditTraget'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MioPacerActivity target = this.target;
    // A second call throws IllegalStateException, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clChooseDay = null;
    target.llLastDay = null;
    target.llNextDay = null;
    target.tvToady = null;
    target.tvMicCurrentCount = null;
    target.llSetTragetSetp = null;
    target.tvCalorie = null;
    target.tvDistance = null;
    target.tvTragetMicCount = null;
    target.lLChooseDate = null;
    target.circleProgressView = null;
    target.rlMicFoot = null;
    target.ivEditTraget = null;

    // Listeners are removed so that the views no longer call back into the released activity.
    view7f0801ee.setOnClickListener(null);
    view7f0801ee = null;
    view7f0801ef.setOnClickListener(null);
    view7f0801ef = null;
    view7f0801d3.setOnClickListener(null);
    view7f0801d3 = null;
    view7f0802bf.setOnClickListener(null);
    view7f0802bf = null;
  }
}
