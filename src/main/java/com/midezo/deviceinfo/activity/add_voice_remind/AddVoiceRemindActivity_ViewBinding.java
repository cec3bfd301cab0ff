/*
 * Binds the views of an AddVoiceRemindActivity layout to the activity's fields and connects the
 * alarm-time button's click to onTimeClick. The two-argument constructor looks up each view under
 * a root view and fails at once, with a message naming the field, if an id is missing or has the
 * wrong type. unbind later clears those fields and the click listener. It may run only once, after
 * which this binding cannot be used again.
 */
package com.midezo.deviceinfo.activity.add_voice_remind;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;
import com.lk.baselibrary.customview.KeyValueView;

public class AddVoiceRemindActivity_ViewBinding implements Unbinder {
  private AddVoiceRemindActivity target;

  /**
   * Held apart from the activity field so that unbind can still detach the click listener after
   * that field has been nulled.
   */
  private View btnAlarmTimeView;

  @UiThread
  public AddVoiceRemindActivity_ViewBinding(AddVoiceRemindActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddVoiceRemindActivity_ViewBinding(final AddVoiceRemindActivity target, View source) {
    this.target = target;

    View view;
    target.kvvFlag = Utils.findRequiredViewAsType(source, R.id.add_voice_remind_kvv_flag, "field 'kvvFlag'", KeyValueView.class);
    target.kvvTime = Utils.findRequiredViewAsType(source, R.id.add_voice_remind_kvv_time, "field 'kvvTime'", KeyValueView.class);
    target.kvvRepetition = Utils.findRequiredViewAsType(source, R.id.add_voice_remind_kvv_repetition, "field 'kvvRepetition'", KeyValueView.class);
    target.day1 = Utils.findRequiredViewAsType(source, R.id.tv_day_1, "field 'day1'", TextView.class);
    target.day2 = Utils.findRequiredViewAsType(source, R.id.tv_day_2, "field 'day2'", TextView.class);
    target.day3 = Utils.findRequiredViewAsType(source, R.id.tv_day_3, "field 'day3'", TextView.class);
    target.day4 = Utils.findRequiredViewAsType(source, R.id.tv_day_4, "field 'day4'", TextView.class);
    target.day5 = Utils.findRequiredViewAsType(source, R.id.tv_day_5, "field 'day5'", TextView.class);
    target.day6 = Utils.findRequiredViewAsType(source, R.id.tv_day_6, "field 'day6'", TextView.class);
    target.day7 = Utils.findRequiredViewAsType(source, R.id.tv_day_7, "field 'day7'", TextView.class);
    // The view is looked up once and then used both for the typed field and for the click listener
    // below.
    view = Utils.findRequiredView(source, R.id.btn_alarm_time, "field 'btnAlarmTime' and method 'onTimeClick'");
    target.btnAlarmTime = Utils.castView(view, R.id.btn_alarm_time, "field 'btnAlarmTime'", TextView.class);
    btnAlarmTimeView = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so
    // rapid taps reach onTimeClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTimeClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddVoiceRemindActivity target = this.target;
    // A second call throws instead of passing silently, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kvvFlag = null;
    target.kvvTime = null;
    target.kvvRepetition = null;
    target.day1 = null;
    target.day2 = null;
    target.day3 = null;
    target.day4 = null;
    target.day5 = null;
    target.day6 = null;
    target.day7 = null;
    target.btnAlarmTime = null;

    // Removing the listener drops the anonymous listener's reference to the activity along with
    // the view reference.
    btnAlarmTimeView.setOnClickListener(null);
    btnAlarmTimeView = null;
  }
}
