/*
 * Looks up the three views of one locus row by their ids, stores them in the holder's fields, and
 * clears them again on unbind. Each lookup fails at bind time if the id is missing or the view has
 * another type.
 */
package com.dorrelix.location.function.locuslist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrelix.location.R;

public class MyLocusListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MyLocusListAdapter.MyViewHolder target;

  @UiThread
  public MyLocusListAdapter$MyViewHolder_ViewBinding(MyLocusListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.mTvLocusDate = Utils.findRequiredViewAsType(source, R.id.tv_locus_date, "field 'mTvLocusDate'", TextView.class);
    target.mTvLocusAmount = Utils.findRequiredViewAsType(source, R.id.tv_locus_amount, "field 'mTvLocusAmount'", TextView.class);
    target.ivSelectDot = Utils.findRequiredViewAsType(source, R.id.iv_select_delete, "field 'ivSelectDot'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLocusListAdapter.MyViewHolder target = this.target;
    // A second unbind throws, because target is set to null on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLocusDate = null;
    target.mTvLocusAmount = null;
    target.ivSelectDot = null;
  }
}
