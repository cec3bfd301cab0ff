/*
 * Shows log file entries as rows with the file name and a check box, and writes check changes back
 * into each entry's checked flag. Row taps and long presses go to the OnItemClickListener with the
 * list and the row position. The list is the caller's own object, so the flags set here are
 * visible to whoever passed it in.
 */
package com.sydetia.studentcard.guard.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sydetia.studentcard.guard.R;
import com.sydetia.studentcard.guard.bean.LogFileEntity;

import java.util.List;

public class LogFileAdapter extends RecyclerView.Adapter<LogFileAdapter.ViewHolder> {

    private List<LogFileEntity> mDataList;
    private Context mContext;
    private OnItemClickListener mListener;

    public LogFileAdapter(Context context, List<LogFileEntity> datas) {
        mContext = context;
        mDataList = datas;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_log_file_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Name and check state are read from the entity each time the row is bound.
        holder.mFileNameTv.setText(mDataList.get(position).logFile.getName());
        holder.mCheckBox.setChecked(mDataList.get(position).checked);
        // The setChecked call above still reaches the listener left from an earlier binding of
        // this recycled holder; the isPressed test limits writes to user touches, so rebinding
        // does not copy a state into another entry.
        holder.mCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (buttonView.isPressed()) {
                mDataList.get(position).checked = isChecked;
            }
        });
        // Both callbacks pass true as the third argument whatever the check box shows.
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onItemClick(mDataList, position, true);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (mListener != null){
                mListener.onItemLongClick(mDataList, position, true);
            }
            // Returning true consumes the long press so no click follows it.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mDataList == null? 0 : mDataList.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mFileNameTv;
        private CheckBox mCheckBox;

        public ViewHolder(View view){
            super(view);
            mFileNameTv = view.findViewById(R.id.item_log_file);
            mCheckBox = view.findViewById(R.id.item_select_checkBox);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(List<LogFileEntity> dataList, int position, boolean isChecked);
        void onItemLongClick(List<LogFileEntity> dataList, int position, boolean isChecked);
    }
}
