package com.lk.chatlibrary.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.lk.chatlibrary.R;
import com.lk.chatlibrary.base.BaseViewholder_ViewBinding;

/**
 * Binds chat_image into the peer picture holder.
 */
public class PeerImageViewholder_ViewBinding extends BaseViewholder_ViewBinding {
  private PeerImageViewholder target;

  @UiThread
  public PeerImageViewholder_ViewBinding(PeerImageViewholder target, View source) {
    super(target, source);

    this.target = target;

    // A layout without chat_image, or with a non-ImageView under that id, throws at bind time.
    target.image = Utils.findRequiredViewAsType(source, R.id.chat_image, "field 'image'", ImageView.class);
  }

  @Override
  public void unbind() {
    PeerImageViewholder target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;

    super.unbind();
  }
}
