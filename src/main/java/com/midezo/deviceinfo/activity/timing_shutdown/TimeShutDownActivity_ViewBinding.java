/*
 * Binds three views from a layout to fields of TimeShutDownActivity and sends all their clicks to
 * its onTimeClick method. The constructor finds each view by id inside the source view, casts it
 * into the matching activity field, keeps its own reference to it, and attaches a debouncing click
 * listener. unbind reverses this by clearing the activity fields, detaching the listeners and
 * dropping its references. unbind works only once, because a second call throws.
 */
package com.midezo.deviceinfo.activity.timing_shutdown;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;

public class TimeShutDownActivity_ViewBinding implements Unbinder {
  private TimeShutDownActivity target;

  private View ivTimeShutStatusView;

  private View tvBtnStartTimeView;

  private View tvBtnEndTimeView;

  @UiThread
  public TimeShutDownActivity_ViewBinding(TimeShutDownActivity target) {
    // Searches the window's decor view, so this form can only find the ids after the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimeShutDownActivity_ViewBinding(final TimeShutDownActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error thrown when the id is missing, and castView uses
    // its own description when the view is not of the expected type.
    view = Utils.findRequiredView(source, R.id.iv_time_shutdown_option, "field 'ivTimeShutStatus' and method 'onTimeClick'");
    target.ivTimeShutStatus = Utils.castView(view, R.id.iv_time_shutdown_option, "field 'ivTimeShutStatus'", ImageView.class);
    // The view is kept apart from the activity field so that unbind can still detach the listener
    // after it has nulled that field.
    ivTimeShutStatusView = view;
    // All three views share onTimeClick, so the activity must tell them apart through the clicked
    // view, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTimeClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_start_time, "field 'tvBtnStartTime' and method 'onTimeClick'");
    target.tvBtnStartTime = Utils.castView(view, R.id.btn_start_time, "field 'tvBtnStartTime'", TextView.class);
    tvBtnStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTimeClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_end_time, "field 'tvBtnEndTime' and method 'onTimeClick'");
    target.tvBtnEndTime = Utils.castView(view, R.id.btn_end_time, "field 'tvBtnEndTime'", TextView.class);
    tvBtnEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTimeClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeShutDownActivity target = this.target;
    // target is read and then nulled before anything else, so a repeated unbind fails here instead
    // of touching views it has already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTimeShutStatus = null;
    target.tvBtnStartTime = null;
    target.tvBtnEndTime = null;

    ivTimeShutStatusView.setOnClickListener(null);
    ivTimeShutStatusView = null;
    tvBtnStartTimeView.setOnClickListener(null);
    tvBtnStartTimeView = null;
    tvBtnEndTimeView.setOnClickListener(null);
    tvBtnEndTimeView = null;
  }
}
