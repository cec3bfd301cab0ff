/*
 * Binds ChooseCallDialog's buttons in ButterKnife's generated-binding pattern. It finds each
 * button, stores the cancel button in the dialog's field, and installs debouncing click listeners
 * that call the dialog's handlers. The three views are kept as fields so that unbind can detach
 * their listeners and clear everything once.
 */
package com.midezo.deviceinfo.customview;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;

public class ChooseCallDialog_ViewBinding implements Unbinder {
    private ChooseCallDialog target;

    private View cancelCallView;
    private View videoCallView;
    private View voiceCallView;

    @UiThread
    public ChooseCallDialog_ViewBinding(ChooseCallDialog _target) {
        // Searches the dialog window's decor view, so the dialog's content must already be set.
        this(_target, _target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseCallDialog_ViewBinding(ChooseCallDialog _target, View sources) {
        this.target = _target;
        // findRequiredView throws if the id is absent. The description string names the field and
        // method in that error.
        View view = Utils.findRequiredView(sources, R.id.btn_cancel_call, "field 'btnCancelCall' and method 'cancelClick'");
        target.btnCancelCall = (LinearLayout) Utils.castView(view, R.id.btn_cancel_call, "field 'btnCancelCall'", LinearLayout.class);
        cancelCallView = view;
        // A debouncing listener runs the handler once for a quick double tap, so the cancel
        // callback is not sent twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                _target.cancelClick();
            }
        });

        videoCallView = Utils.findRequiredView(sources, R.id.btn_video, "method 'callVideoAction'");
        videoCallView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                _target.callVideoAction();
            }
        });

        voiceCallView = Utils.findRequiredView(sources, R.id.btn_voice, "method 'callVoiceAction'");
        voiceCallView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                _target.callVoiceAction();
            }
        });
    }

    /**
     * target is nulled first, so a second call hits the null check and throws
     * IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        ChooseCallDialog _target = target;
        if (_target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        _target.btnCancelCall = null;

        cancelCallView.setOnClickListener(null);
        cancelCallView = null;
        videoCallView.setOnClickListener(null);
        videoCallView = null;
        voiceCallView.setOnClickListener(null);
        voiceCallView = null;
    }
}
