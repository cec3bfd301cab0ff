/*
 * Binds the five views of one MocCountItem2Adapter.ViewHolder and later releases them. The
 * constructor finds each view by its resource id inside the row view and stores it in the matching
 * holder field. unbind clears the stored holder first and then nulls every field, so the holder
 * keeps no views. A second unbind call throws.
 */
package com.midezo.deviceinfo.adpter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;
import com.lk.baselibrary.customview.CircleImageView;

public class MocCountItem2Adapter$ViewHolder_ViewBinding implements Unbinder {
  private MocCountItem2Adapter.ViewHolder target;

  @UiThread
  public MocCountItem2Adapter$ViewHolder_ViewBinding(MocCountItem2Adapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the id is missing from the layout or the view has
    // another type. The quoted text names the field in that error.
    target.tvMocTopNumber = Utils.findRequiredViewAsType(source, R.id.tv_moc_topnumber, "field 'tvMocTopNumber'", TextView.class);
    target.mocHeader = Utils.findRequiredViewAsType(source, R.id.civ_moc_header, "field 'mocHeader'", CircleImageView.class);
    target.tvMocName = Utils.findRequiredViewAsType(source, R.id.tv_moc_name, "field 'tvMocName'", TextView.class);
    target.tvMocCTopNumber = Utils.findRequiredViewAsType(source, R.id.tv_moc_c_topnumber, "field 'tvMocCTopNumber'", TextView.class);
    target.tvMocCCount = Utils.findRequiredViewAsType(source, R.id.tv_moc_c_count, "field 'tvMocCCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MocCountItem2Adapter.ViewHolder target = this.target;
    // The holder reference acts as the "still bound" flag, so unbind can run only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMocTopNumber = null;
    target.mocHeader = null;
    target.tvMocName = null;
    target.tvMocCTopNumber = null;
    target.tvMocCCount = null;
  }
}
