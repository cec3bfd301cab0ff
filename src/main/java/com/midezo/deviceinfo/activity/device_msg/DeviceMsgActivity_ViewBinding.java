/*
 * Binds DeviceMsgActivity's view fields to views in its layout and routes clicks on two of those
 * views to the activity's click method. The constructor looks up each view by id, casts it to the
 * field's type and stores it on the target. Two clicked views are also kept here so that unbind
 * can remove their listeners. unbind then sets every bound field to null, and it may be called
 * only once per binding.
 */
package com.midezo.deviceinfo.activity.device_msg;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;
import com.lk.baselibrary.customview.KeyValueView;
import com.makeramen.roundedimageview.RoundedImageView;

public class DeviceMsgActivity_ViewBinding implements Unbinder {
  private DeviceMsgActivity target;

  private View rlMoreMsgView;

  private View btnUnbindDeviceView;

  @UiThread
  public DeviceMsgActivity_ViewBinding(DeviceMsgActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set, or the required lookups below will throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceMsgActivity_ViewBinding(final DeviceMsgActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The quoted description only goes into that
    // error message.
    view = Utils.findRequiredView(source, R.id.device_msg_rl_more_msg, "field 'rlMoreMsg' and method 'click'");
    target.rlMoreMsg = Utils.castView(view, R.id.device_msg_rl_more_msg, "field 'rlMoreMsg'", RelativeLayout.class);
    // Kept only so that unbind can detach the listener set just below.
    rlMoreMsgView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // pending, so a quick double tap runs click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.rivHead = Utils.findRequiredViewAsType(source, R.id.device_msg_riv_head, "field 'rivHead'", RoundedImageView.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.device_msg_tv_device_name, "field 'tvDeviceName'", TextView.class);
    target.tvDeviceNumber = Utils.findRequiredViewAsType(source, R.id.device_msg_tv_device_number, "field 'tvDeviceNumber'", TextView.class);
    target.kvvTakePhoto = Utils.findRequiredViewAsType(source, R.id.device_msg_take_photo, "field 'kvvTakePhoto'", KeyValueView.class);
    target.kvvMonitorEquipment = Utils.findRequiredViewAsType(source, R.id.device_msg_kvv_monitoring_equipment, "field 'kvvMonitorEquipment'", KeyValueView.class);
    target.kvvSosNumberSetting = Utils.findRequiredViewAsType(source, R.id.device_msg_kvv_sos_number_setting, "field 'kvvSosNumberSetting'", KeyValueView.class);
    target.kvvVoiceSetting = Utils.findRequiredViewAsType(source, R.id.device_msg_kvv_voice_setting, "field 'kvvVoiceSetting'", KeyValueView.class);
    target.kvvLocationMode = Utils.findRequiredViewAsType(source, R.id.device_msg_kvv_location_mode, "field 'kvvLocationMode'", KeyValueView.class);
    target.kvvRemoteShutdown = Utils.findRequiredViewAsType(source, R.id.device_msg_kvv_remote_shutdown, "field 'kvvRemoteShutdown'", KeyValueView.class);
    target.kvvCode = Utils.findRequiredViewAsType(source, R.id.device_msg_kvv_code, "field 'kvvCode'", KeyValueView.class);
    // castView checks the found view against ImageView here, so the field's declared type must
    // accept an ImageView, unlike the KeyValueView casts around it.
    target.kvvRejectCall = Utils.findRequiredViewAsType(source, R.id.device_msg_kvv_reject_call, "field 'kvvRejectCall'", ImageView.class);
    target.kvvReset = Utils.findRequiredViewAsType(source, R.id.device_msg_kvv_reset, "field 'kvvReset'", KeyValueView.class);
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.pl = Utils.findRequiredView(source, R.id.device_msg_pl, "field 'pl'");
    // No field holds this view, so this reference is the only handle to it. Both listeners call
    // the same click(v), which must tell the two views apart by the View passed in.
    view = Utils.findRequiredView(source, R.id.device_msg_btn_unbind_device, "method 'click'");
    btnUnbindDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceMsgActivity target = this.target;
    // Clearing target before anything else makes a second unbind call throw here instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlMoreMsg = null;
    target.rivHead = null;
    target.tvDeviceName = null;
    target.tvDeviceNumber = null;
    target.kvvTakePhoto = null;
    target.kvvMonitorEquipment = null;
    target.kvvSosNumberSetting = null;
    target.kvvVoiceSetting = null;
    target.kvvLocationMode = null;
    target.kvvRemoteShutdown = null;
    target.kvvCode = null;
    target.kvvRejectCall = null;
    target.kvvReset = null;
    target.pl = null;

    // The anonymous listeners hold the activity, so removing them keeps views that outlive the
    // binding from keeping it reachable.
    rlMoreMsgView.setOnClickListener(null);
    rlMoreMsgView = null;
    btnUnbindDeviceView.setOnClickListener(null);
    btnUnbindDeviceView = null;
  }
}
