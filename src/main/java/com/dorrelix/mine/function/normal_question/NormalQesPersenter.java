/*
 * Fetches categories and hot questions through MineNetApi using the current user's access token,
 * and hands each response to the view. Each request is subscribed on an IO thread and fails if no
 * result arrives within 10 seconds. On error it is resubscribed up to twice more before the error
 * reaches RxSubscriber.onError.
 */
package com.dorrelix.mine.function.normal_question;

import com.dorrelix.mine.bean.CategorysResponse;
import com.dorrelix.mine.bean.HoTQuestionResponse;
import com.dorrelix.mine.retrofit.MineNetApi;
import com.dorrelix.mine.rxfamily.RxHelper;
import com.lk.baselibrary.utils.RxSubscriber;
import com.lk.baselibrary.DataCache;

import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class NormalQesPersenter implements NormalQContract.IPresenter {
  private NormalQContract.IView mView;

  private MineNetApi mApi;
  private DataCache mData;

  //user constructor inject
  @Inject
  public NormalQesPersenter(NormalQContract.IView mView, MineNetApi api, DataCache data) {
    this.mView = mView;
    this.mApi = api;
    this.mData = data;
  }

  @Override
  public void queryAllCategorys() {
    // The token is read when the query starts, so mData.getUser() must be non-null then. A timeout
    // counts as an error for retry(2), so a server that never answers fails after about three
    // 10-second attempts, roughly 30 seconds.
    mApi.getCategorys(mData.getUser().getAccessToken()).subscribeOn(Schedulers.io()).timeout(10, TimeUnit.SECONDS).retry(2).compose(RxHelper.io_main()).subscribe(new RxSubscriber<CategorysResponse>() {
      @Override
      public void onNormal(CategorysResponse categorysResponse) {
        mView.showCategorysData(categorysResponse);
      }
      @Override
      public void onError(Throwable e) {
        // Errors go only to RxSubscriber's own handling, and the view is not told.
        super.onError(e);
      }
    });
  }

  @Override
  public void queryHotQuestions() {
    mApi.getHotQuestions(mData.getUser().getAccessToken()).subscribeOn(Schedulers.io()).timeout(10, TimeUnit.SECONDS).retry(2).compose(RxHelper.io_main()).subscribe(new RxSubscriber<HoTQuestionResponse>() {
      @Override
      public void onNormal(HoTQuestionResponse hoTQuestionResponse) {
        mView.showData(hoTQuestionResponse);
      }

      @Override
      public void onError(Throwable e) {
        super.onError(e);
      }
    });
  }

  @Override
  public void queryAllNQByClassify() {

  }

  @Override
  public void queryClassiftyNQ() {

  }

  @Override
  public void start() {}
}
