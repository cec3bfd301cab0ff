/*
 * Finds the fragment's refresh layout, recycler view and status view in the inflated view, checks
 * their types, and stores them in the fragment's fields. findRequiredViewAsType fails at once if
 * any view is missing or has another type. unbind clears those fields so the fragment no longer
 * holds the views.
 */
package com.dorrelix.location.function.locuslist;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrelix.location.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lk.baselibrary.customview.StatusView;

public class LocusListFragment_ViewBinding implements Unbinder {

    private LocusListFragment target;

    @UiThread
    public LocusListFragment_ViewBinding(LocusListFragment target, View source) {
        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.twinkling_refresh_layout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
        target.mRvLocusList = Utils.findRequiredViewAsType(source, R.id.swipe_recycler_view, "field 'mRvLocusList'", RecyclerView.class);
        target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", StatusView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LocusListFragment target = this.target;
        // The cleared target doubles as the "already unbound" flag, so a second unbind throws
        // instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.mRvLocusList = null;
        target.statusView = null;
    }
}
