/*
 * Two-button message dialog like the plain variant but with its own layout. A shared code controls
 * whether each button closes the dialog. Callers set text, a Callback and optionally the code.
 * Confirm always notifies the callback first. Cancel either notifies the callback or dismisses,
 * but not both.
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

public class SimpleNewDialog extends BaseDialog {
    private Callback mCallback;
    /**
     * Mode for both buttons. With 0, the default, confirm and cancel both dismiss. With 1, neither
     * dismisses and cancel goes to the callback. With any other value, confirm stays open and
     * cancel dismisses.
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

    public SimpleNewDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getResID() {
        return R.layout.view_new_simpledialog;
    }

    public void setmCallback(Callback mCallback) {
        this.mCallback = mCallback;
    }

    public void setText(String text) {
        tv_detail.setText(text);
    }

    /**
     * Null or empty text collapses the title view; any other text shows it.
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
    public void setCompulsoryRenewalCode(int code){
        Code = code;
    }

    @OnClick(R2.id.f_simple_dialog_sure)
    void sureEvent() {
        if (mCallback != null) {
            mCallback.sure();
        }
        // Example: with code 1, a confirm tap calls sure() and leaves the dialog showing, so the
        // callback must dismiss it when it is done.
        if(Code==0){
            dismiss();
        }

    }

    @OnClick(R2.id.f_simple_dialog_cancel)
    void cancelEvent() {
        // With code 2, cancel takes this else branch and dismisses without notifying the callback.
        if(Code==1){     // 强制续费时，取消交给回调处理，不关闭对话框
            if (mCallback != null) {
                mCallback.cancel(Code);
            }
        }else {
            dismiss();
        }
    }

    /**
     * cancel receives the current code, which is 1 whenever this class calls it.
     */
    public interface Callback {
        void sure();
        void cancel(int code);
    }
}
