/*
 * Binds OwnFragment's three view fields to views found by id under a given root view, and clears
 * them again. The constructor looks up and casts each view and fails if it is absent or of the
 * wrong type. unbind nulls the fields and may run only once; a second call finds the target
 * already cleared and throws IllegalStateException.
 */
package com.midezo.deviceinfo.activity.award.own;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.midezo.deviceinfo.R;
import com.lk.baselibrary.customview.StatusView;

public class OwnFragment_ViewBinding implements Unbinder {
  private OwnFragment target;

  @UiThread
  public OwnFragment_ViewBinding(OwnFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.twinkling_refresh_layout,
        "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_award_list, "field 'mRecyclerView'", RecyclerView.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", StatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OwnFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that a repeated call hits the check above.
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.statusView = null;
  }
}
