/*
 * Connects the layout's views to the activity's fields and sends clicks on the option row to
 * setWxOption. unbind undoes these links.
 */
package com.midezo.deviceinfo.activity.wx_notify_set;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;

public class WxNotifySetActivity_ViewBinding implements Unbinder {
  private WxNotifySetActivity target;

  private View rlOptionWxNotifyView;

  @UiThread
  public WxNotifySetActivity_ViewBinding(WxNotifySetActivity target) {
    // Binds against the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WxNotifySetActivity_ViewBinding(final WxNotifySetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout. The description string names
    // the field and method for that error.
    view = Utils.findRequiredView(source, R.id.rl_option_wx_notify, "field 'rlOptionWxNotify' and method 'setWxOption'");
    target.rlOptionWxNotify = Utils.castView(view, R.id.rl_option_wx_notify, "field 'rlOptionWxNotify'", RelativeLayout.class);
    rlOptionWxNotifyView = view;
    // The debouncing listener filters rapid repeat taps, so a quick double tap is less likely to
    // send two toggle requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setWxOption();
      }
    });
    target.ivOptionWxNotify = Utils.findRequiredViewAsType(source, R.id.iv_option_wx_notify, "field 'ivOptionWxNotify'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WxNotifySetActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlOptionWxNotify = null;
    target.ivOptionWxNotify = null;

    // Clearing the listener drops the row's reference back to the activity.
    rlOptionWxNotifyView.setOnClickListener(null);
    rlOptionWxNotifyView = null;
  }
}
