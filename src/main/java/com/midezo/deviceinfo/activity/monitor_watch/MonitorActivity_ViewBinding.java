/*
 * Binds MonitorActivity's edit field and send button from its layout by id and clears both again
 * on unbind.
 */
package com.midezo.deviceinfo.activity.monitor_watch;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;
import com.lk.baselibrary.customview.FilletButton;

public class MonitorActivity_ViewBinding implements Unbinder {
  private MonitorActivity target;

  @UiThread
  public MonitorActivity_ViewBinding(MonitorActivity target) {
    // Without an explicit root, the window's decor view is searched, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MonitorActivity_ViewBinding(MonitorActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type.
    target.ed_phone = Utils.findRequiredViewAsType(source, R.id.ed_monitor, "field 'ed_phone'", EditText.class);
    target.sendMonitor = Utils.findRequiredViewAsType(source, R.id.f_send_monitor, "field 'sendMonitor'", FilletButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonitorActivity target = this.target;
    // A second unbind fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed_phone = null;
    target.sendMonitor = null;
  }
}
