/*
 * Binds the three view fields of an AddOrSubtractAdapter.Holder to views found by id inside a
 * source view, and clears them again on unbind. The constructor does the lookups. unbind nulls
 * both the held target and its fields, so each binding can be cleared only once.
 */
package com.midezo.deviceinfo.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class AddOrSubtractAdapter$Holder_ViewBinding implements Unbinder {
  private AddOrSubtractAdapter.Holder target;

  @UiThread
  public AddOrSubtractAdapter$Holder_ViewBinding(AddOrSubtractAdapter.Holder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is missing from source or the view
    // has another class, and the quoted text names the field in that error.
    target.ivAddOrSubtractFamily = Utils.findRequiredViewAsType(source, R.id.iv_add_or_subtract_family, "field 'ivAddOrSubtractFamily'", ImageView.class);
    target.rivFamilyHeader = Utils.findRequiredViewAsType(source, R.id.riv_family_header, "field 'rivFamilyHeader'", RoundedImageView.class);
    target.tvFamilyMemeber = Utils.findRequiredViewAsType(source, R.id.tv_family_memeber, "field 'tvFamilyMemeber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddOrSubtractAdapter.Holder target = this.target;
    // A second unbind finds target already null and throws here, before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAddOrSubtractFamily = null;
    target.rivFamilyHeader = null;
    target.tvFamilyMemeber = null;
  }
}
