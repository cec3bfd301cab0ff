/*
 * RecyclerView adapter that shows each Rails entry in a WatchOptionHolder. It hands every holder
 * the same status, edit and delete listeners and one shared map of per-position checked flags. The
 * list may be null or replaced through setData, and the item count follows it.
 */
package com.dorrelix.location.function.school_guardian.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrelix.location.R;
import com.dorrelix.location.bean.Rails;
import com.lk.baselibrary.utils.LogUtil;

import java.util.HashMap;
import java.util.List;

public class ChildWatch2Adapter extends RecyclerView.Adapter<WatchOptionHolder> {
    /**
     * May be null, in which case getItemCount returns 0.
     */
    private List<Rails> railsList ;
    private Context context;
    private WatchOptionHolder.OnStatusBtnClickListener statusBtnClickListener;
    private WatchOptionHolder.OnEditBtnClickListener editBtnClickListener;
    private WatchOptionHolder.OnDeleteBtnClickListener deleteBtnClickListener;


    public void setStatusBtnClickListener(WatchOptionHolder.OnStatusBtnClickListener statusBtnClickListener) {
        this.statusBtnClickListener = statusBtnClickListener;
    }

    public void setEditBtnClickListener(WatchOptionHolder.OnEditBtnClickListener editBtnClickListener) {
        this.editBtnClickListener = editBtnClickListener;
    }

    public void setDeleteBtnClickListener(WatchOptionHolder.OnDeleteBtnClickListener deleteBtnClickListener) {
        this.deleteBtnClickListener = deleteBtnClickListener;
    }

    /**
     * Keys are item positions. Every onCreateViewHolder adds any missing positions as false.
     */
    private HashMap<Integer, Boolean> statusMap;

    public ChildWatch2Adapter(List<Rails> railsList, Context context) {
        this.railsList = railsList;
        this.context = context;
    }

    /**
     * Leaves the list null, so nothing is shown until setData is called and the adapter is
     * refreshed.
     */
    public ChildWatch2Adapter() {
    }

    /**
     * Adds only keys that are missing, so flags already set survive. For example, a three-item
     * list with map {0:true} becomes {0:true, 1:false, 2:false}. Keys beyond a shrunken list are
     * kept.
     */
    private void initStatusMap() {
        if (statusMap == null) {
            statusMap = new HashMap<>();
        }
        if (railsList != null) {
            for (int i=0; i < railsList.size(); i ++) {
                if (!statusMap.containsKey(i)) {
                    statusMap.put(i, false);
                }
            }
        }
    }
    @Override
    public WatchOptionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Replaces any context given to the constructor with the RecyclerView's own context.
        context = parent.getContext();
        // Runs on every holder creation so that positions added through setData get a default
        // false flag.
        initStatusMap();
        WatchOptionHolder rh = new WatchOptionHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.module_location_itemr_rails, parent, false), context);
        return rh;
    }
    @Override
    public void onBindViewHolder(WatchOptionHolder holder, int position) {
        // Logging only. Binding below still indexes the list directly.
        if (railsList != null && railsList.size() != 0) {
            LogUtil.d("RailsHolder", railsList.get(position).toString());
        }
        // Listeners are attached only when set. A null listener leaves whatever the holder already
        // had.
        if (editBtnClickListener != null) {
            holder.setOnEditBtnClickListener(editBtnClickListener);
        }

        if (deleteBtnClickListener != null) {
            holder.setOnDeleteBtnClickListener(deleteBtnClickListener);
        }

        if (statusBtnClickListener != null) {
            holder.setOnStatusBtnClickListener(statusBtnClickListener);
        }
        // The whole map is passed along with the position, so the holder looks up its own flag.
        holder.bindData(statusMap, railsList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return railsList == null ? 0 : railsList.size();
    }

    /**
     * Does not notify the RecyclerView, so the caller must trigger a refresh after replacing the
     * list.
     */
    public void setData(List<Rails> railsList) {
        this.railsList = railsList;
    }

    /**
     * 更新Item数据isChecked的状态
     * @param position Item position
     * @param isChecked 传进来的值
     */
    public void updateStatusMap(int position, boolean isChecked) {
        // The map is created only in onCreateViewHolder, so this may be called only after at least
        // one holder exists.
        this.statusMap.put(position, isChecked);
    }
}
