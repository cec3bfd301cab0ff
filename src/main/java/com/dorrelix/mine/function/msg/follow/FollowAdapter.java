/*
 * Shows a list of Msg items as follow-message rows in a RecyclerView. Each row shows a time, a
 * type title, a main and a secondary text, an unread marker, and agree and refuse buttons that
 * appear only for some items. An adapter-wide flag switches on a selection dot that reflects each
 * item's selected state. Row taps and button taps are passed to one listener with the row's
 * adapter position.
 */
package com.dorrelix.mine.function.msg.follow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrelix.mine.R;
import com.dorrelix.mine.bean.Msg;
import com.dorrelix.mine.utils.DateUtils;

import java.util.List;

public class FollowAdapter  extends RecyclerView.Adapter<FollowAdapter.FollowHolder>{
    /**
     * Selection mode flag. While true, each row shows its dot with the selected or unselected
     * image.
     */
    private boolean mIsSelete = false;
    private boolean mIsShow = false;

    /**
     * The caller's list is stored as given, so changes the caller makes to it appear only after
     * the adapter is notified.
     */
    private List<Msg> mDataList;
    private Context mContext;
    public FollowAdapter(Context context, List<Msg> data) {

        this.mContext = context;
        this.mDataList = data;
    }
    //自定义点击事件
    public OnItemClickListener mOnItemClickListener = null;
    //点击事件接口
    public interface OnItemClickListener {
        void onClick(View view, int position);

        void onConfirm(View confirm, View btnCancle, int position);

        void onCancel(View btnCancle, View btnCancle1, int position);
    }

    //监听点击事件的调用，需要在Activity或者fragment中定义监听接口
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * 显示删除图标
     */
    public void showDeleteDot(boolean show) {
        this.mIsShow = show;
        notifyDataSetChanged();

    }

    @NonNull
    @Override
    public FollowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.module_mine_item_follow, parent,false);
        return new FollowHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull FollowHolder holder, int position) {
        // position comes from RecyclerView and must be within 0 to getItemCount() - 1 of the
        // current list.
        Msg msg = mDataList.get(position);
        //设置选中
        if (mIsShow) {
            holder.ivSelectDot.setVisibility(View.VISIBLE);
        } else {
            // Holders are reused, so the image is also reset to unselected while hidden. A row
            // shown later then does not keep an old checked image.
            holder.ivSelectDot.setVisibility(View.GONE);
            holder.ivSelectDot.setImageResource(R.drawable.check_box_charge_unselected);
        }
        if (mIsShow) {

            // In selection mode the image follows msg.isSelect(). Changing that flag takes effect
            // only after the row is bound again.
            if (msg.isSelect()) {
                holder.ivSelectDot.setImageResource(R.drawable.check_box_charge_selected);
            } else {
                holder.ivSelectDot.setImageResource(R.drawable.check_box_charge_unselected);
            }
        }
        // A read value of 0 shows the unread marker, and any other value hides it.
        if (msg.getRead() == 0) {
            holder.ivMsgUnread.setVisibility(View.VISIBLE);
        } else {
            holder.ivMsgUnread.setVisibility(View.GONE);
        }

        // getStamp() must be non-null because doubleValue() is called on it. The value is
        // formatted by DateUtils.stamp2Time.
        holder.mTvTime.setText(DateUtils.stamp2Time(msg.getStamp().doubleValue()));
        //基本类型为type
        String type = msg.getType();
        //动态、出售等为主要信息
        String main_msg = msg.getMsg();
        //辅助信息

        String vice_msg = msg.getmMsg2();


        // Only attention == 1 shows the agree and refuse buttons, and any other value hides both.
        // Both branches set visibility because a reused holder may have shown them before.
        if (msg.getAttention() == 1) {
            holder.btnAgree.setVisibility(View.VISIBLE);
            holder.btnRefuse.setVisibility(View.VISIBLE);

        } else {
            holder.btnAgree.setVisibility(View.GONE);
            holder.btnRefuse.setVisibility(View.GONE);
        }
        holder.mTvTitle.setText(type);
        holder.mTvMsg.setText(main_msg);
        holder.mTvViceMsg.setText(vice_msg);

    }

    @Override
    public int getItemCount() {
        // The list must be non-null, because its size is the item count.
        return mDataList.size();
    }
    /**
     * The whole row and both buttons report clicks to the adapter's listener. getAdapterPosition()
     * can be RecyclerView.NO_POSITION (-1) while a row is being removed.
     */
    class FollowHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        @BindView(R.id.tv_fw_time)
        TextView mTvTime;
        @BindView(R.id.tv_fw_msg)
        TextView mTvMsg;
        @BindView(R.id.iv_fw_select_dot)
        ImageView ivSelectDot;
        @BindView(R.id.tv_fw_type_name)
        TextView mTvTitle;
        @BindView(R.id.tv_fw_vice_msg)
        TextView mTvViceMsg;
        @BindView(R.id.btn_fw_refuse)
        Button btnRefuse;
        @BindView(R.id.btn_fw_agree)
        Button btnAgree;
        @BindView(R.id.iv_msg_unread)
        ImageView ivMsgUnread;
        public FollowHolder( @NonNull View itemView) {
            super(itemView);
            // Binding must come first, because the listener setup below uses the bound buttons.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            btnRefuse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onCancel(btnAgree, btnRefuse, getAdapterPosition());
                }
            });
            btnAgree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onConfirm(btnAgree, btnAgree, getAdapterPosition());
                }
            });
            // The buttons start hidden. onBindViewHolder decides for each item whether to show
            // them.
            btnRefuse.setVisibility(View.GONE);
            btnAgree.setVisibility(View.GONE);

        }

        @Override
        public void onClick(View v) {
            mOnItemClickListener.onClick(itemView, getAdapterPosition());
        }
    }
}
