/*
 * Binds the four views of one MocTop2ThreeAdapter.ViewHolder and releases them again. The
 * constructor finds each view by its id inside the row view and writes it into the holder. unbind
 * first clears the stored holder, then nulls every field. A second unbind throws instead of
 * nulling twice.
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
import com.lk.baselibrary.customview.CircleImageView;

public class MocTop2ThreeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MocTop2ThreeAdapter.ViewHolder target;

  @UiThread
  public MocTop2ThreeAdapter$ViewHolder_ViewBinding(MocTop2ThreeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the layout or the view is not of the
    // requested type. The quoted text names the field in that error.
    target.civHeader = Utils.findRequiredViewAsType(source, R.id.civ_moc_top_three_header, "field 'civHeader'", CircleImageView.class);
    target.tvMocTopName = Utils.findRequiredViewAsType(source, R.id.tv_moc_top_three_name, "field 'tvMocTopName'", TextView.class);
    target.tvMocTopCount = Utils.findRequiredViewAsType(source, R.id.tv_moc_top_three_count, "field 'tvMocTopCount'", TextView.class);
    target.ivTopIcon = Utils.findRequiredViewAsType(source, R.id.iv_top_icon, "field 'ivTopIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MocTop2ThreeAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civHeader = null;
    target.tvMocTopName = null;
    target.tvMocTopCount = null;
    target.ivTopIcon = null;
  }
}
