/*
 * Adapter for vlayout's DelegateAdapter that shows category rows as one section of a larger
 * RecyclerView. It keeps a LayoutHelper from the caller and returns it from onCreateLayoutHelper,
 * so the caller decides how this section is arranged. Row holders are built from the shared row
 * layout and filled by ButterKnife. Each bind colors the text from a six-entry cycle, sets the
 * category name and wires a tap callback carrying the row's position, and refresh swaps the
 * backing list and redraws the section.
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

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.dorrelix.mine.R;
import com.dorrelix.mine.R2;
import com.dorrelix.mine.bean.CategorysResponse;

import java.util.List;

public class QClassifyHAdapter extends DelegateAdapter.Adapter<QClassifyHAdapter.ViewHolder> {

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.tv_q_classify)
        TextView qClassifyText;
        /**
         * A RelativeLayout, the root type in classify_question_item_layout, as in QClassifyH2Adapter;
         * the binding casts by this type.
         */
        @BindView(R2.id.ll_qclassify_item)
        RelativeLayout llQClassiftItem;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    private Context context;

    private List<CategorysResponse.CategorysBean> qClassifyBeanList;

    private int[] colors = new int[6];

    /**
     * onCreateLayoutHelper returns this as is; the adapter neither creates nor changes it.
     */
    private LayoutHelper layoutHelper;

    public QClassifyHAdapter(Context context, List<CategorysResponse.CategorysBean> qClassifyBeanList, LayoutHelper layoutHelper)
    {
        this.context = context;
        this.qClassifyBeanList = qClassifyBeanList;
        colors[0] =  context.getResources().getColor(R.color.question_color_one);
        colors[1] =  context.getResources().getColor(R.color.question_color_two);
        colors[2] =  context.getResources().getColor(R.color.question_color_three);
        colors[3] =  context.getResources().getColor(R.color.question_color_four);
        colors[4] =  context.getResources().getColor(R.color.question_color_five);
        colors[5] =  context.getResources().getColor(R.color.question_color_six);
        this.layoutHelper = layoutHelper;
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
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public QClassifyHAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.classify_question_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(QClassifyHAdapter.ViewHolder holder, final int position) {
        // Position 8 picks colors[8 % 6], which is colors[2], so the six colors repeat down the
        // list.
        holder.qClassifyText.setTextColor(colors[position % 6]);
        // Reads the list directly, so the list must still hold an entry at this position when the
        // bind happens.
        holder.qClassifyText.setText(qClassifyBeanList.get(position).getCategory());
        holder.llQClassiftItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap before any listener is set is ignored.
                if(onItemClassifyClickListener != null)
                {
                    onItemClassifyClickListener.onItemClassifyClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list means this section contributes no rows.
        return qClassifyBeanList == null ? 0 : qClassifyBeanList.size();
    }

    public void refresh(List<CategorysResponse.CategorysBean> qClassifyBeanList)
    {
        // Kept by reference; notifyDataSetChanged then rebinds every row in this section.
        this.qClassifyBeanList = qClassifyBeanList;

        notifyDataSetChanged();
    }
}
