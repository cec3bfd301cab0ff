/*
 * Copies views from the UserDataActivity layout into the activity's fields and attaches click
 * handlers to two rows, which call changeHeader and changePassword. The constructor does all the
 * lookups and wiring. unbind undoes that work: it clears the fields and detaches the listeners.
 * unbind may run only once per binding.
 */
package com.midezo.deviceinfo.activity.user_data;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;
import com.lk.baselibrary.customview.KeyValueView;
import com.makeramen.roundedimageview.RoundedImageView;

public class UserDataActivity_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind, which also marks the binding as already cleared.
   */
  private UserDataActivity target;

  /**
   * Held separately so that unbind can still detach the listener after target.llHead has been
   * nulled.
   */
  private View viewLlHead;

  private View viewLlChangePassword;

  @UiThread
  public UserDataActivity_ViewBinding(UserDataActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserDataActivity_ViewBinding(final UserDataActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is not in source, so a layout missing any of these ids
    // fails here rather than later.
    target.kvvAlterAvator = Utils.findRequiredViewAsType(source, R.id.user_data_kvv_alert_head, "field 'kvvAlterAvator'", KeyValueView.class);
    target.kvvAlterName = Utils.findRequiredViewAsType(source, R.id.user_data_kvv_alert_name, "field 'kvvAlterName'", KeyValueView.class);
    target.kvvAlterPhoneNumber = Utils.findRequiredViewAsType(source, R.id.user_data_kvv_alert_phone_number, "field 'kvvAlterPhoneNumber'", KeyValueView.class);
    target.btnQuickKick = Utils.findRequiredViewAsType(source, R.id.user_data_btn_quick_kick, "field 'btnQuickKick'", Button.class);
    target.kvBindWxNick = Utils.findRequiredViewAsType(source, R.id.user_data_kvv_bindwechat_number, "field 'kvBindWxNick'", KeyValueView.class);
    // This view is both a field and a click target, so it is found once, then cast, kept for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_head, "field 'llHead' and method 'changeHeader'");
    target.llHead = Utils.castView(view, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    viewLlHead = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap calls
    // changeHeader once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeHeader();
      }
    });
    target.rivImgHeader = Utils.findRequiredViewAsType(source, R.id.riv_user_header, "field 'rivImgHeader'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_change_password, "field 'llChangePassword' and method 'changePassword'");
    target.llChangePassword = Utils.castView(view, R.id.ll_change_password, "field 'llChangePassword'", LinearLayout.class);
    viewLlChangePassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePassword();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserDataActivity target = this.target;
    // A second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kvvAlterAvator = null;
    target.kvvAlterName = null;
    target.kvvAlterPhoneNumber = null;
    target.btnQuickKick = null;
    target.kvBindWxNick = null;
    target.llHead = null;
    target.rivImgHeader = null;
    target.llChangePassword = null;

    // Clearing the listeners stops these views from keeping a reference to the activity.
    viewLlHead.setOnClickListener(null);
    viewLlHead = null;
    viewLlChangePassword.setOnClickListener(null);
    viewLlChangePassword = null;
  }
}
