/*
 * Declares the typed view holder for the activity_video layout. Its public final fields expose the
 * layout's views and five included sub-layout bindings, and two protected ints hold phoneStatus
 * and phoneType. Callers get an instance through the static inflate or bind methods, which
 * delegate to DataBindingUtil and cast the result. The concrete subclass supplies the two setters
 * and turns the values into view visibility. The getters only read the stored fields, so they
 * return whatever the last setter call wrote.
 */
package com.midezo.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midezo.deviceinfo.R;
import com.welmelin.video.ui.widget.TouchMoveVideoSurfaceView;

public abstract class ActivityVideoBinding extends ViewDataBinding {
  @NonNull
  public final VideoBottomCallingBinding callVideo;

  @NonNull
  public final LinearLayout centerLl;

  @NonNull
  public final TouchMoveVideoSurfaceView decodeSurfaceView;

  @NonNull
  public final ImageView fromIcon;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final VideoBottomCallingPickupBinding pickupVideo;

  @NonNull
  public final VideoBottomCallingFromBinding ringVideo;

  @NonNull
  public final VideoBottomCallingFromVoiceBinding ringVoice;

  @NonNull
  public final TouchMoveVideoSurfaceView surfaceView;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final VideoBottomCallingVoiceBinding voiceContainer;

  /**
   * Read by getPhoneStatus and written only by the subclass setter, which also marks the binding
   * dirty so the next binding pass recomputes every visibility.
   */
  @Bindable
  protected int mPhoneStatus;

  @Bindable
  protected int mPhoneType;

  protected ActivityVideoBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, VideoBottomCallingBinding callVideo, LinearLayout centerLl,
      TouchMoveVideoSurfaceView decodeSurfaceView, ImageView fromIcon, TextView nameTv,
      VideoBottomCallingPickupBinding pickupVideo, VideoBottomCallingFromBinding ringVideo,
      VideoBottomCallingFromVoiceBinding ringVoice, TouchMoveVideoSurfaceView surfaceView,
      TextView timeTv, VideoBottomCallingVoiceBinding voiceContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each view handed in by the subclass is stored. The five included bindings are also passed to
    // setContainedBinding, so their rebind requests go through this binding instead of being
    // scheduled on their own.
    this.callVideo = callVideo;
    setContainedBinding(this.callVideo);
    this.centerLl = centerLl;
    this.decodeSurfaceView = decodeSurfaceView;
    this.fromIcon = fromIcon;
    this.nameTv = nameTv;
    this.pickupVideo = pickupVideo;
    setContainedBinding(this.pickupVideo);
    this.ringVideo = ringVideo;
    setContainedBinding(this.ringVideo);
    this.ringVoice = ringVoice;
    setContainedBinding(this.ringVoice);
    this.surfaceView = surfaceView;
    this.timeTv = timeTv;
    this.voiceContainer = voiceContainer;
    setContainedBinding(this.voiceContainer);
  }

  /**
   * The subclass stores the value, flags it dirty and requests a rebind. The new status reaches
   * the views and the included bindings only when the pending bindings execute.
   */
  public abstract void setPhoneStatus(int phoneStatus);

  public int getPhoneStatus() {
    return mPhoneStatus;
  }

  public abstract void setPhoneType(int phoneType);

  public int getPhoneType() {
    return mPhoneType;
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which stays null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast relies on R.layout.activity_video mapping to this binding type. attachToRoot
    // decides whether the inflated tree is added to root.
    return (ActivityVideoBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_video, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and no attachment. No parent layout params apply, and the caller
    // must add the root view itself.
    return (ActivityVideoBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_video, null, false, component);
  }

  public static ActivityVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityVideoBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds an already inflated view, which is expected to be the root of an activity_video
    // layout. The static ViewDataBinding.bind looks up or creates the binding for it.
    return (ActivityVideoBinding)bind(component, view, R.layout.activity_video);
  }
}
