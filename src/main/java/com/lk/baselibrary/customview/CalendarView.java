package com.lk.baselibrary.customview;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lk.baselibrary.R;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Date;

/**
 * A month of days: a header with the month and buttons to the month before / after, the weekday
 * names, and the days in weeks starting on Sunday. A tap on a day reports that day (00:00).
 */
public class CalendarView extends LinearLayout {

    private final Calendar month = Calendar.getInstance();
    private final TextView title;
    /**
     * Six rows of seven cover any month. A 31-day month that starts on a Saturday spans all six
     * weeks.
     */
    private final TextView[] days = new TextView[42];
    private Date selected;
    private OnItemClickListener onItemClickListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFFFFFFF);
        // Pinned to day 1, so showMonth's weekday lookup gives the month's start column. Adding
        // months from the 1st never spills over, as Jan 31 + 1 month would.
        month.set(Calendar.DAY_OF_MONTH, 1);
        LinearLayout header = row();
        header.addView(cell("<"), cellParams());
        title = cell("");
        header.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 5));
        header.addView(cell(">"), cellParams());
        // Children 0 and 2 are the '<' and '>' cells, by the order they were added above.
        header.getChildAt(0).setOnClickListener(v -> moveMonth(-1));
        header.getChildAt(2).setOnClickListener(v -> moveMonth(1));
        // The array is indexed by Calendar.SUNDAY..SATURDAY (1..7), and slot 0 is unused, hence
        // the loop bounds.
        String[] names = new DateFormatSymbols().getShortWeekdays();
        LinearLayout week = row();
        for (int i = Calendar.SUNDAY; i <= Calendar.SATURDAY; i++) {
            week.addView(cell(names[i]), cellParams());
        }
        for (int r = 0; r < 6; r++) {
            LinearLayout line = row();
            for (int c = 0; c < 7; c++) {
                TextView day = cell("");
                days[r * 7 + c] = day;
                line.addView(day, cellParams());
            }
        }
        showMonth();
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(getContext());
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private TextView cell(String text) {
        TextView tv = new TextView(getContext());
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        tv.setPadding(0, pad, 0, pad);
        tv.setGravity(Gravity.CENTER);
        tv.setText(text);
        return tv;
    }

    private static LayoutParams cellParams() {
        return new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private void moveMonth(int by) {
        month.add(Calendar.MONTH, by);
        showMonth();
    }

    private void showMonth() {
        title.setText(DateFormat.format("yyyy-MM", month));
        Calendar day = (Calendar) month.clone();
        // Steps back to the Sunday on or before the 1st. DAY_OF_WEEK is 1 for Sunday, so a month
        // starting on a Wednesday (4) starts 3 cells earlier.
        day.add(Calendar.DAY_OF_MONTH, 1 - day.get(Calendar.DAY_OF_WEEK));
        int highlight = ContextCompat.getColor(getContext(), R.color.ThemeOrange2);
        for (TextView cell : days) {
            final Date date = stripTime(day);
            // Only MONTH is compared: cells from the neighbouring months stay blank and can't be
            // clicked.
            boolean inMonth = day.get(Calendar.MONTH) == month.get(Calendar.MONTH);
            cell.setText(inMonth ? String.valueOf(day.get(Calendar.DAY_OF_MONTH)) : "");
            // selected is compared to the exact instant, which is why both sides come from
            // stripTime.
            cell.setTextColor(date.equals(selected) ? highlight : 0xFF333333);
            cell.setOnClickListener(inMonth ? v -> select(date) : null);
            cell.setClickable(inMonth);
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    private static Date stripTime(Calendar c) {
        Calendar d = (Calendar) c.clone();
        d.set(Calendar.HOUR_OF_DAY, 0);
        d.set(Calendar.MINUTE, 0);
        d.set(Calendar.SECOND, 0);
        d.set(Calendar.MILLISECOND, 0);
        return d.getTime();
    }

    /**
     * Redraws before notifying, so the highlight is already set if the listener closes the popup.
     */
    private void select(Date date) {
        selected = date;
        showMonth();
        if (onItemClickListener != null) {
            onItemClickListener.OnItemClick(date);
        }
    }

    public interface OnItemClickListener {
        void OnItemClick(Date date);
    }
}
