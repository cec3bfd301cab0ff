package com.lk.chatlibrary.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.lk.chatlibrary.R;
import com.lk.chatlibrary.base.BaseViewholder_ViewBinding;

/**
 * Binds chat_content into the peer text holder.
 */
public class PeerTextViewholder_ViewBinding extends BaseViewholder_ViewBinding {
  private PeerTextViewholder target;

  @UiThread
  public PeerTextViewholder_ViewBinding(PeerTextViewholder target, View source) {
    super(target, source);

    this.target = target;

    // A layout without chat_content, or with a non-TextView there, throws at bind time.
    target.content = Utils.findRequiredViewAsType(source, R.id.chat_content, "field 'content'", TextView.class);
  }

  @Override
  public void unbind() {
    PeerTextViewholder target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;

    super.unbind();
  }
}
