/*
 * Shows the top three entries of a ranking list as a single item inside a vlayout DelegateAdapter,
 * laid out by the LayoutHelper passed in. getItemCount returns 1, so every bind hands the single
 * TopThreeViewHolder to inflaterToPThree. That method shows the first, second and third slots
 * according to the list size, then fills each slot from the entry whose getRanking() is 1, 2 or 3.
 * refresh swaps in a new list and redraws. Picasso loads the rank badges and the avatars, using a
 * default head image as placeholder and on error.
 */
package com.midezo.deviceinfo.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.bean.MobBordResponse;
import com.lk.baselibrary.customview.CircleImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MocTopThreeAdapter extends DelegateAdapter.Adapter<MocTopThreeAdapter.TopThreeViewHolder> {

    /**
     * May be null or empty. In that case binding leaves the views untouched.
     */
    private List<MobBordResponse.RankingListBean> mocRankings;
    private Context context;
    private LayoutHelper layoutHelper;


    public MocTopThreeAdapter(List<MobBordResponse.RankingListBean> mocRankings, Context context, LayoutHelper layoutHelper) {
        this.mocRankings = mocRankings;
        this.context = context;
        this.layoutHelper = layoutHelper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public TopThreeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TopThreeViewHolder(LayoutInflater.from(context).inflate(R.layout.holder_topthree, parent, false));
    }

    @Override
    public void onBindViewHolder(TopThreeViewHolder holder, int position) {
        inflaterToPThree(holder, position);
    }

    @Override
    public int getItemCount() {
        // Always one row, even for an empty or null list, because the three ranks share one
        // layout.
        return 1;
    }

    private void inflaterToPThree(TopThreeViewHolder holder, int position) {
        // With no entries the method returns before changing visibility or content, so the row
        // keeps whatever it showed before.
        if (null == mocRankings || mocRankings.isEmpty()) {
            return;
        }
        // INVISIBLE rather than GONE keeps the empty slots' space, so the visible slots stay where
        // they are. For a size above 3, none of these three branches runs and the visibility is
        // left unchanged.
        if (mocRankings.size() == 1) {
            holder.llTopOne.setVisibility(View.VISIBLE);
            holder.llTopSecond.setVisibility(View.INVISIBLE);
            holder.llTopThree.setVisibility(View.INVISIBLE);
        }
        if (mocRankings.size() == 2) {
            holder.llTopOne.setVisibility(View.VISIBLE);
            holder.llTopSecond.setVisibility(View.VISIBLE);
            holder.llTopThree.setVisibility(View.INVISIBLE);
        }
        if (mocRankings.size() == 3) {
            holder.llTopOne.setVisibility(View.VISIBLE);
            holder.llTopSecond.setVisibility(View.VISIBLE);
            holder.llTopThree.setVisibility(View.VISIBLE);
        }
        // The slot comes from getRanking(), not from the list index. For example, the list [rank
        // 2, rank 1] fills the second slot from index 0 and the first slot from index 1. Rankings
        // outside 1 to 3 are skipped, and a duplicate rank overwrites the earlier entry's slot.
        for (int i = 0; i < mocRankings.size(); i++) {
            switch (mocRankings.get(i).getRanking()) {
                case 1: {
                    Picasso.with(context).load(R.drawable.icon_first).fit().into(holder.ivTopIcon);
                    // The avatar URL from the entry goes into the first-place circle image. The
                    // default head drawable shows while it loads and if it fails.
                    Picasso.with(context).load(mocRankings.get(i).getImage()).error(R.drawable.icon_boy_head_portrait).placeholder(R.drawable.icon_boy_head_portrait).fit().into(holder.firstCiV);
                    holder.tvFirstName.setText(mocRankings.get(i).getName());
                    // The count text is getNum() followed directly by the step_unit string, with
                    // no separator added here.
                    holder.tvFirstCount.setText(mocRankings.get(i).getNum() + context.getString(R.string.step_unit));
                }
                break;
                case 2: {
                    Picasso.with(context).load(R.drawable.icon_second).fit().into(holder.ivSecondIocn);
                    Picasso.with(context).load(mocRankings.get(i).getImage()).error(R.drawable.icon_boy_head_portrait).placeholder(R.drawable.icon_boy_head_portrait).fit().into(holder.secondCiV);
                    holder.tvSecondName.setText(mocRankings.get(i).getName());
                    holder.tvSecondCount.setText(mocRankings.get(i).getNum() + context.getString(R.string.step_unit));
                }
                break;
                case 3: {
                    Picasso.with(context).load(R.drawable.icon_third).fit().into(holder.ivThirdIcon);
                    Picasso.with(context).load(mocRankings.get(i).getImage()).error(R.drawable.icon_boy_head_portrait).placeholder(R.drawable.icon_boy_head_portrait).fit().into(holder.thirdCiV);
                    holder.tvThirdName.setText(mocRankings.get(i).getName());
                    holder.tvThirdCount.setText(mocRankings.get(i).getNum() + context.getString(R.string.step_unit));
                }
                break;
            }
        }

    }

    /**
     * Replaces the list reference and calls notifyDataSetChanged, which rebinds the single row
     * through inflaterToPThree.
     */
    public void refresh(List<MobBordResponse.RankingListBean> mocRankings) {
        this.mocRankings = mocRankings;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    class TopThreeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.civ_moc_first_header)
        CircleImageView firstCiV;
        @BindView(R.id.civ_moc_second_header)
        CircleImageView secondCiV;
        @BindView(R.id.civ_moc_third_header)
        CircleImageView thirdCiV;
        @BindView(R.id.iv_first_icon)
        ImageView ivTopIcon;
        @BindView(R.id.iv_sencond_icon)
        ImageView ivSecondIocn;
        @BindView(R.id.iv_third_icon)
        ImageView ivThirdIcon;
        @BindView(R.id.tv_moc_first_name)
        TextView tvFirstName;
        @BindView(R.id.tv_moc_second_name)
        TextView tvSecondName;
        @BindView(R.id.tv_moc_third_name)
        TextView tvThirdName;
        @BindView(R.id.tv_moc_first_count)
        TextView tvFirstCount;
        @BindView(R.id.tv_moc_second_count)
        TextView tvSecondCount;
        @BindView(R.id.tv_moc_third_count)
        TextView tvThirdCount;
        @BindView(R.id.ll_top_one)
        LinearLayout llTopOne;
        @BindView(R.id.ll_top_second)
        LinearLayout llTopSecond;
        @BindView(R.id.ll_top_third)
        LinearLayout llTopThree;

        public TopThreeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
