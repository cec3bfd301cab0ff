/*
 * Fills the edit field and flow layout of ChooseAdTagActivity by looking up their ids among the
 * activity's views, and sets them to null again on unbind, which fails if it runs twice.
 */
package com.dorrelix.location.function.school_guardian.edit_address_tag;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrelix.location.R;
import com.lk.baselibrary.customview.ClearEditText;
import com.lk.baselibrary.customview.FlowLayout;

public class ChooseAdTagActivity_ViewBinding implements Unbinder {
  private ChooseAdTagActivity target;

  @UiThread
  public ChooseAdTagActivity_ViewBinding(ChooseAdTagActivity target) {
    // Uses the window's decor view as the search root, so the ids are looked up across the whole
    // layout and are found only after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseAdTagActivity_ViewBinding(ChooseAdTagActivity target, View source) {
    this.target = target;

    target.clearSetTag = Utils.findRequiredViewAsType(source, R.id.cet_set_tag, "field 'clearSetTag'", ClearEditText.class);
    target.flAddType = Utils.findRequiredViewAsType(source, R.id.fl_ad_type, "field 'flAddType'", FlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseAdTagActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clearSetTag = null;
    target.flAddType = null;
  }
}
