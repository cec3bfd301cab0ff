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

/**
 * Holds the pickup and refuse buttons of video_bottom_calling_from_voice and an int phoneStatus;
 * the subclass decides what setting it does.
 */
public abstract class VideoBottomCallingFromVoiceBinding extends ViewDataBinding {
  /**
   * The button fields are final and non-null because each is resolved by id when the layout is
   * bound.
   */
  @NonNull
  public final VideoButtonView pickup;

  @NonNull
  public final VideoButtonView refuse;

  @Bindable
  protected int mPhoneStatus;

  protected VideoBottomCallingFromVoiceBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, VideoButtonView pickup, VideoButtonView refuse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pickup = pickup;
    this.refuse = refuse;
  }
  public abstract void setPhoneStatus(int phoneStatus);

  /**
   * Returns the field as the subclass last stored it; it starts at 0.
   */
  public int getPhoneStatus() {
    return mPhoneStatus;
  }

  @NonNull
  public static VideoBottomCallingFromVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VideoBottomCallingFromVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return (VideoBottomCallingFromVoiceBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.video_bottom_calling_from_voice, root, attachToRoot, component);
  }

  @NonNull
  public static VideoBottomCallingFromVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VideoBottomCallingFromVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is passed, so the layout params on the layout's root are not applied; attach the
    // returned root yourself.
    return (VideoBottomCallingFromVoiceBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.video_bottom_calling_from_voice, null, false, component);
  }

  public static VideoBottomCallingFromVoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static VideoBottomCallingFromVoiceBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast holds only for a view inflated from video_bottom_calling_from_voice.
    return (VideoBottomCallingFromVoiceBinding)bind(component, view, R.layout.video_bottom_calling_from_voice);
  }
}
