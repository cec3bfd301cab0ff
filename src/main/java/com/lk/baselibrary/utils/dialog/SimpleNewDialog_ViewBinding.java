/*
 * Connects a SimpleNewDialog to its layout. Four views are found by id and assigned to the
 * dialog's fields, and the confirm and cancel views get debounced listeners that call sureEvent
 * and cancelEvent. unbind runs once: it nulls the dialog's fields and removes both listeners
 * through the two stored View references.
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

public class SimpleNewDialog_ViewBinding implements Unbinder {
    private SimpleNewDialog target;

    private View view7f0b00b9;
    private View view7f0b00ba;

    @UiThread
    public SimpleNewDialog_ViewBinding(SimpleNewDialog target) {
        // Uses the window's decor view as the lookup root, so this constructor needs the dialog
        // content set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SimpleNewDialog_ViewBinding(final SimpleNewDialog target, View source) {
        this.target = target;

        View view;
        target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_simple_dialog, "field 'tv_detail'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_simple_dialog_title, "field 'tv_title'", TextView.class);
        // The same view serves as both the bound field and the click source. castView checks that
        // it is a FilletButton and throws with the field name if it is not.
        view = Utils.findRequiredView(source, R.id.f_simple_dialog_sure, "field 'tv_sure' and method 'sureEvent'");
        target.tv_sure = Utils.castView(view, R.id.f_simple_dialog_sure, "field 'tv_sure'", FilletButton.class);
        view7f0b00ba = view;
        // Debouncing drops clicks that arrive before the listener's reset runs on the main thread,
        // so one tap yields one sureEvent.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sureEvent();
            }
        });
        view = Utils.findRequiredView(source, R.id.f_simple_dialog_cancel, "field 'tv_cancel' and method 'cancelEvent'");
        // The cancel view is kept as a plain View, so no cast is needed.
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
        SimpleNewDialog target = this.target;
        // A repeated unbind throws, which makes double cleanup visible.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_detail = null;
        target.tv_title = null;
        target.tv_sure = null;
        target.tv_cancel = null;

        // Listeners are removed so the views no longer reference the dialog.
        view7f0b00ba.setOnClickListener(null);
        view7f0b00ba = null;
        view7f0b00b9.setOnClickListener(null);
        view7f0b00b9 = null;
    }
}
