package com.dorrelix.mine.function.about_us;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrelix.mine.R;

/**
 * Binds AboutActivity's three views and four click handlers. unbind undoes this and may run only
 * once.
 */
public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View feedbackView;

  private View userServerView;

  private View privacyView;

  private View updateView;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // Looks views up in the window's decor view, so call it only after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view is of another type; the string names
    // the field in that message.
    target.dot = Utils.findRequiredViewAsType(source, R.id.dot, "field 'dot'", ImageView.class);
    target.tv_about = Utils.findRequiredViewAsType(source, R.id.tv_about, "field 'tv_about'", TextView.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_feedback, "method 'feedBack'");
    feedbackView = view;
    // Debounced: a quick double tap calls feedBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.feedBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_userServer, "method 'userServer'");
    userServerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userServer();
      }
    });
    // The message string must match the handler name priacyPolicy as it stands.
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'priacyPolicy'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.priacyPolicy();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_update, "method 'update'");
    updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.update();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind throws here. target is cleared before the views, so a repeat call never
    // reaches them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dot = null;
    target.tv_about = null;
    target.tv_version = null;

    // Removing the listeners stops the views from holding the activity after unbind.
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    userServerView.setOnClickListener(null);
    userServerView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    updateView.setOnClickListener(null);
    updateView = null;
  }
}
