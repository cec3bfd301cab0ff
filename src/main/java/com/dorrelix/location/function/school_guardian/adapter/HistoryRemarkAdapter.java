/*
 * Shows saved HistoryRemark entries as rows with a remark name and an optional detailed address,
 * and reports the position of a tapped row to an OnRemarkItemClick listener. Rows are inflated
 * with the context given to the constructor. refresh swaps in a new list and clear empties the
 * current one, and both redraw every row.
 */
package com.dorrelix.location.function.school_guardian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrelix.location.R;
import com.dorrelix.location.R2;
import com.lk.baselibrary.dao.HistoryRemark;

import java.util.List;

public class HistoryRemarkAdapter extends RecyclerView.Adapter<HistoryRemarkAdapter.HrViewHolder> {

    private Context context;
    private List<HistoryRemark> historyRemarkList;

    public void setOnRemarkItemClick(OnRemarkItemClick onRemarkItemClick) {
        this.onRemarkItemClick = onRemarkItemClick;
    }

    private OnRemarkItemClick onRemarkItemClick;

    public HistoryRemarkAdapter(Context context, List<HistoryRemark> historyRemarkList) {
        this.context = context;
        this.historyRemarkList = historyRemarkList;
    }

    public HistoryRemarkAdapter() {

    }

    @Override
    public HrViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HrViewHolder(LayoutInflater.from(context).inflate(R.layout.remark_search_item, parent, false));
    }

    @Override
    public void onBindViewHolder(HrViewHolder holder, final int position) {
        // An empty or missing list leaves the holder untouched.
        if (historyRemarkList == null || historyRemarkList.size() == 0) {
            return;
        }
        holder.tvRemark.setText(historyRemarkList.get(position).getAdTipName());
        // Hiding the address first and showing it only for a non-empty address stops a recycled
        // row from showing the previous item's address.
        holder.llAddress.setVisibility(View.GONE);
        if (historyRemarkList.get(position).getDeticalAddress() == null || historyRemarkList.get(position).getDeticalAddress().equals("")) {
            holder.llAddress.setVisibility(View.GONE);
        } else {
            holder.llAddress.setVisibility(View.VISIBLE);
            holder.tvAddress.setText(historyRemarkList.get(position).getDeticalAddress());
        }
        // The listener captures the position at bind time, so the index it passes on is the one
        // the row had when it was last bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRemarkItemClick != null) {
                    onRemarkItemClick.remarkItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return historyRemarkList == null ? 0 : historyRemarkList.size();
    }

    public class HrViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.tv_remark)
        TextView tvRemark;
        @BindView(R2.id.ll_search_address)
        LinearLayout llAddress;
        @BindView(R2.id.tv_search_address)
        TextView tvAddress;

        public HrViewHolder(View view) {
            super(view);
            // Fills the three fields from view, using the ids in their BindView annotations.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Keeps a reference to rList, so later changes to that list appear on the next redraw.
     */
    public void refresh(List<HistoryRemark> rList) {
        this.historyRemarkList = rList;
        notifyDataSetChanged();
    }

    public void clear() {
        // Empties the list in place, so the list object the caller handed in is emptied too.
        historyRemarkList.clear();
        notifyDataSetChanged();
    }

    public interface OnRemarkItemClick {
        void remarkItemClick(int pos);
    }
}
