/*
 * Two-button message dialog whose layout views are bound into the annotated fields. Callers set
 * the title, body and confirm text, register a Callback, and may set a code that changes how
 * cancel behaves. Confirm notifies the callback, if there is one, and then always dismisses.
 * Cancel either hands control to the callback and leaves the dialog open, or just dismisses.
 */
package com.lk.baselibrary.utils.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.OnClick;

import com.lk.baselibrary.R;
import com.lk.baselibrary.R2;
import com.lk.baselibrary.customview.FilletButton;

public class SimpleDialog extends BaseDialog {
    private Callback mCallback;
    /**
     * Cancel mode. A value of 1 routes cancel to the callback and keeps the dialog open. Every
     * other value, including the default 0, makes cancel dismiss without calling the callback.
     */
    private int Code = 0;

    @BindView(R2.id.tv_simple_dialog)
    TextView tv_detail;
    @BindView(R2.id.tv_simple_dialog_title)
    TextView tv_title;
    @BindView(R2.id.f_simple_dialog_sure)
    FilletButton tv_sure;
    @BindView(R2.id.f_simple_dialog_cancel)
    View tv_cancel;

    public SimpleDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getResID() {
        return R.layout.view_simpledialog;
    }

    public void setmCallback(Callback mCallback) {
        this.mCallback = mCallback;
    }

    public void setText(String text) {
        tv_detail.setText(text);
    }

    /**
     * Empty or null text hides the title with GONE, so it takes up no space. Non-empty text shows
     * it.
     */
    public void setTitleText(String text) {
        if (!TextUtils.isEmpty(text)) {
            tv_title.setVisibility(View.VISIBLE);
        } else {
            tv_title.setVisibility(View.GONE);
        }
        tv_title.setText(text);
    }

    public void setText(@StringRes int id) {
        tv_detail.setText(id);
    }

    public void setCancenText(@StringRes int id) {
    }

    public void setCancenText(String text) {
    }

    public void setSureText(@StringRes int id) {
        tv_sure.setText(id).refresh();
    }

    public void setSureText(String text) {
        tv_sure.setText(text).refresh();
    }

    /**
     * 强制续费相关
     */
    public void setCompulsoryRenewalCode(int code) {
        Code = code;
    }

    @OnClick(R2.id.f_simple_dialog_sure)
    void sureEvent() {
        if (mCallback != null) {
            mCallback.sure();
        }
        // Dismisses even when no callback is set, so confirm always closes this dialog.
        dismiss();
    }

    @OnClick(R2.id.f_simple_dialog_cancel)
    void cancelEvent() {
        // Example: after setCompulsoryRenewalCode(1), a cancel tap calls cancel(1) and the dialog
        // stays visible, so the callback has to dismiss it. With code 0 the tap dismisses and
        // cancel is never called.
        if (Code == 1) {     // 强制续费时，取消交给回调处理，不关闭对话框
            if (mCallback != null) {
                mCallback.cancel(Code);
            }
        } else {
            dismiss();
        }
    }

    /**
     * Here cancel is only called in mode 1, so the code it receives from this class is 1.
     */
    public interface Callback {
        void sure();

        void cancel(int Code);
    }
}
