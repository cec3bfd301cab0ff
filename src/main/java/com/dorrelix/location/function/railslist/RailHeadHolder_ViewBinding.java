/*
 * Links RailHeadHolder's three TextView fields to views in the item layout and clears them on
 * unbind. The constructor throws if any id is missing or of the wrong type.
 */
package com.dorrelix.location.function.railslist;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrelix.location.R;

public class RailHeadHolder_ViewBinding implements Unbinder {
  private RailHeadHolder target;

  @UiThread
  public RailHeadHolder_ViewBinding(RailHeadHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is absent or not a TextView, and names the field
    // in the message.
    target.mTvRailsName = Utils.findRequiredViewAsType(source, R.id.tv_rails_name, "field 'mTvRailsName'", TextView.class);
    target.mTvRailsAddress = Utils.findRequiredViewAsType(source, R.id.tv_rails_address, "field 'mTvRailsAddress'", TextView.class);
    target.mTvRailsRadius = Utils.findRequiredViewAsType(source, R.id.tv_rails_radius, "field 'mTvRailsRadius'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RailHeadHolder target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRailsName = null;
    target.mTvRailsAddress = null;
    target.mTvRailsRadius = null;
  }
}
