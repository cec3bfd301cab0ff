/*
 * Binds InvitedCodeActivity's views with Butter Knife. The constructor looks up the edit text and
 * the button by id, stores them in the activity's fields and routes button clicks to next().
 * unbind reverses this: it nulls the fields and removes the listener, and it may run only once.
 */
package com.midezo.adddevice.activity.invitation;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midezo.adddevice.R;
import com.lk.baselibrary.customview.FilletButton;

public class InvitedCodeActivity_ViewBinding implements Unbinder {
  private InvitedCodeActivity target;

  private View view2131427792;

  @UiThread
  public InvitedCodeActivity_ViewBinding(InvitedCodeActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitedCodeActivity_ViewBinding(final InvitedCodeActivity target, View source) {
    this.target = target;

    View view;
    target.etInvitedCode = Utils.findRequiredViewAsType(source, R.id.invited_code_et_input, "field 'etInvitedCode'", AppCompatEditText.class);
    // findRequiredView throws if the id is absent from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.invitation_btn_next, "field 'btnNext' and method 'next'");
    target.btnNext = Utils.castView(view, R.id.invitation_btn_next, "field 'btnNext'", FilletButton.class);
    // Kept so that unbind can detach the listener later.
    view2131427792 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so next is not fired
    // twice by one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitedCodeActivity target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInvitedCode = null;
    target.btnNext = null;

    view2131427792.setOnClickListener(null);
    view2131427792 = null;
  }
}
