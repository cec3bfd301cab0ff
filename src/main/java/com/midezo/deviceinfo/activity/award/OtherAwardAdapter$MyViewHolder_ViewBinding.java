/*
 * Looks up the five text views of one list row by their ids and stores them in the row holder's
 * fields; unbind later clears those fields so the holder no longer references the row's views.
 */
package com.midezo.deviceinfo.activity.award;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;

public class OtherAwardAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private OtherAwardAdapter.MyViewHolder target;

  @UiThread
  public OtherAwardAdapter$MyViewHolder_ViewBinding(OtherAwardAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is absent from the source view or the view
    // found there is not a TextView, so the row layout must contain all five ids.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_campus_title, "field 'mTitle'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.tv_campus_content, "field 'mContent'", TextView.class);
    target.mPublisher = Utils.findRequiredViewAsType(source, R.id.tv_campus_publisher, "field 'mPublisher'", TextView.class);
    target.mPublishTime = Utils.findRequiredViewAsType(source, R.id.tv_campus_time, "field 'mPublishTime'", TextView.class);
    target.mMsgUnread = Utils.findRequiredViewAsType(source, R.id.tv_campus_unread, "field 'mMsgUnread'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherAwardAdapter.MyViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws, so each binding can be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mContent = null;
    target.mPublisher = null;
    target.mPublishTime = null;
    target.mMsgUnread = null;
  }
}
