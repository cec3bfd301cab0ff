/*
 * Connects the activity's annotated fields and click handlers to its layout. The constructor finds
 * each view by id under the given root, casts it to the field's type and stores it. For the
 * clear-history, cancel and search-box views it also installs a DebouncingOnClickListener that
 * forwards to clearRemark, cancelClick or cetAddressClick. Those three views are also kept in
 * their own fields so unbind can detach their listeners. unbind clears every bound field and
 * listener and may run only once.
 */
package com.dorrelix.location.function.school_guardian.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrelix.location.R;
import com.lk.baselibrary.customview.ClearEditText;

public class EditSearchActivity_ViewBinding implements Unbinder {
  private EditSearchActivity target;

  private View view2131427666;

  private View view2131428079;

  private View view2131427501;

  @UiThread
  public EditSearchActivity_ViewBinding(EditSearchActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditSearchActivity_ViewBinding(final EditSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing from the
    // layout.
    target.llSearchHeader = Utils.findRequiredViewAsType(source, R.id.rl_search_header, "field 'llSearchHeader'", LinearLayout.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.search_bar_ll, "field 'llSearch'", LinearLayout.class);
    target.recyHistory = Utils.findRequiredViewAsType(source, R.id.recy_history, "field 'recyHistory'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_all_remark, "field 'clearRemark' and method 'clearRemark'");
    target.clearRemark = Utils.castView(view, R.id.iv_clear_all_remark, "field 'clearRemark'", ImageView.class);
    view2131427666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clearRemark(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_search, "field 'cancelTv' and method 'cancelClick'");
    target.cancelTv = Utils.castView(view, R.id.tv_cancel_search, "field 'cancelTv'", TextView.class);
    view2131428079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.cancelClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cet_search_address, "field 'clearEditText' and method 'cetAddressClick'");
    target.clearEditText = Utils.castView(view, R.id.cet_search_address, "field 'clearEditText'", ClearEditText.class);
    view2131427501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.cetAddressClick(clicked);
      }
    });
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditSearchActivity target = this.target;
    // A second unbind finds target null and throws here, before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSearchHeader = null;
    target.llSearch = null;
    target.recyHistory = null;
    target.clearRemark = null;
    target.cancelTv = null;
    target.clearEditText = null;
    target.tvEmpty = null;

    view2131427666.setOnClickListener(null);
    view2131427666 = null;
    view2131428079.setOnClickListener(null);
    view2131428079 = null;
    view2131427501.setOnClickListener(null);
    view2131427501 = null;
  }
}
