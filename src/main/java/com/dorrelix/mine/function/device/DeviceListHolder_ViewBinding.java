package com.dorrelix.mine.function.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrelix.mine.R;

/**
 * Binds the device row's avatar, name and phone views. unbind may run only once.
 */
public class DeviceListHolder_ViewBinding implements Unbinder {
  private DeviceListHolder target;

  @UiThread
  public DeviceListHolder_ViewBinding(DeviceListHolder target, View source) {
    this.target = target;

    // Each id must exist in the row layout with this view type, or binding throws.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceListHolder target = this.target;
    // A second unbind throws; the target is cleared before its fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvPhone = null;
  }
}
