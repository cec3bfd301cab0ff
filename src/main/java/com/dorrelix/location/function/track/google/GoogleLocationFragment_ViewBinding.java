/*
 * Binds views from a GoogleLocationFragment's layout to its fields, hooks four cards to the
 * fragment's click methods, and loads one string resource; unbind reverses all of this. The
 * constructor looks up each view by id inside the source view and fails if an id is absent or
 * bound to the wrong widget type. It keeps the four clickable views so unbind can detach their
 * listeners. unbind works only once: it clears its target reference first, so a second call throws
 * IllegalStateException.
 */
package com.dorrelix.location.function.track.google;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrelix.location.R;

public class GoogleLocationFragment_ViewBinding implements Unbinder {
  private GoogleLocationFragment target;

  /**
   * These four fields hold the same view objects stored in the card fields and exist only so
   * unbind can remove their click listeners.
   */
  private View locationClickView;

  private View radiusClickView;

  private View historyClickView;

  private View shuomingClickView;

  /**
   * Runs on the UI thread after the fragment's layout exists, since every lookup below requires
   * its id to be present under source.
   */
  @UiThread
  public GoogleLocationFragment_ViewBinding(final GoogleLocationFragment target, View source) {
    this.target = target;

    // findRequiredView throws with the field name in its message if the id is missing, so a layout
    // that drops any of these ids fails at bind time rather than later on use.
    target.balnk_v = Utils.findRequiredView(source, R.id.view_fragment, "field 'balnk_v'");
    // findRequiredViewAsType also casts, so an id attached to a different widget class fails here,
    // naming the field.
    target.ivLocationType = Utils.findRequiredViewAsType(source, R.id.iv_location_type, "field 'ivLocationType'", ImageView.class);
    target.tvLocationProblem = Utils.findRequiredViewAsType(source, R.id.tv_location_problem, "field 'tvLocationProblem'", TextView.class);
    target.tvLoactionMsg = Utils.findRequiredViewAsType(source, R.id.tv_loaction_msg, "field 'tvLoactionMsg'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_wait, "field 'progressBar'", ProgressBar.class);
    // One local variable is reused for each clickable card. Each card is looked up once, cast into
    // its card field, remembered for unbind, and then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.card_btn_location, "field 'cardLocation' and method 'getChildLocation'");
    target.cardLocation = Utils.castView(view, R.id.card_btn_location, "field 'cardLocation'", CardView.class);
    locationClickView = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier one is still pending, so
    // rapid repeated taps on a card call the fragment method once rather than once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getChildLocation();
      }
    });
    // Same pattern as the location card: the radius card calls jump2RailsList, the history card
    // jump2LocusList and the shuoming card jump2ShuomingList.
    view = Utils.findRequiredView(source, R.id.card_btn_radius, "field 'cardRadius' and method 'jump2RailsList'");
    target.cardRadius = Utils.castView(view, R.id.card_btn_radius, "field 'cardRadius'", CardView.class);
    radiusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jump2RailsList();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_btn_history, "field 'cardHistory' and method 'jump2LocusList'");
    target.cardHistory = Utils.castView(view, R.id.card_btn_history, "field 'cardHistory'", CardView.class);
    historyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jump2LocusList();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_btn_shuoming, "field 'cardShuoming' and method 'jump2ShuomingList'");
    target.cardShuoming = Utils.castView(view, R.id.card_btn_shuoming, "field 'cardShuoming'", CardView.class);
    shuomingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jump2ShuomingList();
      }
    });
    // The remaining views are display-only: they are bound to fields but get no listener, so
    // unbind only needs to null them.
    target.tvLocationType = Utils.findRequiredViewAsType(source, R.id.tv_location_type, "field 'tvLocationType'", TextView.class);
    target.tvLocationTime = Utils.findRequiredViewAsType(source, R.id.tv_location_time, "field 'tvLocationTime'", TextView.class);
    target.tvLocationBattery = Utils.findRequiredViewAsType(source, R.id.tv_location_battery, "field 'tvLocationBattery'", TextView.class);
    target.ivLocationBattery = Utils.findRequiredViewAsType(source, R.id.iv_location_battery, "field 'ivLocationBattery'", ImageView.class);
    target.rlLocationData = Utils.findRequiredViewAsType(source, R.id.rl_location_data, "field 'rlLocationData'", RelativeLayout.class);
    target.llLocationTime = Utils.findRequiredViewAsType(source, R.id.ll_location_time, "field 'llLocationTime'", LinearLayout.class);
    target.llLocationBattery = Utils.findRequiredViewAsType(source, R.id.ll_location_battery, "field 'llLocationBattery'", LinearLayout.class);
    target.rlLocationMsg = Utils.findRequiredViewAsType(source, R.id.rl_location_msg, "field 'rlLocationMsg'", RelativeLayout.class);
    target.rlLocationTint = Utils.findRequiredViewAsType(source, R.id.rl_location_tint, "field 'rlLocationTint'", RelativeLayout.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    target.ivShoolRails = Utils.findRequiredViewAsType(source, R.id.iv_school_rails, "field 'ivShoolRails'", ImageView.class);
    target.ivHistory = Utils.findRequiredViewAsType(source, R.id.iv_history, "field 'ivHistory'", ImageView.class);
    target.ivLocationAdd = Utils.findRequiredViewAsType(source, R.id.iv_location_grade_add, "field 'ivLocationAdd'", ImageView.class);
    target.ivLocationSubtract = Utils.findRequiredViewAsType(source, R.id.iv_location_grade_reduction, "field 'ivLocationSubtract'", ImageView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvRails = Utils.findRequiredViewAsType(source, R.id.tv_rails, "field 'tvRails'", TextView.class);
    target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tvHistory'", TextView.class);
    target.rlRootLocation = Utils.findRequiredViewAsType(source, R.id.rl_root_location, "field 'rlRootLocation'", RelativeLayout.class);
    target.llCardLocation = Utils.findRequiredViewAsType(source, R.id.ll_card_location, "field 'llCardLocation'", LinearLayout.class);
    target.llCardLocus = Utils.findRequiredViewAsType(source, R.id.ll_card_locus, "field 'llCardLocus'", LinearLayout.class);
    target.llCardRails = Utils.findRequiredViewAsType(source, R.id.ll_card_rails, "field 'llCardRails'", LinearLayout.class);
    target.tvLocationDevice = Utils.findRequiredViewAsType(source, R.id.tv_location_device, "field 'tvLocationDevice'", TextView.class);
    target.llShuoming = Utils.findRequiredViewAsType(source, R.id.ll_card_shuoming, "field 'llShuoming'", LinearLayout.class);
    target.ivShuoming = Utils.findRequiredViewAsType(source, R.id.iv_school_shuoming, "field 'ivShuoming'", ImageView.class);
    target.tvShuoming = Utils.findRequiredViewAsType(source, R.id.tv_shuoming, "field 'tvShuoming'", TextView.class);
    // The loading text is read through the source view's context, so it reflects that context's
    // resources and configuration at bind time.
    Context context = source.getContext();
    Resources res = context.getResources();
    // mStrLoadingLocation is a plain string copy, not a view, and is not cleared by unbind.
    target.mStrLoadingLocation = res.getString(R.string.module_location_loading);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local and cleared before the fields are nulled, so a second unbind
    // hits the null check and throws instead of running twice.
    GoogleLocationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each view field the constructor set is reset to null so the fragment stops holding these
    // views after unbinding.
    target.balnk_v = null;
    target.ivLocationType = null;
    target.tvLocationProblem = null;
    target.tvLoactionMsg = null;
    target.progressBar = null;
    target.cardLocation = null;
    target.cardRadius = null;
    target.cardHistory = null;
    target.cardShuoming = null;
    target.tvLocationType = null;
    target.tvLocationTime = null;
    target.tvLocationBattery = null;
    target.ivLocationBattery = null;
    target.rlLocationData = null;
    target.llLocationTime = null;
    target.llLocationBattery = null;
    target.rlLocationMsg = null;
    target.rlLocationTint = null;
    target.ivLocation = null;
    target.ivShoolRails = null;
    target.ivHistory = null;
    target.ivLocationAdd = null;
    target.ivLocationSubtract = null;
    target.tvLocation = null;
    target.tvRails = null;
    target.tvHistory = null;
    target.rlRootLocation = null;
    target.llCardLocation = null;
    target.llCardLocus = null;
    target.llCardRails = null;
    target.tvLocationDevice = null;
    target.llShuoming = null;
    target.ivShuoming = null;
    target.tvShuoming = null;

    // Each listener is removed before its stored view is dropped, so the view no longer reaches
    // the fragment through that listener.
    locationClickView.setOnClickListener(null);
    locationClickView = null;
    radiusClickView.setOnClickListener(null);
    radiusClickView = null;
    historyClickView.setOnClickListener(null);
    historyClickView = null;
    shuomingClickView.setOnClickListener(null);
    shuomingClickView = null;
  }
}
