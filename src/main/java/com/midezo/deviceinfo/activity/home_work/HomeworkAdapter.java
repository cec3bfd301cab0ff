/*
 * Shows a list of homework entries in a RecyclerView and reports row taps to a listener. The
 * adapter keeps a reference to the list it is given, so later edits to that list show up once the
 * caller notifies the adapter. onCreateViewHolder inflates a row, and its holder binds the text
 * views by annotation. onBindViewHolder fills those views from the entry at the position. Each row
 * forwards its click, with its current adapter position, to whatever listener was set most
 * recently.
 */
package com.midezo.deviceinfo.activity.home_work;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.rxretrofit.response.HomeworkResponse;

import java.util.List;

public class HomeworkAdapter extends RecyclerView.Adapter<HomeworkAdapter.MyViewHolder>{
    private Context                         mContext;
    private List<HomeworkResponse.Homework> mDataList;
    private OnItemClickListener             mOnItemClickListener;

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }

    public HomeworkAdapter(Context mContext, List<HomeworkResponse.Homework> mDataList) {
        this.mContext = mContext;
        this.mDataList = mDataList;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot leaves adding the row to the RecyclerView, while the
        // parent still supplies the layout params.
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_homework,
                parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        HomeworkResponse.Homework homework = mDataList.get(position);
        holder.mTvHomeworkCourseName.setText(homework.getCourseName());
        holder.mTvHomeworkTitle.setText(homework.getTitle());
        holder.mTvHomeworkContent.setText(homework.getDescription());
        // Grade and class are joined with a slash, so grade "3" and class "2" show "3/2"; a null
        // part shows as the text "null".
        holder.mTvClassGradeName.setText(homework.getGradeName()+ "/" + homework.getClassName());
        holder.mTvHomeworkPublisher.setText(homework.getTeacherName());
        holder.mTvHomeworkTime.setText(homework.getDocPushTime());
        // The unread marker shows only when the receive status is exactly the string "2"; any
        // other value, including null, hides it. INVISIBLE keeps its space so the row does not
        // reflow.
        holder.tvMsgUnread.setVisibility("2".equals(homework.getReceiveStatus()) ? View
                .VISIBLE : View
                .INVISIBLE);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows no rows instead of throwing.
        return mDataList != null ? mDataList.size() : 0;
    }

    /**
     * Being an inner class lets the holder read the adapter's listener at tap time, so a listener
     * set after rows exist still receives clicks.
     */
    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        @BindView(R.id.tv_course_name)
        TextView mTvHomeworkCourseName;
        @BindView(R.id.tv_homework_title)
        TextView mTvHomeworkTitle;
        @BindView(R.id.tv_homework_content)
        TextView mTvHomeworkContent;
        @BindView(R.id.tv_homework_class)
        TextView mTvClassGradeName;
        @BindView(R.id.tv_homework_publisher)
        TextView mTvHomeworkPublisher;
        @BindView(R.id.tv_homework_time)
        TextView mTvHomeworkTime;
        @BindView(R.id.tv_homework_unread)
        TextView tvMsgUnread;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through the generated binding class; they stay null until
            // this runs.
            ButterKnife.bind(this,itemView);
            // The whole row is the click target, and the holder handles the click itself so one
            // handler type serves every row.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Without a listener the tap is ignored.
            // The position can be NO_POSITION while the adapter is changing.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onClick(itemView,getAdapterPosition());
            }
        }
    }

}
