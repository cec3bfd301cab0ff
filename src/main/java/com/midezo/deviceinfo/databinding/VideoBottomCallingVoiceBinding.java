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
 * Holds the handFree, silence and cancel buttons of video_bottom_calling_voice and two ints,
 * phoneStatus and phoneType, each with its own abstract setter.
 */
public abstract class VideoBottomCallingVoiceBinding extends ViewDataBinding {
  /**
   * The button fields are final and non-null because each is resolved by id when the layout is
   * bound.
   */
  @NonNull
  public final VideoButtonView handFree;

  @NonNull
  public final VideoButtonView silence;

  @NonNull
  public final VideoButtonView cancel;

  @Bindable
  protected int mPhoneStatus;

  @Bindable
  protected int mPhoneType;

  protected VideoBottomCallingVoiceBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, VideoButtonView handFree, VideoButtonView silence, VideoButtonView cancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.handFree = handFree;
    this.silence = silence;
    this.cancel = cancel;
  }
  public abstract void setPhoneStatus(int phoneStatus);

  public abstract void setPhoneType(int phoneType);

  /**
   * Both getters return the fields as the subclass last stored them; each starts at 0 until its
   * setter runs.
   */
  public int getPhoneType() {
    return mPhoneType;
  }

  public int getPhoneStatus() {
    return mPhoneStatus;
  }

  @NonNull
  public static VideoBottomCallingVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VideoBottomCallingVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return (VideoBottomCallingVoiceBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.video_bottom_calling_voice, root, attachToRoot, component);
  }

  @NonNull
  public static VideoBottomCallingVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VideoBottomCallingVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is passed, so the layout params on the layout's root are not applied; attach the
    // returned root yourself.
    return (VideoBottomCallingVoiceBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.video_bottom_calling_voice, null, false, component);
  }

  public static VideoBottomCallingVoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static VideoBottomCallingVoiceBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast holds only for a view inflated from video_bottom_calling_voice.
    return (VideoBottomCallingVoiceBinding)bind(component, view, R.layout.video_bottom_calling_voice);
  }
}
