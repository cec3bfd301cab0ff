/*
 * ButterKnife binding for the QClassifyHAdapter row holder. The constructor finds the category
 * text view and item layout in the row, and unbind drops the holder and nulls both fields.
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

public class QClassifyHAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QClassifyHAdapter.ViewHolder target;

  @UiThread
  public QClassifyHAdapter$ViewHolder_ViewBinding(QClassifyHAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws with the quoted field name if tv_q_classify is missing or is not a TextView.
    target.qClassifyText = Utils.findRequiredViewAsType(source, R.id.tv_q_classify, "field 'qClassifyText'", TextView.class);
    // Throws if the layout's ll_qclassify_item is not a RelativeLayout.
    target.llQClassiftItem = Utils.findRequiredViewAsType(source, R.id.ll_qclassify_item, "field 'llQClassiftItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QClassifyHAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qClassifyText = null;
    target.llQClassiftItem = null;
  }
}
