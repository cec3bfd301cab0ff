/*
 * Binds the location-mode screen's radio group and its three radio buttons onto the activity's
 * fields, and clears them again on unbind.
 */
package com.midezo.deviceinfo.activity.locationmode;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;

public class LocationModeActivity_ViewBinding implements Unbinder {
  private LocationModeActivity target;

  @UiThread
  public LocationModeActivity_ViewBinding(LocationModeActivity target) {
    // Without an explicit root, views are looked up under the window's decor view, so the
    // activity's content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocationModeActivity_ViewBinding(LocationModeActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes the binding fail here
    // instead of leaving a null field behind.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rg_location_mode, "field 'radioGroup'", RadioGroup.class);
    target.rb_high = Utils.findRequiredViewAsType(source, R.id.rb_high, "field 'rb_high'", RadioButton.class);
    target.rb_simple = Utils.findRequiredViewAsType(source, R.id.rb_simple, "field 'rb_simple'", RadioButton.class);
    target.rb_saving = Utils.findRequiredViewAsType(source, R.id.rb_saving, "field 'rb_saving'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationModeActivity target = this.target;
    // Because the target is cleared first, a second unbind throws rather than nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.rb_high = null;
    target.rb_simple = null;
    target.rb_saving = null;
  }
}
