/*
 * Shows award records as rows of the item_campus layout and turns a row tap into a callback
 * carrying that row's position. The adapter keeps the caller's list by reference. The owner adds
 * to or clears that list and then calls a notify method, and onBindViewHolder reads it by
 * position. Each holder fills its text fields when it is created. Every holder routes clicks
 * through the adapter's single listener, which must be set before any row can be tapped.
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

//其他人
public class OtherAwardAdapter extends RecyclerView.Adapter<OtherAwardAdapter.MyViewHolder> {

    /**
     * Called from MyViewHolder.onClick without a null check, so setOnItemClickListener has to run
     * before the first tap.
     */
    private OnItemClickListener mOnItemClickListener;

    private Context mContext;
    /**
     * The list passed to the constructor, held as is; may be null, in which case getItemCount
     * reports zero rows.
     */
    private List<AwardResponse.Award> mDataList;

    public OtherAwardAdapter(Context context, List<AwardResponse.Award> datalist) {
        mContext = context;
        mDataList = datalist;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public OtherAwardAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.item_campus, parent, false);
        return new OtherAwardAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OtherAwardAdapter.MyViewHolder holder, int position) {
        AwardResponse.Award award = mDataList.get(position);
        holder.mTitle.setText("小红花奖励");
        // Builds the sentence from three record fields, e.g. name A, push content B and flower
        // number 3 give "A因B获得3朵小红花以兹鼓励.".
        String content = award.getRewardName() + "因" + award.getPushContent() + "获得" + award.getFlowerNumber() + "朵小红花以兹鼓励.";
        holder.mContent.setText(content);
        holder.mPublisher.setText(award.getPushName());
        holder.mPublishTime.setText(award.getCreateTime());
        // Rows of this list never show the unread marker, even though the layout has one.
        holder.mMsgUnread.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return mDataList != null ? mDataList.size() : 0;
    }

    /**
     * Non-static inner class, so onClick can reach the enclosing adapter's listener.
     */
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

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the five @BindView fields from itemView before any bind call reads them.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can be NO_POSITION (-1) while the row's position is not yet
            // settled after a data change, and that value is passed on unchanged.
            mOnItemClickListener.onClick(itemView, getAdapterPosition());
        }
    }

    public interface OnItemClickListener {
        void onClick(View view, int pos);
    }
}
