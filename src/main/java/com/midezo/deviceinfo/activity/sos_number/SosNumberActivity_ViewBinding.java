/*
 * Binds the activity's RecyclerView field by view id and clears it again on unbind.
 */
package com.midezo.deviceinfo.activity.sos_number;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;

public class SosNumberActivity_ViewBinding implements Unbinder {
  private SosNumberActivity target;

  @UiThread
  public SosNumberActivity_ViewBinding(SosNumberActivity target) {
    // Looks the view up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SosNumberActivity_ViewBinding(SosNumberActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view has this id or the view is not a RecyclerView. The
    // exception message names the field.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.sos_number_rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SosNumberActivity target = this.target;
    // Clearing target before nulling the field makes a second unbind throw instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
