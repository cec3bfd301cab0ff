/*
 * Wires the eight view fields of a MemberContactAdapter.ContactHolder to the views in an inflated
 * contact row, and clears them again on unbind. The constructor looks each id up in the source
 * view and casts it to the field's type. unbind works once; after that the holder keeps no view
 * references.
 */
package com.midezo.deviceinfo.member_manager.member;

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

public class MemberContactAdapter$ContactHolder_ViewBinding implements Unbinder {
  private MemberContactAdapter.ContactHolder target;

  @UiThread
  public MemberContactAdapter$ContactHolder_ViewBinding(MemberContactAdapter.ContactHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // naming the quoted field in the message, so the row layout must contain all eight ids with
    // these types.
    target.rivHead = Utils.findRequiredViewAsType(source, R.id.address_book_riv_head, "field 'rivHead'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.address_book_tv_name, "field 'tvName'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.address_book_tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.rlHolderContact = Utils.findRequiredViewAsType(source, R.id.rl_holder_contact, "field 'rlHolderContact'", RelativeLayout.class);
    target.ivSelectDot = Utils.findRequiredViewAsType(source, R.id.iv_isselect_delete, "field 'ivSelectDot'", ImageView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.address_book_tv_number, "field 'tvNumber'", TextView.class);
    target.civType = Utils.findRequiredViewAsType(source, R.id.address_book_iv_right, "field 'civType'", CircleImageView.class);
    target.tvMemberFlag = Utils.findRequiredViewAsType(source, R.id.tv_member_flag, "field 'tvMemberFlag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberContactAdapter.ContactHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row views.
    target.rivHead = null;
    target.tvName = null;
    target.tvPhoneNumber = null;
    target.rlHolderContact = null;
    target.ivSelectDot = null;
    target.tvNumber = null;
    target.civType = null;
    target.tvMemberFlag = null;
  }
}
