/*
 * Sets ChatBottomView's annotated fields from views found under a given root, and clears them
 * again on unbind. The single-argument constructor uses the view itself as the root, which matches
 * ButterKnife.bind(this) in initialize. Every lookup is required, so a missing id or a wrong type
 * fails while binding.
 */
package com.lk.chatlibrary.customview;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lk.chatlibrary.R;

public class ChatBottomView_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as released.
   */
  private ChatBottomView target;

  @UiThread
  public ChatBottomView_ViewBinding(ChatBottomView target) {
    this(target, target);
  }

  @UiThread
  public ChatBottomView_ViewBinding(ChatBottomView target, View source) {
    this.target = target;

    // The quoted field names appear in the error when a view is missing or has the wrong type.
    // Note that et_input_txt fills chat_input_et and btn_send_txt fills send.
    target.chat_input_lin = Utils.findRequiredViewAsType(source, R.id.chat_input_lin, "field 'chat_input_lin'", LinearLayout.class);
    target.chat_audio_lin = Utils.findRequiredViewAsType(source, R.id.chat_audio_lin, "field 'chat_audio_lin'", LinearLayout.class);
    target.chat_input_et = Utils.findRequiredViewAsType(source, R.id.et_input_txt, "field 'chat_input_et'", EditText.class);
    target.add_more_iv = Utils.findRequiredViewAsType(source, R.id.add_more_iv, "field 'add_more_iv'", ImageView.class);
    target.add_more_iv2 = Utils.findRequiredViewAsType(source, R.id.add_more_iv2, "field 'add_more_iv2'", ImageView.class);
    target.send = Utils.findRequiredViewAsType(source, R.id.btn_send_txt, "field 'send'", Button.class);
    target.btn_input_sound = Utils.findRequiredViewAsType(source, R.id.btn_input_sound, "field 'btn_input_sound'", TextView.class);
    target.chat_sound_iv = Utils.findRequiredViewAsType(source, R.id.chat_sound_iv, "field 'chat_sound_iv'", ImageView.class);
    target.chat_text_iv = Utils.findRequiredViewAsType(source, R.id.chat_text_iv, "field 'chat_text_iv'", ImageView.class);
    target.all_rel = Utils.findRequiredViewAsType(source, R.id.id_chat_all, "field 'all_rel'", RelativeLayout.class);
    target.onlyRecord_tv = Utils.findRequiredViewAsType(source, R.id.chat_only_record, "field 'onlyRecord_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatBottomView target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any access to these fields from ChatBottomView sees null.
    target.chat_input_lin = null;
    target.chat_audio_lin = null;
    target.chat_input_et = null;
    target.add_more_iv = null;
    target.add_more_iv2 = null;
    target.send = null;
    target.btn_input_sound = null;
    target.chat_sound_iv = null;
    target.chat_text_iv = null;
    target.all_rel = null;
    target.onlyRecord_tv = null;
  }
}
