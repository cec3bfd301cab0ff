/*
 * Connects a DeviceContactActivity to the views of its layout and routes clicks back into it. The
 * two-argument constructor looks up each required view in source by id, stores it in the
 * activity's fields and attaches debouncing click listeners to three views, each of which calls
 * the activity's onClick with the clicked view. The one-argument constructor uses the activity
 * window's decor view as source, so the content view must already be set. unbind releases
 * everything once; a second call throws IllegalStateException.
 */
package com.midezo.deviceinfo.activity.contact;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;
import com.lk.baselibrary.customview.StatusView;

public class DeviceContactActivity_ViewBinding implements Unbinder {
  private DeviceContactActivity target;

  /**
   * Kept only so unbind can remove the click listener set on the confirm button.
   */
  private View view7f0b00e3;

  /**
   * Kept only so unbind can detach the listener of the import view, which has no activity field of
   * its own.
   */
  private View view7f0b03eb;

  /**
   * Kept only so unbind can detach the listener of the add-contact view, which has no activity
   * field of its own.
   */
  private View view7f0b03b7;

  @UiThread
  public DeviceContactActivity_ViewBinding(DeviceContactActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceContactActivity_ViewBinding(final DeviceContactActivity target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.contact_rv_list, "field 'rvList'", RecyclerView.class);
    // The confirm button is looked up once and serves both as the btnEnsure field and as the click
    // target, so both share one lookup.
    view = Utils.findRequiredView(source, R.id.contact_btn_ensure, "field 'btnEnsure' and method 'onClick'");
    target.btnEnsure = Utils.castView(view, R.id.contact_btn_ensure, "field 'btnEnsure'", Button.class);
    view7f0b00e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pb = Utils.findRequiredViewAsType(source, R.id.contact_pb, "field 'pb'", ProgressBar.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", StatusView.class);
    target.ll_add_contact = Utils.findRequiredViewAsType(source, R.id.ll_add_contact, "field 'll_add_contact'", LinearLayout.class);
    target.bottom_layout = Utils.findRequiredView(source, R.id.bottom_layout, "field 'bottom_layout'");
    target.topTipView = Utils.findRequiredViewAsType(source, R.id.tv_tip_view, "field 'topTipView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_import_address_book, "method 'onClick'");
    view7f0b03eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_contact, "method 'onClick'");
    view7f0b03b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceContactActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest makes a repeated call fail at the check above instead of
    // touching released views.
    this.target = null;

    target.rvList = null;
    target.btnEnsure = null;
    target.pb = null;
    target.statusView = null;
    target.ll_add_contact = null;
    target.bottom_layout = null;
    target.topTipView = null;

    // Listeners are removed so the views no longer hold references that call back into the
    // activity after unbinding.
    view7f0b00e3.setOnClickListener(null);
    view7f0b00e3 = null;
    view7f0b03eb.setOnClickListener(null);
    view7f0b03eb = null;
    view7f0b03b7.setOnClickListener(null);
    view7f0b03b7 = null;
  }
}
