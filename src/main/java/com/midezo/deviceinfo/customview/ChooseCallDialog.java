/*
 * Shows a bottom dialog with cancel, video and voice buttons, wired by ButterKnife. Each click
 * reports to an optional listener and then dismisses the dialog. A chosen call is passed as the
 * string "VIDEO" or "VOICE".
 */
package com.midezo.deviceinfo.customview;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.midezo.deviceinfo.R;
import com.lk.baselibrary.customview.ChooseBottomDialog;

public class ChooseCallDialog extends ChooseBottomDialog {

    @BindView(R.id.btn_cancel_call)
    LinearLayout btnCancelCall;
    private OnCallActionListener onCallActionListener;
    /**
     * Leaves the listener null, so all three buttons only dismiss the dialog.
     */
    public ChooseCallDialog(@NonNull Context context) {
        super(context);
    }

    public ChooseCallDialog(@NonNull Context context, OnCallActionListener onCallActionListener) {
        super(context);
        this.onCallActionListener = onCallActionListener;
    }

    /**
     * setContentView must run before ButterKnife.bind, because binding looks up the buttons inside
     * the content set here.
     */
    @Override
    protected void onCreate() {
        setContentView(R.layout.dialog_choosecall);
        ButterKnife.bind(this);
    }
    ///*取消事件*/
    @OnClick(R.id.btn_cancel_call)
    void cancelClick(){
        if (onCallActionListener != null) {
            onCallActionListener.onCallCancel();
        }
        dismiss();
    }

    @OnClick(R.id.btn_video)
    void callVideoAction(){
        if (onCallActionListener != null) {
            onCallActionListener.onCallWithType("VIDEO");
        }
        dismiss();
    }

    @OnClick(R.id.btn_voice)
    void callVoiceAction(){
        if (onCallActionListener != null) {
            onCallActionListener.onCallWithType("VOICE");
        }
        dismiss();
    }
    /**
     * From this dialog, onCallWithType only receives "VIDEO" or "VOICE", and onCallCancel fires
     * only from the cancel button.
     */
    public interface OnCallActionListener {
        void onCallCancel();
        void onCallWithType(String callType);
    }
}
