/*
 * Binds the four RailsFragment view fields to their views by id, and unbind clears them again.
 */
package com.dorrelix.location.function.rails;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrelix.location.R;

public class RailsFragment_ViewBinding implements Unbinder {
    private RailsFragment target;

    @UiThread
    public RailsFragment_ViewBinding(RailsFragment target, View source) {
        this.target = target;

      target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
      target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'mEtAddress'", EditText.class);
      target.mLlRailsRange = Utils.findRequiredViewAsType(source, R.id.ll_rails_range, "field 'mLlRailsRange'", LinearLayout.class);
      target.mTvRailsRadius = Utils.findRequiredViewAsType(source, R.id.tv_rails_radius, "field 'mTvRailsRadius'", EditText.class);
      }

    @Override
    @CallSuper
    public void unbind() {
        RailsFragment target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

      target.mEtName = null;
      target.mEtAddress = null;
      target.mLlRailsRange = null;
      target.mTvRailsRadius = null;
      }
}
