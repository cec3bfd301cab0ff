/*
 * Declares the view holder for the video_bottom_calling layout. It exposes the layout's two
 * VideoButtonView controls as cancel and toVoice and holds one bindable int, phoneStatus. The
 * static inflate and bind methods go through DataBindingUtil with R.layout.video_bottom_calling
 * and cast the result, while the subclass implements setPhoneStatus. In the activity_video binding
 * this layout is included as callVideo, which is handed the parent's phoneStatus on each pass that
 * sees a status change.
 */
package com.midezo.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.activity.video_call.tihu.VideoButtonView;

public abstract class VideoBottomCallingBinding extends ViewDataBinding {
  @NonNull
  public final VideoButtonView cancel;

  @NonNull
  public final VideoButtonView toVoice;

  /**
   * Read by getPhoneStatus and written only by the subclass setter, which the including binding
   * calls with its own phoneStatus.
   */
  @Bindable
  protected int mPhoneStatus;

  protected VideoBottomCallingBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, VideoButtonView cancel, VideoButtonView toVoice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.toVoice = toVoice;
  }

  public abstract void setPhoneStatus(int phoneStatus);

  public int getPhoneStatus() {
    return mPhoneStatus;
  }

  @NonNull
  public static VideoBottomCallingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VideoBottomCallingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // attachToRoot controls whether the inflated tree is added to root. The shorter overloads pass
    // DataBindingUtil's default component.
    return (VideoBottomCallingBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.video_bottom_calling, root, attachToRoot, component);
  }

  @NonNull
  public static VideoBottomCallingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VideoBottomCallingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (VideoBottomCallingBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.video_bottom_calling, null, false, component);
  }

  public static VideoBottomCallingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static VideoBottomCallingBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (VideoBottomCallingBinding)bind(component, view, R.layout.video_bottom_calling);
  }
}
