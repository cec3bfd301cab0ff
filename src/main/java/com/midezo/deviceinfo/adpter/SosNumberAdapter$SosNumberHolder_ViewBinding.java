/*
 * Attaches the KeyValueView with id sos_number_kvv to a SosNumberHolder's kvvItem field, and fails
 * if the layout lacks that view or it has another type. unbind clears the field and the target, so
 * a second call throws.
 */
package com.midezo.deviceinfo.adpter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;
import com.lk.baselibrary.customview.KeyValueView;

public class SosNumberAdapter$SosNumberHolder_ViewBinding implements Unbinder {
  private SosNumberAdapter.SosNumberHolder target;

  @UiThread
  public SosNumberAdapter$SosNumberHolder_ViewBinding(SosNumberAdapter.SosNumberHolder target,
      View source) {
    this.target = target;

    target.kvvItem = Utils.findRequiredViewAsType(source, R.id.sos_number_kvv, "field 'kvvItem'", KeyValueView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SosNumberAdapter.SosNumberHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kvvItem = null;
  }
}
