/*
 * Binds ChooseLoginActivity's login screen views to its fields and routes their clicks to its
 * methods through Butter Knife. The constructor looks up each view by id in the source view and
 * casts it into the activity's field where there is one. It keeps a private reference to each
 * clickable view and attaches a debouncing listener that calls the matching handler. unbind must
 * run after construction to null the activity's view fields and detach every listener; a second
 * call throws.
 */
package com.sydetia.studentcard.guard.wxapi;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midezo.adddevice.R;
import com.lk.baselibrary.customview.TimerbuttonLayout;

public class ChooseLoginActivity_ViewBinding implements Unbinder {
  private ChooseLoginActivity target;

  /**
   * One reference is kept per clickable view, including views that have no activity field such as
   * tv_login_wechat, so that unbind can detach their listeners.
   */
  private View btnLoginWeChatView;

  private View btnLoginPhoneView;

  private View tvUserBookView;

  private View tvLoginView;

  private View tvLoginWechatView;

  private View tvLoginSmsView;

  private View ivShowPasswordView;

  private View tvRegisterView;

  private View tvForgotPwdView;

  @UiThread
  public ChooseLoginActivity_ViewBinding(ChooseLoginActivity target) {
    // Ids are searched in the whole window's decor view, so the activity's content must already be
    // set; otherwise findRequiredView fails on the first missing id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseLoginActivity_ViewBinding(final ChooseLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, and the quoted description names
    // the field and method in that error; castView then throws if the view is not a
    // TimerbuttonLayout.
    view = Utils.findRequiredView(source, R.id.btn_login_wechat, "field 'btnLoginWeChat' and method 'loginType'");
    target.btnLoginWeChat = Utils.castView(view, R.id.btn_login_wechat, "field 'btnLoginWeChat'", TimerbuttonLayout.class);
    btnLoginWeChatView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // reaches loginType only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.loginType(clicked);
      }
    });
    // This button, btn_login_wechat and tv_login_wechat all pass the clicked view to the same
    // loginType handler.
    view = Utils.findRequiredView(source, R.id.btn_login_phone, "field 'btnLoginPhone' and method 'loginType'");
    target.btnLoginPhone = Utils.castView(view, R.id.btn_login_phone, "field 'btnLoginPhone'", LinearLayout.class);
    btnLoginPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.loginType(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_book, "field 'tvUserBook' and method 'userBook'");
    target.tvUserBook = Utils.castView(view, R.id.tv_user_book, "field 'tvUserBook'", TextView.class);
    tvUserBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.userBook();
      }
    });
    // These views are only assigned to fields and get no listener, so unbind needs no private
    // reference for them.
    target.ivLoginLogo = Utils.findRequiredViewAsType(source, R.id.iv_login_logo, "field 'ivLoginLogo'", ImageView.class);
    target.tvAgreeWithPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_agree_with_privacy, "field 'tvAgreeWithPrivacy'", TextView.class);
    target.yingsiLoginCheckbox = Utils.findRequiredViewAsType(source, R.id.yingsi_login_checkbox, "field 'yingsiLoginCheckbox'", CheckBox.class);
    target.etLoginPhone = Utils.findRequiredViewAsType(source, R.id.ed_login_phone, "field 'etLoginPhone'", EditText.class);
    target.etLoginPassword = Utils.findRequiredViewAsType(source, R.id.ed_login_password, "field 'etLoginPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login_phone, "field 'tvLogin' and method 'login'");
    target.tvLogin = Utils.castView(view, R.id.tv_login_phone, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // castParam casts the clicked view to TextView for login's parameter; if the cast fails it
        // throws, naming doClick and login.
        target.login(Utils.<TextView>castParam(clicked, "doClick", 0, "login", 0, TextView.class));
      }
    });
    // From here on no activity field is set; only the click listener is bound for each view.
    view = Utils.findRequiredView(source, R.id.tv_login_wechat, "method 'loginType'");
    tvLoginWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.loginType(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_sms, "method 'smsLogin'");
    tvLoginSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.smsLogin(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_show_passworld, "method 'showPassword'");
    ivShowPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is cast to ImageView for showPassword and throws on a mismatch, just as
        // login's parameter does.
        target.showPassword(Utils.<ImageView>castParam(clicked, "doClick", 0, "showPassword", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'register'");
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.register();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgot_pwd, "method 'forgotPwd'");
    tvForgotPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.forgotPwd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseLoginActivity target = this.target;
    // A second unbind throws here instead of running into the references already nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // Nulling the fields lets the views be collected while the activity object lives on, and any
    // later use of these fields sees null.
    target.btnLoginWeChat = null;
    target.btnLoginPhone = null;
    target.tvUserBook = null;
    target.ivLoginLogo = null;
    target.tvAgreeWithPrivacy = null;
    target.yingsiLoginCheckbox = null;
    target.etLoginPhone = null;
    target.etLoginPassword = null;
    target.tvLogin = null;

    // Each listener captures the activity, so detaching it drops the view's path back to the
    // activity.
    btnLoginWeChatView.setOnClickListener(null);
    btnLoginWeChatView = null;
    btnLoginPhoneView.setOnClickListener(null);
    btnLoginPhoneView = null;
    tvUserBookView.setOnClickListener(null);
    tvUserBookView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvLoginWechatView.setOnClickListener(null);
    tvLoginWechatView = null;
    tvLoginSmsView.setOnClickListener(null);
    tvLoginSmsView = null;
    ivShowPasswordView.setOnClickListener(null);
    ivShowPasswordView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvForgotPwdView.setOnClickListener(null);
    tvForgotPwdView = null;
  }
}
