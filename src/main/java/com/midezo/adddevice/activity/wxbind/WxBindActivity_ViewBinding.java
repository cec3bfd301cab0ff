/*
 * Wires the views of WxBindActivity's layout into its fields and routes taps on the address view
 * and the get-code view to the activity's getAddressName and getCode methods. The constructor
 * looks up each view by id and throws if one is missing or has the wrong type. unbind later nulls
 * those fields and detaches the two click listeners, and it may run only once per binding.
 */
package com.midezo.adddevice.activity.wxbind;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midezo.adddevice.R;
import com.lk.baselibrary.customview.FilletButton;

public class WxBindActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings are already
   * released.
   */
  private WxBindActivity target;

  /**
   * Kept only so that unbind can remove the click listener from the address view.
   */
  private View addressClickView;

  private View codeClickView;

  @UiThread
  public WxBindActivity_ViewBinding(WxBindActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WxBindActivity_ViewBinding(final WxBindActivity target, View source) {
    this.target = target;

    View view;
    target.edPhome = Utils.findRequiredViewAsType(source, R.id.ed_register_phones, "field 'edPhome'", EditText.class);
    target.edPSW = Utils.findRequiredViewAsType(source, R.id.ed_register_psw, "field 'edPSW'", EditText.class);
    target.edCFPSW = Utils.findRequiredViewAsType(source, R.id.ed_register_confirm_psw, "field 'edCFPSW'", EditText.class);
    // The same view serves as the tvAddressName field and as a click target, so it is fetched once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.tv_register_address, "field 'tvAddressName' and method 'getAddressName'");
    target.tvAddressName = Utils.castView(view, R.id.tv_register_address, "field 'tvAddressName'", TextView.class);
    addressClickView = view;
    // DebouncingOnClickListener collapses rapid repeated taps into a single call, so a double tap
    // calls getAddressName once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.getAddressName();
      }
    });
    target.tvAreaCode = Utils.findRequiredViewAsType(source, R.id.tv_area_code, "field 'tvAreaCode'", TextView.class);
    target.regist = Utils.findRequiredViewAsType(source, R.id.fb_login2, "field 'regist'", FilletButton.class);
    view = Utils.findRequiredView(source, R.id.get_code, "field 'tvGetCode' and method 'getCode'");
    target.tvGetCode = Utils.castView(view, R.id.get_code, "field 'tvGetCode'", TextView.class);
    codeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.getCode();
      }
    });
    target.etCheckCode = Utils.findRequiredViewAsType(source, R.id.ed_check_code, "field 'etCheckCode'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WxBindActivity target = this.target;
    // Reading the field into a local first lets a second unbind call be caught and rejected
    // instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edPhome = null;
    target.edPSW = null;
    target.edCFPSW = null;
    target.tvAddressName = null;
    target.tvAreaCode = null;
    target.regist = null;
    target.tvGetCode = null;
    target.etCheckCode = null;

    addressClickView.setOnClickListener(null);
    addressClickView = null;
    codeClickView.setOnClickListener(null);
    codeClickView = null;
  }
}
