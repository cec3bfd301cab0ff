package com.midezo.deviceinfo.activity.take_photo;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.midezo.deviceinfo.R;
import com.lk.baselibrary.customview.FilletButton;
import com.lk.baselibrary.customview.StatusView;

/**
 * Binds TakePhotoActivity's views and click handlers, and releases them in unbind.
 */
public class TakePhotoActivity_ViewBinding implements Unbinder {
  private TakePhotoActivity target;

  private View viewTakePhoto;

  private View viewTotalSelection;

  @UiThread
  public TakePhotoActivity_ViewBinding(TakePhotoActivity target) {
    // Binds against the decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakePhotoActivity_ViewBinding(final TakePhotoActivity target, View source) {
    this.target = target;

    View view;
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy_take_photo, "field 'recy'", RecyclerView.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", StatusView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.twink_take_photo, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.f_take_photo, "field 'f_take_photo' and method 'takePhoto'");
    target.f_take_photo = Utils.castView(view, R.id.f_take_photo, "field 'f_take_photo'", FilletButton.class);
    viewTakePhoto = view;
    // The debouncing listener drops rapid repeat taps, so takePhoto is not triggered twice by a
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takePhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.f_take_photo2, "field 'f_take_photo2' and method 'totalSelection'");
    target.f_take_photo2 = Utils.castView(view, R.id.f_take_photo2, "field 'f_take_photo2'", FilletButton.class);
    viewTotalSelection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.totalSelection();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TakePhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy = null;
    target.statusView = null;
    target.refreshLayout = null;
    target.f_take_photo = null;
    target.f_take_photo2 = null;

    viewTakePhoto.setOnClickListener(null);
    viewTakePhoto = null;
    viewTotalSelection.setOnClickListener(null);
    viewTotalSelection = null;
  }
}
