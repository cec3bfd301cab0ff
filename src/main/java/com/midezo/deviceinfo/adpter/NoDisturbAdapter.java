/*
 * Lists do-not-disturb periods in a swipe-menu RecyclerView. Each row shows a time range, the
 * weekdays and an on/off toggle image. onCreateContentView inflates the row content, which
 * SwipeMenuAdapter wraps before onCompatCreateViewHolder builds the holder. Row clicks and toggle
 * taps are passed out through two listeners with the current adapter position; the adapter never
 * changes a status itself. add, delete and setItemDataList edit mData in place and send the
 * matching change notification.
 */
package com.midezo.deviceinfo.adpter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.rxretrofit.response.NoDisturbResponse;
import com.midezo.deviceinfo.utils.DateUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import java.util.ArrayList;
import java.util.List;

public class NoDisturbAdapter extends SwipeMenuAdapter<NoDisturbAdapter.NoDisturbHolder> {

    private List<NoDisturbResponse> mData;

    /**
     * 单击
     */
    private OnItemClickListener mOnItemClickListener;
    /**
     * 开关
     */
    private OnSwitchChangedListener mOnSwitchChangedListener;

    /**
     * A null argument becomes an empty list, so getItemCount and binding never see null. A
     * non-null list is kept as given, not copied.
     */
    public NoDisturbAdapter(List<NoDisturbResponse> data) {
        if (data == null) {
            data = new ArrayList<>();
        }
        mData = data;
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_no_disturb, parent, false);
    }

    @Override
    public NoDisturbHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        return new NoDisturbHolder(realContentView);
    }

    @Override
    public void onBindViewHolder(final NoDisturbHolder holder, int position) {
        final NoDisturbResponse noDisturb = mData.get(position);
        // Shows start and end time joined by a hyphen, for example a start of 22:00 and an end of
        // 07:00 gives "22:00-07:00".
        holder.mTvNoDisturbTime.setText(noDisturb.getAlarmStartTime() + "-" + noDisturb.getAlarmEndTime());
        holder.mTvNoDisturbWeek.setText(DateUtils.getFormatWeekWithoutLF(noDisturb.getAlarmWeek()));
        // Only the exact string "1" counts as on. Any other value, including null, shows the off
        // image.
        boolean isOpen = "1".equals(noDisturb.getAlarmStatus());
        holder.mSwitchCompat.setImageResource(isOpen?R.mipmap.ic_toggle_on:R.mipmap.ic_toggle_off);
        // The row click listener is attached only if one was set before this bind. A listener set
        // later reaches only rows bound after it.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, not when the row was bound, so
                    // it stays correct after inserts and removals.
                    mOnItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            });
        }
        holder.mSwitchCompat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSwitchChangedListener != null) {
                    // The boolean is the requested new state. It is true when the status captured
                    // at bind time is "0", so an off row asks to turn on, and any other status
                    // asks to turn off.
                    mOnSwitchChangedListener.onSwitchChanged(holder.getAdapterPosition(), "0".equals(noDisturb.getAlarmStatus()));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * position must be between 0 and the current size, otherwise the list throws
     * IndexOutOfBoundsException.
     */
    public void add(int position, NoDisturbResponse noDisturb) {
        mData.add(position, noDisturb);
        notifyItemInserted(position);
    }

    public void delete(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Clears and refills the held list instead of replacing it, so callers holding that list see
     * the change. dataList must not be null.
     */
    public void setItemDataList(List<NoDisturbResponse> dataList) {
        mData.clear();
        mData.addAll(dataList);
        notifyDataSetChanged();
    }

    /**
     * Returns the entry at position, typically the one reported by a listener callback.
     */
    public NoDisturbResponse getNoDisturb(int position) {
        return mData.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setOnSwitchChangedListener(OnSwitchChangedListener listener) {
        this.mOnSwitchChangedListener = listener;
    }

    static class NoDisturbHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_no_disturb_time)
        TextView mTvNoDisturbTime;
        @BindView(R.id.tv_no_disturb_week)
        TextView mTvNoDisturbWeek;
        @BindView(R.id.switch_no_disturb)
        ImageView mSwitchCompat;

        NoDisturbHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {

        void onItemClick(View view, int position);
    }

    public interface OnSwitchChangedListener {

        /**
         * isChecked is the state being asked for, derived in onBindViewHolder from the status the
         * row was bound with.
         */
        void onSwitchChanged(int position, boolean isChecked);
    }
}
