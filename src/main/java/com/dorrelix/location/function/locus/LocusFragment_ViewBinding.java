/*
 * Wires the views of a LocusFragment layout into the fragment's fields and click handlers, and
 * tears that wiring down again. The constructor looks up each view in source by id and casts it to
 * the field's type. For four clickable views it installs a listener that forwards to a target
 * method, and it also copies one string resource into the target. unbind reverses all of this and
 * leaves the binding without a target, so a second call fails.
 */
package com.dorrelix.location.function.locus;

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

public class LocusFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; null here marks the binding as already cleared.
     */
    private LocusFragment target;

    /**
     * The four view fields keep the clickable views only so unbind can detach their listeners; the
     * two grade buttons have no field on target, so these fields are their only references.
     */
    private View view7f0b0263;
    private View view7f0b00a7;
    private View view7f0b0165;
    private View view7f0b0166;

    @UiThread
    public LocusFragment_ViewBinding(final LocusFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from source or the view is not of the
        // given class; the quoted text names the field in that error.
        target.tvPointLocalMsg = Utils.findRequiredViewAsType(source, R.id.tv_point_loca_msg, "field 'tvPointLocalMsg'", TextView.class);
        target.ivPointLocalType = Utils.findRequiredViewAsType(source, R.id.iv_point_local_type, "field 'ivPointLocalType'", ImageView.class);
        target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play_icon, "field 'ivPlay'", ImageView.class);
        target.tvPlay = Utils.findRequiredViewAsType(source, R.id.tv_play_text, "field 'tvPlay'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_play_path, "field 'rlPlayPath' and method 'onClick'");
        target.rlPlayPath = Utils.castView(view, R.id.rl_play_path, "field 'rlPlayPath'", RelativeLayout.class);
        view7f0b0263 = view;
        // The debouncing listener drops rapid repeat taps, then passes the clicked view along so
        // onClick can tell which view fired.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.card_play_history, "field 'cardPlayHistory' and method 'onPlayClick'");
        target.cardPlayHistory = Utils.castView(view, R.id.card_play_history, "field 'cardPlayHistory'", CardView.class);
        view7f0b00a7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onPlayClick(clicked);
            }
        });
        target.ivHistoryPlay = Utils.findRequiredViewAsType(source, R.id.iv_history_play, "field 'ivHistoryPlay'", ImageView.class);
        target.tvLocus = Utils.findRequiredViewAsType(source, R.id.tv_locus_type, "field 'tvLocus'", TextView.class);
        // Only a method is bound here, so the view is kept in view7f0b0165 and nowhere on target.
        view = Utils.findRequiredView(source, R.id.iv_locus_grade_add, "method 'setLocationGradeAdd'");
        view7f0b0165 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.setLocationGradeAdd();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_locus_grade_subtract, "method 'setLocationGradeReduction'");
        view7f0b0166 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.setLocationGradeReduction();
            }
        });

        Context context = source.getContext();
        Resources res = context.getResources();
        // Read once at bind time through the layout's context, so the fragment has the loading
        // text without its own resource lookup.
        target.mStrLoadingLocation = res.getString(R.string.module_location_loading);
    }

    @Override
    @CallSuper
    public void unbind() {
        LocusFragment target = this.target;
        // A second unbind finds target null and throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPointLocalMsg = null;
        target.ivPointLocalType = null;
        target.ivPlay = null;
        target.tvPlay = null;
        target.rlPlayPath = null;
        target.cardPlayHistory = null;
        target.ivHistoryPlay = null;
        target.tvLocus = null;

        // Listeners are removed as well as fields nulled, because each anonymous listener holds
        // the fragment and would otherwise keep it reachable from the views.
        view7f0b0263.setOnClickListener(null);
        view7f0b0263 = null;
        view7f0b00a7.setOnClickListener(null);
        view7f0b00a7 = null;
        view7f0b0165.setOnClickListener(null);
        view7f0b0165 = null;
        view7f0b0166.setOnClickListener(null);
        view7f0b0166 = null;
    }
}
