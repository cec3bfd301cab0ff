/*
 * Connects a SimpleDialog to its layout. It finds four views by id, stores them in the dialog's
 * package-visible fields, and wires the confirm and cancel views to sureEvent and cancelEvent.
 * unbind reverses this once: it clears the fields and detaches both listeners. The two View fields
 * hold the clickable views only so unbind can reach them.
 */
package com.lk.baselibrary.utils.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lk.baselibrary.R;
import com.lk.baselibrary.customview.FilletButton;

public class SimpleDialog_ViewBinding implements Unbinder {
    private SimpleDialog target;

    private View view7f0b00b9;
    private View view7f0b00ba;

    @UiThread
    public SimpleDialog_ViewBinding(SimpleDialog target) {
        // With no explicit root, views are looked up under the dialog window's decor view, so the
        // dialog's content must already be in place.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SimpleDialog_ViewBinding(final SimpleDialog target, View source) {
        this.target = target;

        View view;
        // These lookups throw when an id is missing or has the wrong type, and the message names
        // the field, so a layout mismatch fails at bind time.
        target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_simple_dialog, "field 'tv_detail'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_simple_dialog_title, "field 'tv_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.f_simple_dialog_sure, "field 'tv_sure' and method 'sureEvent'");
        target.tv_sure = Utils.castView(view, R.id.f_simple_dialog_sure, "field 'tv_sure'", FilletButton.class);
        view7f0b00ba = view;
        // The debouncing listener ignores further clicks until its reset has been posted back to
        // the main thread, so a quick double tap calls sureEvent once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sureEvent();
            }
        });
        view = Utils.findRequiredView(source, R.id.f_simple_dialog_cancel, "field 'tv_cancel' and method 'cancelEvent'");
        target.tv_cancel = view;
        view7f0b00b9 = view;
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
        SimpleDialog target = this.target;
        // Calling unbind a second time throws instead of silently repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_detail = null;
        target.tv_title = null;
        target.tv_sure = null;
        target.tv_cancel = null;

        // Detaching the listeners releases the anonymous classes that hold the dialog.
        view7f0b00ba.setOnClickListener(null);
        view7f0b00ba = null;
        view7f0b00b9.setOnClickListener(null);
        view7f0b00b9 = null;
    }
}
