/*
 * Binds the three view fields of NoDisturbAdapter.NoDisturbHolder by id and clears them on unbind.
 * The constructor fails if any view is missing or of the wrong type. target is nulled on the first
 * unbind, so a second unbind throws IllegalStateException.
 */
package com.midezo.deviceinfo.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;

public class NoDisturbAdapter$NoDisturbHolder_ViewBinding implements Unbinder {
  private NoDisturbAdapter.NoDisturbHolder target;

  @UiThread
  public NoDisturbAdapter$NoDisturbHolder_ViewBinding(NoDisturbAdapter.NoDisturbHolder target,
      View source) {
    this.target = target;

    // mSwitchCompat is looked up as an ImageView, matching the holder's field type, so the toggle
    // is an image and not a switch widget.
    target.mSwitchCompat = Utils.findRequiredViewAsType(source, R.id.switch_no_disturb, "field 'mSwitchCompat'", ImageView.class);
    target.mTvNoDisturbTime = Utils.findRequiredViewAsType(source, R.id.tv_no_disturb_time, "field 'mTvNoDisturbTime'", TextView.class);
    target.mTvNoDisturbWeek = Utils.findRequiredViewAsType(source, R.id.tv_no_disturb_week, "field 'mTvNoDisturbWeek'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoDisturbAdapter.NoDisturbHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwitchCompat = null;
    target.mTvNoDisturbTime = null;
    target.mTvNoDisturbWeek = null;
  }
}
