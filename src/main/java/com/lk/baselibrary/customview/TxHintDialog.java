/*
 * Shows a dialog with no title that asks for text, shows a message or offers a number picker, with
 * the mode chosen by type. The chained setters only record options in fields. onCreate then
 * inflates the title-less layout, pushes those options into the views in initData and attaches the
 * button handlers in initEvent. Confirm passes a result string and the dialog to its listener and
 * leaves closing to that listener, whereas cancel notifies its listener and closes the dialog
 * itself. The back key and outside touches are blocked from closing it.
 */
package com.lk.baselibrary.customview;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.lk.baselibrary.R;

/**
 * 不带标题的 dialog
 */

public class TxHintDialog extends AppCompatDialog {

    /**
     * Filled by initView during onCreate; until then this and the other view fields are null.
     */
    private EditText edContent;
    private NumberPicker numberPicker;
    /**
     * dialog 的确认按钮 取消按钮 点击事件回调
     */
    private OnDialogPostiveClick postiveClick;
    private OnDialogCancelClick cancelClick;
    private LinearLayout lldialogEdit;
    private TextView msgTintTv;

    /**
     * Kept for getTitle; initData never reads it, because this layout has no title view.
     */
    private String title = "";
    private String hint = "";
    private String content = "";
    private String msgTint = "";
    private int minValue = 1;
    private int maxValue = 100;
    private int currentValue = 2;
    private int keyBoradType = InputType.TYPE_CLASS_TEXT;
    /**
     * The default of 101 equals TYPE_INPUT. Any value other than the three constants leaves the
     * views as the layout defines them and makes confirm clicks do nothing.
     */
    public int type = 101;

    private int keyBroadType = InputType.TYPE_CLASS_TEXT;
    /**
     * Maximum number of characters the text field accepts, enforced by a LengthFilter in initData.
     */
    private int maxNumber = 11;
    private String postiveStr;
    private String cancelStr;
    //是否显示取消按钮
    private boolean showCancel = true;
    private Context context;
    public final static int TYPE_INPUT = 101;
    public final static int TYPE_TINT = 102;
    public final static int TYPE_PICKER = 103;
    private TextView postiveTv;
    private LinearLayout postiveBtn;
    private TextView cancelTv;
    private LinearLayout cancelBtn;

