/*
 * One list row for an Amount. bindData shows the record's formatted date and a localized amount
 * string, and a click opens LocusActivity with the bound Amount. mAmount keeps the most recently
 * bound item, so after the row is reused the click sends whatever the row now shows.
 */
package com.dorrelix.location.function.locuslist;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrelix.location.R;
import com.dorrelix.location.R2;
import com.dorrelix.location.base.BaseHolder;
import com.dorrelix.location.bean.Amount;
import com.dorrelix.location.function.locus.LocusActivity;
import com.dorrelix.location.utils.DateUtils;

class LocusListHolder extends BaseHolder<Amount> {
    @BindView(R2.id.tv_locus_date)
    TextView mTvLocusDate;
    @BindView(R2.id.tv_locus_amount)
    TextView mTvLocusAmount;

    private Context mContext;
    private Amount mAmount;

    LocusListHolder(View itemView) {
        super(itemView);
        // Taken from the row view and used both for string resources and for starting the
        // activity.
        mContext = itemView.getContext();
    }

    @Override
    public void bindData(Amount data) {
        mAmount = data;
        mTvLocusDate.setText(DateUtils.getFormatDate(mAmount.getDate()));
        mTvLocusAmount.setText(mContext.getString(R.string.module_location_amount, mAmount.getAmount()));
    }

    @Override
    public void onClick(View view) {
        // The base class handles the click first, then navigation follows.
        super.onClick(view);
        Intent intent = new Intent(mContext, LocusActivity.class);
        intent.putExtra("INTENT_AMOUNT", mAmount);
        mContext.startActivity(intent);
    }

}
