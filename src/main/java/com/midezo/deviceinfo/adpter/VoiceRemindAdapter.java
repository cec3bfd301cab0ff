/*
 * Shows voice reminders in a swipe-menu list, where each row has an on/off image, the alarm time,
 * and a line with the reminder's tag followed by its repeat days. Tapping the image does not
 * change the data itself. It reports the row's position and the requested state to the
 * OnSwitchChangedListener, which decides what to update.
 */
package com.midezo.deviceinfo.adpter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.utils.DateRepetitionUtil;
import com.midezo.deviceinfo.utils.UIUtils;
import com.lk.baselibrary.dao.VoiceRemindInfo;

import java.util.List;

public class VoiceRemindAdapter extends BaseSwipeMenuAdapter<VoiceRemindInfo> {

    private VoiceRemindAdapter.OnSwitchChangedListener listener;

    public VoiceRemindAdapter(List<VoiceRemindInfo> mData, Context context) {
        super(mData, context);
    }

    @Override
    protected View createContentView(ViewGroup parent, int viewType) {
        return mInflater.inflate(R.layout.holder_voice_remind, parent, false);
    }

    @Override
    protected BaseSwipeMenuAdapter.BaseViewHolder getHolder(View view, int viewType) {
        return new VoiceRemindHolder(view);
    }

    @Override
    protected void onDataBind(final BaseSwipeMenuAdapter.BaseViewHolder holder, final int position) {
        final VoiceRemindHolder newHolder = (VoiceRemindHolder) holder;
        // A status of "1" shows the on icon and any other value shows off. The status must not be
        // null.
        newHolder.scSwitch.setImageResource(mData.get(position).getAlarmStatus().equals("1") ?
                R.mipmap.ic_toggle_on : R.mipmap.ic_toggle_off);
        newHolder.scSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The layout position is read at tap time. The flag is true when the current
                    // status is "0", asking to turn the alarm on; for example, status "1" gives
                    // false.
                    listener.onSwitchChanged(holder.getLayoutPosition(),
                            mData.get(holder.getLayoutPosition()).getAlarmStatus().equals("0"));
                }
            }
        });
        newHolder.tvTime.setText(mData.get(position).getAlarmTime());
        String weekTitle = context.getString(R.string.week_title);
        String weekZhouTitle = context.getString(R.string.week_zhou);
        // Builds the repeat days from the stored week value, then swaps week_title for week_zhou
        // and line breaks for spaces so the text stays on one line.
        String remark = DateRepetitionUtil.getRepetitionItemByBinary(mData.get(position).getAlarmWeek());
        remark = remark.replace(weekTitle, weekZhouTitle).replace("\n", " ");
        remark = mData.get(position).getTag() + "  " + remark;

        Spannable spannable = new SpannableString(remark);
        // The span covers only the tag's characters. For example, a tag of 8 characters colours
        // characters 0 to 7 black and leaves the repeat part in the view's own colour.
        spannable.setSpan(new ForegroundColorSpan(UIUtils.getColor(context, R.color.black)), 0, mData.get(position).getTag().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        newHolder.tvRepetition.setText(spannable);
    }

    public class VoiceRemindHolder extends BaseSwipeMenuAdapter.BaseViewHolder {

        @BindView(R.id.voice_remind_sc_switch)
        ImageView scSwitch;
        @BindView(R.id.voice_remind_tv_time)
        AppCompatTextView tvTime;
        @BindView(R.id.voice_remind_tv_repetition)
        AppCompatTextView tvRepetition;

        public VoiceRemindHolder(View view) {
            super(view);
        }
    }

    public void setOnSwitchChangedListener(OnSwitchChangedListener listener) {
        this.listener = listener;
    }

    public interface OnSwitchChangedListener {
        void onSwitchChanged(int position, boolean isChecked);
    }

}
