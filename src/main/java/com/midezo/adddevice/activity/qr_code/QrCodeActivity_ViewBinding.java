/*
 * Binds the activity's annotated views by id from a root view and wires click handlers. The three
 * clickable views each get a DebouncingOnClickListener that calls input, scanFromFile or lostCode.
 * The binder keeps those views so that unbind can detach the listeners and clear every bound field
 * on the activity.
 */
package com.midezo.adddevice.activity.qr_code;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midezo.adddevice.R;
import com.lk.baselibrary.customview.FilletButton;

public class QrCodeActivity_ViewBinding implements Unbinder {
  private QrCodeActivity target;

  private View btnInputImeiView;

  private View btnScanFromFileView;

  private View tvCodeRightView;

  @UiThread
  public QrCodeActivity_ViewBinding(QrCodeActivity target) {
    // With no root given, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QrCodeActivity_ViewBinding(final QrCodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the message names the field
    // and the method that depend on it.
    view = Utils.findRequiredView(source, R.id.qrcode_btn_input_imei, "field 'btnInputImei' and method 'input'");
    target.btnInputImei = Utils.castView(view, R.id.qrcode_btn_input_imei, "field 'btnInputImei'", FilletButton.class);
    btnInputImeiView = view;
    // The debouncing listener drops rapid repeat taps before they reach input.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.input();
      }
    });
    view = Utils.findRequiredView(source, R.id.qrcode_btn_from_file, "field 'btnScanFromFile' and method 'scanFromFile'");
    target.btnScanFromFile = Utils.castView(view, R.id.qrcode_btn_from_file, "field 'btnScanFromFile'", FilletButton.class);
    btnScanFromFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scanFromFile();
      }
    });
    // ibBack gets no listener here; the activity sets its own in initView.
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.qrcode_ib_back, "field 'ibBack'", ImageButton.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_qr_code_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_qr_code_right, "field 'tv_codeRight' and method 'lostCode'");
    target.tv_codeRight = Utils.castView(view, R.id.tv_qr_code_right, "field 'tv_codeRight'", TextView.class);
    tvCodeRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lostCode();
      }
    });
    target.rlQrTitle = Utils.findRequiredViewAsType(source, R.id.rl_qr_titlebar, "field 'rlQrTitle'", RelativeLayout.class);
    target.tv_qrTint = Utils.findRequiredViewAsType(source, R.id.tv_qr_tint, "field 'tv_qrTint'", TextView.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.tv_qr_code_content, "field 'mContentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QrCodeActivity target = this.target;
    // A second unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnInputImei = null;
    target.btnScanFromFile = null;
    target.ibBack = null;
    target.tv_title = null;
    target.tv_codeRight = null;
    target.rlQrTitle = null;
    target.tv_qrTint = null;
    target.mContentTv = null;

    // Detaching the listeners stops the views from keeping the activity reachable after unbind.
    btnInputImeiView.setOnClickListener(null);
    btnInputImeiView = null;
    btnScanFromFileView.setOnClickListener(null);
    btnScanFromFileView = null;
    tvCodeRightView.setOnClickListener(null);
    tvCodeRightView = null;
  }
}
