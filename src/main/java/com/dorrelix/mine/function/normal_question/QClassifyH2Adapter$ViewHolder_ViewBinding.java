/*
 * ButterKnife binding that fills a QClassifyH2Adapter row holder's text view and item layout from
 * the inflated row, and clears both on unbind.
 */
package com.dorrelix.mine.function.normal_question;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrelix.mine.R;

public class QClassifyH2Adapter$ViewHolder_ViewBinding implements Unbinder {
  private QClassifyH2Adapter.ViewHolder target;

  @UiThread
  public QClassifyH2Adapter$ViewHolder_ViewBinding(QClassifyH2Adapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the view is missing or not of the given type, and names the field in the message.
    target.qClassifyText = Utils.findRequiredViewAsType(source, R.id.tv_q_classify, "field 'qClassifyText'", TextView.class);
    target.llQClassiftItem = Utils.findRequiredViewAsType(source, R.id.ll_qclassify_item, "field 'llQClassiftItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QClassifyH2Adapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qClassifyText = null;
    target.llQClassiftItem = null;
  }
}
