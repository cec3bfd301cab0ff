/*
 * Hosts the feedback list screen. It places a FeedbackListFragment in the container, then builds
 * the Dagger component with that fragment as the view so a presenter is injected into the
 * activity. Its title bar gets a right button that opens FeedbackActivity to add a new entry.
 */
package com.dorrelix.mine.function.feedback_list;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dorrelix.mine.R;
import com.dorrelix.mine.function.feedback.FeedbackActivity;
import com.dorrelix.mine.utils.ActivityUtils;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseActivity;

import javax.inject.Inject;

public class FeedbackListActivity extends BaseActivity {

    @Inject
    FeedbackListPresenter mFeedbackListPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_feedback_list);

        // The fragment is looked up or created first because the component built below needs it as
        // the presenter's view.
        FeedbackListFragment feedbackListFragment =
                (FeedbackListFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // On recreation the fragment manager restores the fragment already in the container. A new
        // one is made and added only when none is found, which keeps two fragments from stacking.
        if (feedbackListFragment == null) {
            feedbackListFragment = FeedbackListFragment.newInstance();
            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(), feedbackListFragment, R.id.fragment_container);
        }

        // 依赖注入,Component是静态Application中定义的
        DaggerFeedbackListComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .feedbackListPresenterModule(new FeedbackListPresenterModule(feedbackListFragment))
                .build()
                .inject(this);


        initTitleBar();
    }

    private void initTitleBar() {
        titlebarSetLeftFinish();
        titlebarView.setTitle(R.string.module_mine_feedback);
        titlebarView.setRightBtnText(true, "新增");
        titlebarView.setBtnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转到新增页面
                Intent intent = new Intent(FeedbackListActivity.this, FeedbackActivity.class);
                startActivity(intent);
            }
        });
    }
}
