/*
 * Feeds a list of Rails items into a RecyclerView, one WatchOptionHolder per item, and keeps a
 * position-keyed map of switch states that every holder receives when bound. Callers set the
 * status, edit and delete listeners, and onBindViewHolder hands them to each holder. The switch
 * map is filled with false values when the first holder is created and is later changed only
 * through updateStatusMap, so a holder can read a row's switch from the map rather than from a
 * recycled view.
 */
package com.dorrelix.location.function.school_guardian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrelix.location.R;
import com.dorrelix.location.bean.Rails;
import com.dorrelix.location.function.school_guardian.list.WatchOptionHolder;
import com.lk.baselibrary.utils.LogUtil;

import java.util.HashMap;
import java.util.List;

/**
 * 手表点选列表适配器
 */
public class ChildWatch2Adapter extends RecyclerView.Adapter<WatchOptionHolder> {
    private List<Rails> railsList;
    private Context context;

    private WatchOptionHolder.OnStatusBtnClickListener statusBtnClickListener;
    private WatchOptionHolder.OnEditBtnClickListener editBtnClickListener;
    private WatchOptionHolder.OnDeleteBtnClickListener deleteBtnClickListener;
    /**
     * Keys are adapter positions, not item ids, and the same map instance is passed to every
     * holder.
     */
    private HashMap<Integer, Boolean> statusMap;//记录每个holder中的开关状态(防止错乱)

    public void setStatusBtnClickListener(WatchOptionHolder.OnStatusBtnClickListener statusBtnClickListener) {
        this.statusBtnClickListener = statusBtnClickListener;
    }

    public void setEditBtnClickListener(WatchOptionHolder.OnEditBtnClickListener editBtnClickListener) {
        this.editBtnClickListener = editBtnClickListener;
    }

    public void setDeleteBtnClickListener(WatchOptionHolder.OnDeleteBtnClickListener deleteBtnClickListener) {
        this.deleteBtnClickListener = deleteBtnClickListener;
    }

    public ChildWatch2Adapter(List<Rails> railsList, Context context) {
        this.railsList = railsList;
        this.context = context;
    }

    public ChildWatch2Adapter() {
    }

    /**
     * 初始化值
     */
    private void initStatusMap() {
        statusMap = new HashMap<>();
        if (railsList != null) {
            for (int i = 0; i < railsList.size(); i++) {
                statusMap.put(i, false);
            }
        }
    }

    @Override
    public WatchOptionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Replaces any context from the constructor with the parent's, so an adapter built with
        // the no-argument constructor still has a context for its holders.
        context = parent.getContext();
        // The map is built once, when the first holder is created, with all entries set to false.
        if (statusMap == null) {
            initStatusMap();
        }
        WatchOptionHolder holder = new WatchOptionHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.module_location_itemr_rails, parent, false), context);
        return holder;
    }

    @Override
    public void onBindViewHolder(WatchOptionHolder holder, int position) {
        LogUtil.d("RailsHolder", railsList.get(position).toString());
        // Null listeners are skipped, so they are never passed to the holder.
        if (editBtnClickListener != null) {
            holder.setOnEditBtnClickListener(editBtnClickListener);
        }
        if (deleteBtnClickListener != null) {
            holder.setOnDeleteBtnClickListener(deleteBtnClickListener);
        }
        if (statusBtnClickListener != null) {
            holder.setOnStatusBtnClickListener(statusBtnClickListener);
        }
        holder.bindData(statusMap, railsList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return railsList == null ? 0 : railsList.size();
    }


    /**
     * Swaps the list reference only: no change notification is sent, and statusMap keeps the
     * entries built from the earlier list.
     */
    public void setData(List<Rails> list) {
        railsList = list;
    }

    /**
     * 更新状态值
     *
     * @param position
     * @param switchOpen
     */
    public void updateStatusMap(int position, boolean switchOpen) {
        statusMap.put(position, switchOpen);
    }
}
