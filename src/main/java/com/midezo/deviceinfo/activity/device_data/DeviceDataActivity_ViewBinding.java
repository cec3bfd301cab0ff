/*
 * Binds the three key-value rows of DeviceDataActivity by view id and clears them again in unbind.
 * Each lookup requires the view to exist and be a KeyValueView, so a layout missing one of these
 * ids fails at bind time rather than on first use.
 */
package com.midezo.deviceinfo.activity.device_data;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;
import com.lk.baselibrary.customview.KeyValueView;

public class DeviceDataActivity_ViewBinding implements Unbinder {
  private DeviceDataActivity target;

  @UiThread
  public DeviceDataActivity_ViewBinding(DeviceDataActivity target) {
    // With only the activity given, views are searched from its window's decor view, so the
    // content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceDataActivity_ViewBinding(DeviceDataActivity target, View source) {
    this.target = target;

    target.kvvAlertHead = Utils.findRequiredViewAsType(source, R.id.device_data_kvv_alert_head, "field 'kvvAlertHead'", KeyValueView.class);
    target.kvvAlterName = Utils.findRequiredViewAsType(source, R.id.device_data_kvv_alert_name, "field 'kvvAlterName'", KeyValueView.class);
    target.kvvAlterPhoneNumber = Utils.findRequiredViewAsType(source, R.id.device_data_kvv_alert_phone_number, "field 'kvvAlterPhoneNumber'", KeyValueView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceDataActivity target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kvvAlertHead = null;
    target.kvvAlterName = null;
    target.kvvAlterPhoneNumber = null;
  }
}
