/*
 * Binds MainActivity's pager, radio group and four menu radio buttons by layout id, and clears
 * those fields again on unbind.
 */
package com.sydetia.studentcard.guard.activities.main;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydetia.studentcard.guard.R;
import com.sydetia.studentcard.guard.customview.MyViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // With no explicit root, lookups search the window's whole decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view found is not of the
    // requested class; the quoted field name appears in the error.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.main_viewpager, "field 'viewPager'", MyViewPager.class);
    target.rd_group = Utils.findRequiredViewAsType(source, R.id.main_rd_group, "field 'rd_group'", RadioGroup.class);
    target.rdHome = Utils.findRequiredViewAsType(source, R.id.rd_menu_home, "field 'rdHome'", RadioButton.class);
    target.rdActive = Utils.findRequiredViewAsType(source, R.id.rd_menu_loc, "field 'rdActive'", RadioButton.class);
    target.rdDevice = Utils.findRequiredViewAsType(source, R.id.rd_menu_device, "field 'rdDevice'", RadioButton.class);
    target.rdMine = Utils.findRequiredViewAsType(source, R.id.rd_menu_mine, "field 'rdMine'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Because target is nulled on the first unbind, a second call throws. Clearing the fields
    // stops the activity from holding these views after unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.rd_group = null;
    target.rdHome = null;
    target.rdActive = null;
    target.rdDevice = null;
    target.rdMine = null;
  }
}
