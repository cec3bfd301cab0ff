/*
 * Full-screen text viewer that shows the string passed in the launching intent and closes itself
 * when the text is tapped.
 */
package com.lk.chatlibrary.activities.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lk.chatlibrary.R;
import com.lk.chatlibrary.R2;

public class DetailTextActivity extends AppCompatActivity {
    private static final String CONTENT = "CONTENT";
    @BindView(R2.id.detail_tv)
    TextView detail;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_text);
        ButterKnife.bind(this);

        // If the CONTENT extra is absent, getStringExtra returns null and the view shows no text.
        detail.setText(getIntent().getStringExtra(CONTENT));
        detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Starts the activity from context, then applies the scale transition on activity.
     * overridePendingTransition has to follow startActivity to affect this launch.
     */
    public static void newIntent(Context context, Activity activity, String text){
        Intent intent = new Intent(context, DetailTextActivity.class);
        intent.putExtra(CONTENT,text);
        context.startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_start_in_scale,R.anim.activity_start_out_scale);
    }
}
