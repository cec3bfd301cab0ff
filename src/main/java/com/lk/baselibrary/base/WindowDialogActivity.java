package com.lk.baselibrary.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.lk.baselibrary.R;

/**
 * A message shown as a dialog over whatever screen is open, startable from a non-activity
 * context (e.g. after a call ends). The bundle's "tint" is the message.
 */
public class WindowDialogActivity extends Activity {

    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_SURE = "sure_text";
    public static final String EXTRA_CANCEL = "cancel_text";

    public static void openWindowActivity(Context context, String type, Bundle bundle, String sureText, String cancelText) {
        Intent intent = new Intent(context, WindowDialogActivity.class);
        // Needed to start an activity from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Put after the bundle, so these three keys replace any of the same name in it.
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_SURE, sureText);
        intent.putExtra(EXTRA_CANCEL, cancelText);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_window_dialog);
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.tv_window_dialog_content)).setText(intent.getStringExtra("tint"));
        TextView sure = findViewById(R.id.tv_window_dialog_sure);
        TextView cancel = findViewById(R.id.tv_window_dialog_cancel);
        String sureText = intent.getStringExtra(EXTRA_SURE);
        String cancelText = intent.getStringExtra(EXTRA_CANCEL);
        // An empty or missing text keeps the button text from the layout.
        if (!TextUtils.isEmpty(sureText)) {
            sure.setText(sureText);
        }
        // Without a cancel text the dialog has one button.
        if (TextUtils.isEmpty(cancelText)) {
            cancel.setVisibility(TextView.GONE);
        } else {
            cancel.setText(cancelText);
        }
        // Both buttons only close the dialog. The "type" extra is not read here.
        sure.setOnClickListener(v -> finish());
        cancel.setOnClickListener(v -> finish());
    }
}
