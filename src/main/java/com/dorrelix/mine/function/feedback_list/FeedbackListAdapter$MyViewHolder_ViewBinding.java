/*
 * Binds a feedback row's subject, content and status text views into a
 * FeedbackListAdapter.MyViewHolder, and unbind nulls the same three fields. The holder's
 * constructor triggers the binding through ButterKnife.bind.
 */
package com.dorrelix.mine.function.feedback_list;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrelix.mine.R;

public class FeedbackListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private FeedbackListAdapter.MyViewHolder target;

  @UiThread
  public FeedbackListAdapter$MyViewHolder_ViewBinding(FeedbackListAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Lookups search under the given row view and throw if an id is missing or the view has
    // another type, so the item layout must contain all three views.
    target.mTvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'mTvSubject'", TextView.class);
    target.mTvFeedbackContent = Utils.findRequiredViewAsType(source, R.id.tv_feedback_content, "field 'mTvFeedbackContent'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_feedback_status, "field 'tvStatus'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    FeedbackListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSubject = null;
    target.mTvFeedbackContent = null;
    target.tvStatus = null;
  }
}
