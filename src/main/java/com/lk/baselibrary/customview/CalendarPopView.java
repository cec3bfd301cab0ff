package com.lk.baselibrary.customview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A CalendarView dropping down under a "pick a day" button; the picked day goes to the listener
 * (which closes the popup when it is done with it).
 */
public class CalendarPopView extends PopupWindow {

    public CalendarPopView(Context context, CalendarView.OnItemClickListener listener) {
        super(context);
        CalendarView calendarView = new CalendarView(context);
        calendarView.setOnItemClickListener(listener);
        setContentView(calendarView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        // With a background set, a touch outside the popup closes it. Colour 0 is fully
        // transparent, so only the calendar's white shows.
        setBackgroundDrawable(new ColorDrawable(0));
    }
}
