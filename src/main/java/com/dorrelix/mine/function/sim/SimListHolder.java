/*
 * Renders one Sim as a title row and keeps its id so that a click can tell the entries apart.
 */
package com.dorrelix.mine.function.sim;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrelix.mine.base.BaseHolder;
import com.dorrelix.mine.bean.Sim;

class SimListHolder extends BaseHolder<Sim> {
    private String mId;

    @BindView(2131428103)
    TextView mTvTitle;

    private Context mContext;

    SimListHolder(View view) {
        super(view);
        mContext = view.getContext();
    }

    @Override
    public void bindData(Sim data) {
        // Stored on every bind because holders are recycled, so onClick reads the id of whichever
        // entry was bound last.
        mId = data.getId();
        mTvTitle.setText(data.getTitle());
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // The ids "1" to "5" are the ones SimPresenter.start assigns. A null or other id falls
        // through every branch after the base click handling.
        if ("1".equals(mId)) {
            Log.d("tag", mId);
        } else if ("2".equals(mId)) {
            Log.d("tag", mId);
        } else if ("3".equals(mId)) {
            Log.d("tag", mId);
        } else if ("4".equals(mId)) {
            Log.d("tag", mId);
        } else if ("5".equals(mId)) {
            Log.d("tag", mId);
        }
    }
}
