/*
 * Shows one feedback entry. The subject, body, reply and time arrive as string extras on the
 * launching intent, are copied into fields, and are then written into the title bar and three text
 * views.
 */
package com.dorrelix.mine.function.feedback_list;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrelix.mine.R;
import com.dorrelix.mine.R2;
import com.lk.baselibrary.base.BaseActivity;

public class FeedbackDetailActivity extends BaseActivity {


    @BindView(R2.id.tv_time)
    TextView tvSmsTime;
    @BindView(R2.id.tv_content)
    TextView tvContent;
    @BindView(R2.id.tv_replies)
    TextView tvReplies;

    private String subject, content, replies,time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_detail);

        // initData must run before initView, because initView reads the fields initData fills. The
        // extra keys match those FeedbackListFragment puts when a row is opened.
        initData();
        initView();
    }

    private void initData(){
        subject = getIntent().getStringExtra("subject");
        content = getIntent().getStringExtra("content");
        replies = getIntent().getStringExtra("replies");
        time    = getIntent().getStringExtra("time");
    }


    private void initView(){

        titlebarSetLeftFinish();
        titlebarView.setTitle(subject);

        tvContent.setText(content);
        tvReplies.setText(replies);
        tvSmsTime.setText(time);

    }


}
