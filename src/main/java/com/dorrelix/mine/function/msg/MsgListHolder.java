/*
 * Binds one Msg to a list row: the time text comes from the message stamp through
 * DateUtils.stamp2Time. When the body contains the "SOS！" marker, it is shown in red from the
 * start up to and including the first occurrence.
 */
package com.dorrelix.mine.function.msg;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrelix.mine.R;
import com.dorrelix.mine.base.BaseHolder;
import com.dorrelix.mine.bean.Msg;
import com.dorrelix.mine.utils.DateUtils;

class MsgListHolder extends BaseHolder<Msg> {
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_msg)
    TextView mTvMsg;

    MsgListHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(Msg item) {
        mTvTime.setText(DateUtils.stamp2Time(item.getStamp()));
        String content = item.getMsg();
        // indexOf returns -1 when the marker is absent, and the body is then shown as plain text.
        int index = item.getMsg().indexOf("SOS！");
        if (index == -1) {
            mTvMsg.setText(content);
        } else {
            SpannableString sp = new SpannableString(content);  //设置颜色
            ForegroundColorSpan fcs = new ForegroundColorSpan(Color.RED);
            // The marker is 4 characters long, so the span ends just after it: for "Alert SOS！
            // now", index is 6 and red covers characters 0 to 9.
            sp.setSpan(fcs, 0, index + 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            mTvMsg.setText(sp);
        }
    }

}
