package com.midezo.deviceinfo.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lk.baselibrary.customview.CircleImageView;
import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.bean.StepBean;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * The podium of the step ranking board: the first three devices, each placed by its ranking.
 */
public class MocTopThreeHolder extends RecyclerView.ViewHolder {

    private final LinearLayout[] slots;
    private final CircleImageView[] headers;
    private final ImageView[] medals;
    private final TextView[] names;
    private final TextView[] counts;
    private static final int[] MEDALS = {R.drawable.icon_first, R.drawable.icon_second, R.drawable.icon_third};

    public MocTopThreeHolder(View itemView) {
        super(itemView);
        slots = new LinearLayout[]{itemView.findViewById(R.id.ll_top_one), itemView.findViewById(R.id.ll_top_second),
                itemView.findViewById(R.id.ll_top_third)};
        headers = new CircleImageView[]{itemView.findViewById(R.id.civ_moc_first_header),
                itemView.findViewById(R.id.civ_moc_second_header), itemView.findViewById(R.id.civ_moc_third_header)};
        medals = new ImageView[]{itemView.findViewById(R.id.iv_first_icon), itemView.findViewById(R.id.iv_sencond_icon),
                itemView.findViewById(R.id.iv_third_icon)};
        names = new TextView[]{itemView.findViewById(R.id.tv_moc_first_name), itemView.findViewById(R.id.tv_moc_second_name),
                itemView.findViewById(R.id.tv_moc_third_name)};
        counts = new TextView[]{itemView.findViewById(R.id.tv_moc_first_count),
                itemView.findViewById(R.id.tv_moc_second_count), itemView.findViewById(R.id.tv_moc_third_count)};
    }

    public void bindData(List<StepBean> topThree, Context context) {
        for (LinearLayout slot : slots) {
            slot.setVisibility(View.INVISIBLE);
        }
        for (StepBean bean : topThree) {
            int slot = bean.getRanking() - 1;
            if (slot < 0 || slot > 2) {
                continue;
            }
            slots[slot].setVisibility(View.VISIBLE);
            medals[slot].setImageResource(MEDALS[slot]);
            Picasso.with(context).load(TextUtils.isEmpty(bean.getImage()) ? null : bean.getImage()).error(R.drawable.icon_boy_head_portrait)
                    .placeholder(R.drawable.icon_boy_head_portrait).fit().into(headers[slot]);
            names[slot].setText(bean.getName());
            counts[slot].setText(bean.getNum() + context.getString(R.string.step_unit));
        }
    }
}
