package com.lk.chatlibrary.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.lk.chatlibrary.R;
import com.lk.chatlibrary.base.BaseViewholder_ViewBinding;

/**
 * Fills the peer voice row's view fields from the inflated item view, and clears them again in
 * unbind.
 */
public class PeerAudioViewholder_ViewBinding extends BaseViewholder_ViewBinding {
  private PeerAudioViewholder target;

  @UiThread
  public PeerAudioViewholder_ViewBinding(PeerAudioViewholder target, View source) {
    super(target, source);

    this.target = target;

    // A missing id, or a view of another type, throws here, so any layout used for this holder
    // needs all four ids.
    target.voiceLin = Utils.findRequiredViewAsType(source, R.id.voice_lin, "field 'voiceLin'", LinearLayout.class);
    target.voiceImage = Utils.findRequiredViewAsType(source, R.id.voice_image, "field 'voiceImage'", ImageView.class);
    target.duration = Utils.findRequiredViewAsType(source, R.id.voice_duration, "field 'duration'", TextView.class);
    target.unread = Utils.findRequiredViewAsType(source, R.id.voice_unread, "field 'unread'", View.class);
  }

  @Override
  public void unbind() {
    PeerAudioViewholder target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.voiceLin = null;
    target.voiceImage = null;
    target.duration = null;
    target.unread = null;

    // The base fields are cleared after this class's own.
    super.unbind();
  }
}
