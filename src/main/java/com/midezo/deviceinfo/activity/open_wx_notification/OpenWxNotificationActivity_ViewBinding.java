/*
 * Binds OpenWxNotificationActivity's views by id and routes clicks: the back icon to back, the
 * settings icon to setUp and the button layout to openNotify. Each required lookup throws when the
 * id is absent or the view has another type, and the message names the field. The three clickable
 * views are held in fields so that unbind can detach their listeners.
 */
package com.midezo.deviceinfo.activity.open_wx_notification;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;
import com.lk.baselibrary.customview.CircleImageView;

public class OpenWxNotificationActivity_ViewBinding implements Unbinder {
  private OpenWxNotificationActivity target;

  private View view2131427782;

  private View view2131427783;

  private View view2131427486;

  /**
   * Searches from the window's decor view, so setContentView must already have run when this is
   * constructed.
   */
  @UiThread
  public OpenWxNotificationActivity_ViewBinding(OpenWxNotificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenWxNotificationActivity_ViewBinding(final OpenWxNotificationActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_open_notify_back, "field 'ivOpenNotifyBack' and method 'back'");
    target.ivOpenNotifyBack = Utils.castView(view, R.id.iv_open_notify_back, "field 'ivOpenNotifyBack'", ImageView.class);
    view2131427782 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // first, so a fast double tap calls back once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_open_notify_set, "field 'ivOpenNotifySet' and method 'setUp'");
    target.ivOpenNotifySet = Utils.castView(view, R.id.iv_open_notify_set, "field 'ivOpenNotifySet'", ImageView.class);
    view2131427783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setUp();
      }
    });
    // These two views get no listener, so they are looked up and cast in one step and not kept
    // here.
    target.civBabyHeader = Utils.findRequiredViewAsType(source, R.id.civ_baby_header, "field 'civBabyHeader'", CircleImageView.class);
    target.tvOpenNotifyBabyName = Utils.findRequiredViewAsType(source, R.id.tv_open_notify_baby_name, "field 'tvOpenNotifyBabyName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_open_notify, "field 'btnOpenNotify' and method 'openNotify'");
    target.btnOpenNotify = Utils.castView(view, R.id.btn_open_notify, "field 'btnOpenNotify'", LinearLayout.class);
    view2131427486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openNotify();
      }
    });
    target.tvBtnOpenNotify = Utils.findRequiredViewAsType(source, R.id.tv_btn_open_notify, "field 'tvBtnOpenNotify'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenWxNotificationActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOpenNotifyBack = null;
    target.ivOpenNotifySet = null;
    target.civBabyHeader = null;
    target.tvOpenNotifyBabyName = null;
    target.btnOpenNotify = null;
    target.tvBtnOpenNotify = null;

    // Removing the listeners means the stored views no longer reach the activity through the final
    // target captured by each listener.
    view2131427782.setOnClickListener(null);
    view2131427782 = null;
    view2131427783.setOnClickListener(null);
    view2131427783 = null;
    view2131427486.setOnClickListener(null);
    view2131427486 = null;
  }
}
