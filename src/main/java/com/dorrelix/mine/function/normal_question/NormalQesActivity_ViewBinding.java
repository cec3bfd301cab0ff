/*
 * Finds the activity's four views by id, in the window's decor view or in a given root, and
 * assigns them to its fields. It also attaches a debounced click listener to the "more" text that
 * calls onMoreQuestionClick. unbind reverses all of this and may run only once.
 */
package com.dorrelix.mine.function.normal_question;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrelix.mine.R;

public class NormalQesActivity_ViewBinding implements Unbinder {
  private NormalQesActivity target;

  private View moreQuestionView;

  @UiThread
  public NormalQesActivity_ViewBinding(NormalQesActivity target) {
    // With one argument, the lookup searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NormalQesActivity_ViewBinding(final NormalQesActivity target, View source) {
    this.target = target;

    target.rvHotQuestion = Utils.findRequiredViewAsType(source, R.id.rv_hot_question, "field 'rvHotQuestion'", RecyclerView.class);
    target.gvClassify = Utils.findRequiredViewAsType(source, R.id.gv_question_classify, "field 'gvClassify'", GridView.class);
    View view;
    // The view is found once and then cast, so one lookup serves both the field and the click
    // listener. The message names both in case the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_more_question, "field 'moreQuestionTv' and method 'onMoreQuestionClick'");
    target.moreQuestionTv = Utils.castView(view, R.id.tv_more_question, "field 'moreQuestionTv'", TextView.class);
    moreQuestionView = view;
    // DebouncingOnClickListener lets only one click through until its reset runs, so a burst of
    // taps calls onMoreQuestionClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreQuestionClick();
      }
    });
    target.rvQuestionClassify = Utils.findRequiredViewAsType(source, R.id.rv_question_classify, "field 'rvQuestionClassify'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NormalQesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHotQuestion = null;
    target.gvClassify = null;
    target.moreQuestionTv = null;
    target.rvQuestionClassify = null;

    // The listener is removed through the kept view reference, so the view no longer holds the
    // anonymous listener that captures the activity.
    moreQuestionView.setOnClickListener(null);
    moreQuestionView = null;
  }
}
