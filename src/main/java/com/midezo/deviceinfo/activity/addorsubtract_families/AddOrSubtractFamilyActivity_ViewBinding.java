/*
 * Looks up the RecyclerView and StatusView by id, by default in the activity window's decor view,
 * and stores them in the activity's fields; unbind clears them again. The layout must already be
 * set when the lookup runs, which is why onCreate calls ButterKnife.bind after setContentView.
 */
package com.midezo.deviceinfo.activity.addorsubtract_families;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;
import com.lk.baselibrary.customview.StatusView;

public class AddOrSubtractFamilyActivity_ViewBinding implements Unbinder {
  private AddOrSubtractFamilyActivity target;

  @UiThread
  public AddOrSubtractFamilyActivity_ViewBinding(AddOrSubtractFamilyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddOrSubtractFamilyActivity_ViewBinding(AddOrSubtractFamilyActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type; the quoted
    // field name identifies the field in that error.
    target.rvAorSFamily = Utils.findRequiredViewAsType(source, R.id.rv_a_or_s_family, "field 'rvAorSFamily'", RecyclerView.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.sv_family, "field 'statusView'", StatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddOrSubtractFamilyActivity target = this.target;
    // A second unbind throws. The target reference is dropped before the fields are nulled, so
    // this object holds no link to the activity afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAorSFamily = null;
    target.statusView = null;
  }
}
