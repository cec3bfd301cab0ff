/*
 * Binds recyNearWifi to the R.id.recy_nearwifi view. By default it searches the window's decor
 * view, or it searches a given source view. unbind clears both the field and the target.
 */
package com.midezo.deviceinfo.activity.watch_wifi;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;

public class NearWifiActivity_ViewBinding implements Unbinder {
  private NearWifiActivity target;

  @UiThread
  public NearWifiActivity_ViewBinding(NearWifiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NearWifiActivity_ViewBinding(NearWifiActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a RecyclerView, so the layout must contain it.
    target.recyNearWifi = Utils.findRequiredViewAsType(source, R.id.recy_nearwifi, "field 'recyNearWifi'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearWifiActivity target = this.target;
    // A second unbind fails here because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyNearWifi = null;
  }
}
