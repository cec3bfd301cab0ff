/*
 * Binds a RailsListHolder's three text fields to views in a row layout through ButterKnife, and
 * clears them again on unbind. The constructor fills the fields from the source view. unbind sets
 * those fields and the stored holder to null, so each binding can be unbound only once.
 */
package com.dorrelix.location.function.railslist;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrelix.location.R;

public class RailsListHolder_ViewBinding implements Unbinder {
  private RailsListHolder target;

  @UiThread
  public RailsListHolder_ViewBinding(RailsListHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view or is not a TextView, so the
    // layout must define all three.
    target.mTvRailsName = Utils.findRequiredViewAsType(source, R.id.tv_rails_name, "field 'mTvRailsName'", TextView.class);
    target.mTvRailsAddress = Utils.findRequiredViewAsType(source, R.id.tv_rails_address, "field 'mTvRailsAddress'", TextView.class);
    target.mTvRailsRadius = Utils.findRequiredViewAsType(source, R.id.tv_rails_radius, "field 'mTvRailsRadius'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RailsListHolder target = this.target;
    // A second unbind fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRailsName = null;
    target.mTvRailsAddress = null;
    target.mTvRailsRadius = null;
  }
}
