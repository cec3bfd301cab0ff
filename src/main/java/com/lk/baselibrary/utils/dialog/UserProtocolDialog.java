/*
 * Agreement dialog. Its body text is built in the constructor from a formatted string with two app
 * names, then restyled so the user-agreement and privacy-policy labels inside it are coloured and
 * clickable. Each label opens the same web activity in the running app with a different WEBTYPE
 * extra. Agree only reports to the callback and leaves closing to it; cancel reports and then
 * dismisses.
 */
package com.lk.baselibrary.utils.dialog;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.lk.baselibrary.R;
import com.lk.baselibrary.R2;
import com.lk.baselibrary.customview.MyClickSpan;
import com.lk.baselibrary.utils.ApkUtils;

public class UserProtocolDialog extends BaseDialog{
    private Callback mCallback;


    public UserProtocolDialog(@NonNull Context context) {
        super(context);
        // The two app-name strings fill the placeholders of the format resource. The result is
        // read back below as plain text.
        tvProtocolContent.setText(context.getResources().getString(R.string.str_argeement_prolocy,context.getResources().getString(R.string.app_name2),context.getResources().getString(R.string.app_name)));

        final String content = tvProtocolContent.getText().toString();
        // Built from the plain string, so the only styling is the set of spans added here.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
        /**** 前景色 ****/
        ForegroundColorSpan span = new ForegroundColorSpan(context.getResources().getColor(R.color.ThemeOrange2));
        // A separate colour span is needed for each label, because attaching one span object to a
        // second range moves it rather than copying it.
        ForegroundColorSpan span2 = new ForegroundColorSpan(context.getResources().getColor(R.color.ThemeOrange2));
        //可以点击
        MyClickSpan myClickSpan1 = new MyClickSpan(context, new MyClickSpan.OnMySpanClickListener() {
            @Override
            public void onMySpanClick() {
                Intent intent = new Intent();
                //跳转到用户协议
                intent.putExtra("fromRegister", true);
                // The activity is addressed by explicit component inside the package reported by
                // ApkUtils. This span sits over the user-agreement text and sends WEBTYPE 3.
                intent.setComponent(new ComponentName(ApkUtils.getAppInfo(context).getPkName(), "com.dorrelix.mine.function.web.WebActivity"));
                intent.putExtra("WEBTYPE", 3);
                context.startActivity(intent);
            }
        });
        MyClickSpan myClickSpan2 = new MyClickSpan(context, new MyClickSpan.OnMySpanClickListener() {
            @Override
            public void onMySpanClick() {
                Intent intent = new Intent();
                //跳转到隐私政策
                intent.putExtra("fromRegister", true);
                intent.setComponent(new ComponentName(ApkUtils.getAppInfo(context).getPkName(), "com.dorrelix.mine.function.web.WebActivity"));
                // This span sits over the privacy-policy text and sends WEBTYPE 5, with the same
                // fromRegister flag.
                intent.putExtra("WEBTYPE", 5);
                context.startActivity(intent);
            }
        });
        // Both labels must appear in the formatted text. indexOf returns -1 otherwise, and setSpan
        // rejects a negative start with an exception, which fails construction. Only the first
        // occurrence of each label is styled.
        int start1 = content.indexOf(mContext.getString(R.string.user_agreement));
        int start2 = content.indexOf(mContext.getString(R.string.privacy_policy));
        // end1 and end2 hold lengths, not positions. A label found at 10 with length 4 is spanned
        // from 10 to 14.
        int end1 = mContext.getString(R.string.user_agreement).length();
        int end2 = mContext.getString(R.string.privacy_policy).length();
        // EXCLUSIVE_EXCLUSIVE keeps each span from growing when text is inserted at its edges.
        spannableStringBuilder.setSpan(span, start1, start1+end1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(span2, start2, start2+end2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(myClickSpan1, start1, start1+end1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(myClickSpan2, start2, start2+end2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, taps on the text never reach the click spans.
        tvProtocolContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvProtocolContent.setText(spannableStringBuilder);
        // A transparent highlight hides the selection colour that a tap on a link would otherwise
        // leave behind.
        tvProtocolContent.setHighlightColor(Color.TRANSPARENT);
    }

    public void setCallback(Callback mCallback) {
        this.mCallback = mCallback;
    }
    @BindView(R2.id.tv_protocol_title)
    TextView tvProtocolTitle;
    @BindView(R2.id.tv_protocol_content)
    TextView tvProtocolContent;
    @BindView(R2.id.btn_argee_ok)
    LinearLayout btnArgeeOk;
    @BindView(R2.id.btn_protocol_cancel)
    LinearLayout btnArgeeCancel;
    @Override
    protected int getResID() {

        return R.layout.dialog_user_argeement;
    }

    /**
     * Agree never dismisses here, so with no callback set the dialog stays open.
     */
    @OnClick(R2.id.btn_argee_ok)
    void sureEvent() {
        if (mCallback != null) {
            mCallback.sure();
        }
    }

    @OnClick(R2.id.btn_protocol_cancel)
    void cancelEvent() {

            if (mCallback != null) {
                mCallback.cancel();
            }
        dismiss();
    }

    public interface Callback {
        void sure();

        void cancel();
    }
}
