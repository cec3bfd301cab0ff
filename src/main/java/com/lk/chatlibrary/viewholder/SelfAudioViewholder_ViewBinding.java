package com.lk.chatlibrary.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.lk.chatlibrary.R;
import com.lk.chatlibrary.base.BaseSelfViewholder_ViewBinding;

/**
 * Binds the user's voice row. Unlike the peer voice row, it has no unread marker.
 */
public class SelfAudioViewholder_ViewBinding extends BaseSelfViewholder_ViewBinding {
  private SelfAudioViewholder target;

  @UiThread
  public SelfAudioViewholder_ViewBinding(SelfAudioViewholder target, View source) {
    super(target, source);

    this.target = target;

    // A layout missing any of these ids, or with a view of another type, throws at bind time.
    target.voiceLin = Utils.findRequiredViewAsType(source, R.id.voice_lin, "field 'voiceLin'", LinearLayout.class);
    target.voiceImage = Utils.findRequiredViewAsType(source, R.id.voice_image, "field 'voiceImage'", ImageView.class);
    target.duration = Utils.findRequiredViewAsType(source, R.id.voice_duration, "field 'duration'", TextView.class);
  }

  @Override
  public void unbind() {
    SelfAudioViewholder target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.voiceLin = null;
    target.voiceImage = null;
    target.duration = null;

    // The base binding's fields are cleared after this class's own.
    super.unbind();
  }
}
