package com.midezo.deviceinfo.activity.equipment_data;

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

import com.lk.baselibrary.customview.FilletButton;
import com.lk.baselibrary.customview.KeyValueView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.midezo.deviceinfo.R;

/**
 * Binds the views of AddWatchActivity by id and sends clicks on eleven of them to its single
 * optionClick, which must tell them apart by view id. unbind() undoes both.
 */
public class AddWatchActivity_ViewBinding implements Unbinder {
  private AddWatchActivity target;

  /**
   * These clickable views are kept here only so unbind() can remove their listeners after the
   * target's fields are nulled.
   */
  private View view_ivReturn;
  private View view_llWatchMsgReturn;
  private View view_fbWatchUnbind;
  private View view_llEdit;
  private View view_llQrcode;
  private View view_mineMsgRivHead;
  private View view_rlWatchRelation;
  private View view_llSave;
  private View view_llAddWatch;
  private View view_llFinishData;
  private View view_llChildHead;

  @UiThread
  public AddWatchActivity_ViewBinding(AddWatchActivity target) {
    // Uses the window's decor view as the root, so an id anywhere in the activity's window is
    // found, not just one inside the content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddWatchActivity_ViewBinding(final AddWatchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and the quoted text names the field
    // and method in that error. castView throws if the view is not of the given class.
    view = Utils.findRequiredView(source, R.id.fb_watch_unbind, "field 'fbWatchUnbind' and method 'optionClick'");
    target.fbWatchUnbind = Utils.castView(view, R.id.fb_watch_unbind, "field 'fbWatchUnbind'", FilletButton.class);
    view_fbWatchUnbind = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances. A second click
    // on any of these views is dropped until the main thread re-enables it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.optionClick(p0);
      }
    });
    // Views without a click handler are looked up and cast in one step. They follow the same rule:
    // a missing id or wrong type throws here, in the constructor.
    target.kvWatchName = Utils.findRequiredViewAsType(source, R.id.kv_watch_name, "field 'kvWatchName'", KeyValueView.class);
    target.kvWatchSeX = Utils.findRequiredViewAsType(source, R.id.kv_watch_sex, "field 'kvWatchSeX'", KeyValueView.class);
    target.kvWatchPhoneNumber = Utils.findRequiredViewAsType(source, R.id.kv_watch_phone_num, "field 'kvWatchPhoneNumber'", KeyValueView.class);
    target.relationNickTv = Utils.findRequiredViewAsType(source, R.id.rr_watch_relationship, "field 'relationNickTv'", TextView.class);
    target.kvWatchBirthday = Utils.findRequiredViewAsType(source, R.id.kv_watch_birthday, "field 'kvWatchBirthday'", KeyValueView.class);
    target.kvWatchWeight = Utils.findRequiredViewAsType(source, R.id.kv_watch_weight, "field 'kvWatchWeight'", KeyValueView.class);
    target.kvWatchHeight = Utils.findRequiredViewAsType(source, R.id.kv_watch_height, "field 'kvWatchHeight'", KeyValueView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.ivSave = Utils.findRequiredViewAsType(source, R.id.iv_save, "field 'ivSave'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'optionClick'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    view_ivReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.optionClick(p0);
      }
    });
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_edit, "field 'llEdit' and method 'optionClick'");
    target.llEdit = Utils.castView(view, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    view_llEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.optionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_save, "field 'llSave' and method 'optionClick'");
    target.llSave = Utils.castView(view, R.id.ll_save, "field 'llSave'", LinearLayout.class);
    view_llSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.optionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qrcode, "field 'llQrCode' and method 'optionClick'");
    target.llQrCode = Utils.castView(view, R.id.ll_qrcode, "field 'llQrCode'", LinearLayout.class);
    view_llQrcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.optionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_finish_data, "field 'llFinishData' and method 'optionClick'");
    target.llFinishData = Utils.castView(view, R.id.ll_finish_data, "field 'llFinishData'", LinearLayout.class);
    view_llFinishData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.optionClick(p0);
      }
    });
    target.llChildMsg = Utils.findRequiredViewAsType(source, R.id.ll_child_msg, "field 'llChildMsg'", LinearLayout.class);
    target.llWatchMsg = Utils.findRequiredViewAsType(source, R.id.ll_watch_msg, "field 'llWatchMsg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_add_watch, "field 'llAddWatch' and method 'optionClick'");
    target.llAddWatch = Utils.castView(view, R.id.ll_add_watch, "field 'llAddWatch'", LinearLayout.class);
    view_llAddWatch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.optionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_msg_riv_head, "field 'childHeader' and method 'optionClick'");
    target.childHeader = Utils.castView(view, R.id.mine_msg_riv_head, "field 'childHeader'", RoundedImageView.class);
    view_mineMsgRivHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.optionClick(p0);
      }
    });
    target.rivChildHeader = Utils.findRequiredViewAsType(source, R.id.riv_child_header, "field 'rivChildHeader'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_child_head, "field 'llChildHeader' and method 'optionClick'");
    target.llChildHeader = Utils.castView(view, R.id.ll_child_head, "field 'llChildHeader'", LinearLayout.class);
    view_llChildHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.optionClick(p0);
      }
    });
    target.llRightControl = Utils.findRequiredViewAsType(source, R.id.ll_right_control, "field 'llRightControl'", LinearLayout.class);
    target.tvRightControl = Utils.findRequiredViewAsType(source, R.id.tv_right_control, "field 'tvRightControl'", TextView.class);
    target.llBottonControl = Utils.findRequiredViewAsType(source, R.id.ll_botton_control, "field 'llBottonControl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_watch_msg_return, "field 'llWatchMsgReturn' and method 'optionClick'");
    target.llWatchMsgReturn = Utils.castView(view, R.id.ll_watch_msg_return, "field 'llWatchMsgReturn'", LinearLayout.class);
    view_llWatchMsgReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.optionClick(p0);
      }
    });
    target.rlToolWatch = Utils.findRequiredViewAsType(source, R.id.rl_tool_watch, "field 'rlToolWatch'", RelativeLayout.class);
    target.kvStudentSchool = Utils.findRequiredViewAsType(source, R.id.kv_student_school, "field 'kvStudentSchool'", KeyValueView.class);
    target.kvStudentGrade = Utils.findRequiredViewAsType(source, R.id.kv_student_grade, "field 'kvStudentGrade'", KeyValueView.class);
    target.kvStudentClass = Utils.findRequiredViewAsType(source, R.id.kv_student_class, "field 'kvStudentClass'", KeyValueView.class);
    // The divider lines are bound as plain View, so no cast can fail for them.
    target.lineSchool = Utils.findRequiredView(source, R.id.line_school, "field 'lineSchool'");
    target.lineGrade = Utils.findRequiredView(source, R.id.line_grade, "field 'lineGrade'");
    target.lineClass = Utils.findRequiredView(source, R.id.line_class, "field 'lineClass'");
    target.rivWatchRelation = Utils.findRequiredViewAsType(source, R.id.riv_watch_relation, "field 'rivWatchRelation'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_watch_relation, "field 'rlWatchRelation' and method 'optionClick'");
    target.rlWatchRelation = Utils.castView(view, R.id.rl_watch_relation, "field 'rlWatchRelation'", RelativeLayout.class);
    view_rlWatchRelation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.optionClick(p0);
      }
    });
    target.watchDataTitle = Utils.findRequiredViewAsType(source, R.id.tv_watch_data_title, "field 'watchDataTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddWatchActivity target = this.target;
    // A second unbind() throws instead of silently doing nothing. Clearing target first is what
    // makes the repeat detectable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected while the activity object lives on.
    target.fbWatchUnbind = null;
    target.kvWatchName = null;
    target.kvWatchSeX = null;
    target.kvWatchPhoneNumber = null;
    target.relationNickTv = null;
    target.kvWatchBirthday = null;
    target.kvWatchWeight = null;
    target.kvWatchHeight = null;
    target.ivEdit = null;
    target.ivSave = null;
    target.ivReturn = null;
    target.ivQrCode = null;
    target.llEdit = null;
    target.llSave = null;
    target.llQrCode = null;
    target.llFinishData = null;
    target.llChildMsg = null;
    target.llWatchMsg = null;
    target.llAddWatch = null;
    target.childHeader = null;
    target.rivChildHeader = null;
    target.llChildHeader = null;
    target.llRightControl = null;
    target.tvRightControl = null;
    target.llBottonControl = null;
    target.llWatchMsgReturn = null;
    target.rlToolWatch = null;
    target.kvStudentSchool = null;
    target.kvStudentGrade = null;
    target.kvStudentClass = null;
    target.lineSchool = null;
    target.lineGrade = null;
    target.lineClass = null;
    target.rivWatchRelation = null;
    target.rlWatchRelation = null;
    target.watchDataTitle = null;

    // Each listener is an anonymous class holding target. Removing it stops the views from keeping
    // the activity reachable and stops late clicks from calling optionClick.
    view_ivReturn.setOnClickListener(null);
    view_ivReturn = null;
    view_llWatchMsgReturn.setOnClickListener(null);
    view_llWatchMsgReturn = null;
    view_fbWatchUnbind.setOnClickListener(null);
    view_fbWatchUnbind = null;
    view_llEdit.setOnClickListener(null);
    view_llEdit = null;
    view_llQrcode.setOnClickListener(null);
    view_llQrcode = null;
    view_mineMsgRivHead.setOnClickListener(null);
    view_mineMsgRivHead = null;
    view_rlWatchRelation.setOnClickListener(null);
    view_rlWatchRelation = null;
    view_llSave.setOnClickListener(null);
    view_llSave = null;
    view_llAddWatch.setOnClickListener(null);
    view_llAddWatch = null;
    view_llFinishData.setOnClickListener(null);
    view_llFinishData = null;
    view_llChildHead.setOnClickListener(null);
    view_llChildHead = null;
  }
}
