package com.dorrelix.mine.function.msg_center;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrelix.mine.R;

/**
 * Binds three count labels and four card click handlers. It keeps the card views so unbind can
 * detach their listeners.
 */
public class MsgCenterFragment_ViewBinding implements Unbinder {
  private MsgCenterFragment target;

  private View homeworkCardView;
  private View campusCardView;
  private View awardCardView;
  private View deviceCardView;

  @UiThread
  public MsgCenterFragment_ViewBinding(final MsgCenterFragment target, View source) {
    this.target = target;

    // A required lookup throws if the layout lacks the id or the view has another type. The quoted
    // text names the field in that error.
    target.tvHomeworkCount = Utils.findRequiredViewAsType(source, R.id.tv_homework_count, "field 'tvHomeworkCount'", TextView.class);
    target.tvCampusCount = Utils.findRequiredViewAsType(source, R.id.tv_campus_count, "field 'tvCampusCount'", TextView.class);
    target.tvAwardCount = Utils.findRequiredViewAsType(source, R.id.tv_award_count, "field 'tvAwardCount'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.card_homework_msg, "method 'homework'");
    homeworkCardView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap does not start the
    // activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.homework();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_school_msg, "method 'campus'");
    campusCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.campus();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_award_msg, "method 'award'");
    awardCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.award();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_device_msg, "method 'msgCenter'");
    deviceCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.msgCenter();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgCenterFragment target = this.target;
    // unbind may run only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so the once-only check holds even if a later
    // step fails.
    this.target = null;

    target.tvHomeworkCount = null;
    target.tvCampusCount = null;
    target.tvAwardCount = null;

    // Removing the listeners drops their references to the fragment.
    homeworkCardView.setOnClickListener(null);
    homeworkCardView = null;
    campusCardView.setOnClickListener(null);
    campusCardView = null;
    awardCardView.setOnClickListener(null);
    awardCardView = null;
    deviceCardView.setOnClickListener(null);
    deviceCardView = null;
  }
}
