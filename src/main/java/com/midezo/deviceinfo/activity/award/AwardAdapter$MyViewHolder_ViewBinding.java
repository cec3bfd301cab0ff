/*
 * Binds the five text views of one award row to the fields of AwardAdapter.MyViewHolder by id, and
 * nulls them on unbind. The holder's constructor creates this binding through ButterKnife.bind.
 */
package com.midezo.deviceinfo.activity.award;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;

public class AwardAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AwardAdapter.MyViewHolder target;

  @UiThread
  public AwardAdapter$MyViewHolder_ViewBinding(AwardAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: if the row layout lacks one of these ids, binding throws with the
    // field name in the message rather than leaving the field null.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_campus_title, "field 'mTitle'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.tv_campus_content, "field 'mContent'", TextView.class);
    target.mPublisher = Utils.findRequiredViewAsType(source, R.id.tv_campus_publisher, "field 'mPublisher'", TextView.class);
    target.mPublishTime = Utils.findRequiredViewAsType(source, R.id.tv_campus_time, "field 'mPublishTime'", TextView.class);
    target.mMsgUnread = Utils.findRequiredViewAsType(source, R.id.tv_campus_unread, "field 'mMsgUnread'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AwardAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a repeated unbind fail with IllegalStateException
    // instead of clearing an already released holder twice.
    this.target = null;

    target.mTitle = null;
    target.mContent = null;
    target.mPublisher = null;
    target.mPublishTime = null;
    target.mMsgUnread = null;
  }
}
