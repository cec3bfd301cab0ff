/*
 * Shows a confirm dialog whose body is either a text field or a number picker, and hands the
 * chosen value back through callbacks. The constructor loads default strings from resources, and
 * the setters only store values in fields. onCreate builds the views, applies the type's
 * visibility, copies the fields into the views and then wires the buttons. Because fields are read
 * into the views only there, setType and the other setters must be called before the dialog is
 * first shown. The positive button reports the value without closing the dialog, while cancel
 * always closes it.
 */
package com.midezo.deviceinfo.customview;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.midezo.deviceinfo.R;

public class TxDialog extends AppCompatDialog {

    private Context context;

    private TextView titleView;
    private LinearLayout cancelBtn;
    private LinearLayout positiveBtn;

    private TextView positiveTv;
    private TextView cancelTv;

    /**
     * May stay null; then tapping the positive button does nothing at all.
     */
    private OnDialogPostiveClick positiveClick;
    private OnDialogCancelClick cancelClick;


    private String title;//弹窗标题
    private String positiveStr;//确定按钮的文字
    private String cancelStr;//取消按钮文字
    private EditText edContent;
    private String hint;
    private String content;

    private NumberPicker numberPicker;//数字选择器

    /**
     * Picker range and starting value, applied to the NumberPicker in initData; the default value
     * 2 lies inside the default range 1 to 100.
     */
    private int minValue = 1;
    private int maxValue = 100;
    private int currentValue = 2;

    public final static int TYPE_INPUT = 101;
    public final static int TYPE_TINT = 102; //提示
    public final static int TYPE_PICKER = 103;//数字选择

    /**
     * Read in initView to choose which widget is visible and in the positive click to choose which
     * value is sent.
     */
    public int type = TYPE_INPUT;

    private LinearLayout lldialogEdit;

    public void setPostiveClick(OnDialogPostiveClick positiveClick) {
        this.positiveClick = positiveClick;
    }

    public void setCancelClick(OnDialogCancelClick cancelClick) {
        this.cancelClick = cancelClick;
    }

    public void setType(int type) {
        this.type = type;
    }


    /**
     * Receives the result as a String, either the EditText text for TYPE_INPUT or the picker value
     * in decimal, such as "7" when 7 is picked.
     */
    public interface OnDialogPostiveClick {
        void postiveClick(String name, TxDialog dialog);
    }

    public interface OnDialogCancelClick {
        void cancelClick(TxDialog dialog);
    }

    public TxDialog(Context context) {
        super(context);
        this.context = context;

        title = context.getString(R.string.tx_dlg_title);
        positiveStr = context.getString(R.string.sure);
        cancelStr = context.getString(R.string.cancel);
        content = context.getString(R.string.tx_dlg_content);
        hint = context.getString(R.string.prompt);

    }

    /**
     * initView must run first, since initData and initEvent use the views it looks up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        initEvent();
    }

    private void initEvent() {
        //确定按钮点击事件
        positiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays open here; the callback gets the dialog so it can dismiss it
                // itself, for example after checking the input.
                if (positiveClick != null) {
                    switch (type) {
                        case TYPE_INPUT:
                            positiveClick.postiveClick(edContent.getText().toString(), TxDialog.this);
                            break;
                        case TYPE_PICKER:
                            // The int picker value is turned into a String so both types share one
                            // callback signature.
                            positiveClick.postiveClick(Integer.toString(numberPicker.getValue()), TxDialog.this);
                            break;
                    }
                }
            }
        });
        //取消按钮点击事件
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, so it still sees an open dialog; the dialog is
                // closed in both branches.
                if (cancelClick != null) {
                    cancelClick.cancelClick(TxDialog.this);
                    TxDialog.this.dismiss();
                } else {
                    //点击取消默认关闭弹窗
                    TxDialog.this.dismiss();
                }
            }
        });
    }

    private void initData() {
        if (title != null) {
            titleView.setText(title);
        }
        if (positiveStr != null) {
            positiveTv.setText(positiveStr);
        }
        if (cancelStr != null) {
            cancelTv.setText(cancelStr);

        }
        if (content != null) {
            edContent.setText(content);
        }
        if (hint != null) {
            edContent.setHint(hint);
        }
        // The range is set before the value, so setValue works against the configured bounds.
        numberPicker.setMaxValue(maxValue);
        numberPicker.setMinValue(minValue);
        numberPicker.setValue(currentValue);

    }

    private void initView() {
        // Inflated without a parent and then installed as the whole content view.
        View view = LayoutInflater.from(context).inflate(R.layout.tx_dialog_layout, null);
        this.setContentView(view);
        titleView = (TextView) view.findViewById(R.id.dialog_title_tv);
        cancelBtn = (LinearLayout) view.findViewById(R.id.dialog_cancel);
        positiveBtn = (LinearLayout) view.findViewById(R.id.dialog_postive);
        positiveTv = (TextView) view.findViewById(R.id.tv_dialog_postive);
        cancelTv = (TextView) view.findViewById(R.id.tv_dialog_cancel);
        numberPicker = (NumberPicker) view.findViewById(R.id.number_picker);
        lldialogEdit = (LinearLayout) view.findViewById(R.id.ll_dialog_edit);

        // Visibility is chosen once here; changing type after the dialog is created changes only
        // which value the positive button sends.
        switch (type) {
            case TYPE_INPUT:
                lldialogEdit.setVisibility(View.VISIBLE);
                numberPicker.setVisibility(View.GONE);
                break;
            case TYPE_PICKER:
                numberPicker.setVisibility(View.VISIBLE);
                lldialogEdit.setVisibility(View.GONE);
                break;
        }

    }

    public String getPostiveStr() {
        return positiveStr;
    }

    public void setPostiveStr(String postiveStr) {
        this.positiveStr = postiveStr;
    }

    public String getCancelStr() {
        return cancelStr;
    }

    public void setCancelStr(String cancelStr) {
        this.cancelStr = cancelStr;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public EditText getEdContent() {
        return edContent;
    }

    /**
     * Stores the initial text only; getEdContent, in contrast, returns the view itself.
     */
    public void setEdContent(String content) {
        this.content = content;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public int getMinValue() {
        return minValue;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public int getCurrentValue() {
        return currentValue;
    }

    /**
     * Changes only the starting value; once the dialog is created, the picked value is read from
     * the picker on the positive click.
     */
    public void setCurrentValue(int currentValue) {
        this.currentValue = currentValue;
    }
}
