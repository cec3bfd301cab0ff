/*
 * Binds SplashActivity's seven view fields to views looked up by id in a root view, and clears
 * them again in unbind. Utils.findRequiredViewAsType throws when an id is absent from the layout
 * or the view is not of the expected class, quoting the field description in its message.
 */
package com.sydetia.studentcard.guard.activities.splash;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydetia.studentcard.guard.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // Uses the window's decor view as the root, so it must run after setContentView or the lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.llYunJing = Utils.findRequiredViewAsType(source, R.id.ll_yunjing_ad, "field 'llYunJing'", LinearLayout.class);
    target.appLogoImage = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'appLogoImage'", ImageView.class);
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'rlContainer'", RelativeLayout.class);
    target.rlTencentGdt = Utils.findRequiredViewAsType(source, R.id.rl_tencent_gdt, "field 'rlTencentGdt'", RelativeLayout.class);
    target.ivAppLogo = Utils.findRequiredViewAsType(source, R.id.app_logo, "field 'ivAppLogo'", ImageView.class);
    target.flSplash = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'flSplash'", FrameLayout.class);
    target.skipButton = Utils.findRequiredViewAsType(source, R.id.skip_view, "field 'skipButton'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // target is set to null on the first unbind, so a second call throws IllegalStateException
    // instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llYunJing = null;
    target.appLogoImage = null;
    target.rlContainer = null;
    target.rlTencentGdt = null;
    target.ivAppLogo = null;
    target.flSplash = null;
    target.skipButton = null;
  }
}
