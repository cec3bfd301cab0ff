/*
 * Binds the five TextViews of a campus list row to fields of CampusAdapter.MyViewHolder by view
 * id, and clears those fields again on unbind.
 */
package com.midezo.deviceinfo.activity.campus_msg;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;

public class CampusAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CampusAdapter.MyViewHolder target;

  @UiThread
  public CampusAdapter$MyViewHolder_ViewBinding(CampusAdapter.MyViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row layout or the view is not a
    // TextView, so the layout and these fields must stay in step; the quoted field name appears in
    // that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_campus_title, "field 'mTitle'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.tv_campus_content, "field 'mContent'", TextView.class);
    target.mPublisher = Utils.findRequiredViewAsType(source, R.id.tv_campus_publisher, "field 'mPublisher'", TextView.class);
    target.mPublishTime = Utils.findRequiredViewAsType(source, R.id.tv_campus_time, "field 'mPublishTime'", TextView.class);
    target.mMsgUnread = Utils.findRequiredViewAsType(source, R.id.tv_campus_unread, "field 'mMsgUnread'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CampusAdapter.MyViewHolder target = this.target;
    // unbind may run only once; a second call throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the row's views be released while the holder object lives
    // on.
    target.mTitle = null;
    target.mContent = null;
    target.mPublisher = null;
    target.mPublishTime = null;
    target.mMsgUnread = null;
  }
}
