package com.lk.chatlibrary.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.lk.chatlibrary.R;
import com.lk.chatlibrary.base.BaseSelfViewholder_ViewBinding;

/**
 * Binds chat_image into the user's picture holder.
 */
public class SelfImageViewholder_ViewBinding extends BaseSelfViewholder_ViewBinding {
  private SelfImageViewholder target;

  @UiThread
  public SelfImageViewholder_ViewBinding(SelfImageViewholder target, View source) {
    super(target, source);

    this.target = target;

    // A layout without chat_image, or with a non-ImageView there, throws at bind time.
    target.image = Utils.findRequiredViewAsType(source, R.id.chat_image, "field 'image'", ImageView.class);
  }

  @Override
  public void unbind() {
    SelfImageViewholder target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;

    super.unbind();
  }
}
