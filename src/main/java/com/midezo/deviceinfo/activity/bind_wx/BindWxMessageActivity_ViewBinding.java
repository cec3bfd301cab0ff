/*
 * Finds the nickname text view and the unbind button in the activity's view tree, stores them in
 * the activity's fields, and sends button clicks to unbindWx. unbind reverses all of this.
 */
package com.midezo.deviceinfo.activity.bind_wx;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;
import com.lk.baselibrary.customview.FilletButton;

public class BindWxMessageActivity_ViewBinding implements Unbinder {
  private BindWxMessageActivity target;

  private View fbUnBindWxView;

  @UiThread
  public BindWxMessageActivity_ViewBinding(BindWxMessageActivity target) {
    // The window's decor view is used as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindWxMessageActivity_ViewBinding(final BindWxMessageActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type, and the message names the field.
    target.tvWxNick = Utils.findRequiredViewAsType(source, R.id.tv_wx_nick, "field 'tvWxNick'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fb_unBindWx, "field 'fbUnBindWx' and method 'unbindWx'");
    target.fbUnBindWx = Utils.castView(view, R.id.fb_unBindWx, "field 'fbUnBindWx'", FilletButton.class);
    // Kept so unbind can remove the click listener later.
    fbUnBindWxView = view;
    // The debouncing listener ignores rapid repeat clicks, so the dialog is not opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.unbindWx();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindWxMessageActivity target = this.target;
    // A second unbind call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWxNick = null;
    target.fbUnBindWx = null;

    fbUnBindWxView.setOnClickListener(null);
    fbUnBindWxView = null;
  }
}
