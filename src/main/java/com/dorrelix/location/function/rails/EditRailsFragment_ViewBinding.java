/*
 * Connects the views of an EditRailsFragment layout to the fragment's fields, routes four of them
 * to click handlers, and undoes all of it in unbind. The constructor finds each view under the
 * given root, casts it and stores it on the fragment. It also keeps its own references to the
 * clickable views, so unbind can detach their listeners after the fragment's fields are nulled.
 * unbind may run only once per binding.
 */
package com.dorrelix.location.function.rails;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrelix.location.R;
import com.lk.baselibrary.customview.KeyValueView;

public class EditRailsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which then also marks the bindings as already
   * cleared.
   */
  private EditRailsFragment target;

  private View clChooseAddressTagView;

  private View chooseAddressView;

  private View btnStartTimeView;

  private View btnEndTimeView;

  @UiThread
  public EditRailsFragment_ViewBinding(final EditRailsFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cl_choose_addresstag, "field 'clChooseAddressTag' and method 'clickChooseTag'");
    target.clChooseAddressTag = Utils.castView(view, R.id.cl_choose_addresstag, "field 'clChooseAddressTag'", LinearLayout.class);
    clChooseAddressTagView = view;
    // The debouncing listener drops further clicks until the main thread has processed the current
    // one, so a fast double tap calls clickChooseTag once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickChooseTag(v);
      }
    });
    target.clChooseAddress = Utils.findRequiredViewAsType(source, R.id.cl_choose_address, "field 'clChooseAddress'", LinearLayout.class);
    target.chooseAdTagTv = Utils.findRequiredViewAsType(source, R.id.tv_choosead_tag, "field 'chooseAdTagTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_choosed_address, "field 'chooseAddress' and method 'clickAddress'");
    target.chooseAddress = Utils.castView(view, R.id.tv_choosed_address, "field 'chooseAddress'", TextView.class);
    chooseAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAddress(v);
      }
    });
    // Both time buttons call the same onOptionClick, each passing its own view, and that view is
    // the only thing that tells the two calls apart.
    view = Utils.findRequiredView(source, R.id.btn_start_time, "field 'btnStartTime' and method 'onOptionClick'");
    target.btnStartTime = Utils.castView(view, R.id.btn_start_time, "field 'btnStartTime'", TextView.class);
    btnStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOptionClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_end_time, "field 'btnEndTime' and method 'onOptionClick'");
    target.btnEndTime = Utils.castView(view, R.id.btn_end_time, "field 'btnEndTime'", TextView.class);
    btnEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOptionClick(v);
      }
    });
    target.day1 = Utils.findRequiredViewAsType(source, R.id.tv_day_1, "field 'day1'", TextView.class);
    target.day2 = Utils.findRequiredViewAsType(source, R.id.tv_day_2, "field 'day2'", TextView.class);
    target.day3 = Utils.findRequiredViewAsType(source, R.id.tv_day_3, "field 'day3'", TextView.class);
    target.day4 = Utils.findRequiredViewAsType(source, R.id.tv_day_4, "field 'day4'", TextView.class);
    target.day5 = Utils.findRequiredViewAsType(source, R.id.tv_day_5, "field 'day5'", TextView.class);
    target.day6 = Utils.findRequiredViewAsType(source, R.id.tv_day_6, "field 'day6'", TextView.class);
    target.day7 = Utils.findRequiredViewAsType(source, R.id.tv_day_7, "field 'day7'", TextView.class);
    target.kvAddressTag = Utils.findRequiredViewAsType(source, R.id.kv_address_tag, "field 'kvAddressTag'", KeyValueView.class);
    target.kvAddressDetical = Utils.findRequiredViewAsType(source, R.id.kv_address_detical, "field 'kvAddressDetical'", KeyValueView.class);
    // This binding gives the four radio buttons no listener; it only sets the field references.
    target.rbCircle = Utils.findRequiredViewAsType(source, R.id.rb_circle, "field 'rbCircle'", RadioButton.class);
    target.rbPolygon = Utils.findRequiredViewAsType(source, R.id.rb_polygon, "field 'rbPolygon'", RadioButton.class);
    target.rbSafe = Utils.findRequiredViewAsType(source, R.id.rb_safe, "field 'rbSafe'", RadioButton.class);
    target.rbDanger = Utils.findRequiredViewAsType(source, R.id.rb_danger, "field 'rbDanger'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditRailsFragment target = this.target;
    // Clearing this.target right after the check makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the views be collected once the fragment's view is
    // gone, while the fragment object itself may live on.
    target.clChooseAddressTag = null;
    target.clChooseAddress = null;
    target.chooseAdTagTv = null;
    target.chooseAddress = null;
    target.btnStartTime = null;
    target.btnEndTime = null;
    target.day1 = null;
    target.day2 = null;
    target.day3 = null;
    target.day4 = null;
    target.day5 = null;
    target.day6 = null;
    target.day7 = null;
    target.kvAddressTag = null;
    target.kvAddressDetical = null;
    target.rbCircle = null;
    target.rbPolygon = null;
    target.rbSafe = null;
    target.rbDanger = null;

    // Each listener is an anonymous class holding the fragment, so removing it breaks the
    // view-to-fragment reference; the view fields are nulled only afterwards because this call
    // needs them.
    clChooseAddressTagView.setOnClickListener(null);
    clChooseAddressTagView = null;
    chooseAddressView.setOnClickListener(null);
    chooseAddressView = null;
    btnStartTimeView.setOnClickListener(null);
    btnStartTimeView = null;
    btnEndTimeView.setOnClickListener(null);
    btnEndTimeView = null;
  }
}
