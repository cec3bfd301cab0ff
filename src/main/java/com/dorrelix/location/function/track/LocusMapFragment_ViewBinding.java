/*
 * Connects a LocusMapFragment to its inflated layout. The constructor looks up required views by
 * id into the fragment's fields, hooks three clickable views to fragment methods and loads a
 * loading string, and unbind clears those fields and listeners. Construct it once the layout
 * exists, and call unbind once when the views go away.
 */
package com.dorrelix.location.function.track;

import android.content.Context;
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

public class LocusMapFragment_ViewBinding implements Unbinder {
  private LocusMapFragment target;

  private View cardPlayHistoryView;

  private View gradeAddView;

  private View gradeSubtractView;

  @UiThread
  public LocusMapFragment_ViewBinding(final LocusMapFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException quoting the given description when the
    // id is absent or the view has another type, so a layout change fails at bind time.
    target.tvPointLocalMsg = Utils.findRequiredViewAsType(source, R.id.tv_point_loca_msg, "field 'tvPointLocalMsg'", TextView.class);
    target.ivPointLocalType = Utils.findRequiredViewAsType(source, R.id.iv_point_local_type, "field 'ivPointLocalType'", ImageView.class);
    target.locusBezierView = Utils.findRequiredViewAsType(source, R.id.locus_bezier, "field 'locusBezierView'", BezierView.class);
    target.rlLocusMessage = Utils.findRequiredViewAsType(source, R.id.rl_locus_message, "field 'rlLocusMessage'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.card_play_history, "field 'cardPlayHistory' and method 'onPlayClick'");
    target.cardPlayHistory = Utils.castView(view, R.id.card_play_history, "field 'cardPlayHistory'", CardView.class);
    // Kept, like the two grade views, only so unbind can remove its listener.
    cardPlayHistoryView = view;
    // Debouncing listeners drop rapid repeat clicks before they reach the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayClick(p0);
      }
    });
    target.ivHistoryPlay = Utils.findRequiredViewAsType(source, R.id.iv_history_play, "field 'ivHistoryPlay'", ImageView.class);
    target.tvLocus = Utils.findRequiredViewAsType(source, R.id.tv_locus_type, "field 'tvLocus'", TextView.class);
    // The grade buttons get click handlers but no fragment field.
    view = Utils.findRequiredView(source, R.id.iv_locus_grade_add, "method 'setLocationGradeAdd'");
    gradeAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setLocationGradeAdd();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_locus_grade_subtract, "method 'setLocationGradeReduction'");
    gradeSubtractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setLocationGradeReduction();
      }
    });

    Context context = source.getContext();
    // Read once at bind time, and unbind leaves this string in place.
    target.mStrLoadingLocation = context.getResources().getString(R.string.module_location_loading);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocusMapFragment target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPointLocalMsg = null;
    target.ivPointLocalType = null;
    target.locusBezierView = null;
    target.rlLocusMessage = null;
    target.cardPlayHistory = null;
    target.ivHistoryPlay = null;
    target.tvLocus = null;

    // Removing the listeners drops the references to the fragment that the anonymous listeners
    // hold from the views.
    cardPlayHistoryView.setOnClickListener(null);
    cardPlayHistoryView = null;
    gradeAddView.setOnClickListener(null);
    gradeAddView = null;
    gradeSubtractView.setOnClickListener(null);
    gradeSubtractView = null;
  }
}
