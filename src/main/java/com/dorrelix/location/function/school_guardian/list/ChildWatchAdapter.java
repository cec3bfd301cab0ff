/*
 * Shows one row for each Rails item: its name, its radius inside a formatted range string, its
 * address, its start and end times, its formatted week, and an enabled or disabled state taken
 * from getStatus(). Callers hand in the list with setData and may register listeners for the
 * status, edit and delete areas of each row. A tap on one of those areas passes the row's Rails to
 * the listener, plus its position for status and edit, and leaves the actual change to the caller.
 * statusMap holds an enabled flag for each position. It is rebuilt whenever a holder is created
 * and overwritten for each row as it binds.
 */
package com.dorrelix.location.function.school_guardian.list;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrelix.location.R;
import com.dorrelix.location.R2;
import com.dorrelix.location.bean.Rails;
import com.dorrelix.location.utils.Date2Utils;

import java.util.HashMap;
import java.util.List;

public class ChildWatchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements View.OnClickListener {

    /**
     * Any of the three listeners may stay null; each click handler checks for null first and does
     * nothing then.
     */
    private OnStatusBtnClickListener statusBtnClickListener;
    private OnEditBtnClickListener editBtnClickListener;
    private OnDeleteBtnClickListener deleteBtnClickListener;
    /**
     * setData stores this exactly as given and makes no notify call. A null list yields zero
     * items.
     */
    private List<Rails> railsList;
    /**
     * Set from the parent in onCreateViewHolder. onBindViewHolder reads strings and colors through
     * it, which relies on a holder having been created before any bind.
     */
    private Context context;
    /**
     * Maps position to enabled flag. It starts as false for every index, and each entry is then
     * set from that Rails status when its row binds.
     */
    private HashMap<Integer, Boolean> statusMap;

    public interface OnStatusBtnClickListener {
        void onStatusBtnClickListener(Rails rails, int position);
    }

    public void setStatusBtnClickListener(OnStatusBtnClickListener statusBtnClickListener) {
        this.statusBtnClickListener = statusBtnClickListener;
    }

    public interface OnEditBtnClickListener {
        void onEditBtnClickListener(Rails rails, int position);
    }

    public void setEditBtnClickListener(OnEditBtnClickListener editBtnClickListener) {
        this.editBtnClickListener = editBtnClickListener;
    }

    public interface OnDeleteBtnClickListener {
        void onDeleteBtnClickListener(Rails rails);
    }

    public void setDeleteBtnClickListener(OnDeleteBtnClickListener deleteBtnClickListener) {
        this.deleteBtnClickListener = deleteBtnClickListener;
    }

