/*
 * Shows feedback entries in a RecyclerView, one inflated row per entry, and reports row clicks
 * with their position to a listener. It keeps the list it is given rather than a copy. The owner
 * changes that list and then calls notifyDataSetChanged to refresh the rows.
 */
package com.dorrelix.mine.function.feedback_list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrelix.mine.R;
import com.dorrelix.mine.R2;
import com.dorrelix.mine.retrofit.response.FeedbackListResponse;

import java.util.List;

public class FeedbackListAdapter extends RecyclerView.Adapter<FeedbackListAdapter.MyViewHolder> {

    private Context mContext;
    private List<FeedbackListResponse.Feedback> mDataList;
    private OnItemClickListener mOnItemClickListener;



    public FeedbackListAdapter(Context context, List<FeedbackListResponse.Feedback> dataList){
        mContext = context;
        mDataList = dataList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row its layout params while leaving
        // RecyclerView to attach it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_mine_item_feedback,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        FeedbackListResponse.Feedback feedBack = mDataList.get(position);

        holder.mTvSubject.setText(feedBack.getDocSubject());
        holder.mTvFeedbackContent.setText(feedBack.getContent());
        // Only the status "open" gets a label; any other status, null included, shows empty text.
        // Calling equals on the literal keeps a null status from throwing.
        holder.tvStatus.setText("open".equals(feedBack.getStatus()) ? "未回复" : "");
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mDataList != null ? mDataList.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder  implements View.OnClickListener {

        @BindView(R2.id.tv_subject)
        TextView mTvSubject;

        @BindView(R2.id.tv_feedback_content)
        TextView mTvFeedbackContent;


        @BindView(R2.id.tv_feedback_status)
        TextView tvStatus;

        public MyViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // setOnItemClickListener must run before any row is clicked, because this calls the
            // listener without a null check. The position passed is the row's current adapter
            // position.
            mOnItemClickListener.onClick(itemView, getAdapterPosition());

        }
    }

    public interface OnItemClickListener {
        void onClick(View itemView, int pos);
    }
}
