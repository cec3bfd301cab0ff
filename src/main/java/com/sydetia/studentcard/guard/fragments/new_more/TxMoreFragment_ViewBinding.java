/*
 * Binds the fragment's RecyclerView from the inflated layout and clears it on unbind. Binding
 * throws if the layout has no rv_setting view.
 */
package com.sydetia.studentcard.guard.fragments.new_more;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydetia.studentcard.guard.R;

public class TxMoreFragment_ViewBinding implements Unbinder {
  private TxMoreFragment target;

  @UiThread
  public TxMoreFragment_ViewBinding(TxMoreFragment target, View source) {
    this.target = target;

    target.rvMoreFunction = Utils.findRequiredViewAsType(source, R.id.rv_setting, "field 'rvMoreFunction'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TxMoreFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMoreFunction = null;
  }
}
