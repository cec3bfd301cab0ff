/*
 * Finds the activity's views by id, assigns them to its fields, and wires the add button to
 * onAppendClick through a debounced click listener. A missing view or a view of the wrong type
 * fails during construction. unbind clears the fields and the listener, and a second unbind
 * throws.
 */
package com.midezo.deviceinfo.activity.contact;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;

public class HomeContactActivity_ViewBinding implements Unbinder {
  private HomeContactActivity target;

  /**
   * Kept so unbind can remove the click listener from the add button.
   */
  private View view7f0b0077;

  @UiThread
  public HomeContactActivity_ViewBinding(HomeContactActivity target) {
    // Without an explicit root, views are searched from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeContactActivity_ViewBinding(final HomeContactActivity target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.contact_rv_list, "field 'rvList'", RecyclerView.class);
    // One view serves both the appendFamilyBn field and the onAppendClick handler.
    view = Utils.findRequiredView(source, R.id.append_family, "field 'appendFamilyBn' and method 'onAppendClick'");
    target.appendFamilyBn = Utils.castView(view, R.id.append_family, "field 'appendFamilyBn'", Button.class);
    view7f0b0077 = view;
    // Debouncing drops rapid repeat clicks so onAppendClick is not triggered twice by one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAppendClick();
      }
    });
    target.homerylistontain = Utils.findRequiredViewAsType(source, R.id.home_rylist_contain, "field 'homerylistontain'", LinearLayout.class);
    target.noFamily = Utils.findRequiredViewAsType(source, R.id.no_list, "field 'noFamily'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeContactActivity target = this.target;
    // target is nulled on the first call, which is how a second call is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.appendFamilyBn = null;
    target.homerylistontain = null;
    target.noFamily = null;

    view7f0b0077.setOnClickListener(null);
    view7f0b0077 = null;
  }
}
