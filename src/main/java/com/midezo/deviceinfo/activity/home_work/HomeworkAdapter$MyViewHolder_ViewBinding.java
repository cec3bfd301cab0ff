/*
 * Wires the seven text views of a homework list row into a view holder's fields by resource id,
 * and clears them again on unbind. The constructor looks up each id in the row view and stores the
 * match on the holder. unbind nulls the same fields and drops the holder reference, so it can
 * succeed only once per binding.
 */
package com.midezo.deviceinfo.activity.home_work;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;

public class HomeworkAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private HomeworkAdapter.MyViewHolder target;

  @UiThread
  public HomeworkAdapter$MyViewHolder_ViewBinding(HomeworkAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field in its message, if the id is missing
    // from the row layout or is not a TextView.
    target.mTvHomeworkCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvHomeworkCourseName'", TextView.class);
    target.mTvHomeworkTitle = Utils.findRequiredViewAsType(source, R.id.tv_homework_title, "field 'mTvHomeworkTitle'", TextView.class);
    target.mTvHomeworkContent = Utils.findRequiredViewAsType(source, R.id.tv_homework_content, "field 'mTvHomeworkContent'", TextView.class);
    target.mTvClassGradeName = Utils.findRequiredViewAsType(source, R.id.tv_homework_class, "field 'mTvClassGradeName'", TextView.class);
    target.mTvHomeworkPublisher = Utils.findRequiredViewAsType(source, R.id.tv_homework_publisher, "field 'mTvHomeworkPublisher'", TextView.class);
    target.mTvHomeworkTime = Utils.findRequiredViewAsType(source, R.id.tv_homework_time, "field 'mTvHomeworkTime'", TextView.class);
    target.tvMsgUnread = Utils.findRequiredViewAsType(source, R.id.tv_homework_unread, "field 'tvMsgUnread'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeworkAdapter.MyViewHolder target = this.target;
    // A second call finds the holder reference already cleared and throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHomeworkCourseName = null;
    target.mTvHomeworkTitle = null;
    target.mTvHomeworkContent = null;
    target.mTvClassGradeName = null;
    target.mTvHomeworkPublisher = null;
    target.mTvHomeworkTime = null;
    target.tvMsgUnread = null;
  }
}
