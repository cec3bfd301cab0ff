/*
 * Binds the forget-password screen's views to fields of ForgetPasswordActivity and routes taps on
 * four views to its address, delText, getCode and scan methods. The constructor looks up each view
 * by id under a root view and casts it to the field's type. It also keeps the four clickable views
 * so unbind can detach their listeners later. unbind clears the activity's fields and those
 * listeners, and it can run only once after construction because a second call throws.
 */
package com.dorrelix.mine.function.fogetpassword;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrelix.mine.R;
import com.lk.baselibrary.customview.FilletButton;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  private View mAddressView;

  private View mDelView;

  private View mGetCodeView;

  private View mScanView;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // With no root given, every lookup searches the activity's whole window through its decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.llForgetImei = Utils.findRequiredViewAsType(source, R.id.ll_forget_imei, "field 'llForgetImei'", LinearLayout.class);
    target.llforget = Utils.findRequiredViewAsType(source, R.id.ll_forget, "field 'llforget'", LinearLayout.class);
    // A view that is both a field and a click target is found once as a plain View and then cast.
    // The same reference goes into the field and into mAddressView, which unbind needs. The
    // description names both the field and the method, so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.tv_forget_address, "field 'tvAddress' and method 'address'");
    target.tvAddress = Utils.castView(view, R.id.tv_forget_address, "field 'tvAddress'", TextView.class);
    mAddressView = view;
    // The debouncing listener collapses rapid repeat taps into a single call to address.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.address();
      }
    });
    target.tvAreaCode = Utils.findRequiredViewAsType(source, R.id.tv_forget_area_code, "field 'tvAreaCode'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.ed_forget_phones, "field 'tvPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_forget_del, "field 'tvDel' and method 'delText'");
    target.tvDel = Utils.castView(view, R.id.iv_forget_del, "field 'tvDel'", ImageView.class);
    mDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delText();
      }
    });
    target.ed_account = Utils.findRequiredViewAsType(source, R.id.mine_forget_account, "field 'ed_account'", EditText.class);
    target.ed_register_code = Utils.findRequiredViewAsType(source, R.id.mine_forget_register_code, "field 'ed_register_code'", EditText.class);
    target.ed_phone = Utils.findRequiredViewAsType(source, R.id.mine_forget_phone, "field 'ed_phone'", EditText.class);
    target.edNewPsd = Utils.findRequiredViewAsType(source, R.id.mine_forget_new_psd, "field 'edNewPsd'", EditText.class);
    target.edCfPsd = Utils.findRequiredViewAsType(source, R.id.mine_forget_cofirm_psd, "field 'edCfPsd'", EditText.class);
    target.tvShow = Utils.findRequiredViewAsType(source, R.id.tv_show_text, "field 'tvShow'", TextView.class);
    target.fbNext = Utils.findRequiredViewAsType(source, R.id.fl_forget_next, "field 'fbNext'", FilletButton.class);
    target.fbSure = Utils.findRequiredViewAsType(source, R.id.fl_forget_sure, "field 'fbSure'", FilletButton.class);
    // viewCheckCode is kept as a plain View, so no cast is done and any view type under that id is
    // accepted.
    target.viewCheckCode = Utils.findRequiredView(source, R.id.view_check_code, "field 'viewCheckCode'");
    view = Utils.findRequiredView(source, R.id.get_code, "field 'tvGetCode' and method 'getCode'");
    target.tvGetCode = Utils.castView(view, R.id.get_code, "field 'tvGetCode'", TextView.class);
    mGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode();
      }
    });
    target.etCheckCode = Utils.findRequiredViewAsType(source, R.id.ed_check_code, "field 'etCheckCode'", EditText.class);
    // The scan icon has no field on the activity and only gets a listener, so mScanView is the
    // only reference kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_forget_scan, "method 'scan'");
    mScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scan();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // target is nulled before anything else, so a second unbind throws here instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llForgetImei = null;
    target.llforget = null;
    target.tvAddress = null;
    target.tvAreaCode = null;
    target.tvPhone = null;
    target.tvDel = null;
    target.ed_account = null;
    target.ed_register_code = null;
    target.ed_phone = null;
    target.edNewPsd = null;
    target.edCfPsd = null;
    target.tvShow = null;
    target.fbNext = null;
    target.fbSure = null;
    target.viewCheckCode = null;
    target.tvGetCode = null;
    target.etCheckCode = null;

    // Each anonymous listener holds target, so the listeners are removed from the kept views and
    // then those references are dropped.
    mAddressView.setOnClickListener(null);
    mAddressView = null;
    mDelView.setOnClickListener(null);
    mDelView = null;
    mGetCodeView.setOnClickListener(null);
    mGetCodeView = null;
    mScanView.setOnClickListener(null);
    mScanView = null;
  }
}
