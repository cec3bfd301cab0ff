/*
 * Sets the time and message text views of MsgListHolder from the row view and clears them on
 * unbind. Each lookup fails if its id is missing or its view is not a TextView, and a second
 * unbind throws IllegalStateException.
 */
package com.dorrelix.mine.function.msg;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrelix.mine.R;

public class MsgListHolder_ViewBinding implements Unbinder {
  private MsgListHolder target;

  @UiThread
  public MsgListHolder_ViewBinding(MsgListHolder target, View source) {
    this.target = target;

    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'mTvMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind fail at the check above.
    this.target = null;

    target.mTvTime = null;
    target.mTvMsg = null;
  }
}
