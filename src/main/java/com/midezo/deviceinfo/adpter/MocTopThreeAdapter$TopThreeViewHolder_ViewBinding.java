/*
 * Binds each view field of MocTopThreeAdapter.TopThreeViewHolder to its view under a root view,
 * and clears those fields again on unbind. The constructor looks up fifteen views by id with
 * Utils.findRequiredViewAsType, which throws if a view is missing or has the wrong type, and keeps
 * the holder in target. unbind() works only once: it nulls target before clearing the holder's
 * fields, so a second call throws IllegalStateException.
 */
package com.midezo.deviceinfo.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;
import com.lk.baselibrary.customview.CircleImageView;

public class MocTopThreeAdapter$TopThreeViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. It becomes null after unbind, which marks the binding as
   * cleared.
   */
  private MocTopThreeAdapter.TopThreeViewHolder target;

  @UiThread
  public MocTopThreeAdapter$TopThreeViewHolder_ViewBinding(
      MocTopThreeAdapter.TopThreeViewHolder target, View source) {
    this.target = target;

    // The quoted description names the field, so a failure message says which field's view was
    // missing or mistyped.
    target.firstCiV = Utils.findRequiredViewAsType(source, R.id.civ_moc_first_header, "field 'firstCiV'", CircleImageView.class);
    target.secondCiV = Utils.findRequiredViewAsType(source, R.id.civ_moc_second_header, "field 'secondCiV'", CircleImageView.class);
    target.thirdCiV = Utils.findRequiredViewAsType(source, R.id.civ_moc_third_header, "field 'thirdCiV'", CircleImageView.class);
    target.ivTopIcon = Utils.findRequiredViewAsType(source, R.id.iv_first_icon, "field 'ivTopIcon'", ImageView.class);
    target.ivSecondIocn = Utils.findRequiredViewAsType(source, R.id.iv_sencond_icon, "field 'ivSecondIocn'", ImageView.class);
    target.ivThirdIcon = Utils.findRequiredViewAsType(source, R.id.iv_third_icon, "field 'ivThirdIcon'", ImageView.class);
    target.tvFirstName = Utils.findRequiredViewAsType(source, R.id.tv_moc_first_name, "field 'tvFirstName'", TextView.class);
    target.tvSecondName = Utils.findRequiredViewAsType(source, R.id.tv_moc_second_name, "field 'tvSecondName'", TextView.class);
    target.tvThirdName = Utils.findRequiredViewAsType(source, R.id.tv_moc_third_name, "field 'tvThirdName'", TextView.class);
    target.tvFirstCount = Utils.findRequiredViewAsType(source, R.id.tv_moc_first_count, "field 'tvFirstCount'", TextView.class);
    target.tvSecondCount = Utils.findRequiredViewAsType(source, R.id.tv_moc_second_count, "field 'tvSecondCount'", TextView.class);
    target.tvThirdCount = Utils.findRequiredViewAsType(source, R.id.tv_moc_third_count, "field 'tvThirdCount'", TextView.class);
    target.llTopOne = Utils.findRequiredViewAsType(source, R.id.ll_top_one, "field 'llTopOne'", LinearLayout.class);
    target.llTopSecond = Utils.findRequiredViewAsType(source, R.id.ll_top_second, "field 'llTopSecond'", LinearLayout.class);
    target.llTopThree = Utils.findRequiredViewAsType(source, R.id.ll_top_third, "field 'llTopThree'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MocTopThreeAdapter.TopThreeViewHolder target = this.target;
    // Checking and clearing target before touching the fields makes a repeated unbind fail at
    // once, instead of silently nulling fields on a holder that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the holder's references to the views, so it no longer keeps
    // the inflated layout alive.
    target.firstCiV = null;
    target.secondCiV = null;
    target.thirdCiV = null;
    target.ivTopIcon = null;
    target.ivSecondIocn = null;
    target.ivThirdIcon = null;
    target.tvFirstName = null;
    target.tvSecondName = null;
    target.tvThirdName = null;
    target.tvFirstCount = null;
    target.tvSecondCount = null;
    target.tvThirdCount = null;
    target.llTopOne = null;
    target.llTopSecond = null;
    target.llTopThree = null;
  }
}
