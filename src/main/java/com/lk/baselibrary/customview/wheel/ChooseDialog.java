/*
 * Shows a bottom-anchored dialog with one wheel listing the strings in hourTimes and reports the
 * chosen string to a subclass through onResult. Each constructor stores the list, then initDialog
 * inflates the layout, routes OK, Cancel and wheel clicks to onClick, hands the list to the wheel
 * through a ListWheelAdapter and sizes the window. setTime maps a string to its list position to
 * move the wheel, and getCurrent reads the current entry back.
 */
package com.lk.baselibrary.customview.wheel;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lk.baselibrary.R;
import com.lk.baselibrary.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class ChooseDialog extends Dialog implements View.OnClickListener {

    public static final int TYPE_TIME_CHOOSE = 1;
    /**
     * Base sizes passed through ScreenUtil.getfontsize to get the wheel's text sizes for the
     * current item and for the other items.
     */
    public static final int DEF_CUR_TEXTSIZE = 40;
    public static final int DEF_ITEM_TEXTSIZE = 30;

    private static final int WEIGHT_MIN = 2;
    private static final int WEIGHT_MAX = 157;
    private static final int HEIGHT_MIN = 40;
    private static final int HEIGHT_MAX = 180;

    private NumericWheelAdapter adapter;
    private String hightUnit;
    private String weightUnit;
    private Context context;
    private WheelView chooseWV;
    private int dataType;
    private String[] gradeList;
    private AlertDialog.Builder builder;
    private AlertDialog dialog;
    private int minValue;

    private String lastEndTime = "";
    private String startTime = "";
    private String endTime = "";

    private TextView tvCancel;
    private TextView tvOk;
    private TextView tvTitle;

    /**
     * Backing list for the wheel; it starts empty, so the two-argument constructor gives the
     * adapter no items until setHourTimes is called.
     */
    private List<String> hourTimes = new ArrayList<>();
    private ListWheelAdapter<String> stringAdapter;

    public ChooseDialog(Context context, int type) {
        super(context, R.style.SW_Dialog);
        this.context = context;
        this.dataType = type;
        initDialog();
    }

    public ChooseDialog(Context context, int type, List<String> times) {
        super(context, R.style.SW_Dialog);
        this.context = context;
        this.dataType = type;
        this.hourTimes = times;
        initDialog();
    }

    /**
     * Rebuilds the whole content view with the new list, so a title or selection set before this
     * call is lost and must be applied again afterwards.
     */
    public void setHourTimes(List<String> times) {
        this.hourTimes = times;
        initDialog();
    }

    private void initDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_choose, null);
        chooseWV = (WheelView) view.findViewById(R.id.wv_choose);
        tvCancel = (TextView) view.findViewById(R.id.setting_cancel);
        tvOk = (TextView) view.findViewById(R.id.setting_ok);
        tvTitle = (TextView) view.findViewById(R.id.setting_title);
        tvOk.setOnClickListener(this);
        tvCancel.setOnClickListener(this);

        this.setContentView(view);
        int curTextSize = ScreenUtil.getfontsize(context, DEF_CUR_TEXTSIZE);
        int itemTextSize = ScreenUtil.getfontsize(context, DEF_ITEM_TEXTSIZE);
        chooseWV.setTextSize(curTextSize, itemTextSize);
        chooseWV.setOnClickListener(this);

        minValue = HEIGHT_MIN;
        stringAdapter = new ListWheelAdapter<>(hourTimes);
        chooseWV.setAdapter(stringAdapter);
        chooseWV.setVisibleItems(5);
        // A tapped item becomes the current one with animation (the true argument); nothing is
        // reported until OK is pressed.
        chooseWV.addClickingListener(new OnWheelClickedListener() {
            public void onItemClicked(WheelView wheel, int itemIndex) {
                wheel.setCurrentItem(itemIndex, true);
            }
        });

        minValue = HEIGHT_MIN;
        stringAdapter = new ListWheelAdapter<>(hourTimes);

        // A transparent background, bottom gravity, full display width and wrap-content height
        // make the dialog a panel along the bottom of the screen.
        final Window window = this.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setGravity(Gravity.BOTTOM);
        final Display d = this.getWindow().getWindowManager()
                .getDefaultDisplay();
        final WindowManager.LayoutParams wl = window.getAttributes();
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.width = d.getWidth();
        window.setAttributes(wl);
    }

    public void setTitle(String title) {
        if (tvTitle != null)
            tvTitle.setText(title);
    }

    /**
     * An empty, null or unknown string moves the wheel to index 0, because getTimeIndex falls back
     * to 0.
     */
    public void setTime(String startTime) {
        this.startTime = startTime;
        int index = getTimeIndex(startTime);
        if (this.chooseWV != null)
            this.chooseWV.setCurrentItem(index);
    }

    /**
     * Compares the trimmed input with every entry and keeps the last match, so duplicates resolve
     * to the highest index; for example, the list ["08:00","09:00"] and the input " 09:00 " give
     * 1, while no match gives 0.
     */
    public int getTimeIndex(String time) {
        int index = 0;
        if (time != null && !time.equals("")) {
            for (int i = 0; i < hourTimes.size(); i++) {
                if (hourTimes.get(i).equals(time.trim())) {
                    index = i;
                }
            }
        }
        return index;
    }

    public void setCurrent(int current) {
        if (current >= 0) {
            chooseWV.setCurrentItem(current);
        }
    }

    /**
     * Returns only the text before the first space of the current entry, so "08:00 AM" gives
     * "08:00"; a negative index gives an empty string.
     */
    public String getCurrent() {
        int index = chooseWV.getCurrentItem();

        if (index >= 0) {
            String value = stringAdapter.getItem(index);
            return value.split(" ")[0];
        } else {
            return "";
        }
    }

    /**
     * Only the OK button in TYPE_TIME_CHOOSE mode reports a result (the caller dismisses). Cancel
     * dismisses the dialog; Cancel and wheel taps send nothing to onResult.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.setting_ok) {
            int index = chooseWV.getCurrentItem();
            if (dataType == TYPE_TIME_CHOOSE) {
                // Stores and reports the full entry, not the shortened form that getCurrent
                // returns.
                startTime = stringAdapter.getItem(index);
                onResult(dataType, startTime);
            }
        } else if (v.getId() == R.id.setting_cancel) {
            dismiss();
        }
    }

    public void setLastEndTime(String lastEndTime) {
        this.lastEndTime = lastEndTime;
    }

    /**
     * Subclass hook that receives dataType and the full selected entry.
     */
    protected abstract void onResult(int dataType, String result);

}
