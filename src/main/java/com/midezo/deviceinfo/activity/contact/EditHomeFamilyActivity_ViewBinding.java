/*
 * Connects EditHomeFamilyActivity to its layout. The constructor looks up editname, editphone,
 * spin_one and saveBn in the given view, and wires clicks on save_family and iv_import_contacts to
 * onSaveClick and importContact. unbind undoes both, clearing the fields and listeners, and may be
 * called only once.
 */
package com.midezo.deviceinfo.activity.contact;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;

public class EditHomeFamilyActivity_ViewBinding implements Unbinder {
  private EditHomeFamilyActivity target;

  private View view7f0b0321;

  private View view7f0b01bd;

  @UiThread
  public EditHomeFamilyActivity_ViewBinding(EditHomeFamilyActivity target) {
    // Without an explicit root, the lookup searches the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditHomeFamilyActivity_ViewBinding(final EditHomeFamilyActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if an id is missing or has the wrong type, so a layout change
    // fails here rather than at first use.
    target.editname = Utils.findRequiredViewAsType(source, R.id.editname, "field 'editname'", EditText.class);
    target.editphone = Utils.findRequiredViewAsType(source, R.id.editphone, "field 'editphone'", EditText.class);
    target.spin_one = Utils.findRequiredViewAsType(source, R.id.spin_one, "field 'spin_one'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.save_family, "field 'saveBn' and method 'onSaveClick'");
    target.saveBn = Utils.castView(view, R.id.save_family, "field 'saveBn'", Button.class);
    // The clickable views are kept so that unbind can remove their listeners.
    view7f0b0321 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap does not start two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_import_contacts, "method 'importContact'");
    view7f0b01bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.importContact();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditHomeFamilyActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editname = null;
    target.editphone = null;
    target.spin_one = null;
    target.saveBn = null;

    view7f0b0321.setOnClickListener(null);
    view7f0b0321 = null;
    view7f0b01bd.setOnClickListener(null);
    view7f0b01bd = null;
  }
}
