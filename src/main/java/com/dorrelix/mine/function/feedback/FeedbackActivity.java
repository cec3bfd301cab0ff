/*
 * Hosts the feedback screen. It reuses or adds a FeedbackFragment in the shared layout's
 * container, hides that layout's pager and tabs, and then injects a presenter bound to that
 * fragment.
 */
package com.dorrelix.mine.function.feedback;

import android.os.Bundle;
import android.view.View;

import com.dorrelix.mine.R;
import com.dorrelix.mine.utils.ActivityUtils;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseActivity;

import javax.inject.Inject;

public class FeedbackActivity extends BaseActivity {

  @Inject
  FeedbackPresenter mFeedbackPresenter;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.module_mine_simple_act);
    initTitleBar();
    // The fragment is looked up first so that, after the activity is recreated, the restored
    // fragment is reused instead of a second one being added.
    FeedbackFragment fragment =
        (FeedbackFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    if (null == fragment) {
      fragment = FeedbackFragment.newInstance();
      ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment,
          R.id.fragment_container);
    }
    findViewById(R.id.fragment_container).setVisibility(View.VISIBLE);
    findViewById(R.id.vp_view).setVisibility(View.GONE);
    findViewById(R.id.tabs).setVisibility(View.GONE);
    // This runs after the fragment is resolved because the module takes the fragment as the view.
    // Building the presenter calls setPresenter on that same fragment.
    DaggerFeedbackComponent.builder()
        .appComponent(MyApplication.getAppComponent())
        .feedbackPresenterModule(new FeedbackPresenterModule(fragment))
        .build()
        .inject(this);
  }

  private void initTitleBar() {
    titlebarSetLeftFinish();
    titlebarView.setTitle(R.string.module_mine_feedback);
  }
}
