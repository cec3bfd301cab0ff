/*
 * Binds SimFragment's RecyclerView from the inflated view by the rv_list id and clears it again on
 * unbind.
 */
package com.dorrelix.mine.function.sim;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrelix.mine.R;

public class SimFragment_ViewBinding implements Unbinder {
    private SimFragment target;

    @UiThread
    public SimFragment_ViewBinding(SimFragment target, View source) {
        this.target = target;

        // Throws if no view with that id exists or if it isn't a RecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SimFragment target = this.target;
        // Unbinding twice throws, since the first call drops the target reference before it nulls
        // the field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
