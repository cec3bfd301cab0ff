/*
 * Binds the student-data screen's views to fields of StudentDataActivity, sends clicks on four
 * containers to its handler methods, and undoes all of it on unbind. The constructor looks up each
 * view by resource id under a source view and casts it to the field's type. A lookup that finds no
 * view, or a view of the wrong type, throws an exception that carries the quoted description. The
 * four clickable views are also kept in this object's own fields so that unbind can detach their
 * listeners. unbind may run only once; a second call throws, and after the first every bound field
 * of the activity is null.
 */
package com.midezo.deviceinfo.activity.student_data;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;
import com.lk.baselibrary.customview.KeyValueView;
import com.makeramen.roundedimageview.RoundedImageView;

public class StudentDataActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here is what marks the bindings as already released.
   */
  private StudentDataActivity target;

  /**
   * These four views are held only so unbind can remove their click listeners; the back container
   * has no matching field on the activity.
   */
  private View llSaveView;

  private View llEditView;

  private View llQrCodeView;

  private View backView;

  @UiThread
  public StudentDataActivity_ViewBinding(StudentDataActivity target) {
    // Searches from the window's decor view, so every id must already be in the activity's
    // inflated content; binding before the layout is set makes the first lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentDataActivity_ViewBinding(final StudentDataActivity target, View source) {
    this.target = target;

    // Reused for each clickable container: it is found once, cast into the activity field,
    // remembered for unbind, then given its listener.
    View view;
    target.rlTool = Utils.findRequiredViewAsType(source, R.id.toolbar_student_data, "field 'rlTool'", RelativeLayout.class);
    target.ivReturn = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    target.studentDataTitle = Utils.findRequiredViewAsType(source, R.id.tv_student_data_title, "field 'studentDataTitle'", TextView.class);
    target.llRightControl = Utils.findRequiredViewAsType(source, R.id.ll_right_control, "field 'llRightControl'", LinearLayout.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    target.ivSave = Utils.findRequiredViewAsType(source, R.id.iv_save, "field 'ivSave'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_save, "field 'llSave' and method 'saveData'");
    target.llSave = Utils.castView(view, R.id.ll_save, "field 'llSave'", LinearLayout.class);
    llSaveView = view;
    // The debouncing listener ignores further clicks until the current click has been handled on
    // the main thread, so a quick double tap does not call saveData twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveData(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_edit, "field 'llEdit' and method 'edit'");
    target.llEdit = Utils.castView(view, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    llEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.edit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qrcode, "field 'llQrCode' and method 'qrcode'");
    target.llQrCode = Utils.castView(view, R.id.ll_qrcode, "field 'llQrCode'", LinearLayout.class);
    llQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qrcode(p0);
      }
    });
    target.childHeader = Utils.findRequiredViewAsType(source, R.id.riv_child_header, "field 'childHeader'", RoundedImageView.class);
    target.kvWatchName = Utils.findRequiredViewAsType(source, R.id.kv_watch_name, "field 'kvWatchName'", KeyValueView.class);
    target.kvWatchSeX = Utils.findRequiredViewAsType(source, R.id.kv_watch_sex, "field 'kvWatchSeX'", KeyValueView.class);
    target.kvWatchSchool = Utils.findRequiredViewAsType(source, R.id.kv_watch_school, "field 'kvWatchSchool'", KeyValueView.class);
    target.kvWatchClass = Utils.findRequiredViewAsType(source, R.id.kv_watch_class, "field 'kvWatchClass'", KeyValueView.class);
    target.kvWatchNO = Utils.findRequiredViewAsType(source, R.id.kv_watch_student_no, "field 'kvWatchNO'", KeyValueView.class);
    target.kvWatchEmergencyContact = Utils.findRequiredViewAsType(source, R.id.kv_watch_emergency_contact, "field 'kvWatchEmergencyContact'", KeyValueView.class);
    target.kvStudentName = Utils.findRequiredViewAsType(source, R.id.kv_student_name, "field 'kvStudentName'", KeyValueView.class);
    target.kvStudentIdcard = Utils.findRequiredViewAsType(source, R.id.kv_student_idcard, "field 'kvStudentIdcard'", KeyValueView.class);
    target.kvStudentHealthQRCode = Utils.findRequiredViewAsType(source, R.id.kv_student_qrcode, "field 'kvStudentHealthQRCode'", KeyValueView.class);
    // This view is bound only for its click handler, so no activity field is assigned and the
    // description mentions just the method.
    view = Utils.findRequiredView(source, R.id.ll_watch_msg_return, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentDataActivity target = this.target;
    // Guards against a double unbind, which would otherwise null the activity's fields again and
    // dereference listener views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are, so any later call fails the check above.
    this.target = null;

    target.rlTool = null;
    target.ivReturn = null;
    target.studentDataTitle = null;
    target.llRightControl = null;
    target.ivEdit = null;
    target.ivQrCode = null;
    target.ivSave = null;
    target.llSave = null;
    target.llEdit = null;
    target.llQrCode = null;
    target.childHeader = null;
    target.kvWatchName = null;
    target.kvWatchSeX = null;
    target.kvWatchSchool = null;
    target.kvWatchClass = null;
    target.kvWatchNO = null;
    target.kvWatchEmergencyContact = null;
    target.kvStudentName = null;
    target.kvStudentIdcard = null;
    target.kvStudentHealthQRCode = null;

    // The anonymous listeners capture the activity, so they are removed from the views to stop
    // those views from keeping the activity reachable.
    llSaveView.setOnClickListener(null);
    llSaveView = null;
    llEditView.setOnClickListener(null);
    llEditView = null;
    llQrCodeView.setOnClickListener(null);
    llQrCodeView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
