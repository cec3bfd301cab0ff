/*
 * ListView adapter that shows one row per category, colors each row's text from a fixed cycle of
 * six colors, and reports row taps by position to an optional listener. Each bind reads the list
 * given to the constructor or to refresh directly. The rows therefore match the caller's list only
 * once refresh or notifyDataSetChanged follows a change.
 */
package com.dorrelix.mine.function.normal_question;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrelix.mine.R;
import com.dorrelix.mine.bean.CategorysResponse;

import java.util.List;

public class QClassifyAdapter extends BaseAdapter {

    class QClassifyViewHolder
    {
        TextView qClassifyText;
        RelativeLayout llQClassiftItem;
    }

    private Context context;

    private List<CategorysResponse.CategorysBean> qClassifyBeanList;

    /**
     * Filled once in the constructor from six color resources and indexed by position % 6, so
     * position 7 uses colors[1].
     */
    private int[] colors = new int[6];

    public QClassifyAdapter(Context context, List<CategorysResponse.CategorysBean> qClassifyBeanList)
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
    public int getCount() {
        // A null list counts as empty, so the list view shows no rows instead of failing.
        return qClassifyBeanList == null ? 0 : qClassifyBeanList.size();
    }

    @Override
    public Object getItem(int position) {

        return qClassifyBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        QClassifyViewHolder holder = null;
        View view;
        // Reuses the recycled row and the holder tagged on it when one is offered. Otherwise it
        // inflates the layout and tags the new view with its holder, so later reuse skips the view
        // lookups.
        if(convertView == null)
        {
            holder = new QClassifyViewHolder();
            view =  LayoutInflater.from(context).inflate(R.layout.classify_question_item_layout, parent, false);
            holder.llQClassiftItem = view.findViewById(R.id.ll_qclassify_item);
            holder.qClassifyText = view.findViewById(R.id.tv_q_classify);
            view.setTag(holder);
        }else
        {
            holder = (QClassifyViewHolder)convertView.getTag();
            view = convertView;
        }
        holder.qClassifyText.setTextColor(colors[position % 6]);
        holder.qClassifyText.setText(qClassifyBeanList.get(position).getCategory());
        // Each bind replaces the row's listener, so a recycled row reports the position it now
        // shows, not the one it was first built for.
        holder.llQClassiftItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked at tap time, so a listener set after the rows are shown still takes
                // effect.
                if(onItemClassifyClickListener != null)
                {
                    onItemClassifyClickListener.onItemClassifyClick(position);
                }
            }
        });
        return view;
    }

    public void refresh(List<CategorysResponse.CategorysBean> qClassifyBeanList)
    {
        this.qClassifyBeanList = qClassifyBeanList;

        notifyDataSetChanged();
    }
}
