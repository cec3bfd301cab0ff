/*
 * Binds the views of a TencentLocationFragment's layout into its fields and wires four card clicks
 * to fragment methods; unbind later clears all of it. The constructor looks up each id under
 * source and fails if a required view is missing or has the wrong type. It also reads the loading
 * message string into the fragment. The four clickable views are kept in this object so unbind can
 * remove their listeners. unbind may run only once, and afterwards the fragment's bound view
 * fields are null.
 */
package com.dorrelix.location.function.track.tencent;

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
import com.tencent.tencentmap.mapsdk.maps.MapView;

public class TencentLocationFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses its null state to detect a second call.
     */
    private TencentLocationFragment target;

    /**
     * These four fields hold the clickable card views so that unbind can detach their listeners
     * after the fragment's own fields have been nulled.
     */
    private View viewCardLocation;

    private View viewCardRadius;

    private View viewCardHistory;

    private View viewCardShuoming;

    @UiThread
    public TencentLocationFragment_ViewBinding(final TencentLocationFragment target, View source) {
        this.target = target;

        View view;
        // Utils.findRequiredView throws an IllegalStateException naming this field when the id is
        // missing under source. A layout change therefore shows up at bind time rather than as a
        // later null.
        target.balnk_v = Utils.findRequiredView(source, R.id.view_fragment, "field 'balnk_v'");
        // findRequiredViewAsType also checks the view's class, so giving the fragment field a
        // different widget type fails here.
        target.ivLocationType = Utils.findRequiredViewAsType(source, R.id.iv_location_type, "field 'ivLocationType'", ImageView.class);
        target.tvLocationProblem = Utils.findRequiredViewAsType(source, R.id.tv_location_problem, "field 'tvLocationProblem'", TextView.class);
        target.tvLoactionMsg = Utils.findRequiredViewAsType(source, R.id.tv_loaction_msg, "field 'tvLoactionMsg'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_wait, "field 'progressBar'", ProgressBar.class);
        // The same view serves as both the cardLocation field and the click target. The
        // description mentions both uses, so an error names each of them.
        view = Utils.findRequiredView(source, R.id.card_btn_location, "field 'cardLocation' and method 'getChildLocation'");
        target.cardLocation = Utils.castView(view, R.id.card_btn_location, "field 'cardLocation'", CardView.class);
        viewCardLocation = view;
        // DebouncingOnClickListener ignores clicks that follow too quickly after one it has
        // accepted, so rapid taps reach getChildLocation once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getChildLocation();
            }
        });
        // The other three cards follow the same pattern: radius calls jump2RailsList, history
        // calls jump2LocusList and shuoming calls jump2ShuomingList.
        view = Utils.findRequiredView(source, R.id.card_btn_radius, "field 'cardRadius' and method 'jump2RailsList'");
        target.cardRadius = Utils.castView(view, R.id.card_btn_radius, "field 'cardRadius'", CardView.class);
        viewCardRadius = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.jump2RailsList();
            }
        });
        view = Utils.findRequiredView(source, R.id.card_btn_history, "field 'cardHistory' and method 'jump2LocusList'");
        target.cardHistory = Utils.castView(view, R.id.card_btn_history, "field 'cardHistory'", CardView.class);
        viewCardHistory = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.jump2LocusList();
            }
        });
        view = Utils.findRequiredView(source, R.id.card_btn_shuoming, "field 'cardShuoming' and method 'jump2ShuomingList'");
        target.cardShuoming = Utils.castView(view, R.id.card_btn_shuoming, "field 'cardShuoming'", CardView.class);
        viewCardShuoming = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.jump2ShuomingList();
            }
        });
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
        target.txMapView = Utils.findRequiredViewAsType(source, R.id.tx_mapview, "field 'txMapView'", MapView.class);
        // The string resource is read through the source view's context, so it follows that
        // context's configuration at bind time.
        target.mStrLoadingLocation = source.getContext().getResources().getString(R.string.module_location_loading);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local before the field is cleared, so the nulling below can
        // still reach the fragment once this binding is marked cleared.
        TencentLocationFragment target = this.target;
        // A second unbind throws instead of passing silently, because target is set to null right
        // after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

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
        target.txMapView = null;

        // Listeners are removed through the kept views rather than the fragment fields, because
        // those fields are already null at this point. Each anonymous listener holds the fragment,
        // so removing it stops the view from keeping the fragment reachable.
        viewCardLocation.setOnClickListener(null);
        viewCardLocation = null;
        viewCardRadius.setOnClickListener(null);
        viewCardRadius = null;
        viewCardHistory.setOnClickListener(null);
        viewCardHistory = null;
        viewCardShuoming.setOnClickListener(null);
        viewCardShuoming = null;
    }
}
