/*
 * Binds the views of the device screen's layout to fields of a DeviceFragment and routes clicks on
 * eleven views to its handler methods. The constructor looks up every view by id in the given root
 * and casts it to the field's type. For each clickable view it also keeps the view in a field of
 * this binder and attaches a debouncing listener that calls the fragment. unbind reverses this by
 * clearing the fragment's view fields and detaching each listener, and it may run only once, after
 * the constructor.
 */
package com.sydetia.studentcard.guard.fragments.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.sydetia.studentcard.guard.R;
import com.lk.baselibrary.customview.CircleImageView;
import com.lk.baselibrary.customview.FilletButton;
import com.lk.baselibrary.customview.KeyValueView;

public class DeviceFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value here marks the bindings as already cleared.
   */
  private DeviceFragment target;

  /**
   * Clickable views are held here as well as in the fragment, because two of them have no fragment
   * field and unbind needs all eleven to remove their listeners.
   */
  private View alarmView;
  private View phoneBookView;
  private View memberManagerView;
  private View classDisableView;
  private View resetButtonView;
  private View unbindButtonView;
  private View refuseCallWatchView;
  private View dialSwitchView;
  private View lightSwitchView;
  private View deviceMessageRootView;
  private View addWatchView;

  /**
   * Must run on the main thread with a root view inflated from the matching layout. Any listed id
   * that is absent, or whose view has the wrong type, makes ButterKnife throw
   * IllegalStateException carrying the quoted description.
   */
  @UiThread
  public DeviceFragment_ViewBinding(final DeviceFragment target, View source) {
    this.target = target;

    View view;
    // Display-only views are found and typed in one step, with no listener.
    target.mTvDeviceTitle = Utils.findRequiredViewAsType(source, R.id.tv_device_title, "field 'mTvDeviceTitle'", TextView.class);
    target.mTvImei = Utils.findRequiredViewAsType(source, R.id.tv_device_imei, "field 'mTvImei'", TextView.class);
    target.childHeader = Utils.findRequiredViewAsType(source, R.id.iv_child_header, "field 'childHeader'", CircleImageView.class);
    target.childNick = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'childNick'", TextView.class);
    target.mTvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'mTvGrade'", TextView.class);
    target.mTvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'mTvClass'", TextView.class);
    target.ivDeviceBattery = Utils.findRequiredViewAsType(source, R.id.iv_remain_battery, "field 'ivDeviceBattery'", ImageView.class);
    target.tvDeviceBattery = Utils.findRequiredViewAsType(source, R.id.tv_remain_battery, "field 'tvDeviceBattery'", TextView.class);
    // For clickable views the lookup is split: the plain view is found once, cast for the fragment
    // field, then reused for the listener, so both refer to the same object.
    view = Utils.findRequiredView(source, R.id.tv_alarm, "field 'tvAlarm' and method 'jumpToVoiceRemind'");
    target.tvAlarm = Utils.castView(view, R.id.tv_alarm, "field 'tvAlarm'", TextView.class);
    alarmView = view;
    // ButterKnife's debouncing listener shares one enabled flag across all such listeners and
    // re-enables it on the next main-thread post. A burst of taps, even on different views,
    // therefore runs only the first handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.jumpToVoiceRemind();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone_book, "field 'tvPhoneBook' and method 'jumpToPhoneBook'");
    target.tvPhoneBook = Utils.castView(view, R.id.tv_phone_book, "field 'tvPhoneBook'", TextView.class);
    phoneBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.jumpToPhoneBook();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_member_manager, "field 'tvMemberManager' and method 'jump2MemberManager'");
    target.tvMemberManager = Utils.castView(view, R.id.tv_member_manager, "field 'tvMemberManager'", BGABadgeTextView.class);
    memberManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.jump2MemberManager();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_class_disable, "field 'tvClassDisable' and method 'jumpToClassDisable'");
    target.tvClassDisable = Utils.castView(view, R.id.tv_class_disable, "field 'tvClassDisable'", BGABadgeTextView.class);
    classDisableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.jumpToClassDisable();
      }
    });
    // Layout containers and the two RecyclerViews are bound as fields only; nothing here sets
    // adapters or visibility.
    target.rlUnbindView = Utils.findRequiredViewAsType(source, R.id.rl_unbind, "field 'rlUnbindView'", RelativeLayout.class);
    target.nsvBindView = Utils.findRequiredViewAsType(source, R.id.nsv_bind, "field 'nsvBindView'", NestedScrollView.class);
    target.llCommonFunView = Utils.findRequiredViewAsType(source, R.id.ll_common_fun_view, "field 'llCommonFunView'", LinearLayout.class);
    target.llSpecialFunView = Utils.findRequiredViewAsType(source, R.id.ll_special_fun_view, "field 'llSpecialFunView'", LinearLayout.class);
    target.tvSpecialFunTitle = Utils.findRequiredViewAsType(source, R.id.tv_special_fun_title, "field 'tvSpecialFunTitle'", TextView.class);
    target.rvCommonFunction = Utils.findRequiredViewAsType(source, R.id.rv_common_function, "field 'rvCommonFunction'", RecyclerView.class);
    target.rvSpecialFunction = Utils.findRequiredViewAsType(source, R.id.rv_special_function, "field 'rvSpecialFunction'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_reset, "field 'btnRest' and method 'resetDevice'");
    target.btnRest = Utils.castView(view, R.id.btn_reset, "field 'btnRest'", FilletButton.class);
    resetButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.resetDevice();
      }
    });
    // The field's declared type must match the view's class in the layout, or castView throws.
    view = Utils.findRequiredView(source, R.id.device_msg_btn_unbind_device, "field 'filletButton' and method 'unbindDevice'");
    target.filletButton = Utils.castView(view, R.id.device_msg_btn_unbind_device, "field 'filletButton'", TextView.class);
    unbindButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.unbindDevice();
      }
    });
    target.kvvLocationMode = Utils.findRequiredViewAsType(source, R.id.device_msg_kvv_location_mode, "field 'kvvLocationMode'", KeyValueView.class);
    // Bound as a plain View, so no cast is done and any view class under this id is accepted.
    target.lineLocationMode = Utils.findRequiredView(source, R.id.line_location_mode, "field 'lineLocationMode'");
    view = Utils.findRequiredView(source, R.id.rl_refuse_call_watch, "field 'rlRefuseCallWatch' and method 'switchRefuseCallWatch'");
    target.rlRefuseCallWatch = Utils.castView(view, R.id.rl_refuse_call_watch, "field 'rlRefuseCallWatch'", RelativeLayout.class);
    refuseCallWatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.switchRefuseCallWatch();
      }
    });
    // The row and its image are separate views with separate ids; only the row at
    // rl_refuse_call_watch receives clicks.
    target.ivRefuseCallWatch = Utils.findRequiredViewAsType(source, R.id.device_msg_kvv_reject_call, "field 'ivRefuseCallWatch'", ImageView.class);
    target.lineRefuseCallWatch = Utils.findRequiredView(source, R.id.line_refuse_call_watch, "field 'lineRefuseCallWatch'");
    view = Utils.findRequiredView(source, R.id.rl_dial_switch, "field 'rlDialSwitch' and method 'switchDial'");
    target.rlDialSwitch = Utils.castView(view, R.id.rl_dial_switch, "field 'rlDialSwitch'", RelativeLayout.class);
    dialSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.switchDial();
      }
    });
    target.ivDialSwitch = Utils.findRequiredViewAsType(source, R.id.device_msg_kvv_dial_switch, "field 'ivDialSwitch'", ImageView.class);
    target.ivDeviceStatus = Utils.findRequiredViewAsType(source, R.id.iv_device_status, "field 'ivDeviceStatus'", ImageView.class);
    target.tvDeviceStatus = Utils.findRequiredViewAsType(source, R.id.tv_device_status, "field 'tvDeviceStatus'", TextView.class);
    target.lineLightSwitch = Utils.findRequiredView(source, R.id.line_light_switch, "field 'lineLightSwitch'");
    view = Utils.findRequiredView(source, R.id.rl_light_switch, "field 'rlLightSwitch' and method 'switchLightSensor'");
    target.rlLightSwitch = Utils.castView(view, R.id.rl_light_switch, "field 'rlLightSwitch'", RelativeLayout.class);
    lightSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.switchLightSensor();
      }
    });
    target.ivLightSensor = Utils.findRequiredViewAsType(source, R.id.iv_light_sensor, "field 'ivLightSensor'", ImageView.class);
    // Click target only: no fragment field is set, so afterwards this view is reachable only
    // through deviceMessageRootView.
    view = Utils.findRequiredView(source, R.id.ll_device_message_root, "method 'jumpToDeviceData'");
    deviceMessageRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.jumpToDeviceData();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_watch, "method 'switchWatch'");
    addWatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Unlike the other handlers, switchWatch receives the clicked view.
        target.switchWatch(clicked);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this one.
   */
  @Override
  @CallSuper
  public void unbind() {
    DeviceFragment target = this.target;
    // A second call throws. target is nulled before any other step, so that still holds even if a
    // later line fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the fragment from holding views of a layout that is being torn
    // down.
    target.mTvDeviceTitle = null;
    target.mTvImei = null;
    target.childHeader = null;
    target.childNick = null;
    target.mTvGrade = null;
    target.mTvClass = null;
    target.ivDeviceBattery = null;
    target.tvDeviceBattery = null;
    target.tvAlarm = null;
    target.tvPhoneBook = null;
    target.tvMemberManager = null;
    target.tvClassDisable = null;
    target.rlUnbindView = null;
    target.nsvBindView = null;
    target.llCommonFunView = null;
    target.llSpecialFunView = null;
    target.tvSpecialFunTitle = null;
    target.rvCommonFunction = null;
    target.rvSpecialFunction = null;
    target.btnRest = null;
    target.filletButton = null;
    target.kvvLocationMode = null;
    target.lineLocationMode = null;
    target.rlRefuseCallWatch = null;
    target.ivRefuseCallWatch = null;
    target.lineRefuseCallWatch = null;
    target.rlDialSwitch = null;
    target.ivDialSwitch = null;
    target.ivDeviceStatus = null;
    target.tvDeviceStatus = null;
    target.lineLightSwitch = null;
    target.rlLightSwitch = null;
    target.ivLightSensor = null;

    // Each listener captures the fragment, so detaching it stops the views from keeping the
    // fragment reachable. These fields are non-null only between the constructor and this call.
    alarmView.setOnClickListener(null);
    alarmView = null;
    phoneBookView.setOnClickListener(null);
    phoneBookView = null;
    memberManagerView.setOnClickListener(null);
    memberManagerView = null;
    classDisableView.setOnClickListener(null);
    classDisableView = null;
    resetButtonView.setOnClickListener(null);
    resetButtonView = null;
    unbindButtonView.setOnClickListener(null);
    unbindButtonView = null;
    refuseCallWatchView.setOnClickListener(null);
    refuseCallWatchView = null;
    dialSwitchView.setOnClickListener(null);
    dialSwitchView = null;
    lightSwitchView.setOnClickListener(null);
    lightSwitchView = null;
    deviceMessageRootView.setOnClickListener(null);
    deviceMessageRootView = null;
    addWatchView.setOnClickListener(null);
    addWatchView = null;
  }
}
