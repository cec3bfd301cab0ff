/*
 * Binds the activity's list and status view by id. The one-argument constructor searches the
 * window's decor view, and each lookup fails if the view is missing or of the wrong type. unbind
 * clears both fields and drops the target, so calling it a second time throws
 * IllegalStateException.
 */
package com.midezo.deviceinfo.activity.no_disturb;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;
import com.lk.baselibrary.customview.StatusView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class NoDisturbActivity_ViewBinding implements Unbinder {
  private NoDisturbActivity target;

  @UiThread
  public NoDisturbActivity_ViewBinding(NoDisturbActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoDisturbActivity_ViewBinding(NoDisturbActivity target, View source) {
    this.target = target;

    target.mSwipeMenuRecyclerView = Utils.findRequiredViewAsType(source, R.id.no_disturb_srv_list, "field 'mSwipeMenuRecyclerView'", SwipeMenuRecyclerView.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", StatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoDisturbActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeMenuRecyclerView = null;
    target.statusView = null;
  }
}
