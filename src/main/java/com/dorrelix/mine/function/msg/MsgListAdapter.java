package com.dorrelix.mine.function.msg;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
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

/**
 * Renders Msg rows over the same list instance the fragment owns; it never copies the list.
 */
public class MsgListAdapter  extends RecyclerView.Adapter<MsgListAdapter.MyViewHolder> {
    private Context mContext;
    private boolean mIsSelete = false;
    private boolean mIsShow = false;
    private List<Msg> mDataList;
    public OnItemClickListener mOnItemClickListener = null;

    public MsgListAdapter(Context context, List<Msg> dataList) {
        mContext = context;
        mDataList = dataList;
    }

    /**
     * 设置点击事件
     *
     * @param onItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void showDeleteDot(boolean show) {
        // The argument is ignored and mIsShow stays false, so the select dots are always GONE.
        mIsShow = false;
        notifyDataSetChanged();
    }

    @Override
    public MsgListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_mine_item_msg, parent, false);
        return new MsgListAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MsgListAdapter.MyViewHolder holder, final int position) {
        Msg msg = mDataList.get(position);
        if (mIsShow) {
            holder.ivSelectDot.setVisibility(View.VISIBLE);
        } else {
            // A rebound holder gets the unselected image reset while hidden, so a recycled row
            // does not keep a stale check.
            holder.ivSelectDot.setVisibility(View.GONE);
            holder.ivSelectDot.setImageResource(R.drawable.check_box_charge_unselected);
        }
        if (mIsShow) {
            if (msg.isSelect()) {
                holder.ivSelectDot.setImageResource(R.drawable.check_box_charge_selected);
            } else {
                holder.ivSelectDot.setImageResource(R.drawable.check_box_charge_unselected);
            }
        }
        if (msg.getRead() == 0) {//msg 未读状态
            holder.ivMsgUnread.setVisibility(View.VISIBLE);
        } else {
            holder.ivMsgUnread.setVisibility(View.GONE);
        }
        holder.mTvTime.setText(DateUtils.stamp2Time(msg.getStamp()));
        String content = msg.getMsg();
        holder.mTvTitle.setText(msg.getType());
        // Throws if getMsg() is null. The red span covers the start of the text up to the end of
        // the marker; for a marker at index 3, the span is 0..7 (3 + 4 characters).
        int index = msg.getMsg().indexOf("SOS！");
        if (index == -1) {
            holder.mTvMsg.setText(content);
        } else {
            SpannableString sp = new SpannableString(content);  //设置颜色
            ForegroundColorSpan fcs = new ForegroundColorSpan(Color.RED);
            sp.setSpan(fcs, 0, index + 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            holder.mTvMsg.setText(sp);
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mDataList != null ? mDataList.size() : 0;
    }

    /**
     * RecyclerView条目点击回调
     */
    public interface OnItemClickListener {
        void onClick(View view, final int position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_msg)
        TextView mTvMsg;
        @BindView(R.id.iv_select_dot)
        ImageView ivSelectDot;
        @BindView(R.id.tv_msg_type_name)
        TextView mTvTitle;
        @BindView(R.id.iv_msg_unread)
        ImageView ivMsgUnread;
        @BindView(R.id.tv_time)
        TextView mTvTime;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        /**
         * 设置点击回调监听
         */
        @Override
        public void onClick(View view) {
            // Throws if no listener was set; the position may be NO_POSITION and callers must
            // check it.
            mOnItemClickListener.onClick(itemView, this.getAdapterPosition());
        }
    }

}
