/*
 * Shows a step ranking as a list of ranked groups: row 0 uses a MocTopThreeHolder and row 1 a
 * MocOtherItemHolder, and each is bound with the StepBean list at its position. The view type
 * depends only on the position, not on the data. refresh replaces the outer list and redraws
 * everything.
 */
package com.midezo.deviceinfo.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.bean.StepBean;
import com.midezo.deviceinfo.holder.MocOtherItemHolder;
import com.midezo.deviceinfo.holder.MocTopThreeHolder;

import java.util.List;

public class MocBoradAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<List<StepBean>> rankLists;

    /**
     * View-type ids that getItemViewType returns and onCreateViewHolder switches on.
     */
    private final int MOC_TOPTHREE = 101;
    private final int MOC_OTHERITEM = 102;

    public MocBoradAdapter(Context context, List<List<StepBean>> rankLists) {
        this.context = context;
        this.rankLists = rankLists;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType){
            case MOC_TOPTHREE:
                holder = new MocTopThreeHolder(LayoutInflater.from(context).inflate(R.layout.holder_topthree,parent,false));
                break;
            case MOC_OTHERITEM:
                holder = new MocOtherItemHolder(LayoutInflater.from(context).inflate(R.layout.holder_moclist,parent,false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's class, not the position, selects the bind path; the other-items holder gets
        // the same list through both bindData and refresh.
        if (holder instanceof MocTopThreeHolder){
            List<StepBean> list = rankLists.get(position);
            MocTopThreeHolder moc = (MocTopThreeHolder) holder;
            moc.bindData(list,context);

        }
        if(holder instanceof MocOtherItemHolder){
            MocOtherItemHolder otherItemHolder = (MocOtherItemHolder)holder;
            otherItemHolder.bindData(rankLists.get(position),context);
            otherItemHolder.refresh(rankLists.get(position));
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 maps to the top-three layout and position 1 to the other-items layout; any
        // other position gets the base adapter's default type.
        switch (position){
            case 0:
                return MOC_TOPTHREE;
            case 1:
                return MOC_OTHERITEM;
        }
        return super.getItemViewType(position);
    }

    /**
     * Keeps the given list reference; null empties the view, because getItemCount then returns 0.
     */
    public void refresh(List<List<StepBean>> rankLists){
        this.rankLists = rankLists;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if(rankLists == null){
            return 0;
        }
        return rankLists.size();
    }
}
