package com.dorrelix.location.function.school_guardian.edit_watch_address;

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
import com.amap.api.maps.MapView;

/**
 * Binds the circle fence address picker (AMap).
 */
public class EditRalisAddressActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private EditRalisAddressActivity target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View addZoomView;

  private View subtractZoomView;

  @UiThread
  public EditRalisAddressActivity_ViewBinding(EditRalisAddressActivity target) {
    // Binds against the decor view, so the content view must already be set when this runs; any
    // required view missing from it makes the lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditRalisAddressActivity_ViewBinding(final EditRalisAddressActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.llSearchBar = Utils
        .findRequiredViewAsType(source, R.id.search_bar_ll, "field 'llSearchBar'", LinearLayout.class);
    target.controlMapLL = Utils
        .findRequiredViewAsType(source, R.id.ll_controlmap, "field 'controlMapLL'", LinearLayout.class);
    target.lLRaduisSeek = Utils
        .findRequiredViewAsType(source, R.id.ll_radius_seek, "field 'lLRaduisSeek'", LinearLayout.class);
    target.cancelTv = Utils
        .findRequiredViewAsType(source, R.id.tv_cancel_search, "field 'cancelTv'", TextView.class);
    target.clearEditText = Utils
        .findRequiredViewAsType(source, R.id.cet_search_address, "field 'clearEditText'", ClearEditText.class);
    target.mapView = Utils
        .findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.seekBar = Utils
        .findRequiredViewAsType(source, R.id.radius_seekbar, "field 'seekBar'", SeekBar.class);
    target.tvShowRadius = Utils
        .findRequiredViewAsType(source, R.id.tv_show_radius, "field 'tvShowRadius'", TextView.class);
    // The zoom buttons also keep a plain View reference, so unbind can still detach their click
    // listeners after the activity fields are nulled.
    view = Utils.findRequiredView(source, R.id.iv_search_address_add, "field 'ivAddZoom' and method 'setLocationGradeAdd'");
    // The view is found as a plain View first, so the same reference can take the listener and be
    // kept for unbind.
    target.ivAddZoom = Utils.castView(view, R.id.iv_search_address_add, "field 'ivAddZoom'", ImageView.class);
    addZoomView = view;
    // The debouncing listener ignores taps that arrive before the previous click has finished
    // posting, so a fast double tap zooms one level, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setLocationGradeAdd();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search_address_subtract, "field 'ivSubtractZoom' and method 'setLocationGradeReduction'");
    target.ivSubtractZoom = Utils.castView(view, R.id.iv_search_address_subtract, "field 'ivSubtractZoom'", ImageView.class);
    subtractZoomView = view;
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
    EditRalisAddressActivity target = this.target;
    // A second unbind throws instead of passing silently, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so even if a later step throws, a retry reports the bindings
    // as already cleared.
    this.target = null;

    // After this, the activity's view fields are null, so touching any of them after unbind gives
    // a NullPointerException.
    target.llSearchBar = null;
    target.controlMapLL = null;
    target.lLRaduisSeek = null;
    target.cancelTv = null;
    target.clearEditText = null;
    target.mapView = null;
    target.seekBar = null;
    target.tvShowRadius = null;
    target.ivAddZoom = null;
    target.ivSubtractZoom = null;

    // The anonymous listeners capture target, so they are removed here to stop the buttons holding
    // on to the activity.
    addZoomView.setOnClickListener(null);
    addZoomView = null;
    subtractZoomView.setOnClickListener(null);
    subtractZoomView = null;
  }
}
