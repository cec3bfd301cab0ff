/*
 * Finds the eight views of a ContactAdapter.ContactHolder by id in the source view and stores them
 * in its fields, then nulls them on unbind. The field names and ids do not match one to one.
 * ivSelectDot comes from iv_isselect_delete, civType from address_book_iv_right, and ivRight from
 * iv_right.
 */
package com.midezo.deviceinfo.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;
import com.lk.baselibrary.customview.CircleImageView;
import com.makeramen.roundedimageview.RoundedImageView;

public class ContactAdapter$ContactHolder_ViewBinding implements Unbinder {
  private ContactAdapter.ContactHolder target;

  @UiThread
  public ContactAdapter$ContactHolder_ViewBinding(ContactAdapter.ContactHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class, and the quoted text
    // names the field in that error.
    target.rivHead = Utils.findRequiredViewAsType(source, R.id.address_book_riv_head, "field 'rivHead'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.address_book_tv_name, "field 'tvName'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.address_book_tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.rlHolderContact = Utils.findRequiredViewAsType(source, R.id.rl_holder_contact, "field 'rlHolderContact'", RelativeLayout.class);
    target.ivSelectDot = Utils.findRequiredViewAsType(source, R.id.iv_isselect_delete, "field 'ivSelectDot'", ImageView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.address_book_tv_number, "field 'tvNumber'", TextView.class);
    target.civType = Utils.findRequiredViewAsType(source, R.id.address_book_iv_right, "field 'civType'", CircleImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactAdapter.ContactHolder target = this.target;
    // A second unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rivHead = null;
    target.tvName = null;
    target.tvPhoneNumber = null;
    target.rlHolderContact = null;
    target.ivSelectDot = null;
    target.tvNumber = null;
    target.civType = null;
    target.ivRight = null;
  }
}
