/*
 * Looks up the tv_name and tv_phone views in an import-contact row and stores them in an
 * ImportContactAdapter.MyViewHolder, then nulls both fields on unbind.
 */
package com.midezo.deviceinfo.adpter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;

public class ImportContactAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ImportContactAdapter.MyViewHolder target;

  @UiThread
  public ImportContactAdapter$MyViewHolder_ViewBinding(ImportContactAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when its id is missing or the view has another type; the quoted text
    // names the field in that error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImportContactAdapter.MyViewHolder target = this.target;
    // The target is dropped on the first unbind, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPhone = null;
  }
}
