/*
 * Looks up the tv_key and tv_value views in a row view and stores them in the two TextView fields
 * of an EditNoDisturbHolder, then nulls those fields again on unbind.
 */
package com.midezo.deviceinfo.adpter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;

public class EditNoDisturbAdapter$EditNoDisturbHolder_ViewBinding implements Unbinder {
  private EditNoDisturbAdapter.EditNoDisturbHolder target;

  @UiThread
  public EditNoDisturbAdapter$EditNoDisturbHolder_ViewBinding(
      EditNoDisturbAdapter.EditNoDisturbHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.mTvKey = Utils.findRequiredViewAsType(source, R.id.tv_key, "field 'mTvKey'", TextView.class);
    target.mTvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'mTvValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditNoDisturbAdapter.EditNoDisturbHolder target = this.target;
    // The target reference is dropped on the first unbind, so calling unbind a second time throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvKey = null;
    target.mTvValue = null;
  }
}
