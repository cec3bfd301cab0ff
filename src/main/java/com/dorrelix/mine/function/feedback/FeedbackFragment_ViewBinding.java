/*
 * Links the fragment's four EditText fields and the commit button's click to views in the inflated
 * layout, and clears those links in unbind.
 */
package com.dorrelix.mine.function.feedback;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrelix.mine.R;

public class FeedbackFragment_ViewBinding implements Unbinder {
  private FeedbackFragment target;

  private View fFeedbackCommitView;

  @UiThread
  public FeedbackFragment_ViewBinding(final FeedbackFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and its
    // message names the field.
    target.mEtMail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEtMail'", EditText.class);
    target.mEtFeedback = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'mEtFeedback'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtSubject = Utils.findRequiredViewAsType(source, R.id.et_subject, "field 'mEtSubject'", EditText.class);
    view = Utils.findRequiredView(source, R.id.f_feedback_commit, "method 'commit'");
    fFeedbackCommitView = view;
    // The debouncing listener ignores clicks that come in quick succession, so a rapid double tap
    // calls commit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.commit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackFragment target = this.target;
    // A second unbind throws. The target is cleared first, so the binding is marked as released
    // before the fields are reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtMail = null;
    target.mEtFeedback = null;
    target.mEtPhone = null;
    target.mEtSubject = null;

    // Removing the listener drops the button's reference to the anonymous class, which holds the
    // fragment.
    fFeedbackCommitView.setOnClickListener(null);
    fFeedbackCommitView = null;
  }
}
