/*
 * Binds the three text views of FeedbackDetailActivity with ButterKnife. The constructor looks up
 * each view by id under a root view and stores it in the activity's field, and unbind clears those
 * fields again.
 */
package com.dorrelix.mine.function.feedback_list;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrelix.mine.R;

public class FeedbackDetailActivity_ViewBinding implements Unbinder {
  private FeedbackDetailActivity target;

  @UiThread
  public FeedbackDetailActivity_ViewBinding(FeedbackDetailActivity target) {
    // When no root is given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackDetailActivity_ViewBinding(FeedbackDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so the layout must hold
    // all three views.
    target.tvSmsTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvSmsTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvReplies = Utils.findRequiredViewAsType(source, R.id.tv_replies, "field 'tvReplies'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    FeedbackDetailActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSmsTime = null;
    target.tvContent = null;
    target.tvReplies = null;
  }
}
