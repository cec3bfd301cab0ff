/*
 * Fills AddDeviceMsgActivity's view fields from its layout and wires the next button to
 * target.next. unbind undoes both.
 */
package com.midezo.adddevice.activity.add_device;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midezo.adddevice.R;

public class AddDeviceMsgActivity_ViewBinding implements Unbinder {
  private AddDeviceMsgActivity target;

  private View view7f0b0067;

  @UiThread
  public AddDeviceMsgActivity_ViewBinding(AddDeviceMsgActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDeviceMsgActivity_ViewBinding(final AddDeviceMsgActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at once if an id is missing from the layout or has a different
    // view type.
    target.etName = Utils.findRequiredViewAsType(source, R.id.add_device_msg_et_name, "field 'etName'", EditText.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.add_device_msg_et_device_number, "field 'etNumber'", EditText.class);
    target.etConfirmNumber = Utils.findRequiredViewAsType(source, R.id.add_device_msg_et_device_number_confirm, "field 'etConfirmNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_device_msg_btn_next, "field 'btnNext' and method 'next'");
    target.btnNext = Utils.castView(view, R.id.add_device_msg_btn_next, "field 'btnNext'", Button.class);
    view7f0b0067 = view;
    // DebouncingOnClickListener filters rapid repeated taps, so a double tap does not start two
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.next();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDeviceMsgActivity target = this.target;
    // A second unbind throws, because target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etNumber = null;
    target.etConfirmNumber = null;
    target.btnNext = null;

    // Removing the listener stops the button from holding a reference to the activity through the
    // anonymous class.
    view7f0b0067.setOnClickListener(null);
    view7f0b0067 = null;
  }
}
