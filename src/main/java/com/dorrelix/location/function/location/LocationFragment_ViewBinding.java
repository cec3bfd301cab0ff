/*
 * Binds the views of an inflated location layout into a LocationFragment's fields, wires five
 * views' clicks to fragment methods, and reads one string resource. The constructor does all the
 * binding at once and stops with an exception at the first id that is missing from the source
 * view. unbind reverses the binding. It nulls the fragment's view fields and detaches every click
 * listener, using the five clickable views that this class keeps for that purpose. Each instance
 * is meant to be bound once and unbound once.
 */
package com.dorrelix.location.function.location;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrelix.location.R;

public class LocationFragment_ViewBinding implements Unbinder {
  private LocationFragment target;

  /**
   * The clickable views are held here as well as on the target, so unbind can clear their
   * listeners. Three of them have no field on the fragment at all.
   */
  private View tvMenuMoreView;
  private View tvDeviceFenceView;
  private View tvDeviceTrackView;
  private View ivDeviceLocationView;
  private View ivSwitchDevicesView;

  /**
   * Must run on the main thread. Each findRequired call throws if source has no view with that id,
   * and the quoted description names the missing field or method in the error message.
   */
  @UiThread
  public LocationFragment_ViewBinding(final LocationFragment target, View source) {
    this.target = target;

    View view;
    // This view is bound as a plain View, so no type check or cast is made for it.
    target.balnk_v = Utils.findRequiredView(source, R.id.view_fragment, "field 'balnk_v'");
    target.ivLocationType = Utils.findRequiredViewAsType(source, R.id.iv_location_type, "field 'ivLocationType'", ImageView.class);
    target.tvLocationProblem = Utils.findRequiredViewAsType(source, R.id.tv_location_problem, "field 'tvLocationProblem'", TextView.class);
    target.tvLoactionMsg = Utils.findRequiredViewAsType(source, R.id.tv_loaction_msg, "field 'tvLoactionMsg'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_wait, "field 'progressBar'", ProgressBar.class);
    target.tvLocationType = Utils.findRequiredViewAsType(source, R.id.tv_location_type, "field 'tvLocationType'", TextView.class);
    target.tvLocationTime = Utils.findRequiredViewAsType(source, R.id.tv_location_time, "field 'tvLocationTime'", TextView.class);
    target.tvLocationBattery = Utils.findRequiredViewAsType(source, R.id.tv_location_battery, "field 'tvLocationBattery'", TextView.class);
    target.tvLocationBatteryNew = Utils.findRequiredViewAsType(source, R.id.tv_location_battery_new, "field 'tvLocationBatteryNew'", TextView.class);
    target.ivLocationBattery = Utils.findRequiredViewAsType(source, R.id.iv_location_battery, "field 'ivLocationBattery'", ImageView.class);
    target.ivLocationBatteryNew = Utils.findRequiredViewAsType(source, R.id.iv_location_battery_new, "field 'ivLocationBatteryNew'", ImageView.class);
    target.rlLocationData = Utils.findRequiredViewAsType(source, R.id.rl_location_data, "field 'rlLocationData'", RelativeLayout.class);
    target.llLocationTime = Utils.findRequiredViewAsType(source, R.id.ll_location_time, "field 'llLocationTime'", LinearLayout.class);
    target.llLocationBattery = Utils.findRequiredViewAsType(source, R.id.ll_location_battery, "field 'llLocationBattery'", LinearLayout.class);
    target.rlLocationMsg = Utils.findRequiredViewAsType(source, R.id.rl_location_msg, "field 'rlLocationMsg'", RelativeLayout.class);
    target.rlLocationTint = Utils.findRequiredViewAsType(source, R.id.rl_location_tint, "field 'rlLocationTint'", RelativeLayout.class);
    target.tvLocationDevice = Utils.findRequiredViewAsType(source, R.id.tv_location_device, "field 'tvLocationDevice'", TextView.class);
    target.tvDeviceNick = Utils.findRequiredViewAsType(source, R.id.tv_device_nick, "field 'tvDeviceNick'", TextView.class);
    // One view both fills mTvMenuMore and gets a click handler, so its description names both.
    // castView then checks that the view really is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_menu_more, "field 'mTvMenuMore' and method 'moreMenu'");
    target.mTvMenuMore = Utils.castView(view, R.id.tv_menu_more, "field 'mTvMenuMore'", TextView.class);
    tvMenuMoreView = view;
    // Every handler is debounced, so a burst of taps in quick succession calls the fragment method
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreMenu();
      }
    });
    target.ivDeviceStatus = Utils.findRequiredViewAsType(source, R.id.iv_device_status, "field 'ivDeviceStatus'", ImageView.class);
    target.tvDeviceStatus = Utils.findRequiredViewAsType(source, R.id.tv_device_status, "field 'tvDeviceStatus'", TextView.class);
    // Only the click handler is bound here; the fragment has no field for this view.
    view = Utils.findRequiredView(source, R.id.tv_device_fence, "method 'jump2RailsList'");
    tvDeviceFenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jump2RailsList();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_device_track, "method 'jump2LocusList'");
    tvDeviceTrackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jump2LocusList();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_device_location, "method 'getChildLocation'");
    ivDeviceLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getChildLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_switch_devices, "method 'showSwitchWindow'");
    ivSwitchDevicesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This is the only handler that passes the tapped view along, so showSwitchWindow receives
        // the icon it was opened from.
        target.showSwitchWindow(p0);
      }
    });

    Context context = source.getContext();
    // The string is resolved once at bind time through the source view's context and is stored on
    // the fragment.
    target.mStrLoadingLocation = context.getResources().getString(R.string.module_location_loading);
  }

  /**
   * target is cleared first, so a second unbind fails with "Bindings already cleared." instead of
   * touching the views again.
   */
  @Override
  @CallSuper
  public void unbind() {
    LocationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.balnk_v = null;
    target.ivLocationType = null;
    target.tvLocationProblem = null;
    target.tvLoactionMsg = null;
    target.progressBar = null;
    target.tvLocationType = null;
    target.tvLocationTime = null;
    target.tvLocationBattery = null;
    target.tvLocationBatteryNew = null;
    target.ivLocationBattery = null;
    target.ivLocationBatteryNew = null;
    target.rlLocationData = null;
    target.llLocationTime = null;
    target.llLocationBattery = null;
    target.rlLocationMsg = null;
    target.rlLocationTint = null;
    target.tvLocationDevice = null;
    target.tvDeviceNick = null;
    target.mTvMenuMore = null;
    target.ivDeviceStatus = null;
    target.tvDeviceStatus = null;

    // Listeners are removed before the views are dropped because each anonymous listener holds the
    // fragment. A view that outlives the fragment would otherwise keep the fragment reachable.
    tvMenuMoreView.setOnClickListener(null);
    tvMenuMoreView = null;
    tvDeviceFenceView.setOnClickListener(null);
    tvDeviceFenceView = null;
    tvDeviceTrackView.setOnClickListener(null);
    tvDeviceTrackView = null;
    ivDeviceLocationView.setOnClickListener(null);
    ivDeviceLocationView = null;
    ivSwitchDevicesView.setOnClickListener(null);
    ivSwitchDevicesView = null;
  }
}
