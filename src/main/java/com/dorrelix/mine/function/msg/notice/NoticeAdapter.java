/*
 * Shows a list of Msg rows in a RecyclerView. The list is held by reference, so the owner changes
 * its contents and then calls a notify method to redraw. mIsShow switches every row between plain
 * display and a selection checkbox. Row taps are forwarded with the adapter position to the
 * listener set by setOnItemClickListener.
 */
package com.dorrelix.mine.function.msg.notice;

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
import com.dorrelix.mine.R2;
import com.dorrelix.mine.bean.Msg;
import com.dorrelix.mine.utils.DateUtils;

import java.util.List;

public class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.NoticeHolder> {
    private List<Msg> mDataList;
    private Context mContext;
    private boolean mIsSelete = false;
    private boolean mIsShow = false;

    public NoticeAdapter(Context context, List<Msg> list) {
        mContext = context;
        mDataList = list;
    }

    public NoticeAdapter.OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(NoticeAdapter.OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Redraws every row because the checkbox visibility of all bound holders depends on this flag.
     */
    public void showDeleteDot(boolean isShow) {
        mIsShow = isShow;
        notifyDataSetChanged();
    }

    @Override
    public NoticeAdapter.NoticeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_mine_item_notice, parent, false);
        return new NoticeAdapter.NoticeHolder(view);
    }

    @Override
    public void onBindViewHolder(NoticeAdapter.NoticeHolder holder, int position) {
        Msg msg = mDataList.get(position);
        if (mIsShow)
            holder.ivSelectDot.setVisibility(View.VISIBLE);
        else {
            holder.ivSelectDot.setVisibility(View.GONE);
            holder.ivSelectDot.setImageResource(R.drawable.check_box_charge_unselected);
        }
        if (mIsShow) {
            if (msg.isSelect())
                holder.ivSelectDot.setImageResource(R.drawable.check_box_charge_selected);
            else
                holder.ivSelectDot.setImageResource(R.drawable.check_box_charge_unselected);
        }
        if (msg.getRead() == 0)
            holder.ivMsgUnread.setVisibility(View.VISIBLE);
        else
            holder.ivMsgUnread.setVisibility(View.GONE);

        holder.mTvTime.setText(DateUtils.stamp2Time(msg.getStamp().doubleValue()));
        String msgStr = msg.getMsg();
        String msgTitle = msg.getType();
        holder.mTvTitle.setText(msgTitle);
        holder.mTvMsg.setText(msgStr);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Views are bound in the constructor, and the whole row is the click target.
     */
    class NoticeHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R2.id.tv_nc_type_name)
        TextView mTvTitle;
        @BindView(R2.id.tv_nc_time)
        TextView mTvTime;
        @BindView(R2.id.tv_nc_msg)
        TextView mTvMsg;
        @BindView(R2.id.iv_select_dot_no)
        ImageView ivSelectDot;
        @BindView(R2.id.iv_msg_unread)
        ImageView ivMsgUnread;

        public NoticeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            mOnItemClickListener.onClick(itemView, getAdapterPosition());
        }
    }

    public interface OnItemClickListener {
        void onClick(View v, int position);
    }
}
