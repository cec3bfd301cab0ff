/*
 * Shows a list of amounts in a RecyclerView, one row per entry with its formatted date, its amount
 * and an optional selection box. The list is held by reference and not copied, so later changes to
 * it show up after a notify call. showDeleteDot turns every row's selection box on or off at once
 * by rebinding all rows. Row clicks go, with the row's adapter position, to the listener set
 * through setOnItemClickListener.
 */
package com.dorrelix.location.function.locuslist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrelix.location.R;
import com.dorrelix.location.R2;
import com.dorrelix.location.bean.Amount;
import com.dorrelix.location.utils.DateUtils;

import java.util.List;

public class MyLocusListAdapter extends RecyclerView.Adapter<MyLocusListAdapter.MyViewHolder> {

    private Context mContext;
    private List<Amount> mDataList;
    private boolean mIsSelete = false;
    //是否显示勾选框
    private boolean mIsShow = false;

    public MyLocusListAdapter(Context context, List<Amount> dataList) {
        this.mContext = context;
        this.mDataList = dataList;
    }

    /**
     * Must be set before any row is clicked, since the holder's click handler calls it with no
     * null check.
     */
    public OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void showDeleteDot(boolean isShow) {
        this.mIsShow = isShow;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_location_item_locus, parent,false);
        return new MyViewHolder(view);
    }

    /**
     * 	获得流量的日期和流量值
     */
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Amount amount = mDataList.get(position);
        if (mIsShow) {
            holder.ivSelectDot.setVisibility(View.VISIBLE);
        } else {
            // When the box is hidden it is also reset to the unselected image, so a recycled
            // holder does not carry a checked image into another row.
            holder.ivSelectDot.setVisibility(View.GONE);
            holder.ivSelectDot.setImageResource(R.drawable.check_box_charge_unselected);
        }

        if (mIsShow) {
            // The checked image follows the Amount's own select flag and not the holder, so a
            // rebound row shows its entry's state.
            if (amount.isselect()) {
                holder.ivSelectDot.setImageResource(R.drawable.check_box_charge_selected);
            } else {
                holder.ivSelectDot.setImageResource(R.drawable.check_box_charge_unselected);
            }
        }
        holder.mTvLocusDate.setText(DateUtils.getFormatDate(amount.getDate()));
        holder.mTvLocusAmount.setText(mContext.getString(R.string.module_location_amount,
                amount.getAmount()));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, giving zero rows.
        return mDataList != null ? mDataList.size() : 0;
    }

     class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        @BindView(R2.id.tv_locus_date)
        TextView mTvLocusDate;
        @BindView(R2.id.tv_locus_amount)
        TextView mTvLocusAmount;
        @BindView(R2.id.iv_select_delete)
         ImageView ivSelectDot;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

         @Override
         public void onClick(View v) {
             // getAdapterPosition returns NO_POSITION (-1) if the row is being removed or the data
             // changed since the last layout pass.
             mOnItemClickListener.onClick(itemView, getAdapterPosition());
         }
     }

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }
}
