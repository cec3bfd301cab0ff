package com.midezo.deviceinfo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.midezo.deviceinfo.BR;

/**
 * Binding for the bottom voice-call buttons. The three buttons are handed to the base class, and
 * phoneStatus and phoneType are stored but no view is written from them.
 */
public class VideoBottomCallingVoiceBindingImpl extends VideoBottomCallingVoiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to binding slots. Slot 0 is the root, and slots 1 to 3 are the buttons in
        // the order the super call reads them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.midezo.deviceinfo.R.id.handFree, 1);
        sViewsWithIds.put(com.midezo.deviceinfo.R.id.silence, 2);
        sViewsWithIds.put(com.midezo.deviceinfo.R.id.cancel, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public VideoBottomCallingVoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the slot count: the root plus the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private VideoBottomCallingVoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding tracks, so onFieldChange has
        // nothing to react to.
        super(bindingComponent, root, 0
            , (com.midezo.deviceinfo.activity.video_call.tihu.VideoButtonView) bindings[1]
            , (com.midezo.deviceinfo.activity.video_call.tihu.VideoButtonView) bindings[2]
            , (com.midezo.deviceinfo.activity.video_call.tihu.VideoButtonView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so it can be found again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        else if (BR.phoneType == variableId) {
            setPhoneType((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPhoneStatus(int PhoneStatus) {
        // This only stores the value. It sets no dirty flag and requests no rebind.
        this.mPhoneStatus = PhoneStatus;
    }

    @Override
    public void setPhoneType(int PhoneType) {
        this.mPhoneType = PhoneType;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock, so hasPendingBindings returns false
        // afterwards.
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
