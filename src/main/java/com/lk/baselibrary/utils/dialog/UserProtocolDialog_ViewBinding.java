/*
 * Connects a UserProtocolDialog to its layout. It finds the title, content and two button
 * containers by id, stores them in the dialog's fields, and routes clicks on the containers to
 * sureEvent and cancelEvent. unbind undoes this once, clearing the four fields and both listeners
 * through the stored View references.
 */
package com.lk.baselibrary.utils.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lk.baselibrary.R;

public class UserProtocolDialog_ViewBinding implements Unbinder {
    private UserProtocolDialog target;

    private View view7f0b006b;
    private View view7f0b006d;

    @UiThread
    public UserProtocolDialog_ViewBinding(UserProtocolDialog target) {
        // Looks views up under the dialog window's decor view, which must already contain the
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserProtocolDialog_ViewBinding(final UserProtocolDialog target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if its id is missing, naming the field in the message, so a renamed
        // layout id fails here instead of later as a null field.
        target.tvProtocolTitle = Utils.findRequiredViewAsType(source, R.id.tv_protocol_title, "field 'tvProtocolTitle'", TextView.class);
        target.tvProtocolContent = Utils.findRequiredViewAsType(source, R.id.tv_protocol_content, "field 'tvProtocolContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_argee_ok, "field 'btnArgeeOk' and method 'sureEvent'");
        // castView checks that the clickable container is a LinearLayout and throws otherwise.
        target.btnArgeeOk = Utils.castView(view, R.id.btn_argee_ok, "field 'btnArgeeOk'", LinearLayout.class);
        view7f0b006b = view;
        // Debouncing ignores repeat clicks until the listener's reset reaches the main thread, so
        // a fast double tap sends one sure() to the callback.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sureEvent();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_protocol_cancel, "field 'btnArgeeCancel' and method 'cancelEvent'");
        target.btnArgeeCancel = Utils.castView(view, R.id.btn_protocol_cancel, "field 'btnArgeeCancel'", LinearLayout.class);
        view7f0b006d = view;
        // The same debouncing protects cancel, so cancel() is delivered once before dismissal.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancelEvent();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserProtocolDialog target = this.target;
        // A second unbind throws, because the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvProtocolTitle = null;
        target.tvProtocolContent = null;
        target.btnArgeeOk = null;
        target.btnArgeeCancel = null;

        // Removing the listeners drops the anonymous classes that hold the dialog.
        view7f0b006b.setOnClickListener(null);
        view7f0b006b = null;
        view7f0b006d.setOnClickListener(null);
        view7f0b006d = null;
    }
}
