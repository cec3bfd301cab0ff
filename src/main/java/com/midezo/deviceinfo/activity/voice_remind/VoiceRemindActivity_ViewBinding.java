/*
 * Binds the activity's list and status-view fields to views found by id, and clears them again on
 * unbind. The one-argument constructor searches the window's decor view, so the content view must
 * already be set. A missing id or a view of the wrong type makes findRequiredViewAsType throw.
 */
package com.midezo.deviceinfo.activity.voice_remind;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;
import com.lk.baselibrary.customview.StatusView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class VoiceRemindActivity_ViewBinding implements Unbinder {
    private VoiceRemindActivity target;

    @UiThread
    public VoiceRemindActivity_ViewBinding(VoiceRemindActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VoiceRemindActivity_ViewBinding(VoiceRemindActivity target, View source) {
        this.target = target;

        target.mSwipeMenuRecyclerView = Utils.findRequiredViewAsType(source, R.id.voice_remind_smrv,
                "field 'mSwipeMenuRecyclerView'", SwipeMenuRecyclerView.class);
        target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view,
                "field 'statusView'", StatusView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VoiceRemindActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a second unbind throws instead of running again.
        // Nulling the fields drops the activity's references to its views.
        this.target = null;

        target.mSwipeMenuRecyclerView = null;
        target.statusView = null;
    }
}
