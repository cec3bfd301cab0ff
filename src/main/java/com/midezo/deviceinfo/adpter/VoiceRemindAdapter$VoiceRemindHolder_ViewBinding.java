/*
 * Attaches a VoiceRemindHolder's three fields to views in the row layout: the on/off ImageView and
 * two AppCompatTextViews for the time and the repeat line. Each lookup fails if the view is
 * missing or has the wrong type. unbind nulls the fields and drops the target, so a second call
 * throws.
 */
package com.midezo.deviceinfo.adpter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;

public class VoiceRemindAdapter$VoiceRemindHolder_ViewBinding implements Unbinder {
  private VoiceRemindAdapter.VoiceRemindHolder target;

  @UiThread
  public VoiceRemindAdapter$VoiceRemindHolder_ViewBinding(VoiceRemindAdapter.VoiceRemindHolder target,
      View source) {
    this.target = target;

    target.scSwitch = Utils.findRequiredViewAsType(source, R.id.voice_remind_sc_switch, "field 'scSwitch'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.voice_remind_tv_time, "field 'tvTime'", AppCompatTextView.class);
    target.tvRepetition = Utils.findRequiredViewAsType(source, R.id.voice_remind_tv_repetition, "field 'tvRepetition'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceRemindAdapter.VoiceRemindHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scSwitch = null;
    target.tvTime = null;
    target.tvRepetition = null;
  }
}
