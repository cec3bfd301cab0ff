/*
 * Shows one Service as a title plus its number. On click it opens the phone dialer, but only for
 * the entry whose id is "3".
 */
package com.dorrelix.mine.function.service;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrelix.mine.R;
import com.dorrelix.mine.base.BaseHolder;
import com.dorrelix.mine.bean.Service;

class ServiceListHolder extends BaseHolder<Service> {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_info)
    TextView mTvInfo;

    private String mId;
    private Context mContext;

    ServiceListHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
    }

    @Override
    public void bindData(Service data) {
        // The id is kept for onClick, which chooses its action by id rather than by position.
        mId = data.getId();
        mTvTitle.setText(data.getTitle());
        mTvInfo.setText(data.getNumber());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if ("1".equals(mId) || "2".equals(mId)) {
        } else if ("3".equals(mId)) {
            // ACTION_DIAL only fills in the dialer; it does not place the call. The number is the
            // displayed info text, trimmed, so the Uri reads tel: followed by that entry's number.
            Intent intentDial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mTvInfo.getText().toString().trim()));
            mContext.startActivity(intentDial);
        }
    }
}