    /**
     * Replaces statusMap with a new map holding false for each index of the current list; a null
     * list gives an empty map. For example, a list of three gives {0=false, 1=false, 2=false}.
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
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //  电子围栏状态的map
        context = parent.getContext();
        // Runs on every holder creation, so flags stored earlier through updateStatusMap are
        // discarded here.
        initStatusMap();
        // Inflated with attachToRoot false because RecyclerView attaches the row view itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.module_location_itemr_rails, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever returns this adapter's ViewHolder.
        final ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvRailsTag.setText(railsList.get(position).getName());
        // The string resource is used as a format pattern, with the radius as its single argument.
        viewHolder.tvCircleBorder.setText(String.format(context.getString(R.string.module_location_safety_range), railsList.get(position).getRadius()));
        viewHolder.tvRailsShowAddress.setText(railsList.get(position).getAddress());
        viewHolder.tvStart.setText(railsList.get(position).getStartTime());
        viewHolder.tvEnd.setText(railsList.get(position).getEndTime());
        viewHolder.tvRalisTalk.setText(Date2Utils.getFormatWeekWithoutLF(railsList.get(position).getWeek()));
        // Only a status of exactly "0" means disabled. Any other value, including null, counts as
        // enabled, so "1" and "2" both render as enabled.
        if ("0".equals(railsList.get(position).getStatus())) {
            statusMap.put(position, false);
        } else {
            statusMap.put(position, true);
        }
        // The flag was written just above, so this lookup never returns null and the icon, text
        // and color follow the item's current status.
        if (statusMap.get(position)) {
            //  电子围栏状态开启
            viewHolder.ivStatusShowRalis.setImageResource(R.drawable.icon_to_enable_1);
            viewHolder.tvStatusShowRails.setText(R.string.module_location_is_enabled);
            viewHolder.tvStatusShowRails.setTextColor(context.getResources().getColor(R.color.ThemeOrange));
        } else {
            //  电子围栏状态关闭
            viewHolder.ivStatusShowRalis.setImageResource(R.drawable.icon_to_enable);
            viewHolder.tvStatusShowRails.setTextColor(context.getResources().getColor(R.color.module_location_rails_address_color));
            viewHolder.tvStatusShowRails.setText(R.string.module_location_enabled);
        }

        // position is the value captured when this row was bound; all three click handlers use it.
        viewHolder.deleteLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With one rail the first item is passed; otherwise a tap on row n passes item n.
                // For example, a tap on row 2 in a three-item list hands over item 2.
                if (deleteBtnClickListener != null && railsList.size() != 0) {
                    if (railsList.size() == 1) {
                        deleteBtnClickListener.onDeleteBtnClickListener(railsList.get(0));
                    } else {
                        if (position != 0) {
                            deleteBtnClickListener.onDeleteBtnClickListener(railsList.get(position));
                        } else {
                            deleteBtnClickListener.onDeleteBtnClickListener(railsList.get(position));
                        }
                    }
                }
            }
        });

        viewHolder.editRalisLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fires only when a listener is set and the list is not empty. The listener gets
                // both the item and its bound position.
                if (editBtnClickListener != null && railsList.size() != 0) {
                    editBtnClickListener.onEditBtnClickListener(railsList.get(position), position);
                }
            }
        });

        viewHolder.statusLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //  电子围栏的状态
                if (statusBtnClickListener != null && railsList.size() != 0) {
                    // The adapter changes neither statusMap nor the row here. The displayed state
                    // comes from the Rails status the next time this row is bound.
                    statusBtnClickListener.onStatusBtnClickListener(railsList.get(position), position);
                    Log.d("positionXY", "position: " + statusMap.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached to a RecyclerView before
        // setData is called.
        return railsList == null ? 0 : railsList.size();
    }

    @Override
    public void onClick(View view) {

    }

    public void setData(List<Rails> railsList) {
        this.railsList = railsList;
    }

    /**
     * Writes the flag for one position without redrawing the row. The next bind of that row
     * overwrites it from the Rails status.
     */
    public void updateStatusMap(int position, boolean bl) {
        statusMap.put(position, bl);
    }

    /**
     * Its fields are package-visible so that ButterKnife.bind can assign them through the matching
     * ViewBinding class.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.tv_rails_tag)
        TextView tvRailsTag;
        @BindView(R2.id.tv_circle_border)
        TextView tvCircleBorder;
        @BindView(R2.id.tv_ralis_talk)
        TextView tvRalisTalk;
        @BindView(R2.id.tv_rails_show_address)
        TextView tvRailsShowAddress;
        @BindView(R2.id.tv_status_show_ralis)
        TextView tvStatusShowRails;
        @BindView(R2.id.iv_status_show_ralis)
        ImageView ivStatusShowRalis;
        @BindView(R2.id.tv_edit_ralis)
        TextView tvEditRalis;
        @BindView(R2.id.iv_edit_ralis)
        ImageView ivEditRalis;
        @BindView(R2.id.tv_delete_ralis)
        TextView tvDeleteRalis;
        @BindView(R2.id.iv_delete_ralis)
        ImageView ivDeleteRalis;
        @BindView(R2.id.ll_status_ralis)
        LinearLayout statusLl;
        @BindView(R2.id.ll_edit_ralis)
        LinearLayout editRalisLl;
        @BindView(R2.id.ll_delete_ralis)
        LinearLayout deleteLl;
        @BindView(R2.id.tv_radils_start)
        TextView tvStart;
        @BindView(R2.id.tv_radils_end)
        TextView tvEnd;
        @BindView(R2.id.tv_rails_type)
        TextView tvRailsType;

        public ViewHolder(View view) {
            super(view);
            // Must run in the constructor, so the fields are set before onBindViewHolder reads
            // them.
            ButterKnife.bind(this, view);
        }
    }

}
