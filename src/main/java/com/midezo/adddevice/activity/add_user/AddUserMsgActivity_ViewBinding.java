/*
 * Connects AddUserMsgActivity to its layout. The constructor looks up the three EditText fields
 * and the finish button in the given root view and wires the button's click to complete(), and
 * unbind reverses each of these steps. The one-argument constructor uses the window's decor view
 * as the root, so it must run after setContentView.
 */
package com.midezo.adddevice.activity.add_user;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midezo.adddevice.R;

public class AddUserMsgActivity_ViewBinding implements Unbinder {
  private AddUserMsgActivity target;

  private View view7f0b006c;

  @UiThread
  public AddUserMsgActivity_ViewBinding(AddUserMsgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddUserMsgActivity_ViewBinding(final AddUserMsgActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw if an id is absent from the layout or has the wrong type,
    // naming the field in the message.
    target.etName = Utils.findRequiredViewAsType(source, R.id.add_user_msg_et_name, "field 'etName'", EditText.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.add_user_msg_et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.etConfirmNumber = Utils.findRequiredViewAsType(source, R.id.add_user_msg_et_confirm_phone_number, "field 'etConfirmNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_user_msg_btn_finish, "method 'complete'");
    view7f0b006c = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks on the finish button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.complete();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddUserMsgActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etPhoneNumber = null;
    target.etConfirmNumber = null;

    view7f0b006c.setOnClickListener(null);
    view7f0b006c = null;
  }
}
