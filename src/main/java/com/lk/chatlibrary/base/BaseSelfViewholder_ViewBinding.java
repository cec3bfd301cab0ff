/*
 * Binds the resend icon and progress bar of a BaseSelfViewholder after the base bindings, and
 * clears them on unbind before the base fields.
 */
package com.lk.chatlibrary.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.lk.chatlibrary.R;

public class BaseSelfViewholder_ViewBinding extends BaseViewholder_ViewBinding {
  private BaseSelfViewholder target;

  @UiThread
  public BaseSelfViewholder_ViewBinding(BaseSelfViewholder target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout lacks either view, so every self layout must contain both ids.
    target.reSend = Utils.findRequiredViewAsType(source, R.id.id_sendFail, "field 'reSend'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.id_send_progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    BaseSelfViewholder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw.
    this.target = null;

    target.reSend = null;
    target.progressBar = null;

    super.unbind();
  }
}
