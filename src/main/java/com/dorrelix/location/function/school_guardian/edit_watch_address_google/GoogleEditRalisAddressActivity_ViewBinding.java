/*
 * Binds views from GoogleEditRalisAddressActivity's layout to the activity's fields, connects the
 * two zoom images to setLocationGradeAdd and setLocationGradeReduction, and undoes all of it in
 * unbind. The one-argument constructor searches the activity window's decor view and passes it to
 * the two-argument constructor, which looks up each id and casts it to the field's type. unbind
 * clears the fields and removes both click listeners. The activity's content view must already be
 * set when the binding is created, and unbind works only once.
 */
package com.dorrelix.location.function.school_guardian.edit_watch_address_google;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrelix.location.R;
import com.lk.baselibrary.customview.ClearEditText;

/**
 * 编辑地址
 */
public class GoogleEditRalisAddressActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, so a second unbind throws.
     */
    private GoogleEditRalisAddressActivity target;

    /**
     * Kept only so unbind can remove the click listener from the zoom-in image; the next field
     * does the same for the zoom-out image.
     */
    private View view44cd;

    private View view9183;

    @UiThread
    public GoogleEditRalisAddressActivity_ViewBinding(GoogleEditRalisAddressActivity target) {
        // The whole window decor view is searched, so setContentView must already have run or the
        // required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoogleEditRalisAddressActivity_ViewBinding(final GoogleEditRalisAddressActivity target, View source) {
        this.target = target;

        // The lookup throws if the id is missing or the view has the wrong type; the quoted text
        // names the field in that error.
        target.llSearchBar = Utils.findRequiredViewAsType(source, R.id.search_bar_ll, "field 'llSearchBar'", LinearLayout.class);
        target.controlMapLL = Utils.findRequiredViewAsType(source, R.id.ll_controlmap, "field 'controlMapLL'", LinearLayout.class);
        target.lLRaduisSeek = Utils.findRequiredViewAsType(source, R.id.ll_radius_seek, "field 'lLRaduisSeek'", LinearLayout.class);
        target.cancelTv = Utils.findRequiredViewAsType(source, R.id.tv_cancel_search, "field 'cancelTv'", TextView.class);
        target.clearEditText = Utils.findRequiredViewAsType(source, R.id.cet_search_address, "field 'clearEditText'", ClearEditText.class);
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.radius_seekbar, "field 'seekBar'", SeekBar.class);
        target.tvShowRadius = Utils.findRequiredViewAsType(source, R.id.tv_show_radius, "field 'tvShowRadius'", TextView.class);
        // The view is found and cast in two steps because it is both stored in a field and given a
        // listener; the description names both for errors.
        View view = Utils.findRequiredView(source, R.id.iv_search_address_add, "field 'ivAddZoom' and method 'setLocationGradeAdd'");
        target.ivAddZoom = Utils.castView(view, R.id.iv_search_address_add, "field 'ivAddZoom'", ImageView.class);
        view44cd = view;
        // ButterKnife's debouncing listener filters rapid repeated clicks, so one quick double tap
        // runs the zoom method once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setLocationGradeAdd();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_search_address_subtract, "field 'ivSubtractZoom' and method 'setLocationGradeReduction'");
        target.ivSubtractZoom = Utils.castView(view, R.id.iv_search_address_subtract, "field 'ivSubtractZoom'", ImageView.class);
        view9183 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setLocationGradeReduction();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GoogleEditRalisAddressActivity target = this.target;
        // Clearing target first makes any later unbind fail here before it reaches the
        // already-nulled view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llSearchBar = null;
        target.controlMapLL = null;
        target.lLRaduisSeek = null;
        target.cancelTv = null;
        target.clearEditText = null;
        target.seekBar = null;
        target.tvShowRadius = null;
        target.ivAddZoom = null;
        target.ivSubtractZoom = null;

        // The listeners are removed so the views stop holding the anonymous listeners, which
        // reference the activity.
        view44cd.setOnClickListener(null);
        view44cd = null;
        view9183.setOnClickListener(null);
        view9183 = null;
    }
}
