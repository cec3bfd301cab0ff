/*
 * Connects RealNameActivity's annotated views and click handlers to the layout. The constructor
 * looks up each required view, casts it into the activity's field, and attaches debounced click
 * listeners that call getUpIdcardPhoto, getDownIdcardPhoto and save. unbind clears those fields
 * and listeners; it may run only once.
 */
package com.dorrelix.mine.function.real_name_auth;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrelix.mine.R;

public class RealNameActivity_ViewBinding implements Unbinder {
  private RealNameActivity target;

  /**
   * The clickable views are kept here only so unbind can detach their listeners; the two text
   * fields need no such reference.
   */
  private View view2131427672;

  private View view2131427671;

  private View view2131427467;

  @UiThread
  public RealNameActivity_ViewBinding(RealNameActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealNameActivity_ViewBinding(final RealNameActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing from the layout, naming both the field and the handler in the
    // message.
    view = Utils.findRequiredView(source, R.id.iv_idcard_up, "field 'upPhoto' and method 'getUpIdcardPhoto'");
    target.upPhoto = Utils.castView(view, R.id.iv_idcard_up, "field 'upPhoto'", ImageView.class);
    view2131427672 = view;
    // Butterknife's debouncing listener drops a click that arrives right after another one, so a
    // quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getUpIdcardPhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_idcard_down, "field 'downPhoto' and method 'getDownIdcardPhoto'");
    target.downPhoto = Utils.castView(view, R.id.iv_idcard_down, "field 'downPhoto'", ImageView.class);
    view2131427671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getDownIdcardPhoto();
      }
    });
    // These text fields have no click handlers, so they are assigned directly and no view
    // reference is kept.
    target.realName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'realName'", EditText.class);
    target.idCard = Utils.findRequiredViewAsType(source, R.id.tv_real_idcard, "field 'idCard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_real_name_submit, "field 'submitBtn' and method 'save'");
    target.submitBtn = Utils.castView(view, R.id.btn_real_name_submit, "field 'submitBtn'", Button.class);
    view2131427467 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.save();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RealNameActivity target = this.target;
    // A second unbind call throws here because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.upPhoto = null;
    target.downPhoto = null;
    target.realName = null;
    target.idCard = null;
    target.submitBtn = null;

    // Listeners are removed as well, so the views no longer hold the anonymous classes that refer
    // to the activity.
    view2131427672.setOnClickListener(null);
    view2131427672 = null;
    view2131427671.setOnClickListener(null);
    view2131427671 = null;
    view2131427467.setOnClickListener(null);
    view2131427467 = null;
  }
}
