/*
 * Binds the holder's title and info TextViews from the item view and clears both in unbind. The
 * lookup fails if either id is missing or is not a TextView, and unbind may run only once.
 */
package com.dorrelix.mine.function.service;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrelix.mine.R;

public class ServiceListHolder_ViewBinding implements Unbinder {
  private ServiceListHolder target;

  @UiThread
  public ServiceListHolder_ViewBinding(ServiceListHolder target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind hit the check above.
    this.target = null;

    target.mTvTitle = null;
    target.mTvInfo = null;
  }
}
