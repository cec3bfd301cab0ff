/*
 * Attaches the layout views of a TencentLocusMapFragment to that fragment's fields, routes three
 * clicks to fragment methods, and copies the loading text from resources into the fragment. The
 * constructor does all lookups at once from the given source view, and unbind later clears the
 * same fields and detaches the listeners. Views that get a click listener are also kept in this
 * object's own fields, because unbind needs them again. unbind is valid once per binding and
 * throws if called again.
 */
package com.dorrelix.location.function.track.tencent;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrelix.location.R;
import com.dorrelix.location.function.track.BezierView;

public class TencentLocusMapFragment_ViewBinding implements Unbinder {
  private TencentLocusMapFragment target;

  /**
   * Kept only so unbind can remove the click listener; the fragment also receives this view as
   * cardPlayHistory.
   */
  private View cardPlayHistoryView;

  private View ivLocusGradeAddView;

  private View ivLocusGradeSubtractView;

  @UiThread
  public TencentLocusMapFragment_ViewBinding(final TencentLocusMapFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.tvPointLocalMsg = Utils.findRequiredViewAsType(source, R.id.tv_point_loca_msg, "field 'tvPointLocalMsg'", TextView.class);
    target.ivPointLocalType = Utils.findRequiredViewAsType(source, R.id.iv_point_local_type, "field 'ivPointLocalType'", ImageView.class);
    target.locusBezierView = Utils.findRequiredViewAsType(source, R.id.locus_bezier, "field 'locusBezierView'", BezierView.class);
    target.rlLocusMessage = Utils.findRequiredViewAsType(source, R.id.rl_locus_message, "field 'rlLocusMessage'", RelativeLayout.class);
    // The view is looked up and cast in two steps because it serves both as a field and as a click
    // source, and the description names both roles.
    view = Utils.findRequiredView(source, R.id.card_play_history, "field 'cardPlayHistory' and method 'onPlayClick'");
    target.cardPlayHistory = Utils.castView(view, R.id.card_play_history, "field 'cardPlayHistory'", CardView.class);
    cardPlayHistoryView = view;
    // The debouncing listener drops clicks that follow too quickly, so a double tap calls
    // onPlayClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayClick(p0);
      }
    });
    target.ivHistoryPlay = Utils.findRequiredViewAsType(source, R.id.iv_history_play, "field 'ivHistoryPlay'", ImageView.class);
    target.tvLocus = Utils.findRequiredViewAsType(source, R.id.tv_locus_type, "field 'tvLocus'", TextView.class);
    // The add and subtract buttons are not stored on the fragment, only here, so that unbind can
    // still reach them.
    view = Utils.findRequiredView(source, R.id.iv_locus_grade_add, "method 'setLocationGradeAdd'");
    ivLocusGradeAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setLocationGradeAdd();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_locus_grade_subtract, "method 'setLocationGradeReduction'");
    ivLocusGradeSubtractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setLocationGradeReduction();
      }
    });
    // The string is read from the source view's context at bind time, so it follows the current
    // configuration's locale.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mStrLoadingLocation = res.getString(R.string.module_location_loading);
  }

  @Override
  @CallSuper
  public void unbind() {
    TencentLocusMapFragment target = this.target;
    // The target is checked and then nulled before anything else, so a second unbind call throws
    // instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPointLocalMsg = null;
    target.ivPointLocalType = null;
    target.locusBezierView = null;
    target.rlLocusMessage = null;
    target.cardPlayHistory = null;
    target.ivHistoryPlay = null;
    target.tvLocus = null;

    // Listeners are cleared because each anonymous listener holds the fragment as target and would
    // otherwise keep it reachable from the views.
    cardPlayHistoryView.setOnClickListener(null);
    cardPlayHistoryView = null;
    ivLocusGradeAddView.setOnClickListener(null);
    ivLocusGradeAddView = null;
    ivLocusGradeSubtractView.setOnClickListener(null);
    ivLocusGradeSubtractView = null;
  }
}
