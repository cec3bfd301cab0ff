package com.midezo.deviceinfo.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.adpter.MocCountItem2Adapter;
import com.midezo.deviceinfo.bean.StepBean;

import java.util.List;

/**
 * The rest of the step ranking board: the watch's own row, then the devices from the fourth place on.
 */
public class MocOtherItemHolder extends RecyclerView.ViewHolder {

    private final RecyclerView list;
    private MocCountItem2Adapter adapter;

    public MocOtherItemHolder(View itemView) {
        super(itemView);
        list = itemView.findViewById(R.id.rv_moc_list);
    }

    /**
     * Only the first call builds the adapter from the given list. Later lists must go through
     * refresh.
     */
    public void bindData(List<StepBean> others, Context context) {
        if (adapter == null) {
            adapter = new MocCountItem2Adapter(context, others);
            list.setLayoutManager(new LinearLayoutManager(context));
            list.setNestedScrollingEnabled(false);
            list.setAdapter(adapter);
        }
    }

    /**
     * bindData must have run first, because the adapter is null until then.
     */
    public void refresh(List<StepBean> others) {
        adapter.refresh(others);
    }
}
