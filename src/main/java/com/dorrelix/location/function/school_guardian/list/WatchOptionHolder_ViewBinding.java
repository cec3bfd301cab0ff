/*
 * Connects the list row holder's view fields to the views in its layout, and later releases them.
 * The constructor looks up each id in the source view and assigns the result to the matching field
 * on the target holder. unbind clears those same fields and drops the target, so the binding can
 * be released only once.
 */
package com.dorrelix.location.function.school_guardian.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrelix.location.R;

public class WatchOptionHolder_ViewBinding implements Unbinder {
  private WatchOptionHolder target;

  @UiThread
  public WatchOptionHolder_ViewBinding(WatchOptionHolder target, View source) {
    this.target = target;

    target.tvRailsTag = Utils.findRequiredViewAsType(source, R.id.tv_rails_tag, "field 'tvRailsTag'", TextView.class);
    target.tvCircleBorder = Utils.findRequiredViewAsType(source, R.id.tv_circle_border, "field 'tvCircleBorder'", TextView.class);
    target.tvRalisTalk = Utils.findRequiredViewAsType(source, R.id.tv_ralis_talk, "field 'tvRalisTalk'", TextView.class);
    target.tvRailsShowAddress = Utils.findRequiredViewAsType(source, R.id.tv_rails_show_address, "field 'tvRailsShowAddress'", TextView.class);
    target.tvStatusShowRails = Utils.findRequiredViewAsType(source, R.id.tv_status_show_ralis, "field 'tvStatusShowRails'", TextView.class);
    target.ivStatusShowRalis = Utils.findRequiredViewAsType(source, R.id.iv_status_show_ralis, "field 'ivStatusShowRalis'", ImageView.class);
    target.tvEditRalis = Utils.findRequiredViewAsType(source, R.id.tv_edit_ralis, "field 'tvEditRalis'", TextView.class);
    target.ivEditRalis = Utils.findRequiredViewAsType(source, R.id.iv_edit_ralis, "field 'ivEditRalis'", ImageView.class);
    target.tvDeleteRalis = Utils.findRequiredViewAsType(source, R.id.tv_delete_ralis, "field 'tvDeleteRalis'", TextView.class);
    target.ivDeleteRalis = Utils.findRequiredViewAsType(source, R.id.iv_delete_ralis, "field 'ivDeleteRalis'", ImageView.class);
    target.statusLl = Utils.findRequiredViewAsType(source, R.id.ll_status_ralis, "field 'statusLl'", LinearLayout.class);
    target.editRalisLl = Utils.findRequiredViewAsType(source, R.id.ll_edit_ralis, "field 'editRalisLl'", LinearLayout.class);
    target.deleteLl = Utils.findRequiredViewAsType(source, R.id.ll_delete_ralis, "field 'deleteLl'", LinearLayout.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_radils_start, "field 'tvStart'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_radils_end, "field 'tvEnd'", TextView.class);
    target.tvRailsType = Utils.findRequiredViewAsType(source, R.id.tv_rails_type, "field 'tvRailsType'", TextView.class);
    target.tvRailsProperty = Utils.findRequiredViewAsType(source, R.id.tv_ralis_property, "field 'tvRailsProperty'", TextView.class);
  }

  /**
   * Subclasses that override unbind must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is read and cleared before the fields are nulled. A second unbind call then finds
    // null and throws instead of repeating the work.
    WatchOptionHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are cleared. The holder's record, context and callbacks are left
    // unchanged.
    target.tvRailsTag = null;
    target.tvCircleBorder = null;
    target.tvRalisTalk = null;
    target.tvRailsShowAddress = null;
    target.tvStatusShowRails = null;
    target.ivStatusShowRalis = null;
    target.tvEditRalis = null;
    target.ivEditRalis = null;
    target.tvDeleteRalis = null;
    target.ivDeleteRalis = null;
    target.statusLl = null;
    target.editRalisLl = null;
    target.deleteLl = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.tvRailsType = null;
    target.tvRailsProperty = null;
  }
}
