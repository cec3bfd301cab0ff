/*
 * Shows question titles in a RecyclerView, one inflated row per entry, and reports a tap on a row
 * by its position to an optional listener. The list is held by reference, and refresh can swap it
 * for a new one and redraw every row.
 */
package com.dorrelix.mine.function.normal_question;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrelix.mine.R;
import com.dorrelix.mine.R2;
import com.dorrelix.mine.bean.HoTQuestionResponse;

import java.util.List;

public class HotPointQuestionAdapter extends RecyclerView.Adapter {
    private List<HoTQuestionResponse.TitlesBean> questionBeans;
    private Context context;
    private OnQuestionClickListener onQuestionClickListener;

    public void setOnQuestionClickListener(OnQuestionClickListener onQuestionClickListener) {
        this.onQuestionClickListener = onQuestionClickListener;
    }

    public HotPointQuestionAdapter(List<HoTQuestionResponse.TitlesBean> questionBeans, Context context) {
        this.questionBeans = questionBeans;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // With attachToRoot false, RecyclerView attaches the row itself, while the parent still
        // supplies its layout params.
        View layout = LayoutInflater.from(context).inflate(R.layout.hot_question_layout, viewGroup, false);
        return new QViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {
        QViewHolder holder = (QViewHolder) viewHolder;
        holder.tvHotquestion.setText(questionBeans.get(i).getTitle());
        // The handler captures i, the position at bind time, and is replaced whenever the holder
        // is rebound. Taps are dropped while no listener is set.
        holder.rlHotQItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onQuestionClickListener != null)
                    onQuestionClickListener.onQClick(i);
            }

        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter may be built or refreshed with null.
        return questionBeans == null ? 0 : questionBeans.size();
    }

    public void refresh(List<HoTQuestionResponse.TitlesBean> questionBeans) {
        this.questionBeans = questionBeans;
        // All rows are rebound. There is no per-item change notice.
        notifyDataSetChanged();
    }

    class QViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.tv_hotquestion)
        TextView tvHotquestion;
        @BindView(R2.id.rl_hotq_item)
        LinearLayout rlHotQItem;

        public QViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields from the row view through the matching ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnQuestionClickListener {
        public void onQClick(int position);
    }
}
