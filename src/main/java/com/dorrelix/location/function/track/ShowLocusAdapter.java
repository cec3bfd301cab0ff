/*
 * Binds a list of track points to a RecyclerView, one row per point, showing the address, the time
 * of day and, when the stay is long enough, how long the device stayed. getItemViewType picks one
 * of four row layouts from the row's place in the list, and onCreateViewHolder inflates the
 * matching holder. Every holder shares the fields set in onBindViewHolder. refresh swaps in a new
 * list and clear empties the current one, and both redraw all rows.
 */
package com.dorrelix.location.function.track;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrelix.location.R;
import com.dorrelix.location.bean.Locus;
import com.dorrelix.location.utils.DateUtils;

import java.util.List;

public class ShowLocusAdapter extends RecyclerView.Adapter<BaseLocusHolder> {

    /**
     * May be null, in which case getItemCount reports zero rows.
     */
    private List<Locus> locusList;

    private Context mCtxt;

    private static final int START_TYPE = 2;    // 轨迹最开始
    private static final int END_TYPE = 1;    // 轨迹最后
    private static final int NORMAL_TYPE = 3;    // 正常轨迹
    private static final int ONLYONE_TYPE = 4;    // 只有一条轨迹

    public ShowLocusAdapter(Context context, List<Locus> locusList) {
        this.mCtxt = context;
        this.locusList = locusList;
    }

    @NonNull
    @Override
    public BaseLocusHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ONLYONE_TYPE) {
            return new StartOnePointLocusHolder(LayoutInflater.from(mCtxt).inflate(R.layout.layout_locus_start_one_item, parent, false));
        }

        if (viewType == END_TYPE) {
            return new EndLocusHolder(LayoutInflater.from(mCtxt).inflate(R.layout.layout_locus_end_item, parent, false));
        }

        if (viewType == START_TYPE) {
            return new StartLocusHolder(LayoutInflater.from(mCtxt).inflate(R.layout.layout_locus_start_item, parent, false));
        }

        // Any type not matched above, in practice NORMAL_TYPE, gets the plain row layout.
        return new LocusHolder(LayoutInflater.from(mCtxt).inflate(R.layout.layout_locus_item, parent, false));
    }


    @Override
    public int getItemCount() {
        return locusList == null ? 0 : locusList.size();
    }

    /**
     * 秒数转成多少天，时，分
     */

    public static String secondConvert(Context context, long second) {
        // Splits the seconds into whole days, hours and minutes, drops leftover seconds, and uses
        // the format with the largest nonzero unit. For example, 90061 gives days 1, hours 1,
        // minutes 1 in the day format, and 3599 gives 59 in the minute-only format. Zero returns
        // the zero-minute string, and 1 to 59 seconds give 0 in the minute format.
        String timeStr = context.getString(R.string.module_location_0_minute);
        if (second != 0) {
            long days = second / 86400;// 转换天数
            second = second % 86400; // 剩余秒数
            long hours = second / 3600;// 转换小时
            second = second % 3600; // 剩余秒数
            long minutes = second / 60;// 转换分钟
            minutes = minutes % 60; // 剩余分钟
            if (days > 0) {
                timeStr = String.format(context.getString(R.string.module_location_fmt_dd_hh_mm), days, hours, minutes);
            } else if (hours > 0) {
                timeStr = String.format(context.getString(R.string.module_location_fmt_hh_mm), hours, minutes);
            } else {
                timeStr = String.format(context.getString(R.string.module_location_fmt_mm), minutes);
            }
        }

        return timeStr;
    }


    @Override
    public void onBindViewHolder(@NonNull BaseLocusHolder holder, int position) {
        // Any exception while binding a row is logged and swallowed, so that row keeps whatever
        // was set before the failure.
        try {
            if (locusList != null && locusList.size() != 0) {
                // 地点
                holder.tvLocusAddress.setText(locusList.get(position).getAddress());
                // 时间
                holder.tvTime.setText(DateUtils.getHourAndTime(locusList.get(position).getStamp()));
                // 停留时间
                long leftTime = locusList.get(position).getResidenceTime().intValue();
                // Stays under one minute are hidden, and the text is also cleared because a
                // recycled holder may still carry a previous row's value.
                if (leftTime >= 60) {
                    String resident = mCtxt.getString(R.string.module_location_stay) + secondConvert(mCtxt, leftTime);
                    holder.tvremainTime.setText(resident);
                    holder.tvremainTime.setVisibility(View.VISIBLE);
                } else {
                    holder.tvremainTime.setText("");
                    holder.tvremainTime.setVisibility(View.GONE);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("locusError", "locusError:------------------->" + e.getMessage());
        }
    }

    public void refresh(List<Locus> locusList) {
        // Keeps a reference to the caller's list, not a copy, so a later clear() empties that same
        // list.
        this.locusList = locusList;
        notifyDataSetChanged();
    }

    public void clear() {
        locusList.clear();
        notifyDataSetChanged();
    }

    class LocusHolder extends BaseLocusHolder {

        public LocusHolder(View itemView) {
            super(itemView);
        }
    }


    class EndLocusHolder extends BaseLocusHolder {

        public EndLocusHolder(View itemView) {
            super(itemView);
        }
    }

    class StartLocusHolder extends BaseLocusHolder {

        public StartLocusHolder(View itemView) {
            super(itemView);
        }
    }

    // 一个点的时候的样式
    class StartOnePointLocusHolder extends BaseLocusHolder {

        public StartOnePointLocusHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A single point gets its own layout before any position check. Otherwise row 0 gets the
        // track-end layout and the last row gets the track-start layout. With two points, row 0 is
        // END_TYPE and row 1 is START_TYPE; with three, the middle row is NORMAL_TYPE.
        if (locusList != null && locusList.size() == 1) {
            return ONLYONE_TYPE;
        }
        if (position == 0) {
            return END_TYPE;
        }
        if (position == locusList.size() - 1) {
            return START_TYPE;
        }
        return NORMAL_TYPE;
    }
}
