/*
 * Binds the JuPhoon video activity's views and click handlers from its layout, and later releases
 * them. The constructor looks up twenty-one views by id and stores each one in an activity field.
 * Seven of them also get a debounced click listener that calls a method on the activity, and those
 * seven are kept here so unbind() can detach the listeners. The constructors are UI-thread only.
 * unbind() works once; a second call throws.
 */
package com.midezo.deviceinfo.activity.video_call.juphoon;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.customview.MyDragFrameLayout;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Implements Unbinder, so the activity can release everything with a single unbind() call.
 */
public class JuPhoonVideoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a repeated unbind() is detected.
   */
  private JuPhoonVideoActivity target;

  /**
   * This and the six fields below hold the views that got click listeners, so unbind() can clear
   * them without another lookup.
   */
  private View view7f0b01bf;

  private View view7f0b01ab;

  private View view7f0b0301;

  private View view7f0b01c1;

  private View view7f0b01c0;

  private View view7f0b01c2;

  private View view7f0b01c3;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * or the required lookups fail.
   */
  @UiThread
  public JuPhoonVideoActivity_ViewBinding(JuPhoonVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JuPhoonVideoActivity_ViewBinding(final JuPhoonVideoActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has a
    // different type. The quoted text only goes into that message.
    target.tvCallInTitle = Utils.findRequiredViewAsType(source, R.id.tv_anytc_call_in, "field 'tvCallInTitle'", TextView.class);
    target.rivCallInHeader = Utils.findRequiredViewAsType(source, R.id.riv_juphoon_call_in, "field 'rivCallInHeader'", RoundedImageView.class);
    // Found as a plain View first so the same reference can be cast into the field and saved for
    // unbind().
    view = Utils.findRequiredView(source, R.id.iv_juphoon_call_in_pickup, "field 'ivCallInPickUp' and method 'onCallInPickUp'");
    target.ivCallInPickUp = Utils.castView(view, R.id.iv_juphoon_call_in_pickup, "field 'ivCallInPickUp'", ImageView.class);
    view7f0b01bf = view;
    // A DebouncingOnClickListener ignores further clicks until the main thread has re-enabled it
    // after the first. A quick double tap on pick-up therefore calls onCallInPickUp once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCallInPickUp();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_juphoon_callin_handup, "field 'ivCallInHandUp' and method 'onCallInHandUp'");
    target.ivCallInHandUp = Utils.castView(view, R.id.iv_juphoon_callin_handup, "field 'ivCallInHandUp'", ImageView.class);
    view7f0b01c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCallInHandUp();
      }
    });
    // The call-in, call-out and connecting layouts are bound as plain fields, and the activity
    // toggles them itself.
    target.callInLayout = Utils.findRequiredViewAsType(source, R.id.rl_juphoon_callin, "field 'callInLayout'", RelativeLayout.class);
    target.rivCallOutHeader = Utils.findRequiredViewAsType(source, R.id.riv_juphoon_call_out, "field 'rivCallOutHeader'", RoundedImageView.class);
    target.tvCallOutTitle = Utils.findRequiredViewAsType(source, R.id.tv_juphoon_call_out, "field 'tvCallOutTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_anyrtv_call_out_handup, "field 'ivCallOutHandUp' and method 'onAppHandUp'");
    target.ivCallOutHandUp = Utils.castView(view, R.id.iv_anyrtv_call_out_handup, "field 'ivCallOutHandUp'", ImageView.class);
    view7f0b01ab = view;
    // Hang-up while calling out routes to onAppHandUp.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAppHandUp();
      }
    });
    target.callOutLayout = Utils.findRequiredViewAsType(source, R.id.rl_juphoon_callout, "field 'callOutLayout'", RelativeLayout.class);
    target.callConnectingLayout = Utils.findRequiredViewAsType(source, R.id.activity_video_juphoon_view, "field 'callConnectingLayout'", RelativeLayout.class);
    target.llControlOption = Utils.findRequiredViewAsType(source, R.id.ll_juphoon_control, "field 'llControlOption'", LinearLayout.class);
    target.timeChronometer = Utils.findRequiredViewAsType(source, R.id.chronometer_juphoon_time, "field 'timeChronometer'", TextView.class);
    // A tap anywhere on the video area calls showControl, with no view argument.
    view = Utils.findRequiredView(source, R.id.rl_juphoon_videos, "field 'rlVideos' and method 'showControl'");
    target.rlVideos = Utils.castView(view, R.id.rl_juphoon_videos, "field 'rlVideos'", RelativeLayout.class);
    view7f0b0301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showControl();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_juphoon_switch_camera, "field 'ivSwitvhCamera' and method 'onSwitchCameraClicked'");
    target.ivSwitvhCamera = Utils.castView(view, R.id.iv_juphoon_switch_camera, "field 'ivSwitvhCamera'", ImageView.class);
    view7f0b01c3 = view;
    // This handler and the next two pass the clicked view on, unlike the call-in, call-out and
    // video-area handlers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwitchCameraClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_juphoon_mute, "field 'ivMuteAudio' and method 'onLocalAudioMuteClicked'");
    target.ivMuteAudio = Utils.castView(view, R.id.iv_juphoon_mute, "field 'ivMuteAudio'", ImageView.class);
    view7f0b01c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocalAudioMuteClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_juphoon_hand_down, "field 'ivHandDown' and method 'onEncCallClicked'");
    target.ivHandDown = Utils.castView(view, R.id.iv_juphoon_hand_down, "field 'ivHandDown'", ImageView.class);
    view7f0b01c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEncCallClicked(p0);
      }
    });
    // The large and small video containers are bound without listeners. The small one is typed as
    // MyDragFrameLayout, and the lookup fails if the layout uses another class.
    target.largeWindow = Utils.findRequiredViewAsType(source, R.id.fl_jphoon_large_video_view_container, "field 'largeWindow'", FrameLayout.class);
    target.smallWindow = Utils.findRequiredViewAsType(source, R.id.small_jphoon_video_view_container, "field 'smallWindow'", MyDragFrameLayout.class);
    target.rivVoiceHeader = Utils.findRequiredViewAsType(source, R.id.riv_voice_header, "field 'rivVoiceHeader'", RoundedImageView.class);
    target.tvVoiceName = Utils.findRequiredViewAsType(source, R.id.tv_voice_name, "field 'tvVoiceName'", TextView.class);
    target.tvSwitchCamera = Utils.findRequiredViewAsType(source, R.id.tv_switch_camera, "field 'tvSwitchCamera'", TextView.class);
  }

  /**
   * The target is read and cleared first, so a second call hits the null check and throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    JuPhoonVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every activity reference to a bound view; after this the fields must not be used.
    target.tvCallInTitle = null;
    target.rivCallInHeader = null;
    target.ivCallInPickUp = null;
    target.ivCallInHandUp = null;
    target.callInLayout = null;
    target.rivCallOutHeader = null;
    target.tvCallOutTitle = null;
    target.ivCallOutHandUp = null;
    target.callOutLayout = null;
    target.callConnectingLayout = null;
    target.llControlOption = null;
    target.timeChronometer = null;
    target.rlVideos = null;
    target.ivSwitvhCamera = null;
    target.ivMuteAudio = null;
    target.ivHandDown = null;
    target.largeWindow = null;
    target.smallWindow = null;
    target.rivVoiceHeader = null;
    target.tvVoiceName = null;
    target.tvSwitchCamera = null;

    // Each listener captures the activity, so it is detached from its view before the saved
    // reference is dropped.
    view7f0b01bf.setOnClickListener(null);
    view7f0b01bf = null;
    view7f0b01c0.setOnClickListener(null);
    view7f0b01c0 = null;
    view7f0b01ab.setOnClickListener(null);
    view7f0b01ab = null;
    view7f0b0301.setOnClickListener(null);
    view7f0b0301 = null;
    view7f0b01c3.setOnClickListener(null);
    view7f0b01c3 = null;
    view7f0b01c2.setOnClickListener(null);
    view7f0b01c2 = null;
    view7f0b01c1.setOnClickListener(null);
    view7f0b01c1 = null;
  }
}
