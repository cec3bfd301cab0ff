/*
 * Links the fragment's status view, list container, refresh layout and swipe RecyclerView to views
 * in its layout, and nulls those fields on unbind. Every lookup is required, so a missing or
 * mistyped view makes the constructor throw with the field name.
 */
package com.dorrelix.location.function.railslist;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrelix.location.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lk.baselibrary.customview.StatusView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class RailsListFragment_ViewBinding implements Unbinder {
  private RailsListFragment target;

  @UiThread
  public RailsListFragment_ViewBinding(RailsListFragment target, View source) {
    this.target = target;

    // Each lookup checks the type as well as presence, so a layout change to any of these four
    // views fails here rather than later in onViewCreated.
    target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", StatusView.class);
    target.mLlRailsList = Utils.findRequiredViewAsType(source, R.id.ll_rails_list, "field 'mLlRailsList'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.twinkling_refresh_layout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
    target.mRvRailsList = Utils.findRequiredViewAsType(source, R.id.swipe_recycler_view, "field 'mRvRailsList'", SwipeMenuRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RailsListFragment target = this.target;
    // target is cleared before the fields, which is what makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusView = null;
    target.mLlRailsList = null;
    target.mRefreshLayout = null;
    target.mRvRailsList = null;
  }
}
