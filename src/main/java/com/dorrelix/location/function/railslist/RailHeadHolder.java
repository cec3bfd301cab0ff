/*
 * View holder that writes a Rails entry's name, address and formatted radius into three text views
 * and keeps that entry. On click, it opens RailsActivity for the stored entry, so bindData has to
 * run before a click is handled.
 */
package com.dorrelix.location.function.railslist;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrelix.location.R;
import com.dorrelix.location.R2;
import com.dorrelix.location.base.BaseHolder;
import com.dorrelix.location.bean.Rails;
import com.dorrelix.location.function.rails.RailsActivity;

class RailHeadHolder extends BaseHolder<Rails> {
    @BindView(R2.id.tv_rails_name)
    TextView mTvRailsName;
    @BindView(R2.id.tv_rails_address)
    TextView mTvRailsAddress;
    @BindView(R2.id.tv_rails_radius)
    TextView mTvRailsRadius;

    private Context mContext;
    private Rails mRails;

    RailHeadHolder(View itemView) {
        super(itemView);
        // The item view's context serves both getString and startActivity.
        mContext = itemView.getContext();
    }

    @Override
    public void bindData(Rails rails) {
        mTvRailsName.setText(rails.getName());
        mTvRailsAddress.setText(rails.getAddress());
        // The radius is passed as the single format argument of the radius string resource.
        mTvRailsRadius.setText(mContext.getString(R.string.module_location_rails_radius_strings, rails.getRadius()));
        mRails = rails;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        Intent intent = new Intent(mContext, RailsActivity.class);
        // The whole Rails goes under "INTENT_RAILS". Its device id reuses
        // RailsListActivity.INTENT_IMEI as the key.
        intent.putExtra("INTENT_RAILS", mRails);
        intent.putExtra(RailsListActivity.INTENT_IMEI, mRails.getDevice_id());
        mContext.startActivity(intent);
    }
}
