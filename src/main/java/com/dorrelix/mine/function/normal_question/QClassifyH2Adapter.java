/*
 * RecyclerView adapter that renders category rows with the same six-color cycle and position-based
 * tap callback as the ListView version, but leaves view reuse to RecyclerView. Holders are made by
 * inflating the row layout and letting ButterKnife fill their fields. onBindViewHolder then sets
 * the text, color and click listener from the current list, and refresh swaps the list and redraws
 * every row.
 */
package com.dorrelix.mine.function.normal_question;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrelix.mine.R;
import com.dorrelix.mine.R2;
import com.dorrelix.mine.bean.CategorysResponse;

import java.util.List;

public class QClassifyH2Adapter extends RecyclerView.Adapter {

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.tv_q_classify)
        TextView qClassifyText;
        @BindView(R2.id.ll_qclassify_item)
        RelativeLayout llQClassiftItem;

        public ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through the generated binding; the Unbinder it returns is
            // not kept.
            ButterKnife.bind(this,view);
        }
    }

    private Context context;

    private List<CategorysResponse.CategorysBean> qClassifyBeanList;

    /**
     * Indexed by position % 6, so row 13 gets colors[1].
     */
    private int[] colors = new int[6];

    public QClassifyH2Adapter(Context context, List<CategorysResponse.CategorysBean> qClassifyBeanList)
    {
        this.context = context;
        this.qClassifyBeanList = qClassifyBeanList;
        colors[0] =  context.getResources().getColor(R.color.question_color_one);
        colors[1] =  context.getResources().getColor(R.color.question_color_two);
        colors[2] =  context.getResources().getColor(R.color.question_color_three);
        colors[3] =  context.getResources().getColor(R.color.question_color_four);
        colors[4] =  context.getResources().getColor(R.color.question_color_five);
        colors[5] =  context.getResources().getColor(R.color.question_color_six);
    }

    public interface OnItemClassifyClickListener
    {
        void onItemClassifyClick(int pos);
    }

    private OnItemClassifyClickListener onItemClassifyClickListener;

    public void setOnItemClassifyClickListener(OnItemClassifyClickListener onItemClassifyClickListener)
    {
        this.onItemClassifyClickListener = onItemClassifyClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.classify_question_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only builds this ViewHolder type.
        ViewHolder holder1 = (ViewHolder)holder;
        holder1.qClassifyText.setTextColor(colors[position % 6]);
        holder1.qClassifyText.setText(qClassifyBeanList.get(position).getCategory());
        // The listener captures the position passed to this bind. refresh's notifyDataSetChanged
        // rebinds every row, so the captured positions match the new list.
        holder1.llQClassiftItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onItemClassifyClickListener != null)
                {
                    onItemClassifyClickListener.onItemClassifyClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list means zero rows.
        return qClassifyBeanList == null ? 0 : qClassifyBeanList.size();
    }

    public void refresh(List<CategorysResponse.CategorysBean> qClassifyBeanList)
    {
        // The list is kept by reference, not copied, so later edits by the caller appear only
        // after another refresh or notify.
        this.qClassifyBeanList = qClassifyBeanList;

        notifyDataSetChanged();
    }
}
