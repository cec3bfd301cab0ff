/*
 * Binds the eight FollowHolder view fields to views in the row layout by resource id, and clears
 * them again in unbind. ButterKnife.bind in the holder's constructor reaches this constructor.
 */
package com.dorrelix.mine.function.msg.follow;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrelix.mine.R;

public class FollowAdapter$FollowHolder_ViewBinding implements Unbinder {
  private FollowAdapter.FollowHolder target;

  @UiThread
  public FollowAdapter$FollowHolder_ViewBinding(FollowAdapter.FollowHolder target, View source) {
    this.target = target;

    // If a required view is missing or has the wrong type, this throws IllegalStateException, and
    // the quoted field text names the failing field in the message.
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_fw_time, "field 'mTvTime'", TextView.class);
    target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.tv_fw_msg, "field 'mTvMsg'", TextView.class);
    target.ivSelectDot = Utils.findRequiredViewAsType(source, R.id.iv_fw_select_dot, "field 'ivSelectDot'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_fw_type_name, "field 'mTvTitle'", TextView.class);
    target.mTvViceMsg = Utils.findRequiredViewAsType(source, R.id.tv_fw_vice_msg, "field 'mTvViceMsg'", TextView.class);
    target.btnRefuse = Utils.findRequiredViewAsType(source, R.id.btn_fw_refuse, "field 'btnRefuse'", Button.class);
    target.btnAgree = Utils.findRequiredViewAsType(source, R.id.btn_fw_agree, "field 'btnAgree'", Button.class);
    target.ivMsgUnread = Utils.findRequiredViewAsType(source, R.id.iv_msg_unread, "field 'ivMsgUnread'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before the fields are nulled, so a second unbind call fails at the null
    // check instead of running twice.
    FollowAdapter.FollowHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder holds no views. Any later use of these fields in the holder throws
    // NullPointerException.
    target.mTvTime = null;
    target.mTvMsg = null;
    target.ivSelectDot = null;
    target.mTvTitle = null;
    target.mTvViceMsg = null;
    target.btnRefuse = null;
    target.btnAgree = null;
    target.ivMsgUnread = null;
  }
}
