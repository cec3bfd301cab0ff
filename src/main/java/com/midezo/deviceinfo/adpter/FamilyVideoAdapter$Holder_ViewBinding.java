/*
 * Looks up the avatar ImageView and the label TextView in a family video tile and stores them in a
 * FamilyVideoAdapter.Holder, then nulls both on unbind.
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

public class FamilyVideoAdapter$Holder_ViewBinding implements Unbinder {
  private FamilyVideoAdapter.Holder target;

  @UiThread
  public FamilyVideoAdapter$Holder_ViewBinding(FamilyVideoAdapter.Holder target, View source) {
    this.target = target;

    // Throws when either id is missing from the tile layout or the view is of another type; the
    // quoted text names the field in that error.
    target.ivFamilyItemHeader = Utils.findRequiredViewAsType(source, R.id.iv_family_item_header, "field 'ivFamilyItemHeader'", ImageView.class);
    target.tvFamilyItemHeader = Utils.findRequiredViewAsType(source, R.id.tv_family_item_header, "field 'tvFamilyItemHeader'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyVideoAdapter.Holder target = this.target;
    // A second unbind throws, because the first one has already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFamilyItemHeader = null;
    target.tvFamilyItemHeader = null;
  }
}
