/*
 * Binds the sixteen views of one list row to the fields of a ChildWatchAdapter.ViewHolder, and
 * later clears them. The constructor looks up each id under the given source view, assigns the
 * matching holder field and keeps the holder as target. unbind sets every one of those fields and
 * the target to null, so the row's views are no longer held through the holder. Each binding can
 * be unbound only once: a second unbind call throws.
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

public class ChildWatchAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. It becomes null once unbind has run, and that is how a
   * repeated unbind is detected.
   */
  private ChildWatchAdapter.ViewHolder target;

  @UiThread
  public ChildWatchAdapter$ViewHolder_ViewBinding(ChildWatchAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup uses Utils.findRequiredViewAsType, which throws if the id is not found under
    // source or the view is not of the given class. The quoted field name appears in that error
    // message.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildWatchAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call fails the null check above
    // instead of clearing an already cleared holder.
    this.target = null;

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
  }
}
