/*
 * Binds AdWebActivity's WebView and back button from a view tree and routes clicks on the button
 * to the activity's back method through a debouncing listener. unbind clears those references and
 * the listener, and it can succeed only once for each binding.
 */
package com.dorrelix.mine.function.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrelix.mine.R;

public class AdWebActivity_ViewBinding implements Unbinder {
  private AdWebActivity target;

  private View btnBackView;

  @UiThread
  public AdWebActivity_ViewBinding(AdWebActivity target) {
    // Uses the activity's decor view as the root, so both ids must exist in the activity's current
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdWebActivity_ViewBinding(final AdWebActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.ad_webview, "field 'mWebView'", WebView.class);
    View view;
    // One lookup serves both the field and the click listener, and the view is kept so unbind can
    // remove the listener later.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'back'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdWebActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.btnBack = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
