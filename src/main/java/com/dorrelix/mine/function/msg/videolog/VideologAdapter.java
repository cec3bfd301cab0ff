/*
 * Shows a list of Msg records as rows in a RecyclerView. Each row shows the message type as its
 * title, the message text, and its timestamp formatted by DateUtils. The adapter keeps the
 * caller's list reference, so the fragment edits that list and then calls a notify method. A flag
 * set by showDeleteDot toggles a selection dot on every row, drawn checked or unchecked from each
 * Msg's isSelect. Row taps are forwarded, with the adapter position, to the registered
 * OnItemClickListener.
 */
package com.dorrelix.mine.function.msg.videolog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrelix.mine.R;
import com.dorrelix.mine.bean.Msg;
import com.dorrelix.mine.utils.DateUtils;

import java.util.List;

public class VideologAdapter extends RecyclerView.Adapter<VideologAdapter.NoticeHolder> {

    private Context mContext;
    private List<Msg> mDataList;
    private boolean mIsSelete = false;
    private boolean mIsShow = false;
    public OnItemClickListener mOnItemClickListener = null;

    public VideologAdapter(Context context, List<Msg> dataList) {
        mContext = context;
        mDataList = dataList;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Rebinds every row, because the dot's visibility changes on all rows at once.
     */
    public void showDeleteDot(boolean isShow) {
        mIsShow = isShow;
        notifyDataSetChanged();
    }

    @Override
    public VideologAdapter.NoticeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_mine_item_notice, parent, false);
        return new VideologAdapter.NoticeHolder(view);
    }

    @Override
    public void onBindViewHolder(VideologAdapter.NoticeHolder holder, int position) {
        Msg msg = mDataList.get(position);
        if (mIsShow) {
            holder.ivSelectDot.setVisibility(View.VISIBLE);
        } else {
            holder.ivSelectDot.setVisibility(View.GONE);
            holder.ivSelectDot.setImageResource(R.drawable.check_box_charge_unselected);
        }
        // While shown, the image follows msg.isSelect on every bind, so toggling a Msg and calling
        // notifyItemChanged is enough to redraw its checkbox.
        if (mIsShow) {
            if (msg.isSelect()) {
                holder.ivSelectDot.setImageResource(R.drawable.check_box_charge_selected);
            } else {
                holder.ivSelectDot.setImageResource(R.drawable.check_box_charge_unselected);
            }
        }

        // The stamp must be non-null, since doubleValue is called on it before formatting.
        holder.mTvTime.setText(DateUtils.stamp2Time(msg.getStamp().doubleValue()));
        String content = msg.getMsg();
        String type = msg.getType();

        holder.mTvTitle.setText(type);
        holder.mTvMsg.setText(content);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }


    /**
     * A non-static inner class, so onClick can reach the adapter's listener. ButterKnife binds the
     * views once per created holder, not once per bind.
     */
    class NoticeHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_nc_type_name)
        TextView mTvTitle;
        @BindView(R.id.tv_nc_time)
        TextView mTvTime;
        @BindView(R.id.tv_nc_msg)
        TextView mTvMsg;
        @BindView(R.id.iv_select_dot_no)
        ImageView ivSelectDot;
        @BindView(R.id.iv_msg_unread)
        ImageView ivMsgUnread;

        public NoticeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            // getAdapterPosition gives the row's current position, which can be -1 while the
            // layout is changing; the fragment's listener checks the range.
            mOnItemClickListener.onClick(itemView, getAdapterPosition());
        }
    }

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }

}
