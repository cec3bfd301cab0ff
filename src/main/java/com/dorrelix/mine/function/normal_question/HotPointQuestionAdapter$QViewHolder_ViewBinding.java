/*
 * Binds the title text and the row container of a hot-question row into a QViewHolder, and clears
 * them again. The constructor looks each view up by id in source and fails if the view is absent
 * or of another type. unbind may run only once.
 */
package com.dorrelix.mine.function.normal_question;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrelix.mine.R;

public class HotPointQuestionAdapter$QViewHolder_ViewBinding implements Unbinder {
  private HotPointQuestionAdapter.QViewHolder target;

  @UiThread
  public HotPointQuestionAdapter$QViewHolder_ViewBinding(HotPointQuestionAdapter.QViewHolder target,
      View source) {
    this.target = target;

    target.tvHotquestion = Utils.findRequiredViewAsType(source, R.id.tv_hotquestion, "field 'tvHotquestion'", TextView.class);
    target.rlHotQItem = Utils.findRequiredViewAsType(source, R.id.rl_hotq_item, "field 'rlHotQItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotPointQuestionAdapter.QViewHolder target = this.target;
    // A second unbind throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHotquestion = null;
    target.rlHotQItem = null;
  }
}
