/*
 * Connects a PhotoHolder's date label and photo grid fields to the views with ids tv_item_date and
 * gb_item_photo in the row layout. Each lookup fails if the view is missing or has another type.
 * unbind clears both fields and the target, so a second unbind finds no target and throws.
 */
package com.midezo.deviceinfo.adpter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.customview.PhotoGridView;

public class PhotoAdapter$PhotoHolder_ViewBinding implements Unbinder {
  private PhotoAdapter.PhotoHolder target;

  @UiThread
  public PhotoAdapter$PhotoHolder_ViewBinding(PhotoAdapter.PhotoHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_date, "field 'tvTitle'", TextView.class);
    target.gbGridView = Utils.findRequiredViewAsType(source, R.id.gb_item_photo, "field 'gbGridView'", PhotoGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoAdapter.PhotoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.gbGridView = null;
  }
}
