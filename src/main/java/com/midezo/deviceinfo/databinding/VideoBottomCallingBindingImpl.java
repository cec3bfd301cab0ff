/*
 * Implements the video_bottom_calling binding, which has no included layouts and no observed
 * fields. Construction maps three slots: the root and the two buttons looked up by id. The dirty
 * flags only track whether invalidateAll has run. setPhoneStatus stores the value without marking
 * anything dirty, and executeBindings just clears the flags, so no view in this layout changes
 * when the status changes.
 */
package com.midezo.deviceinfo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.midezo.deviceinfo.BR;

public class VideoBottomCallingBindingImpl extends VideoBottomCallingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // cancel and toVoice are found by id into slots 1 and 2; slot 0 is the root.
        sViewsWithIds.put(com.midezo.deviceinfo.R.id.cancel, 1);
        sViewsWithIds.put(com.midezo.deviceinfo.R.id.toVoice, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public VideoBottomCallingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private VideoBottomCallingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.midezo.deviceinfo.activity.video_call.tihu.VideoButtonView) bindings[1]
            , (com.midezo.deviceinfo.activity.video_call.tihu.VideoButtonView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit ever set here. It keeps hasPendingBindings true until the
                // next executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.phoneStatus == variableId) {
            setPhoneStatus((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPhoneStatus(int PhoneStatus) {
        // Only stores the value: no flag is set and no rebind is requested, so the value is just
        // available to getPhoneStatus.
        this.mPhoneStatus = PhoneStatus;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
