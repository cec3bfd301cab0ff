/*
 * Connects a HistoryRemarkAdapter.HrViewHolder to its row layout by finding the remark text, the
 * address container and the address text by id, and releases those references again on unbind.
 */
package com.dorrelix.location.function.school_guardian.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrelix.location.R;

public class HistoryRemarkAdapter$HrViewHolder_ViewBinding implements Unbinder {
  private HistoryRemarkAdapter.HrViewHolder target;

  @UiThread
  public HistoryRemarkAdapter$HrViewHolder_ViewBinding(HistoryRemarkAdapter.HrViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another type, and the
    // message names the field.
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_search_address, "field 'llAddress'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_search_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryRemarkAdapter.HrViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second call to unbind fail with the exception above.
    this.target = null;

    target.tvRemark = null;
    target.llAddress = null;
    target.tvAddress = null;
  }
}
