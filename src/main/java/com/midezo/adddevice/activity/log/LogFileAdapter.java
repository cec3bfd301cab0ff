/*
 * Binds each LogFileEntity to a row with its file name and a checkbox, and writes user ticks back
 * into the entity's checked flag. Clicks and long clicks on a row are forwarded to an optional
 * OnItemClickListener, with the full list and the row position.
 */
package com.midezo.adddevice.activity.log;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midezo.adddevice.R;

import java.util.List;

public class LogFileAdapter extends RecyclerView.Adapter<LogFileAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Held by reference, so changes made here are seen by whoever built the adapter with this
     * list.
     */
    private List<LogFileEntity> mDataList;
    /**
     * May be null. Clicks are ignored until setOnItemClickListener is called.
     */
    private OnItemClickListener mListener;

    public LogFileAdapter(Context context, List<LogFileEntity> dataList) {
        mContext = context;
        mDataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext)
                .inflate(R.layout.adapter_log_file_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.mFileNameTv.setText(mDataList.get(position).logFile.getName());
        // setChecked runs before the new listener is attached, so a recycled holder's previous
        // listener can fire here.
        holder.mCheckBox.setChecked(mDataList.get(position).checked);
        holder.mCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Only presses by the user are recorded. A programmatic setChecked from a recycled
            // holder's old listener would otherwise write this row's state into the entity at the
            // old position.
            if (buttonView.isPressed()) {
                mDataList.get(position).checked = isChecked;
            }
        });
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null) {
                // The last argument is always true, whatever the checkbox state.
                mListener.onItemClick(mDataList, position, true);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (mListener != null) {
                mListener.onItemLongClick(mDataList, position, true);
            }
            // Returning true consumes the long press even when no listener is set.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return mDataList == null ? 0 : mDataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private CheckBox mCheckBox;
        private TextView mFileNameTv;

        public ViewHolder(View itemView) {
            super(itemView);

            mFileNameTv = itemView.findViewById(R.id.item_log_file);
            mCheckBox = itemView.findViewById(R.id.item_select_checkBox);
        }
    }

    public interface OnItemClickListener {

        void onItemClick(List<LogFileEntity> dataList, int position, boolean isChecked);

        void onItemLongClick(List<LogFileEntity> dataList, int position, boolean isChecked);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }
}