    public TxHintDialog(Context context) {
        super(context);
        this.context = context;
        postiveStr = context.getString(R.string.sure);
        cancelStr = context.getString(R.string.cancel);
        // Touches outside the window do not close the dialog.
        setCanceledOnTouchOutside(false);

        // 屏蔽返回键
        setOnKeyListener(new OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consuming back on both key down and key up keeps the dialog open; other keys are
                // not handled here.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });

    }

    public int getMaxNumber() {
        return maxNumber;
    }

    public TxHintDialog setMaxNumber(int maxNumber) {
        this.maxNumber = maxNumber;
        return this;
    }

    public String getMsgTint() {
        return msgTint;
    }

    public TxHintDialog setMsgTint(String msgTint) {
        this.msgTint = msgTint;
        return this;
    }

    public int getKeyBoradType() {
        return keyBoradType;
    }

    /**
     * The stored value becomes the EditText input type when type is TYPE_INPUT.
     */
    public TxHintDialog setKeyBoradType(int keyBoradType) {
        this.keyBoradType = keyBoradType;
        return this;
    }

    /**
     * 设置 点击确定按钮的监听回调函数
     *
     * @param postiveClick
     * @return
     */
    public TxHintDialog setPostiveClick(OnDialogPostiveClick postiveClick) {
        this.postiveClick = postiveClick;
        return this;
    }

    /**
     * 设置 点击取消按钮的监听回调函数
     *
     * @param cancelClick
     */
    public void setCancelClick(OnDialogCancelClick cancelClick) {
        // This setter returns void, so it cannot be followed by further chained calls.
        this.cancelClick = cancelClick;
    }

    public TxHintDialog setType(int type) {
        this.type = type;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView in initView, because window features cannot be requested
        // once content is set.
        requestWindowFeature(Window.FEATURE_ACTION_BAR);
        // The order matters: initData and initEvent dereference the views that initView looks up.
        initView();
        initData();
        initEvent();
    }

    private void initEvent() {
        postiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays open after this callback; closing it is the listener's job,
                // through the dialog it receives.
                if (postiveClick != null) {
                    switch (type) {
                        case TYPE_INPUT:
                            postiveClick.postiveClick(edContent.getText().toString(), TxHintDialog.this);
                            break;
                        case TYPE_TINT:
                            postiveClick.postiveClick("", TxHintDialog.this);
                            break;
                        case TYPE_PICKER:
                            // Sends the picker value as a string, for example 7 as "7".
                            postiveClick.postiveClick(Integer.toString(numberPicker.getValue()), TxHintDialog.this);
                            break;
                    }
                }
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed whether or not a cancel listener exists; a listener that
                // is set runs before the dismiss.
                if (cancelClick != null) {
                    cancelClick.cancelClick(TxHintDialog.this);
                    dismiss();
                } else {
                    dismiss();
                }
            }
        });
    }

    private void initData() {
        if (postiveStr != null) {
            postiveTv.setText(postiveStr);
        }
        if (cancelStr != null) {
            cancelTv.setText(cancelStr);
        }
        switch (type) {
            case TYPE_INPUT:
                lldialogEdit.setVisibility(View.VISIBLE);
                // Installs a LengthFilter as the field's only filter; with maxNumber 11, input
                // stops at 11 characters.
                edContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(this.maxNumber)});
                numberPicker.setVisibility(View.GONE);
                msgTintTv.setVisibility(View.GONE);
                this.edContent.setInputType(keyBoradType);
                if (content != null) {
                    edContent.setText(content);
                }
                if (hint != null) {
                    edContent.setHint(hint);
                }
                edContent.setInputType(getKeyBoradType());
                edContent.setFocusable(true);
                // Sets the cursor to the length of the trimmed text: "12  " is four long but trims
                // to 2, so the cursor is placed after "12".
                edContent.setSelection(edContent.getText().toString().trim().length());
                // Without clearing this flag, the dialog window would not interact with the soft
                // keyboard for this field.
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                break;
            case TYPE_TINT:
                lldialogEdit.setVisibility(View.GONE);
                numberPicker.setVisibility(View.GONE);
                msgTintTv.setVisibility(View.VISIBLE);
                // Only the message type applies showCancel; input and picker types leave the
                // cancel button as the layout has it.
                if (!showCancel) {
                    cancelBtn.setVisibility(View.GONE);
                } else {
                    cancelBtn.setVisibility(View.VISIBLE);
                }
                msgTintTv.setText(msgTint);
                break;
            case TYPE_PICKER:
                numberPicker.setVisibility(View.VISIBLE);
                lldialogEdit.setVisibility(View.GONE);
                msgTintTv.setVisibility(View.GONE);
                // Uses the stored range, which by default runs from 1 to 100 with 2 selected.
                numberPicker.setMaxValue(maxValue);
                numberPicker.setMinValue(minValue);
                numberPicker.setValue(currentValue);
                break;
        }

    }


    private void initView() {
        // Uses a different layout from TxDialog, one without a title view, set as the entire
        // content.
        View view = LayoutInflater.from(context).inflate(R.layout.txhint_dialog_layout, null);
        setContentView(view);

        edContent = (EditText) view.findViewById(R.id.tx_dialog_edit);
        cancelBtn = (LinearLayout) view.findViewById(R.id.dialog_cancel);
        postiveBtn = (LinearLayout) view.findViewById(R.id.dialog_postive);
        postiveTv = (TextView) view.findViewById(R.id.tv_dialog_postive);
        cancelTv = (TextView) view.findViewById(R.id.tv_dialog_cancel);
        numberPicker = (NumberPicker) view.findViewById(R.id.number_picker);
        lldialogEdit = (LinearLayout) view.findViewById(R.id.ll_dialog_edit);
        msgTintTv = (TextView) view.findViewById(R.id.msg_tint);
    }


    public String getPostiveStr() {
        return postiveStr;
    }

    public TxHintDialog setPostiveStr(String postiveStr) {
        this.postiveStr = postiveStr;
        return this;
    }

    public String getCancelStr() {
        return cancelStr;
    }

    public TxHintDialog setCancelStr(String cancelStr) {
        this.cancelStr = cancelStr;
        return this;
    }

    /**
     * 获取标题
     *
     * @return
     */
    public String getTitle() {
        return title;
    }

    /**
     * 设置标题
     *
     * @param title
     * @return
     */
    public TxHintDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public EditText getEdContent() {
        return edContent;
    }

    /**
     * Records the text that initData places in the field; the field itself is available from
     * getEdContent once onCreate has run.
     */
    public TxHintDialog setEdContent(String content) {
        this.content = content;
        return this;
    }

    public String getHint() {
        return hint;
    }

    public TxHintDialog setHint(String hint) {
        this.hint = hint;
        return this;
    }

    public int getMinValue() {
        return minValue;
    }

    public TxHintDialog setMinValue(int minValue) {
        this.minValue = minValue;
        return this;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public TxHintDialog setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        return this;
    }

    public int getCurrentValue() {
        return currentValue;
    }

    public TxHintDialog setCurrentValue(int currentValue) {
        this.currentValue = currentValue;
        return this;
    }

    public boolean isShowCancel() {
        return showCancel;
    }

    public TxHintDialog setShowCancel(boolean showCancel) {
        this.showCancel = showCancel;
        return this;
    }

    /**
     * dialog 的确认按钮点击事件
     */
    public interface OnDialogPostiveClick {
        /**
         * resultStr carries the typed text, an empty string or the picked number, depending on
         * whether type is TYPE_INPUT, TYPE_TINT or TYPE_PICKER.
         */
        void postiveClick(String resultStr, TxHintDialog mdialog);
    }

    /**
     * dialog的  取消按钮点击事件
     */
    public interface OnDialogCancelClick {
        void cancelClick(TxHintDialog mdialog);
    }
}
