/*
 * Fills the five view fields of MsgListAdapter.MyViewHolder (title, time, message text, selection
 * dot and unread marker) from an item view and nulls them on unbind. A lookup fails when an id is
 * missing or its view has the wrong type. unbind clears target first and throws
 * IllegalStateException if it is already null.
 */
package com.dorrelix.mine.function.msg;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrelix.mine.R;

public class MsgListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MsgListAdapter.MyViewHolder target;

  @UiThread
  public MsgListAdapter$MyViewHolder_ViewBinding(MsgListAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_msg_type_name, "field 'mTvTitle'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'mTvMsg'", TextView.class);
    target.ivSelectDot = Utils.findRequiredViewAsType(source, R.id.iv_select_dot, "field 'ivSelectDot'", ImageView.class);
    target.ivMsgUnread = Utils.findRequiredViewAsType(source, R.id.iv_msg_unread, "field 'ivMsgUnread'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind hits the check above instead of
    // touching the holder.
    this.target = null;

    target.mTvTitle = null;
    target.mTvTime = null;
    target.mTvMsg = null;
    target.ivSelectDot = null;
    target.ivMsgUnread = null;
  }
}
