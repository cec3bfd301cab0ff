/*
 * Connects TencentEditSearchActivity's @BindView fields and @OnClick methods to the views of its
 * layout, for ButterKnife.bind(this) in onCreate. The constructor looks up each id under the
 * source view, and fails if a required view is missing or has the wrong type. For the three
 * clickable views, it also keeps the View and sets a debouncing listener that forwards to
 * clearRemark, cancelClick or cetAddressClick. unbind reverses this by nulling the activity's
 * fields and detaching the listeners, and it may run only once.
 */
package com.dorrelix.location.function.school_guardian.search_tencent;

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

public class TencentEditSearchActivity_ViewBinding implements Unbinder {
  private TencentEditSearchActivity target;

  private View clearRemarkView;

  private View cancelTvView;

  private View clearEditTextView;

  @UiThread
  public TencentEditSearchActivity_ViewBinding(TencentEditSearchActivity target) {
    // This form binds against the window's decor view, so the layout must already be set; onCreate
    // calls setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TencentEditSearchActivity_ViewBinding(final TencentEditSearchActivity target, View source) {
    this.target = target;

    View view;
    target.llSearchHeader = Utils.findRequiredViewAsType(source, R.id.rl_search_header, "field 'llSearchHeader'", LinearLayout.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.search_bar_ll, "field 'llSearch'", LinearLayout.class);
    target.recyHistory = Utils.findRequiredViewAsType(source, R.id.recy_history, "field 'recyHistory'", RecyclerView.class);
    // The raw View is looked up first and then cast, because the same View is kept for unbind and
    // is given the click listener.
    view = Utils.findRequiredView(source, R.id.iv_clear_all_remark, "field 'clearRemark' and method 'clearRemark'");
    target.clearRemark = Utils.castView(view, R.id.iv_clear_all_remark, "field 'clearRemark'", ImageView.class);
    clearRemarkView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // debounced, so a quick double tap deletes only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clearRemark(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_search, "field 'cancelTv' and method 'cancelClick'");
    target.cancelTv = Utils.castView(view, R.id.tv_cancel_search, "field 'cancelTv'", TextView.class);
    cancelTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.cancelClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cet_search_address, "field 'clearEditText' and method 'cetAddressClick'");
    target.clearEditText = Utils.castView(view, R.id.cet_search_address, "field 'clearEditText'", ClearEditText.class);
    clearEditTextView = view;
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
    TencentEditSearchActivity target = this.target;
    // target is cleared before anything else, so a second unbind throws instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSearchHeader = null;
    target.llSearch = null;
    target.recyHistory = null;
    target.clearRemark = null;
    target.cancelTv = null;
    target.clearEditText = null;
    target.tvEmpty = null;

    clearRemarkView.setOnClickListener(null);
    clearRemarkView = null;
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
    clearEditTextView.setOnClickListener(null);
    clearEditTextView = null;
  }
}
