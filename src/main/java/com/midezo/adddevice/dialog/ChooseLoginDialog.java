/*
 * Shows a login-choice dialog and reports the tapped row to a registered listener as an int code.
 * onCreate inflates dialog_chooselogin, and initView finds the rows, hides the IMEI row and the
 * divider row, centres the phone row and makes this dialog the click handler. onClick then maps
 * the clicked view id to CHOOSE_PHONE_LOGIN or CH00SE_IMEI_LOGIN and calls the listener.
 */
package com.midezo.adddevice.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.midezo.adddevice.R;
import com.lk.baselibrary.customview.ChooseBottomDialog;

/**
 * 用途：选择登录方式的底部dialog
 */
public class ChooseLoginDialog extends ChooseBottomDialog implements View.OnClickListener{
    /**
     * Codes passed to onLoginTypeClick, so callers compare against these two constants, never
     * against view ids.
     */
    public static final int CHOOSE_PHONE_LOGIN =101;
    public static final int CH00SE_IMEI_LOGIN =102;

    private LinearLayout llChoosePhoneLogin;
    private LinearLayout llChooseImeiLogin;
    private LinearLayout llSpan;
    private LinearLayout llPhoneLogin;

    /**
     * onClick reads this field at click time, so it can be set before or after showing; with null,
     * clicks do nothing.
     */
    public void setChooseLoginListener(ChooseLoginListener chooseLoginListener) {
        this.chooseLoginListener = chooseLoginListener;
    }

    private ChooseLoginListener chooseLoginListener;
    public ChooseLoginDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        setContentView(R.layout.dialog_chooselogin);

        initView();
    }

    private void initView() {
        // The casts assume these ids are LinearLayout views in dialog_chooselogin; a missing id
        // would make the setVisibility calls below throw.
        llChoosePhoneLogin = (LinearLayout)findViewById(R.id.ll_account_login);
        llChooseImeiLogin =  (LinearLayout)findViewById(R.id.ll_imei_login);
        llSpan =  (LinearLayout)findViewById(R.id.ll_span_line);
        llPhoneLogin =  (LinearLayout)findViewById(R.id.ll_phone_login);

        llChooseImeiLogin.setVisibility(View.GONE);
        llSpan.setVisibility(View.GONE);
        // CENTER on a LinearLayout centres its children within the row.
        llChoosePhoneLogin.setGravity(Gravity.CENTER);

        llChooseImeiLogin.setOnClickListener(this);
        llChoosePhoneLogin.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the two rows registered in initView reach here; any other id falls through without
        // a callback.
        switch (v.getId()){
            case R.id.ll_account_login:
                if (chooseLoginListener!=null){
                    chooseLoginListener.onLoginTypeClick(CHOOSE_PHONE_LOGIN);
                }
                break;
            case R.id.ll_imei_login:
                if (chooseLoginListener!=null){
                    chooseLoginListener.onLoginTypeClick(CH00SE_IMEI_LOGIN);
                }
                break;
        }
    }


    public interface ChooseLoginListener{
        void onLoginTypeClick(int type);
    }

}
