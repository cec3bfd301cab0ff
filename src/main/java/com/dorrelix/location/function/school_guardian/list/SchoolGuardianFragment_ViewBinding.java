/*
 * Binds the fragment's four view fields to views looked up by id under the given root view, and
 * clears them again on unbind. Each lookup fails if the view is missing or has another type.
 */
package com.dorrelix.location.function.school_guardian.list;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrelix.location.R;
import com.lk.baselibrary.customview.StatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SchoolGuardianFragment_ViewBinding implements Unbinder {
  private SchoolGuardianFragment target;

  @UiThread
  public SchoolGuardianFragment_ViewBinding(SchoolGuardianFragment target, View source) {
    // The target is kept so unbind can clear the same fields.
    this.target = target;

    target.rlChildWatch = Utils.findRequiredViewAsType(source, R.id.rl_child_watch, "field 'rlChildWatch'", RecyclerView.class);
    target.childSv = Utils.findRequiredViewAsType(source, R.id.sv_childwatch, "field 'childSv'", StatusView.class);
    target.childWatchRefresh = Utils.findRequiredViewAsType(source, R.id.child_watch_refresh, "field 'childWatchRefresh'", SmartRefreshLayout.class);
    target.llRefreshChild = Utils.findRequiredViewAsType(source, R.id.ll_refresh_child, "field 'llRefreshChild'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolGuardianFragment target = this.target;
    // Unbinding is allowed only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlChildWatch = null;
    target.childSv = null;
    target.childWatchRefresh = null;
    target.llRefreshChild = null;
  }
}
