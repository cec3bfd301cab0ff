/*
 * Binds the views of EquipmentDataActivity's layout to its fields by resource id, and clears those
 * fields again on unbind. The constructor looks up each id under a root view and checks its class.
 * unbind detaches the target and sets every bound field to null, so the activity keeps no view
 * references afterwards. unbind may run only once per binding.
 */
package com.midezo.deviceinfo.activity.equipment_data;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.customview.ItemValueView;
import com.lk.baselibrary.customview.FilletButton;
import com.makeramen.roundedimageview.RoundedImageView;

public class EquipmentDataActivity_ViewBinding implements Unbinder {
  private EquipmentDataActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be in
   * place. Otherwise every required lookup below fails.
   */
  @UiThread
  public EquipmentDataActivity_ViewBinding(EquipmentDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EquipmentDataActivity_ViewBinding(EquipmentDataActivity target, View source) {
    // The target is kept so that unbind knows which activity to clear.
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is absent from source or the
    // view is not of the requested class. The quoted string names the field in that error message.
    target.nameView = Utils.findRequiredViewAsType(source, R.id.ivv_equipmet_name, "field 'nameView'", ItemValueView.class);
    target.ivBattery = Utils.findRequiredViewAsType(source, R.id.ed_battery, "field 'ivBattery'", ImageView.class);
    target.tv_battery = Utils.findRequiredViewAsType(source, R.id.tv_battery, "field 'tv_battery'", TextView.class);
    // Some ed-prefixed fields are looked up as TextView rather than EditText, so the layout's
    // views for them need only be TextViews.
    target.edDeviceName = Utils.findRequiredViewAsType(source, R.id.ed_equipment_name, "field 'edDeviceName'", TextView.class);
    target.edDeviceSex = Utils.findRequiredViewAsType(source, R.id.ed_equipment_sex, "field 'edDeviceSex'", EditText.class);
    target.edBirthday = Utils.findRequiredViewAsType(source, R.id.ed_equipment_time, "field 'edBirthday'", EditText.class);
    target.edHeight = Utils.findRequiredViewAsType(source, R.id.ed_equipment_cm, "field 'edHeight'", EditText.class);
    target.edWeight = Utils.findRequiredViewAsType(source, R.id.ed_equipment_kg, "field 'edWeight'", EditText.class);
    target.edDeviceIMEI = Utils.findRequiredViewAsType(source, R.id.ed_equipment_imei, "field 'edDeviceIMEI'", EditText.class);
    target.edDevicePhone = Utils.findRequiredViewAsType(source, R.id.ed_equipment_phome, "field 'edDevicePhone'", TextView.class);
    target.edLocalTel = Utils.findRequiredViewAsType(source, R.id.ed_equipment_tel, "field 'edLocalTel'", TextView.class);
    target.edRelation = Utils.findRequiredViewAsType(source, R.id.ed_relationship, "field 'edRelation'", TextView.class);
    target.tvQRC = Utils.findRequiredViewAsType(source, R.id.tv_qrcode, "field 'tvQRC'", TextView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    target.llDeviceName = Utils.findRequiredViewAsType(source, R.id.ll_equipment_name, "field 'llDeviceName'", LinearLayout.class);
    target.llDeviceIMEI = Utils.findRequiredViewAsType(source, R.id.ll_equipment_imei, "field 'llDeviceIMEI'", LinearLayout.class);
    target.llDevicePhone = Utils.findRequiredViewAsType(source, R.id.ll_ed_equipment_phome, "field 'llDevicePhone'", LinearLayout.class);
    target.llLocalTel = Utils.findRequiredViewAsType(source, R.id.ll_ed_equipment_tel, "field 'llLocalTel'", LinearLayout.class);
    target.llRelationship = Utils.findRequiredViewAsType(source, R.id.ll_ed_relationship, "field 'llRelationship'", LinearLayout.class);
    target.llDeviceSex = Utils.findRequiredViewAsType(source, R.id.ll_equipmet_sex, "field 'llDeviceSex'", LinearLayout.class);
    target.llBirthday = Utils.findRequiredViewAsType(source, R.id.ll_equipmet_time, "field 'llBirthday'", LinearLayout.class);
    target.llHeight = Utils.findRequiredViewAsType(source, R.id.ll_equipmet_cm, "field 'llHeight'", LinearLayout.class);
    target.llWeight = Utils.findRequiredViewAsType(source, R.id.ll_equipmet_kg, "field 'llWeight'", LinearLayout.class);
    target.llOther = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'llOther'", LinearLayout.class);
    // The layout must use these custom classes, or subclasses of them, for the button and the two
    // rounded images, or the type check above throws.
    target.fb_cofirm = Utils.findRequiredViewAsType(source, R.id.fb_cofirm, "field 'fb_cofirm'", FilletButton.class);
    target.mine_head = Utils.findRequiredViewAsType(source, R.id.mine_msg_riv_head, "field 'mine_head'", RoundedImageView.class);
    target.relation_pic = Utils.findRequiredViewAsType(source, R.id.rv_relation_pic, "field 'relation_pic'", RoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and this.target is cleared first. A second unbind then
    // throws "Bindings already cleared." instead of quietly running again.
    EquipmentDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point every bound field reads null, so code that touches these views after unbind
    // gets a NullPointerException. Nulling them also lets the views be garbage collected while the
    // activity object lives on.
    target.nameView = null;
    target.ivBattery = null;
    target.tv_battery = null;
    target.edDeviceName = null;
    target.edDeviceSex = null;
    target.edBirthday = null;
    target.edHeight = null;
    target.edWeight = null;
    target.edDeviceIMEI = null;
    target.edDevicePhone = null;
    target.edLocalTel = null;
    target.edRelation = null;
    target.tvQRC = null;
    target.llParent = null;
    target.llDeviceName = null;
    target.llDeviceIMEI = null;
    target.llDevicePhone = null;
    target.llLocalTel = null;
    target.llRelationship = null;
    target.llDeviceSex = null;
    target.llBirthday = null;
    target.llHeight = null;
    target.llWeight = null;
    target.llOther = null;
    target.fb_cofirm = null;
    target.mine_head = null;
    target.relation_pic = null;
  }
}
