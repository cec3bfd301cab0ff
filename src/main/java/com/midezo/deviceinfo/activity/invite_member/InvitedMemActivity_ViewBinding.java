/*
 * Binds InvitedMemActivity's number field and confirm button to views in its layout and routes
 * button clicks to ensure. unbind undoes every one of these links.
 */
package com.midezo.deviceinfo.activity.invite_member;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;

public class InvitedMemActivity_ViewBinding implements Unbinder {
  private InvitedMemActivity target;

  private View ensureButtonView;

  @UiThread
  public InvitedMemActivity_ViewBinding(InvitedMemActivity target) {
    // Searches from the window's decor view, so the layout must already be set or the required
    // lookups below will throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitedMemActivity_ViewBinding(final InvitedMemActivity target, View source) {
    this.target = target;

    View view;
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.invited_mem_et_number, "field 'etNumber'", EditText.class);
    // The view is kept in ensureButtonView so unbind can still detach the listener after the
    // target's fields are cleared.
    view = Utils.findRequiredView(source, R.id.invited_mem_btn_ensure, "field 'btnEnsure' and method 'ensure'");
    target.btnEnsure = Utils.castView(view, R.id.invited_mem_btn_ensure, "field 'btnEnsure'", Button.class);
    ensureButtonView = view;
    // DebouncingOnClickListener ignores a tap that arrives before an earlier one has been handled,
    // so a fast double tap calls ensure once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.ensure();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitedMemActivity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNumber = null;
    target.btnEnsure = null;

    ensureButtonView.setOnClickListener(null);
    ensureButtonView = null;
  }
}
