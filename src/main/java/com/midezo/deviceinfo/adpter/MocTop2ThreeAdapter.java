/*
 * A vlayout DelegateAdapter section showing leading ranking entries, each with a header image, a
 * medal icon, a name and a step count. The LayoutHelper passed to the constructor decides how the
 * section is laid out. Each bind sizes the header by rank: rank 1 gets a 75dp header and a 25dp
 * medal placed at fixed margins. Other ranks get a 60dp header pushed down 10dp.
 */
package com.midezo.deviceinfo.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.bean.MobBordResponse;
import com.midezo.deviceinfo.utils.DisplayUtil;
import com.lk.baselibrary.customview.CircleImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MocTop2ThreeAdapter extends DelegateAdapter.Adapter<MocTop2ThreeAdapter.ViewHolder> {
    private Context context;
    private List<MobBordResponse.RankingListBean> mocRankingList;
    private LayoutHelper layoutHelper;

    public MocTop2ThreeAdapter(Context context, List<MobBordResponse.RankingListBean> mocRankingList, LayoutHelper layoutHelper) {
        this.context = context;
        this.mocRankingList = mocRankingList;
        this.layoutHelper = layoutHelper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // DelegateAdapter calls this to learn how to place this section. It returns the helper
        // given to the constructor unchanged.
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.holder_topthree_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (mocRankingList.get(position).getRanking() == 1) {
            // dip2px turns density-independent sizes into pixels for the current screen, so the
            // 75dp header has the same physical size on any display.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DisplayUtil.dip2px(context, 75), DisplayUtil.dip2px(context, 75));
            holder.civHeader.setLayoutParams(layoutParams);
            Picasso.with(context).load(R.drawable.icon_first).fit().into(holder.ivTopIcon);
            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(DisplayUtil.dip2px(context, 25), DisplayUtil.dip2px(context, 25));
            // The medal is placed 5dp from the top and 20dp from the left of its RelativeLayout
            // parent.
            layoutParams1.topMargin = DisplayUtil.dip2px(context, 5);
            layoutParams1.leftMargin = DisplayUtil.dip2px(context, 20);
            holder.ivTopIcon.setLayoutParams(layoutParams1);
        } else {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DisplayUtil.dip2px(context, 60), DisplayUtil.dip2px(context, 60));
            layoutParams.topMargin = DisplayUtil.dip2px(context, 10);
            holder.civHeader.setLayoutParams(layoutParams);
            // Rank 2 gets the second-place icon. Rank 3, and any other rank that is not 1, gets
            // the third-place icon.
            if (mocRankingList.get(position).getRanking() == 2) {
                Picasso.with(context).load(R.drawable.icon_second).fit().into(holder.ivTopIcon);
            } else {
                Picasso.with(context).load(R.drawable.icon_third).fit().into(holder.ivTopIcon);
            }
        }
        // No placeholder or error image is set, so the header shows whatever the view already
        // holds while loading.
        Picasso.with(context)
                .load(mocRankingList.get(position).getImage())
                .fit()
                .into(holder.civHeader);
        holder.tvMocTopName.setText(mocRankingList.get(position).getName());
        // The count is followed by the localized step unit string, as in the other ranking rows.
        holder.tvMocTopCount.setText(mocRankingList.get(position).getNum() + context.getString(R.string.step_unit));
    }

    @Override
    public int getItemCount() {
        // The section has exactly one row per list entry.
        return mocRankingList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.civ_moc_top_three_header)
        CircleImageView civHeader;
        @BindView(R.id.tv_moc_top_three_name)
        TextView tvMocTopName;
        @BindView(R.id.tv_moc_top_three_count)
        TextView tvMocTopCount;
        @BindView(R.id.iv_top_icon)
        ImageView ivTopIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
