package com.midezo.deviceinfo.activity.home_work;

import android.os.Bundle;
import android.widget.TextView;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.base.mvp.BaseActivity;

/**
 * One campus notice or homework in full: the extras title, content, publisher and time.
 */
public class DetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives null, and the TextView shows that as empty text.
        setContentView(R.layout.activity_message_detail);
        ((TextView) findViewById(R.id.tv_detail_title)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.tv_detail_content)).setText(getIntent().getStringExtra("content"));
        ((TextView) findViewById(R.id.tv_detail_publisher)).setText(getIntent().getStringExtra("publisher"));
        ((TextView) findViewById(R.id.tv_detail_time)).setText(getIntent().getStringExtra("time"));
    }

    @Override
    public int getTitleText() {
        return R.string.message_detail;
    }
}
