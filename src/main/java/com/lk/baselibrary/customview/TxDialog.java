/*
 * Builds a confirm dialog that shows a text field, a message or a number picker, depending on its
 * type. Callers chain the setters to store the title, texts, limits and listeners in fields, and
 * no view is touched until onCreate. onCreate inflates the layout, copies those fields into the
 * views and then wires the two buttons. The confirm button hands the entered text, an empty string
 * or the picked number to the confirm listener without closing the dialog, while the cancel button
 * runs its listener and then dismisses.
 */
package com.lk.baselibrary.customview;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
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
 * 定制化dialog  可输入 数值选择 以及 提示框
 */

public class TxDialog extends AppCompatDialog {
    /**
     * View references stay null until initView runs inside onCreate, so calling getEdContent
     * earlier returns null.
     */
    private TextView titleView;
    private EditText edContent;
    private NumberPicker numberPicker;
    //dialog 的确认按钮 取消按钮 点击事件回调
    private OnDialogPostiveClick postiveClick;
    private OnDialogCancelClick cancelClick;

    private LinearLayout lldialogEdit;

    private TextView msgTintTv;

    /**
     * The options below are read only by initData, so a setter called after onCreate has run does
     * not change what the views show.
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
     * Chooses the branch in initData and in the confirm click handler. It defaults to TYPE_INPUT,
     * and a value that matches none of the three constants leaves the layout's own visibilities
     * and makes the confirm button do nothing.
     */
    public int type = 101;
    private int keyBroadType = InputType.TYPE_CLASS_TEXT;
    /**
     * Caps the text field through a LengthFilter: with the default of 11, a twelfth typed
     * character is rejected.
     */
    private int maxNumber = 11;
    private String postiveStr;
    private String cancelStr;
    private boolean showCancel = true;

    private Context context;

    public final static int TYPE_INPUT = 101;
    public final static int TYPE_TINT = 102;
    public final static int TYPE_PICKER = 103;

    private TextView postiveTv;
    private LinearLayout postiveBtn;

    private TextView cancelTv;
    private LinearLayout cancelBtn;


