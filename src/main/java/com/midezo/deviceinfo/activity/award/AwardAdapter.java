/*
 * Lists award records as rows of a RecyclerView. Each row inflates item_campus, and its view
 * holder binds the text views and registers itself as the row's click listener. onBindViewHolder
 * then fills those views from the Award at that position. Clicks go to the listener set through
 * setOnItemClickListener, together with the row view and its adapter position. The list is stored
 * as passed, not copied, so changes to it appear only after the caller notifies the adapter.
 */
package com.midezo.deviceinfo.activity.award;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.rxretrofit.response.AwardResponse;

import java.util.List;

/**
 * <pre>
 *     desc   : 小红花奖励列表的适配器
 * </pre>
 */
public class AwardAdapter extends RecyclerView.Adapter<AwardAdapter.MyViewHolder> {

    private Context mContext;
    private List<AwardResponse.Award> mDataList;
    private OnItemClickListener mOnItemClickListener;

    public AwardAdapter(Context context, List<AwardResponse.Award> dataList) {
        this.mContext = context;
        this.mDataList = dataList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(View v, int position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the RecyclerView's layout params
        // while leaving the attaching to the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_campus, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        AwardResponse.Award campus = mDataList.get(position);
        holder.mTitle.setText("小红花奖励");
        // Joins four fields into one sentence. For example, reward name A, push content B and
        // flower number 3 give "A因B获得3朵小红花以兹鼓励.". A null getter result shows as the text null.
        String content = campus.getRewardName() + "因" + campus.getPushContent() + "获得" + campus.getFlowerNumber() + "朵小红花以兹鼓励.";
        holder.mContent.setText(content);
        holder.mPublisher.setText(campus.getPushName());
        holder.mPublishTime.setText(campus.getCreateTime());
        // receiveStatus 为 "0" 时显示未读标记
        holder.mMsgUnread.setVisibility("0".equals(campus.getReceiveStatus()) ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of failing.
        return mDataList != null ? mDataList.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_campus_title)
        TextView mTitle;
        @BindView(R.id.tv_campus_content)
        TextView mContent;
        @BindView(R.id.tv_campus_publisher)
        TextView mPublisher;
        @BindView(R.id.tv_campus_time)
        TextView mPublishTime;
        @BindView(R.id.tv_campus_unread)
        TextView mMsgUnread;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Reports itemView rather than the clicked child, with the current adapter position,
            // which is RecyclerView.NO_POSITION while a data change is still pending layout.
            mOnItemClickListener.onClick(itemView, getAdapterPosition());
        }
    }
}
