/*
 * Checks the form and sends it. commit tests email, content, content length and subject in that
 * order, stops at the first failure with a toast, and otherwise posts the fields as JSON with the
 * user's access token. On a normal response it calls the view's feedbackSuccess. The view, API and
 * cache come through the constructor, and setupListener runs after construction to attach the
 * presenter to its view.
 */
package com.dorrelix.mine.function.feedback;

import android.text.TextUtils;

import com.dorrelix.mine.R;
import com.dorrelix.mine.retrofit.MineNetApi;
import com.dorrelix.mine.rxfamily.RxHelper;
import com.lk.baselibrary.utils.RxSubscriber;
import com.dorrelix.mine.utils.InputUtils;
import com.google.gson.Gson;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.BaseResponse;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

final class FeedbackPresenter implements FeedbackContract.Presenter {

  private FeedbackContract.View mView;
  private MineNetApi mApi;
  private DataCache mData;

  @Inject FeedbackPresenter(FeedbackContract.View mView, MineNetApi mApi, DataCache mData) {
    this.mView = mView;
    this.mApi = mApi;
    this.mData = mData;
  }

  /**
   * The members injector calls this right after construction, and it is what routes the fragment's
   * button clicks to commit.
   */
  @Inject void setupListener() {
    mView.setPresenter(this);
  }

  @Override
  public void start() {
  }

  @Override
  public void commit() {
    // The order of these checks decides which message appears. For example, an invalid email with
    // empty content shows only the email error.
    if (!InputUtils.isEmail(mView.getEmail())) {
      mView.showToast(R.string.module_mine_email_error);
      return;
    } else if (TextUtils.isEmpty(mView.getContent())) {
      mView.showToast(R.string.module_mine_hint_input_feedback);
      return;
    } else if (mView.getContent().length() > 500) {
      mView.showToast(R.string.module_mine_tolong_input_feedback);
      return;
    } else if (TextUtils.isEmpty(mView.getSubject())) {
      mView.showToast(R.string.module_mine_subject);
      return;
    }

    // Phone is not checked, so it may be sent as an empty string.
    Map<String, String> params = new HashMap<>();
    params.put("email", mView.getEmail());
    params.put("phoneNumber", mView.getPhone());
    params.put("docSubject", mView.getSubject());
    params.put("content", mView.getContent());
    // Gson writes the map as a flat JSON object with four string fields.
    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
        new Gson().toJson(params));
    // retry resubscribes to the timed-out source, so each attempt gets its own 10-second limit.
    // That gives up to three attempts in all, about 30 seconds at worst.
    mApi.feedback(mData.getUser().getAccessToken(), body)
        .timeout(10, TimeUnit.SECONDS)
        .retry(2)
        .compose(RxHelper.io_main())
        .subscribe(new RxSubscriber<BaseResponse>() {
          // Success goes to the view, whose implementation closes the activity.
          @Override
          public void onNormal(BaseResponse baseResponse) {
            mView.feedbackSuccess();
          }
        });
  }
}
