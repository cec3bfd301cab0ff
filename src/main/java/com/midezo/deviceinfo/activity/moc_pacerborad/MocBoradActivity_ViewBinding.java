/*
 * Finds the activity's views by id, assigns them to its fields and routes clicks on three views to
 * its onViewClick; unbind reverses all of this. Construct it on the UI thread after the layout is
 * set, because every lookup is required and fails if the view is absent. The three clickable views
 * are also held here so unbind can detach their listeners.
 */
package com.midezo.deviceinfo.activity.moc_pacerborad;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;
import com.lk.baselibrary.customview.StatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MocBoradActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind; a null value marks the bindings as released, so a second unbind call
     * fails.
     */
    private MocBoradActivity target;

    private View view2131298204;
    private View view2131297070;
    private View view2131297018;

    @UiThread
    public MocBoradActivity_ViewBinding(MocBoradActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's content
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MocBoradActivity_ViewBinding(final MocBoradActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup: if the id is missing or the view is not a RecyclerView, Utils throws,
        // and the quoted text names the field in the message.
        target.mocBoradRecy = Utils.findRequiredViewAsType(source, R.id.rv_moc_board, "field 'mocBoradRecy'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ll_moctype, "field 'llMocType' and method 'onViewClick'");
        target.llMocType = Utils.castView(view, R.id.ll_moctype, "field 'llMocType'", LinearLayout.class);
        view2131298204 = view;
        // The debouncing listener suppresses rapid repeat clicks; all three clickable views share
        // onViewClick, which receives the clicked view and must tell them apart itself.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.textView = Utils.findRequiredViewAsType(source, R.id.tv_moctype_text, "field 'textView'", TextView.class);
        target.slRefreshMocBorad = Utils.findRequiredViewAsType(source, R.id.srfl_mocborad, "field 'slRefreshMocBorad'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_moc_return, "field 'llMocReturn' and method 'onViewClick'");
        target.llMocReturn = Utils.castView(view, R.id.ll_moc_return, "field 'llMocReturn'", LinearLayout.class);
        view2131297070 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.statusView = Utils.findRequiredViewAsType(source, R.id.sv_ranking_moc_borad, "field 'statusView'", StatusView.class);
        // Bound for its click only; the activity has no field for this view.
        view = Utils.findRequiredView(source, R.id.iv_borad_return, "method 'onViewClick'");
        view2131297018 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MocBoradActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a repeated call hits the check above.
        this.target = null;

        target.mocBoradRecy = null;
        target.llMocType = null;
        target.textView = null;
        target.slRefreshMocBorad = null;
        target.llMocReturn = null;
        target.statusView = null;

        // Removing the listeners drops the anonymous listeners, each of which holds a reference to
        // the activity.
        view2131298204.setOnClickListener(null);
        view2131298204 = null;
        view2131297070.setOnClickListener(null);
        view2131297070 = null;
        view2131297018.setOnClickListener(null);
        view2131297018 = null;
    }
}
