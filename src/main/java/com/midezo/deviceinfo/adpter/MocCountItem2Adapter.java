/*
 * Fills step-ranking rows in a RecyclerView from a list of StepBean. onBindViewHolder sends each
 * row down one of two paths. The local device's row shows its rank as text in tvMocCTopNumber and
 * picks a default avatar from the sex stored in the local DeviceInfo table. Every other row shows
 * its rank number in tvMocTopNumber with a fixed default avatar. refresh swaps the list and
 * redraws every row.
 */
package com.midezo.deviceinfo.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.LayoutHelper;
import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.bean.StepBean;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.customview.CircleImageView;
import com.lk.baselibrary.dao.DeviceInfo;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MocCountItem2Adapter extends RecyclerView.Adapter<MocCountItem2Adapter.ViewHolder> {
    private Context context;
    private List<StepBean> mocRankingList;
    private LayoutHelper layoutHelper;

    public MocCountItem2Adapter(Context context, List<StepBean> mocRankingList) {
        this.context = context;
        this.mocRankingList = mocRankingList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.holder_item_topmoc, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // With an empty or null list nothing is bound. getItemCount already returns 0 for an empty
        // list, so this only guards the bind itself.
        if (mocRankingList == null || mocRankingList.size() == 0) {
            return;
        }
        StepBean stepBean = mocRankingList.get(position);
        // Which path a row takes depends only on isLocalDevice. Both paths set every text field
        // and the visibility of tvMocCTopNumber, so a recycled holder never keeps values from its
        // previous row.
        if (stepBean.isLocalDevice()) {
            isCurrentImei(holder, stepBean);
        } else {
            otherRankList(holder, stepBean);
        }
    }

    private void otherRankList(ViewHolder holder, StepBean stepBean) {
        // Other rows hide the rank label that local-device rows show.
        holder.tvMocCTopNumber.setVisibility(View.GONE);
        // Concatenating with "" turns the rank into text, so setText does not treat the number as
        // a string resource id.
        holder.tvMocTopNumber.setText(stepBean.getRanking() + "");
        // A count of 5230 appears as 5230 followed by the localized step unit string.
        holder.tvMocCCount.setText(stepBean.getNum() + context.getString(R.string.step_unit));
        holder.tvMocName.setText(stepBean.getName());

        // fit() scales the image to the header's size. The boy portrait shows while loading and if
        // loading fails.
        Picasso.with(context)
                .load(stepBean.getImage())
                .error(R.drawable.icon_boy_head_portrait)//defaultImg
                .placeholder(R.drawable.icon_boy_head_portrait)
                .fit()
                .into(holder.mocHeader);
    }

    /**
     * 设置排名
     *
     * @param holder
     */
    public void isCurrentImei(ViewHolder holder, StepBean stepBean) {
        // Local-device row: the rank is written in words in tvMocCTopNumber and tvMocTopNumber is
        // blanked. A rank of 0 means the device is not on the board.
        holder.tvMocCTopNumber.setVisibility(View.VISIBLE);
        String rankingTxt = "第X名";
        String rText = rankingTxt;
        holder.tvMocCTopNumber.setVisibility(View.VISIBLE);
        // Rank 0 shows the "not in ranking list" string in grey instead of a place.
        if (stepBean.getRanking() == 0) {
            holder.tvMocCTopNumber.setTextColor(context.getResources().getColor(R.color.c_999999));
            holder.tvMocCTopNumber.setText(R.string.not_in_ranking_list);//未进入排行榜
        } else {
            holder.tvMocCTopNumber.setVisibility(View.VISIBLE);
            // Rankings above 10 or below 0 fall to the default case and show their digits in "第X名".
            switch (stepBean.getRanking()) {
                case 1:
                    // A rank of 3 reaches case 3 and gives "第三名". Each case replaces the single X
                    // in the template.
                    rText = rankingTxt.replace("X", "一");
                    break;
                case 2:
                    rText = rankingTxt.replace("X", "二");
                    break;
                case 3:
                    rText = rankingTxt.replace("X", "三");
                    break;
                case 4:
                    rText = rankingTxt.replace("X", "四");
                    break;
                case 5:
                    rText = rankingTxt.replace("X", "五");
                    break;
                case 6:
                    rText = rankingTxt.replace("X", "六");
                    break;
                case 7:
                    rText = rankingTxt.replace("X", "七");
                    break;
                case 8:
                    rText = rankingTxt.replace("X", "八");
                    break;
                case 9:
                    rText = rankingTxt.replace("X", "九");
                    break;
                case 10:
                    rText = rankingTxt.replace("X", "十");
                    break;
                default:
                    rText = rankingTxt.replace("X", String.valueOf(stepBean.getRanking()));
                    break;
            }
            // The colour is set in both branches, so a holder that was grey for rank 0 turns back
            // to the theme colour when it shows a real rank.
            holder.tvMocCTopNumber.setTextColor(context.getResources().getColor(R.color.theme_color));
            holder.tvMocCTopNumber.setText(rText);
        }

        // Looks up the device by IMEI through the greenDAO session. load returns null when no row
        // has that key.
        DeviceInfo deviceInfo = MyApplication.getAppComponent().getGreenDaoManager().getSession().getDeviceInfoDao().load(stepBean.getImei());
        if (deviceInfo != null) {
            String sex = deviceInfo.getSex();
            // A sex value of "1" picks the boy portrait as placeholder and error image. Any other
            // value picks the girl portrait.
            Picasso.with(context)
                    .load(stepBean.getImage())
                    .error(sex.equals("1") ? R.drawable.icon_boy_head_portrait : R.drawable.icon_girl_head_portrait)
                    .placeholder(sex.equals("1") ? R.drawable.icon_boy_head_portrait : R.drawable.icon_girl_head_portrait)
                    .fit()
                    .into(holder.mocHeader);
        } else {
            // Without a stored device record, the boy portrait is the default.
            Picasso.with(context)
                    .load(stepBean.getImage())
                    .error(R.drawable.icon_boy_head_portrait)
                    .placeholder(R.drawable.icon_boy_head_portrait)
                    .fit()
                    .into(holder.mocHeader);
        }
        // A single space blanks the left rank column, because this row shows its place in
        // tvMocCTopNumber instead.
        holder.tvMocTopNumber.setText(" ");
        holder.tvMocName.setText(stepBean.getName());
        holder.tvMocCCount.setText(stepBean.getNum() + context.getString(R.string.step_unit));
    }

    @Override
    public int getItemCount() {
        return mocRankingList.size();
    }

    /**
     * Stores the given list itself, not a copy, and rebinds every visible row. Changes made to
     * that list later will show on the next bind.
     */
    public void refresh(List<StepBean> rankingListBeans) {
        this.mocRankingList = rankingListBeans;
        notifyDataSetChanged();
    }

    /**
     * The fields stay package-private so the generated binding class can assign them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_moc_topnumber)
        TextView tvMocTopNumber;
        @BindView(R.id.civ_moc_header)
        CircleImageView mocHeader;
        @BindView(R.id.tv_moc_name)
        TextView tvMocName;
        @BindView(R.id.tv_moc_c_topnumber)
        TextView tvMocCTopNumber;
        @BindView(R.id.tv_moc_c_count)
        TextView tvMocCCount;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView through the generated binding. The returned
            // Unbinder is not kept.
            ButterKnife.bind(this, itemView);
        }
    }
}
