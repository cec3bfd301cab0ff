/*
 * Implements the activity_video binding. Construction maps the inflated tree into twelve slots,
 * and each setter stores its value, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later snapshots and clears those bits and derives boolean conditions from
 * phoneType and phoneStatus. It turns them into VISIBLE or GONE for eight views or included roots,
 * forwards phoneStatus to all five included bindings and phoneType to voiceContainer, then runs
 * each included binding. Bits 0x1 to 0x10 track the included bindings, 0x20 phoneType, 0x40
 * phoneStatus and 0x80 a full invalidation; higher bits live only in the local copy during one
 * pass.
 */
package com.midezo.deviceinfo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.midezo.deviceinfo.BR;

public class ActivityVideoBindingImpl extends ActivityVideoBinding {

    /**
     * Describes the five layouts included in the root (slot 0). Each name goes to the slot at the
     * same position in the second array and is bound with the layout id at that position in the
     * third. So video_bottom_calling lands in slot 4 and video_bottom_calling_voice in slot 8. The
     * size 12 matches the slot count passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"video_bottom_calling", "video_bottom_calling_from", "video_bottom_calling_from_voice", "video_bottom_calling_pickup", "video_bottom_calling_voice"},
            new int[] {4, 5, 6, 7, 8},
            new int[] {com.midezo.deviceinfo.R.layout.video_bottom_calling,
                com.midezo.deviceinfo.R.layout.video_bottom_calling_from,
                com.midezo.deviceinfo.R.layout.video_bottom_calling_from_voice,
                com.midezo.deviceinfo.R.layout.video_bottom_calling_pickup,
                com.midezo.deviceinfo.R.layout.video_bottom_calling_voice});
        // from_icon, name_tv and time_tv are found by id and fill slots 9 to 11. Slots 1 to 3
        // (centerLl, decodeSurfaceView, surfaceView) are not listed here and are located through
        // their layout tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.midezo.deviceinfo.R.id.from_icon, 9);
        sViewsWithIds.put(com.midezo.deviceinfo.R.id.name_tv, 10);
        sViewsWithIds.put(com.midezo.deviceinfo.R.id.time_tv, 11);
    }
    /**
     * The root ConstraintLayout from slot 0, kept so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns twelve slots holding views or included
        // bindings. The private constructor then casts them by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of local observed fields, matching ids 0 to 4 in onFieldChange. Slot
        // order differs from parameter order and follows the sIncludes table: ringVideo comes from
        // slot 5 while pickupVideo comes from slot 7.
        super(bindingComponent, root, 5
            , (com.midezo.deviceinfo.databinding.VideoBottomCallingBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (com.welmelin.video.ui.widget.TouchMoveVideoSurfaceView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (com.midezo.deviceinfo.databinding.VideoBottomCallingPickupBinding) bindings[7]
            , (com.midezo.deviceinfo.databinding.VideoBottomCallingFromBinding) bindings[5]
            , (com.midezo.deviceinfo.databinding.VideoBottomCallingFromVoiceBinding) bindings[6]
            , (com.welmelin.video.ui.widget.TouchMoveVideoSurfaceView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (com.midezo.deviceinfo.databinding.VideoBottomCallingVoiceBinding) bindings[8]
            );
        // Clears the tags on the views that were located by tag, so their tag property reads null
        // after binding.
        this.centerLl.setTag(null);
        this.decodeSurfaceView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.surfaceView.setTag(null);
        setRootTag(root);
        // Marks everything dirty and requests a rebind, so the first pass sets every visibility
        // and pushes the default zero of both ints into the included bindings. With type 0 and
        // status 0, every conditional view and included root starts GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them. 0x80 alone falls inside the
                // 0xe0, 0xc0 and 0xa0 masks used in executeBindings, so it forces every branch
                // there. Each included binding is invalidated too before a single rebind is
                // requested.
                mDirtyFlags = 0x80L;
        }
        callVideo.invalidateAll();
        ringVideo.invalidateAll();
        ringVoice.invalidateAll();
        pickupVideo.invalidateAll();
        voiceContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or any of the five included bindings has unexecuted
        // flags. The lock covers only this binding's own field.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (callVideo.hasPendingBindings()) {
            return true;
        }
        if (ringVideo.hasPendingBindings()) {
            return true;
        }
        if (ringVoice.hasPendingBindings()) {
            return true;
        }
        if (pickupVideo.hasPendingBindings()) {
            return true;
        }
        if (voiceContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable by its BR id. The cast unboxes an Integer, so a null variable throws
        // NullPointerException and a non-Integer throws ClassCastException. Unknown ids return
        // false and change nothing.
        boolean variableSet = true;
        if (BR.phoneType == variableId) {
            setPhoneType((int) variable);
        }
        else if (BR.phoneStatus == variableId) {
            setPhoneStatus((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPhoneType(int PhoneType) {
        this.mPhoneType = PhoneType;
        synchronized(this) {
            // Bit 0x20 falls in the 0xe0 and 0xa0 masks, so the next pass recomputes visibilities
            // and forwards phoneType to voiceContainer. It is outside 0xc0, so phoneStatus is not
            // re-sent.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.phoneType);
        // Property observers are told first; requestRebind then schedules executeBindings rather
        // than running it at once.
        super.requestRebind();
    }
    @Override
    public void setPhoneStatus(int PhoneStatus) {
        this.mPhoneStatus = PhoneStatus;
        synchronized(this) {
            // Bit 0x40 falls in the 0xe0 and 0xc0 masks, so the next pass recomputes visibilities
            // and forwards phoneStatus to all five included bindings, but not phoneType.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.phoneStatus);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to each included binding, so all of them observe under one
        // lifecycle.
        callVideo.setLifecycleOwner(lifecycleOwner);
        ringVideo.setLifecycleOwner(lifecycleOwner);
        ringVoice.setLifecycleOwner(lifecycleOwner);
        pickupVideo.setLifecycleOwner(lifecycleOwner);
        voiceContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps observed-field ids 0 to 4 to callVideo, pickupVideo, ringVideo, ringVoice and
        // voiceContainer in that order. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeCallVideo((com.midezo.deviceinfo.databinding.VideoBottomCallingBinding) object, fieldId);
            case 1 :
                return onChangePickupVideo((com.midezo.deviceinfo.databinding.VideoBottomCallingPickupBinding) object, fieldId);
            case 2 :
                return onChangeRingVideo((com.midezo.deviceinfo.databinding.VideoBottomCallingFromBinding) object, fieldId);
            case 3 :
                return onChangeRingVoice((com.midezo.deviceinfo.databinding.VideoBottomCallingFromVoiceBinding) object, fieldId);
            case 4 :
                return onChangeVoiceContainer((com.midezo.deviceinfo.databinding.VideoBottomCallingVoiceBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCallVideo(com.midezo.deviceinfo.databinding.VideoBottomCallingBinding CallVideo, int fieldId) {
        // Only a change to all properties (BR._all) of the included binding counts: it sets bit
        // 0x1 and returns true. A single-property change returns false and sets nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePickupVideo(com.midezo.deviceinfo.databinding.VideoBottomCallingPickupBinding PickupVideo, int fieldId) {
        // Same rule with bit 0x2; ringVideo, ringVoice and voiceContainer follow with 0x4, 0x8 and
        // 0x10.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRingVideo(com.midezo.deviceinfo.databinding.VideoBottomCallingFromBinding RingVideo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRingVoice(com.midezo.deviceinfo.databinding.VideoBottomCallingFromVoiceBinding RingVoice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVoiceContainer(com.midezo.deviceinfo.databinding.VideoBottomCallingVoiceBinding VoiceContainer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the shared field under the lock. A setter called during this
            // pass sets fresh bits and triggers a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int phoneType = mPhoneType;
        int phoneStatus = mPhoneStatus;

        // view visibilities are derived from phoneType and phoneStatus
        boolean phoneTypeIs1 = false;
        boolean phoneTypeIs2 = false;
        boolean phoneStatusIs1 = false;

        // 0xe0 means phoneType, phoneStatus or a full invalidation changed. The bits ORed into the
        // local copy below record which branch each condition took. Later steps test them to
        // decide whether a given status comparison is needed at all.
        if ((dirtyFlags & 0xe0L) != 0) {
            phoneTypeIs1 = phoneType == 1;
            phoneTypeIs2 = phoneType == 2;
            phoneStatusIs1 = phoneStatus == 1;
            if((dirtyFlags & 0xe0L) != 0) {
                if(phoneTypeIs1) {
                        // With phoneType 1, bits 0x2000, 0x80000 and 0x80000000 later enable the
                        // status==3, status!=0 and status==2 tests.
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x20000000L;
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x10000000L;
                        dirtyFlags |= 0x40000000L;
                }
            }
            if((dirtyFlags & 0xe0L) != 0) {
                if(phoneTypeIs2) {
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x100000000L;
                }
            }
            if((dirtyFlags & 0xe0L) != 0) {
                if(phoneStatusIs1) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
        }

        boolean phoneStatusIs3 = false;
        // 0x1002000 is the type-1 bit or the status-not-1 bit. status==3 feeds type1AndStatus3 and
        // phoneStatusIs1Or3, and the latter already holds when status is 1. Example: type 2 with
        // status 1 sets neither bit, so phoneStatusIs3 stays false, and phoneStatusIs1 still makes
        // the OR true.
        if ((dirtyFlags & 0x1002000L) != 0) {
            phoneStatusIs3 = phoneStatus == 3;
        }
        boolean phoneStatusNot1 = false;
        // Evaluated only when phoneType is 2 (bit 0x200000000), the one case where
        // type2AndStatusNot1 reads it; otherwise it stays false.
        if ((dirtyFlags & 0x200000000L) != 0) {
            phoneStatusNot1 = phoneStatus != 1;
        }

        int ringVoiceVisibility = 0;
        int ringVideoVisibility = 0;
        if ((dirtyFlags & 0xe0L) != 0) {
            boolean type2AndStatus1 = phoneTypeIs2 && phoneStatusIs1;
            boolean type1AndStatus1 = phoneTypeIs1 && phoneStatusIs1;
            if((dirtyFlags & 0xe0L) != 0) {
                if(type2AndStatus1) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            if((dirtyFlags & 0xe0L) != 0) {
                if(type1AndStatus1) {
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                }
            }
            // Example: type 2 with status 1 gives ringVoice VISIBLE and ringVideo GONE; type 1
            // with status 1 gives the reverse.
            ringVoiceVisibility = type2AndStatus1 ? View.VISIBLE : View.GONE;
            ringVideoVisibility = type1AndStatus1 ? View.VISIBLE : View.GONE;
        }

        // phoneStatusIs2 and phoneStatusNot0 are computed only when phoneType is 1 (bits
        // 0x80000000 and 0x80000). Otherwise they stay false, which matches their only uses, both
        // ANDed with phoneTypeIs1.
        boolean phoneStatusIs2 = false;
        if ((dirtyFlags & 0x80000000L) != 0) {
            phoneStatusIs2 = phoneStatus == 2;
        }
        boolean phoneStatusNot0 = false;
        if ((dirtyFlags & 0x80000L) != 0) {
            phoneStatusNot0 = phoneStatus != 0;
        }

        boolean phoneStatusIs1Or3 = false;
        int callVideoVisibility = 0;
        int surfaceViewVisibility = 0;
        int decodeSurfaceViewVisibility = 0;
        int voiceContainerVisibility = 0;
        if ((dirtyFlags & 0xe0L) != 0) {
            boolean type1AndStatus3 = phoneTypeIs1 && phoneStatusIs3;
            boolean type1AndStatusNot0 = phoneTypeIs1 && phoneStatusNot0;
            // True for status 1 or 3; feeds centerLl's visibility below.
            phoneStatusIs1Or3 = phoneStatusIs1 || phoneStatusIs3;
            boolean type1AndStatus2 = phoneTypeIs1 && phoneStatusIs2;
            boolean type2AndStatusNot1 = phoneTypeIs2 && phoneStatusNot1;
            if((dirtyFlags & 0xe0L) != 0) {
                if(type1AndStatus3) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0xe0L) != 0) {
                if(type1AndStatusNot0) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0xe0L) != 0) {
                if(phoneStatusIs1Or3) {
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x400000000L;
                }
            }
            if((dirtyFlags & 0xe0L) != 0) {
                if(type1AndStatus2) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xe0L) != 0) {
                if(type2AndStatusNot1) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            // Example with type 1 and status 2: callVideo GONE, surfaceView VISIBLE because status
            // is not 0, decodeSurfaceView VISIBLE, voiceContainer GONE. With type 1 and status 0,
            // all four are GONE.
            callVideoVisibility = type1AndStatus3 ? View.VISIBLE : View.GONE;
            surfaceViewVisibility = type1AndStatusNot0 ? View.VISIBLE : View.GONE;
            decodeSurfaceViewVisibility = type1AndStatus2 ? View.VISIBLE : View.GONE;
            voiceContainerVisibility = type2AndStatusNot1 ? View.VISIBLE : View.GONE;
        }

        int centerLlVisibility = 0;
        if ((dirtyFlags & 0xe0L) != 0) {
            // centerLl shows for status 1 or 3 with any type, or for type 2 with any status. Type
            // 1 with status 2 therefore hides it.
            boolean centerShown = phoneStatusIs1Or3 || phoneTypeIs2;
            if((dirtyFlags & 0xe0L) != 0) {
                if(centerShown) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            centerLlVisibility = centerShown ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0xe0L) != 0) {
            this.callVideo.getRoot().setVisibility(callVideoVisibility);
            this.centerLl.setVisibility(centerLlVisibility);
            this.decodeSurfaceView.setVisibility(decodeSurfaceViewVisibility);
            // pickupVideo's root reuses decodeSurfaceView's value, so both show exactly when
            // phoneType is 1 and phoneStatus is 2.
            this.pickupVideo.getRoot().setVisibility(decodeSurfaceViewVisibility);
            this.ringVideo.getRoot().setVisibility(ringVideoVisibility);
            this.ringVoice.getRoot().setVisibility(ringVoiceVisibility);
            this.surfaceView.setVisibility(surfaceViewVisibility);
            this.voiceContainer.getRoot().setVisibility(voiceContainerVisibility);
        }
        // 0xc0 (phoneStatus or full invalidation) pushes the status into every included binding; a
        // change to phoneType alone skips this.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.callVideo.setPhoneStatus(phoneStatus);
            this.pickupVideo.setPhoneStatus(phoneStatus);
            this.ringVideo.setPhoneStatus(phoneStatus);
            this.ringVoice.setPhoneStatus(phoneStatus);
            this.voiceContainer.setPhoneStatus(phoneStatus);
        }
        // 0xa0 (phoneType or full invalidation) forwards the type, and voiceContainer is the only
        // included binding that takes it.
        if ((dirtyFlags & 0xa0L) != 0) {
            this.voiceContainer.setPhoneType(phoneType);
        }
        // Runs each included binding's executeBindings in this pass whatever the flags, after the
        // values above have been pushed into them.
        executeBindingsOn(callVideo);
        executeBindingsOn(ringVideo);
        executeBindingsOn(ringVoice);
        executeBindingsOn(pickupVideo);
        executeBindingsOn(voiceContainer);
    }
    /**
     * All ones at field initialization, but the constructor's invalidateAll overwrites it with
     * 0x80 before any pass runs. After construction it is read and written only inside
     * synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
