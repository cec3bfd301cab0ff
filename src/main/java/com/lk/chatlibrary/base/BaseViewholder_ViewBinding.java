/*
 * Looks up the four shared row views of a BaseViewholder by id, stores them in its fields and
 * clears them again on unbind. Subclass bindings call this constructor first and this unbind last.
 */
package com.lk.chatlibrary.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lk.chatlibrary.R;

public class BaseViewholder_ViewBinding implements Unbinder {
  private BaseViewholder target;

  @UiThread
  public BaseViewholder_ViewBinding(BaseViewholder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.img_avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'img_avatar'", ImageView.class);
    target.text_name = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'text_name'", TextView.class);
    target.text_time = Utils.findRequiredViewAsType(source, R.id.chat_time, "field 'text_time'", TextView.class);
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.first_item_line, "field 'tvLine'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseViewholder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any second unbind fail with the exception above.
    this.target = null;

    target.img_avatar = null;
    target.text_name = null;
    target.text_time = null;
    target.tvLine = null;
  }
}
