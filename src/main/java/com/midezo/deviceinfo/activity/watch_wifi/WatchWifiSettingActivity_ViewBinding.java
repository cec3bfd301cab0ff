/*
 * Binds the name and password fields and the eye icon of WatchWifiSettingActivity. It routes
 * clicks on both the eye icon and the hint icon to passwordShowAble, which tells them apart by
 * view id. References to the two clicked views are kept so unbind can detach their listeners;
 * unbind also nulls every bound field. By default the views are looked up in the window's decor
 * view, and any missing view or wrong type throws during construction.
 */
package com.midezo.deviceinfo.activity.watch_wifi;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;

public class WatchWifiSettingActivity_ViewBinding implements Unbinder {
  private WatchWifiSettingActivity target;

  /**
   * Held only so unbind can remove the listeners set in the constructor.
   */
  private View view2131427798;

  private View view2131427797;

  @UiThread
  public WatchWifiSettingActivity_ViewBinding(WatchWifiSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WatchWifiSettingActivity_ViewBinding(WatchWifiSettingActivity target, View source) {
    this.target = target;

    View view;
    target.etWifiName = Utils.findRequiredViewAsType(source, R.id.et_wifi_id, "field 'etWifiName'", EditText.class);
    target.etWifiPassword = Utils.findRequiredViewAsType(source, R.id.et_wifi_password, "field 'etWifiPassword'", EditText.class);
    // The eye icon is both a bound field and a click target, so it is found as a plain View and
    // then cast.
    view = Utils.findRequiredView(source, R.id.iv_show_wifi_passworld, "field 'ivWifiPassword' and method 'passwordShowAble'");
    target.ivWifiPassword = Utils.castView(view, R.id.iv_show_wifi_passworld, "field 'ivWifiPassword'", ImageView.class);
    view2131427798 = view;
    // The debouncing listener ignores a second click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.passwordShowAble(p0);
      }
    });
    // The hint icon has no field; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.iv_show_wifi_hint, "method 'passwordShowAble'");
    view2131427797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.passwordShowAble(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WatchWifiSettingActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etWifiName = null;
    target.etWifiPassword = null;
    target.ivWifiPassword = null;

    view2131427798.setOnClickListener(null);
    view2131427798 = null;
    view2131427797.setOnClickListener(null);
    view2131427797 = null;
  }
}
