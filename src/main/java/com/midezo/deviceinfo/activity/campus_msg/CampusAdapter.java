/*
 * Shows campus notices in a RecyclerView. Each row is inflated from item_campus and filled from
 * the Campus at its position, and a tap on a row is forwarded to the OnItemClickListener together
 * with the adapter position. The list is held by reference, not copied, so the owner changes it in
 * place and then calls a notify method.
 */
package com.midezo.deviceinfo.activity.campus_msg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.rxretrofit.response.CampusResponse;

import java.util.List;

public class CampusAdapter extends RecyclerView.Adapter<CampusAdapter.MyViewHolder> {

    private Context mContext;

    private List<CampusResponse.Campus> mDataList;

    private OnItemClickListener mOnItemClickListener;

    public CampusAdapter(Context context, List<CampusResponse.Campus> dataList) {
        this.mContext = context;
        this.mDataList = dataList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent is still
        // passed so the layout params from item_campus are applied.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_campus, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        CampusResponse.Campus campus = mDataList.get(position);
        holder.mTitle.setText(campus.getNoticeSubject());
        holder.mContent.setText(campus.getNoticeMassage());
        holder.mPublisher.setText(campus.getNoticeCreateOrgName());
        holder.mPublishTime.setText(campus.getSendTime());

        // Only the status string "2" shows the unread marker; any other value, including null,
        // hides it with GONE so the row reclaims the space. Rows are recycled, so both branches
        // must set visibility.
        holder.mMsgUnread.setVisibility("2".equals(campus.getSendReadStatus()) ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter shows no rows instead of throwing.
        return mDataList != null ? mDataList.size() : 0;
    }

    public interface OnItemClickListener {
        void onClick(View view, int position);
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

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole row is the click target, and onClick below routes it to the adapter's
            // listener.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition gives the row's current position, which can differ from the
            // position it was bound at after data changes.
            mOnItemClickListener.onClick(itemView, getAdapterPosition());
        }
    }
}