    public TxDialog(Context context) {
        super(context);
        this.context = context;
        postiveStr = context.getString(R.string.sure);
        cancelStr = context.getString(R.string.cancel);
        // Together with the key listener below, this means neither a touch outside nor the back
        // key closes the dialog.
        setCanceledOnTouchOutside(false);

        // 屏蔽返回键
        setOnKeyListener(new OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes both the press and the release of back, so the dialog
                // stays open; every other key falls through to the default handling.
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

    public TxDialog setMaxNumber(int maxNumber) {
        this.maxNumber = maxNumber;
        return this;
    }

    public String getMsgTint() {
        return msgTint;
    }

    public TxDialog setMsgTint(String msgTint) {
        this.msgTint = msgTint;
        return this;
    }

    public int getKeyBoradType() {
        return keyBoradType;
    }

    /**
     * Passed to EditText.setInputType in the TYPE_INPUT branch of initData.
     */
    public TxDialog setKeyBoradType(int keyBoradType) {
        this.keyBoradType = keyBoradType;
        return this;
    }

    /**
     * 设置 点击确定按钮的监听回调函数
     *
     * @param postiveClick
     * @return
     */
    public TxDialog setPostiveClick(OnDialogPostiveClick postiveClick) {
        this.postiveClick = postiveClick;
        return this;
    }

    /**
     * 设置 点击取消按钮的监听回调函数
     *
     * @param cancelClick
     */
    public void setCancelClick(OnDialogCancelClick cancelClick) {
        // Returns void, unlike the other setters, so it can only end a setter chain.
        this.cancelClick = cancelClick;
    }

    /**
     * 设置 dialog的 显示类型 输入 或者 提示 或者 选择
     * @param type
     * @return
     */
    public TxDialog setType(int type) {
        this.type = type;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before initView calls setContentView, since a window feature must be set
        // before the content.
        requestWindowFeature(Window.FEATURE_ACTION_BAR);
        // initView must come first, because initData and initEvent both use the view fields it
        // fills.
        initView();
        initData();
        initEvent();
    }

    private void initEvent() {
        postiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does not dismiss; the listener receives the dialog so it can close it itself,
                // for example after checking the text.
                if (postiveClick != null) {
                    switch (type) {
                        case TYPE_INPUT:
                            postiveClick.postiveClick(edContent.getText().toString(), TxDialog.this);
                            break;
                        case TYPE_TINT:
                            postiveClick.postiveClick("", TxDialog.this);
                            break;
                        case TYPE_PICKER:
                            // The picked value is sent as decimal text, so 2 becomes "2".
                            postiveClick.postiveClick(Integer.toString(numberPicker.getValue()), TxDialog.this);
                            break;
                    }
                }
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses in both cases, after the cancel listener has run when one is set.
                if (cancelClick != null) {
                    cancelClick.cancelClick(TxDialog.this);
                    dismiss();
                } else {
                    dismiss();
                }
            }
        });
    }



    private void initData() {
        if (title != null) {
            titleView.setText(title);
        }
        if (postiveStr != null) {
            postiveTv.setText(postiveStr);
        }
        if (cancelStr != null) {
            cancelTv.setText(cancelStr);
        }
        switch (type) {
            case TYPE_INPUT:
                lldialogEdit.setVisibility(View.VISIBLE);
                // Replaces any filters already on the field with only the length cap.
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
                // Places the cursor at the trimmed text length: content "ab " has length 3 and
                // trims to 2, so the cursor lands before the trailing space.
                edContent.setSelection(edContent.getText().toString().trim().length());
                // Clearing this flag lets the dialog window work with the soft keyboard, so the
                // field can receive typed input.
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                break;
            case TYPE_TINT:
                lldialogEdit.setVisibility(View.GONE);
                numberPicker.setVisibility(View.GONE);
                msgTintTv.setVisibility(View.VISIBLE);
                // showCancel is applied only in this branch; in the other types the cancel button
                // keeps its layout visibility.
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
                // With the defaults the picker spans 1 to 100 and starts at 2.
                numberPicker.setMaxValue(maxValue);
                numberPicker.setMinValue(minValue);
                numberPicker.setValue(currentValue);
                break;
        }
    Log.e("TAG","maxNumber ="+maxNumber);
    }


        private void initView () {
            // Inflated without a parent and then set as the whole dialog content.
            View view = LayoutInflater.from(context).inflate(R.layout.tx_dialog_layout, null);
            setContentView(view);
            titleView = (TextView) view.findViewById(R.id.dialog_title_tv);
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

        public TxDialog setPostiveStr(String postiveStr) {
            this.postiveStr = postiveStr;
            return this;
        }

        public String getCancelStr() {
            return cancelStr;
        }

        public TxDialog setCancelStr(String cancelStr) {
            this.cancelStr = cancelStr;
            return this;
        }

        /**
         * 获取标题
         *
         * @return
         */
        public String getTitle () {
            return title;
        }

        /**
         * 设置标题
         *
         * @param title
         * @return
         */
        public TxDialog setTitle (String title){
            this.title = title;
            return this;
        }

        public EditText getEdContent () {
            return edContent;
        }

        /**
         * Stores only the initial text that initData puts into the field; the EditText itself is
         * returned by getEdContent.
         */
        public TxDialog setEdContent (String content){
            this.content = content;
            return this;
        }

        public String getHint () {
            return hint;
        }

        public TxDialog setHint (String hint){
            this.hint = hint;
            return this;
        }

        public int getMinValue () {
            return minValue;
        }

        public TxDialog setMinValue ( int minValue){
            this.minValue = minValue;
            return this;
        }

        public int getMaxValue () {
            return maxValue;
        }

        public TxDialog setMaxValue ( int maxValue){
            this.maxValue = maxValue;
            return this;
        }

        public int getCurrentValue () {
            return currentValue;
        }

        public TxDialog setCurrentValue ( int currentValue){
            this.currentValue = currentValue;
            return this;
        }

        public boolean isShowCancel () {
            return showCancel;
        }

        public TxDialog setShowCancel ( boolean showCancel){
            this.showCancel = showCancel;
            return this;
        }

        /**
         * dialog 的确认按钮点击事件
         */
        public interface OnDialogPostiveClick {
            /**
             * resultStr is the field text for TYPE_INPUT, an empty string for TYPE_TINT and the
             * picked number as text for TYPE_PICKER.
             */
            void postiveClick(String resultStr, TxDialog mdialog);
        }

        /**
         * dialog的  取消按钮点击事件
         */
        public interface OnDialogCancelClick {
            void cancelClick(TxDialog mdialog);
        }
}
