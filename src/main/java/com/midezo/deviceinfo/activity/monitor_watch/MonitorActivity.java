/*
 * Screen that sends a monitor command for the current device to a stored admin phone number. On
 * create it injects its presenter and calls init, whose getAdminSuccess callback stores the
 * number; a click calls monitor with it or, when none is stored, offers to open the contact screen
 * and re-runs init once that returns RESULT_OK. Each success or failure locks the send button
 * through airSpace until enableSpace unlocks it.
 */
package com.midezo.deviceinfo.activity.monitor_watch;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.activity.contact.DeviceContactActivity;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.mvp.BasePresenterActivity;
import com.midezo.deviceinfo.utils.DialogUtils;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.customview.FilletButton;
import com.lk.baselibrary.utils.LogUtil;

public class MonitorActivity extends BasePresenterActivity<MonitorPresenter> implements MonitorContract.IView,View.OnClickListener {
    @BindView(R.id.ed_monitor)
    EditText ed_phone;

    @BindView(R.id.f_send_monitor)
    FilletButton sendMonitor;

    /**
     * Target of the monitor request; set only from the admin phone in getAdminSuccess and empty
     * until init succeeds, so text typed into ed_phone is not read by setMonitor.
     */
    String phone ="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monitor);

        // Injection has to finish before the next line, because mPresenter is only set by inject.
        DaggerMonitorComponent.builder()
                .activityModule(new ActivityModule(this, this))
                .appComponent(MyApplication.getAppComponent())
                .build()
                .inject(this);
        mPresenter.init();

        sendMonitor.setOnClickListener(this);

    }

    @Override
    public int getTitleText() {
        // Building the title also wires the title bar's left button to finish the screen.
        titlebarSetLeftFinish();
        return R.string.send_monitor2;
    }



    @Override
    public void monitorSuccess() {
        airSpace();
        DialogUtils.showTextDialog(this,getString(R.string.monitor_command_send_success_wait_call_back));
    }

    @Override
    public void getPhoneSuccess(String phone) {

    }

    @Override
    public void getAdminSuccess(String adminName, String adminPhone) {
        // The edit field shows the admin name, not the number; an empty name leaves the field
        // unchanged.
        if (!TextUtils.isEmpty(adminName)){
            ed_phone.setText(adminName);
        }
        this.phone = adminPhone;
    }

    @Override
    public void onFailure(String msg) {
        LogUtil.d("errorNo",msg);
        // Locks the button now, and the dialog's OK handler locks it again, each call posting its
        // own unlock 10 seconds later.
        airSpace();
        DialogUtils.showTextDialog(this, msg, new DialogUtils.OnDialogOkListener() {
            @Override
            public void onClick(AlertDialog dialog) {
                dialog.dismiss();
                airSpace();
            }
        });
    }

    void setMonitor(){
        if (!TextUtils.isEmpty(phone)){
            mPresenter.monitor(phone);
        }else {
            // Confirming opens DeviceContactActivity with the set_phone_number flag; request code
            // 1111 is matched in onActivityResult.
            DialogUtils.showNormalDialog(context, R.string.send_monitor2, getString(R.string.not_set_phone_go_to_setting), new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    Intent intent = new Intent(MonitorActivity.this,DeviceContactActivity.class);
                    intent.putExtra("set_phone_number",true);
                    startActivityForResult(intent,1111);
                }
            },null);

        }
    }
    @Override
    public void onClick(View v) {
        setMonitor();
    }
    // Disables the button for 10 seconds to prevent repeated requests
    private void airSpace(){
        sendMonitor.setOnClickListener(null);
        sendMonitor.setBackgroundColor(R.color.TextNext_black_a,R.color.TextNext_black_a);
        sendMonitor.refresh();
        sendMonitor.postDelayed(()->enableSpace(),10000);
    }

    /**
     * Restores the click listener and colors that airSpace replaced.
     */
    private void enableSpace(){
        sendMonitor.setOnClickListener(this);
        sendMonitor.setBackgroundColor(R.color.TextNext_black,R.color.TextNext_black_a);
        sendMonitor.refresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the admin phone after the contact screen reports success, so the next click has
        // a number to send.
        if (resultCode == RESULT_OK && requestCode == 1111){
            mPresenter.init();
        }
    }
}
