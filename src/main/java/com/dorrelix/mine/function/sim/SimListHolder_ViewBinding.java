package com.dorrelix.mine.function.sim;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SimListHolder_ViewBinding implements Unbinder {
  private SimListHolder target;

  @UiThread
  public SimListHolder_ViewBinding(SimListHolder target, View source) {
    this.target = target;

    // A missing view, or one that is not a TextView, throws here rather than on first use.
    target.mTvTitle = Utils.findRequiredViewAsType(source, 2131428103, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimListHolder target = this.target;
    // A second unbind throws; after the first, mTvTitle is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
  }
}
