/*
 * Binds the views of a GoogleLocusMapFragment to its fields and wires its click handlers, then
 * releases them again. The constructor looks up each required view by id under source, casts it to
 * the field's type and assigns it on the target. It also attaches debounced click listeners that
 * call back into the fragment. The three clickable views are kept in this object so that unbind
 * can detach their listeners. unbind may run only once per binding: a second call throws.
 */
package com.dorrelix.location.function.track.google;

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
import com.dorrelix.location.function.track.BezierView;

/**
 * GoogleLocusMapFragment 的 ButterKnife 绑定类
 */
public class GoogleLocusMapFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null and uses that to detect a repeated call.
     */
    private GoogleLocusMapFragment target;
    /**
     * Clickable views are held here, not read back from the fragment, because the grade add and
     * subtract views have no fragment field at all.
     */
    private View cardPlayHistoryView;
    private View gradeAddView;
    private View gradeSubtractView;

    @UiThread
    public GoogleLocusMapFragment_ViewBinding(final GoogleLocusMapFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent under source or the view has another
        // type; the quoted description names the field in that error.
        target.tvPointLocalMsg = Utils.findRequiredViewAsType(source, R.id.tv_point_loca_msg, "field 'tvPointLocalMsg'", TextView.class);
        target.ivPointLocalType = Utils.findRequiredViewAsType(source, R.id.iv_point_local_type, "field 'ivPointLocalType'", ImageView.class);
        target.locusBezierView = Utils.findRequiredViewAsType(source, R.id.locus_bezier, "field 'locusBezierView'", BezierView.class);
        target.rlLocusMessage = Utils.findRequiredViewAsType(source, R.id.rl_locus_message, "field 'rlLocusMessage'", RelativeLayout.class);
        View view;
        // Lookup and cast are split because this one view is both a field and a click source; the
        // description names both so a failure points at either use.
        view = Utils.findRequiredView(source, R.id.card_play_history, "field 'cardPlayHistory' and method 'onPlayClick'");
        target.cardPlayHistory = Utils.castView(view, R.id.card_play_history, "field 'cardPlayHistory'", CardView.class);
        cardPlayHistoryView = view;
        // The anonymous listener captures target, so it keeps the fragment reachable until unbind
        // removes it; debouncing drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPlayClick(p0);
            }
        });
        target.ivHistoryPlay = Utils.findRequiredViewAsType(source, R.id.iv_history_play, "field 'ivHistoryPlay'", ImageView.class);
        target.tvLocus = Utils.findRequiredViewAsType(source, R.id.tv_locus_type, "field 'tvLocus'", TextView.class);
        // Only a listener is bound here, no fragment field, so gradeAddView is the only reference
        // kept for unbinding.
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

        // The string comes from source's context, so source must belong to a context that carries
        // this resource.
        Context context = source.getContext();
        target.mStrLoadingLocation = context.getResources().getString(R.string.module_location_loading);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoogleLocusMapFragment target = this.target;
        // Read, check and clear in this order, so a second unbind fails loudly instead of nulling
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPointLocalMsg = null;
        target.ivPointLocalType = null;
        target.locusBezierView = null;
        target.rlLocusMessage = null;
        target.cardPlayHistory = null;
        target.ivHistoryPlay = null;
        target.tvLocus = null;

        // Clearing the listeners breaks the views' references to the fragment through the captured
        // target.
        cardPlayHistoryView.setOnClickListener(null);
        cardPlayHistoryView = null;
        gradeAddView.setOnClickListener(null);
        gradeAddView = null;
        gradeSubtractView.setOnClickListener(null);
        gradeSubtractView = null;
    }
}
