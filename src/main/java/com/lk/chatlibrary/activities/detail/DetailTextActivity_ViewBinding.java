/*
 * Binds DetailTextActivity's detail field to the detail_tv view and clears it again on unbind.
 */
package com.lk.chatlibrary.activities.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lk.chatlibrary.R;

public class DetailTextActivity_ViewBinding implements Unbinder {
    private DetailTextActivity target;

    @UiThread
    public DetailTextActivity_ViewBinding(DetailTextActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DetailTextActivity_ViewBinding(DetailTextActivity target, View source) {
        this.target = target;

        target.detail = Utils.findRequiredViewAsType(source, R.id.detail_tv, "field 'detail'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DetailTextActivity target = this.target;
        // A second unbind throws here, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.detail = null;
    }
}
