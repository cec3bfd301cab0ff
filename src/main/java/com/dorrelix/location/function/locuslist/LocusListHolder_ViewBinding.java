/*
 * Finds the date and amount text views of a track row and stores them in the holder's fields,
 * failing if either view is missing or has another type. unbind clears both fields and drops the
 * holder reference.
 */
package com.dorrelix.location.function.locuslist;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrelix.location.R;

public class LocusListHolder_ViewBinding implements Unbinder {

    private LocusListHolder target;

    @UiThread
    public LocusListHolder_ViewBinding(LocusListHolder target, View source) {
        this.target = target;

        target.mTvLocusDate = Utils.findRequiredViewAsType(source, R.id.tv_locus_date, "field 'mTvLocusDate'", TextView.class);
        target.mTvLocusAmount = Utils.findRequiredViewAsType(source, R.id.tv_locus_amount, "field 'mTvLocusAmount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LocusListHolder target = this.target;
        // A null target means unbind already ran, so the second call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvLocusDate = null;
        target.mTvLocusAmount = null;
    }
}
