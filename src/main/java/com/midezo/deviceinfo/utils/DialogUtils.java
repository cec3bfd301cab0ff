/*
 * Builds and shows the app's modal dialogs. These are confirm and cancel prompts through
 * MaterialDialogs, a progress spinner, a two-choice sex picker, a number picker, two date pickers
 * and several text alerts from custom layouts. Each static method creates, wires and shows its
 * dialog in one call, and no state is kept between calls. Most methods report the user's choice
 * through a small callback interface declared here; picker results arrive as strings with a
 * caller-chosen index. Most dialogs turn off cancelling by outside taps, and several also install
 * a key listener that swallows the back key, so only their own buttons close them.
 */
package com.midezo.deviceinfo.utils;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.midezo.deviceinfo.R;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Holds only static methods and no fields, so every call builds a fresh dialog bound to the
 * context passed in.
 */
public class DialogUtils {

    /**
     * 正常对话框（确认和取消按钮）
     *
     * @param context
     * @param title              标题字符串
     * @param content            显示字符串
     * @param onPositiveListener 确认点击波纹
     * @param onNegativeListener 取消点击波纹
     */
    public static void showNormalDialog(Context context, @StringRes int title, @StringRes int content, MaterialDialog.SingleButtonCallback onPositiveListener, MaterialDialog.SingleButtonCallback onNegativeListener) {
        // With outside taps off and back consumed by the key listener, this dialog closes only
        // through its sure or cancel button. The key listener is attached to the dialog that
        // show() returns, so it is installed after the dialog is already visible.
        new MaterialDialog.Builder(context)
                .title(title)
                .content(content)
                .positiveText(R.string.sure)
                .negativeText(R.string.cancel)
                .onPositive(onPositiveListener)
                .onNegative(onNegativeListener)
                .canceledOnTouchOutside(false)
                .show()
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            return true; //默认返回 false。这里false还是交给系统处理掉，那么就会退出，改为true
                        }
                        return false;
                    }
                });
    }
    /**
     * Same prompt, but the title and content are plain strings instead of resource ids.
     */
    public static void showNormalDialog(Context context, String title, String content, MaterialDialog.SingleButtonCallback onPositiveListener, MaterialDialog.SingleButtonCallback onNegativeListener) {
        new MaterialDialog.Builder(context)
                .title(title)
                .content(content)
                .positiveText(R.string.sure)
                .negativeText(R.string.cancel)
                .onPositive(onPositiveListener)
                .onNegative(onNegativeListener)
                .canceledOnTouchOutside(false)
                .show()
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        if (event.getAction() == KeyEvent.KEYCODE_BACK) {
                            return false; //默认返回 false
                        }
                        return true;
                    }
                });
    }
    /**
     * Takes a resource-id title and a ready-made string body, for messages that are built at run
     * time.
     */
    public static void showNormalDialog(Context context, @StringRes int title, String content, MaterialDialog.SingleButtonCallback onPositiveListener, MaterialDialog.SingleButtonCallback onNegativeListener) {
        new MaterialDialog.Builder(context)
                .title(title)
                .content(content)
                .positiveText(R.string.sure)
                .negativeText(R.string.cancel)
                .onPositive(onPositiveListener)
                .onNegative(onNegativeListener)
                .canceledOnTouchOutside(false)
                .show()
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        if (event.getAction() == KeyEvent.KEYCODE_BACK) {
                            return false; //默认返回 false
                        }
                        return true;
                    }
                });
    }
    /**
     * 正常对话框（确认和取消按钮）
     *
     * @param context
     * @param title              标题字符串
     * @param content            显示字符串
     * @param onPositiveListener 确认点击波纹
     * @param onNegativeListener 取消点击波纹
     */
    public static void showNormalDialog(Context context, @StringRes int title, String content, MaterialDialog.SingleButtonCallback onPositiveListener, MaterialDialog.SingleButtonCallback onNegativeListener,boolean canceledOnTouchOutside,int yonColor,int nonColor) {
        // Lets the caller decide whether an outside tap cancels the dialog and set the colour of
        // each button. yonColor and nonColor go to the builder as colour values, not as colour
        // resource ids.
        new MaterialDialog.Builder(context)
                .title(title)
                .content(content)
                .positiveText(R.string.sure)
                .negativeText(R.string.cancel)
                .positiveColor(yonColor)
                .negativeColor(nonColor)
                .onPositive(onPositiveListener)
                .onNegative(onNegativeListener)
                .canceledOnTouchOutside(canceledOnTouchOutside)
                .show()
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        if (event.getAction() == KeyEvent.KEYCODE_BACK) {
                            return false; //默认返回 false
                        }
                        return true;
                    }
                });
    }
    /**
     * 正常对话框（确认和取消按钮）
     *
     * @param context
     * @param title              标题字符串
     * @param content            显示字符串
     * @param onPositiveListener 确认点击波纹
     * @param onNegativeListener 取消点击波纹
     */
    public static void showNormalDialog(Context context, String title, String content, String pTxt,String nTxt, MaterialDialog.SingleButtonCallback onPositiveListener, MaterialDialog.SingleButtonCallback onNegativeListener) {
        // Uses caller-supplied labels for both buttons in place of the sure and cancel string
        // resources.
        new MaterialDialog.Builder(context)
                .title(title)
                .content(content)
                .positiveText(pTxt)
                .negativeText(nTxt)
                .onPositive(onPositiveListener)
                .onNegative(onNegativeListener)
                .canceledOnTouchOutside(false)
                .show()
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        if (event.getAction() == KeyEvent.KEYCODE_BACK) {
                            return false; //默认返回 false
                        }
                        return true;
                    }
                });
    }


    /**
     * Shows a message with a spinner and returns the dialog. Nothing here dismisses it, so the
     * caller must keep the returned dialog and dismiss it when the work is done. Cancel behaviour
     * is left at the library defaults.
     */
    public static MaterialDialog showCircleProgress(Context context, @StringRes int content) {
        return new MaterialDialog.Builder(context)
                .content(content)
                .progress(true, 0)
                .progressIndeterminateStyle(false)
                .show();
    }

    /**
     * The current choice lives in the confirm view's tag: 1 for the boy row and 0 for the girl
     * row. The row clicks write the tag and confirm reads it. sex must not be null. "1" preselects
     * boy, and any other value, such as "0" or "", preselects girl.
     */
    public static void showSexDialog(final Context context, String sex,final SexDialogListener listener) {
        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        // The window already exists once create() has run, so its gravity can be set before
        // show().
        alertDialog.getWindow().setGravity(Gravity.CENTER);
        View alertDialogView = LayoutInflater.from(context).inflate(R.layout.ui_sex_dialog, null);
        RelativeLayout selectBoy = (RelativeLayout) alertDialogView.findViewById(R.id.rl_sex_boy);
        RelativeLayout selectGirl = (RelativeLayout) alertDialogView.findViewById(R.id.rl_sex_girl);
        final ImageView chooseBoy = (ImageView) alertDialogView.findViewById(R.id.iv_choose_boy);
        final ImageView chooseGirl = (ImageView) alertDialogView.findViewById(R.id.iv_choose_girl);
        TextView cancel = (TextView) alertDialogView.findViewById(R.id.tv_sex_canncel);
        final TextView confirm = (TextView) alertDialogView.findViewById(R.id.tv_sex_confirm);

        // Both branches set the tag before any click can happen, so the Integer cast in confirm's
        // handler always finds a value.
        if (sex.equals("1")){
            confirm.setTag(1);
            chooseBoy.setVisibility(View.VISIBLE);
            chooseGirl.setVisibility(View.INVISIBLE);
        }else {
            chooseBoy.setVisibility(View.INVISIBLE);
            chooseGirl.setVisibility(View.VISIBLE);
            confirm.setTag(0);
        }
        selectBoy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseBoy.setVisibility(View.VISIBLE);
                chooseGirl.setVisibility(View.INVISIBLE);
                confirm.setTag(1);
            }
        });

        selectGirl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseBoy.setVisibility(View.INVISIBLE);
                chooseGirl.setVisibility(View.VISIBLE);
                confirm.setTag(0);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first and then the result is reported. For example,
                // tapping the girl row and then confirm calls onSex(0).
                alertDialog.dismiss();
                listener.onSex((Integer) confirm.getTag());
            }
        });
        alertDialog.setView(alertDialogView);
        alertDialog.show();
        // Outside taps are off, and the key listener consumes back, so only cancel or confirm
        // closes the dialog; cancel reports nothing.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener(){
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                if(keyCode==KeyEvent.KEYCODE_BACK){
                    return true; //默认返回 false
                }
                return false;
            }
        });
    }

    /**
     * Receives 1 or 0, the tag values used in showSexDialog.
     */
    public interface SexDialogListener{
        void onSex(int tag);
    }

    /**
     * Shows one number picker from min to max, starting at defaultValue. Sure reports the chosen
     * number as a decimal string with index 0, and cancel reports nothing. Example: min 1, max 12
     * and default 6; the user scrolls to 9 and taps sure, which gives datePickerBack(0, "9").
     */
    public static void sd(Context context, String title, int min, int max, int defaultValue, final OnDatePickerSetBackListener onDatePickerSet) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final NumberPicker itemPicker = new NumberPicker(context);
        // Recolours the selection divider before the picker is shown. If that fails, the picker
        // keeps its default divider.
        setNumberPickerDivider(itemPicker, context);
        builder.setTitle(title);
        itemPicker.setMinValue(min);
        itemPicker.setMaxValue(max);
        itemPicker.setValue(defaultValue);
        builder.setView(itemPicker);
        // A one-element array is used because the anonymous listener may only capture effectively
        // final locals but still has to update the value. It starts at defaultValue, so tapping
        // sure without scrolling reports the default.
        final int[] value = {defaultValue};
        itemPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                value[0] = newVal;
            }
        });
        // A null listener still closes the dialog, because AlertDialog buttons dismiss on click.
        builder.setNegativeButton(R.string.cancel, null);
        builder.setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onDatePickerSet.datePickerBack(0, value[0] + "");
            }
        });
        // The dialog is not cancelable, and the key listener below also consumes back, so only the
        // two buttons close it.
        builder.setCancelable(false);
        builder.setOnKeyListener(new DialogInterface.OnKeyListener(){
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                if(keyCode==KeyEvent.KEYCODE_BACK){
                    return true; //默认返回 false
                }
                return false;
            }
        });
        builder.show();
    }

    /**
     * index lets one listener tell several pickers apart. The two date pickers pass back the
     * caller's index, and sd always passes 0.
     */
    public interface OnDatePickerSetBackListener {
        void datePickerBack(int index, String date);
    }

    /**
     * Shows a year-month-day wheel picker that starts at the current time and is limited to
     * 1990-1-1 through now. The chosen millisecond value is turned into a string by
     * DateUtils.forMat and reported with the caller's index.
     */
    public static void showDatePickDlg(Context context,final int index, final OnDatePickerSetBackListener onDatePickerSet) {
        TimePickerDialog mDialogYearMonthDay = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        onDatePickerSet.datePickerBack(index, DateUtils.forMat(millseconds));
                    }
                })
                .setTitleStringId("")
                .setCyclic(false)
                .setCancelStringId(context.getString(R.string.cancel))
                .setSureStringId(context.getString(R.string.sure))
                .setYearText("")
                .setMonthText("")
                .setDayText("")
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(context.getResources().getColor(R.color.themeColor))
                .setType(Type.YEAR_MONTH_DAY)
                .setMinMillseconds(getMonthDay2Set("1990-1-1"))
                .setMaxMillseconds(new Date().getTime())
                .setWheelItemTextNormalColor(context.getResources().getColor(R.color.gray))
                .setWheelItemTextSelectorColor(context.getResources().getColor(R.color.black))
                .setWheelItemTextSize(12)
                .build();
        // The dialog is not cancelable, so the back key and outside taps do not close it.
        mDialogYearMonthDay.setCancelable(false);
        // context must be an AppCompatActivity, otherwise the cast throws ClassCastException. The
        // picker is shown as a fragment under an empty tag.
        mDialogYearMonthDay.show(((AppCompatActivity) context).getSupportFragmentManager(), "");
    }
    /**
     * Platform date picker in the holo light theme. It opens on today, is capped at today, and
     * reports the date as year-month-day with no zero padding. Example: picking 5 March 2020
     * delivers month 2, so the string becomes "2020-3-5".
     */
    @SuppressLint("NewApi")
    public static void showDatePickDialog(Context context,final int index, final OnDatePickerSetBackListener onDatePickerSet) {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, AlertDialog.THEME_HOLO_LIGHT,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker months are zero-based, hence month + 1.
                        String date = year + "-" + (month + 1) + "-" + dayOfMonth;
                        onDatePickerSet.datePickerBack(index, date);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setTitle(context.getString(R.string.select_birthday));
        // setMaxDate exists only from Honeycomb on, so older devices get no upper bound. The
        // SuppressLint on the method silences the API-level warning that this check covers.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
        }
        datePickerDialog.setCanceledOnTouchOutside(false);
        // Consumes back, and outside taps are already off, so only the dialog's own buttons close
        // it.
        datePickerDialog.setOnKeyListener(new DialogInterface.OnKeyListener(){
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                if(keyCode==KeyEvent.KEYCODE_BACK){
                    return true; //默认返回 false
                }
                return false;
            }
        });
        datePickerDialog.show();
    }

    /**
     * Single-button message dialog; the button dismisses the dialog, and no result is reported.
     */
    public static void showTextDialog(Context context,String desTv){
        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.getWindow().setGravity(Gravity.CENTER);
        // Uses the same single-button layout as the listener variant below.
        View alertDialogView = LayoutInflater.from(context).inflate(R.layout.ui_textalertdialog2, null);
        TextView desTv2 = (TextView) alertDialogView.findViewById(R.id.desTv2);
        Button button2 = (Button) alertDialogView.findViewById(R.id.botton_2);
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        desTv2.setText(desTv);
        alertDialog.setView(alertDialogView);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener(){
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                if(event.getAction()==KeyEvent.KEYCODE_BACK){
                    return false; //默认返回 false
                }
                return true;
            }
        });
        alertDialog.show();
    }
    /**
     * Same layout, but the button only hands the dialog to listener.onClick and does not dismiss
     * it. Outside taps and back are both disabled, so the dialog stays on screen until the
     * listener dismisses it.
     */
    public static void showTextDialog(Context context,String desTv,final OnDialogOkListener listener){
        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.getWindow().setGravity(Gravity.CENTER);
        View alertDialogView = LayoutInflater.from(context).inflate(R.layout.ui_textalertdialog2, null);
        TextView desTv2 = (TextView) alertDialogView.findViewById(R.id.desTv2);
        Button button2 = (Button) alertDialogView.findViewById(R.id.botton_2);
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(alertDialog);
            }
        });
        desTv2.setText(desTv);
        alertDialog.setView(alertDialogView);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener(){
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                if(keyCode==KeyEvent.KEYCODE_BACK){
                    return true; //默认返回 false
                }
                return false;
            }
        });
        alertDialog.show();
    }
    /**
     * Two-button dialog with caller text for the title, the body and both buttons. The first
     * button reports the title to the listener and then closes; the second button only closes.
     */
    public static void showTextDialog(Context context,String title,String desTv,String button,String cancel,final OnDialogOkBottonClickListener listener){
        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.getWindow().setGravity(Gravity.CENTER);
        View alertDialogView = LayoutInflater.from(context).inflate(R.layout.ui_textalertdialog, null);
        TextView titleTv = (TextView) alertDialogView.findViewById(R.id.title);
        TextView desTv1 = (TextView) alertDialogView.findViewById(R.id.desTv);
        Button button1 = (Button) alertDialogView.findViewById(R.id.botton);
        Button button2 = (Button) alertDialogView.findViewById(R.id.botton2);
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before the dialog is dismissed, so it still sees the dialog on
                // screen.
                listener.onOkBottonClick(title);
                alertDialog.dismiss();
            }
        });
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        // An empty or null label hides the first button. INVISIBLE alone would still keep its
        // space, so its height is also set to 0.
        if (TextUtils.isEmpty(button)) {
            button1.setHeight(0);
            button1.setVisibility(View.INVISIBLE);
        }
        button1.setText(button);
        button2.setText(cancel);
        titleTv.setText(title);
        desTv1.setText(desTv);
        alertDialog.setView(alertDialogView);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener(){
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                if(keyCode==KeyEvent.KEYCODE_BACK){
                    return true; //默认返回 false
                }
                return false;
            }
        });
        alertDialog.show();
    }

    /**
     * Fixed confirm prompt with its own layout. Sure calls the listener with a constant string and
     * then closes, while cancel only closes. The title comes from a string resource and the body
     * text is fixed.
     */
    public  static void showShutdownDialog(Context context, final OnDialogOkBottonClickListener listener) {
        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.getWindow().setGravity(Gravity.CENTER);
        View alertDialogView = LayoutInflater.from(context).inflate(R.layout.ui_textalertdialog3, null);
        TextView titleTv = (TextView) alertDialogView.findViewById(R.id.title);
        TextView desTv1 = (TextView) alertDialogView.findViewById(R.id.desTv);
        // This layout's buttons are read as TextViews, unlike the Button casts in the text dialogs
        // above.
        TextView button1 = (TextView) alertDialogView.findViewById(R.id.botton);
        TextView button2 = (TextView) alertDialogView.findViewById(R.id.botton2);
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onOkBottonClick("确定");
                alertDialog.dismiss();
            }
        });
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        button1.setText(R.string.sure);
        button2.setText(R.string.cancel);
        titleTv.setText(R.string.device_msg_remote_shutdown);
        desTv1.setText("远程关机后将无法通话与定位,是否确认关机?");
        alertDialog.setView(alertDialogView);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true; //默认返回 false
                }
                return false;
            }
        });
        alertDialog.show();
    }
    /**
     * Receives the dialog itself, so the handler decides when, or whether, to dismiss it.
     */
    public interface OnDialogOkListener{
        void onClick(AlertDialog alertDialog);
    }

    /**
     * Receives the dialog's title from showTextDialog, or a constant string from
     * showShutdownDialog.
     */
    public interface OnDialogOkBottonClickListener {
        void onOkBottonClick(String title);
    }

    /**
     * Parses a date such as "1990-1-1" and returns its start in milliseconds; if parsing throws,
     * the current time is used instead.
     */
    private static long getMonthDay2Set(String date) {

        // A single M and d accept both "1990-1-1" and "1990-01-01". The parse uses the device's
        // default time zone, so the resulting millisecond value changes with the zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-d");
        Calendar calendar = Calendar.getInstance();
        try {
            Date date5 = sdf.parse(date);
            calendar.setTime(date5);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return calendar.getTimeInMillis();
    }

    /**
     * Uses reflection to replace NumberPicker's private mSelectionDivider drawable with a solid
     * ThemeOrange2 colour. Any of the three caught exceptions is only logged as a warning, and the
     * stock divider stays.
     */
    private static void setNumberPickerDivider(NumberPicker numberPicker, Context context) {
        NumberPicker picker = numberPicker;
        final int count = picker.getChildCount();
        for (int i = 0; i < count; i++) {
            try {
                Field dividerField = picker.getClass().getDeclaredField("mSelectionDivider");
                // The field is private to NumberPicker, so it must be made accessible before it
                // can be written.
                dividerField.setAccessible(true);
                dividerField.set(picker, new ColorDrawable(ContextCompat.getColor(context, R.color.ThemeOrange2)));
                // Forces a redraw so the new divider shows without waiting for another layout
                // pass.
                picker.invalidate();
            } catch (NoSuchFieldException e) {
                Log.w("setNumberPickerTxtClr", e);
            } catch (IllegalAccessException e) {
                Log.w("setNumberPickerTxtClr", e);
            } catch (IllegalArgumentException e) {
                Log.w("setNumberPickerTxtClr", e);
            }
        }
    }
}
