/*
 * Attaches a TrafficAdapter ViewHolder's time and content fields to the TextViews with ids
 * tv_traffic_time and tv_traffic_content. Either lookup fails if the view is missing or is not a
 * TextView. unbind clears both fields and the target, and a second unbind throws because no target
 * remains.
 */
package com.midezo.deviceinfo.adpter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;

public class TrafficAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TrafficAdapter.ViewHolder target;

  @UiThread
  public TrafficAdapter$ViewHolder_ViewBinding(TrafficAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTrafficTime = Utils.findRequiredViewAsType(source, R.id.tv_traffic_time, "field 'tvTrafficTime'", TextView.class);
    target.tvTrafficContent = Utils.findRequiredViewAsType(source, R.id.tv_traffic_content, "field 'tvTrafficContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrafficAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTrafficTime = null;
    target.tvTrafficContent = null;
  }
}
