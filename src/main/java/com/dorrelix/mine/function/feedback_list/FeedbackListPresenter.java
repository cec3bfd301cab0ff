/*
 * Loads one page of feedback entries for the feedback-list screen and reports the result to its
 * view. The constructor only stores the view, API and cache. setupListener then registers the
 * presenter with the view, which is what lets the view call query. Each query reads the current
 * user's access token from the cache at call time.
 */
package com.dorrelix.mine.function.feedback_list;

import com.dorrelix.mine.retrofit.MineNetApi;
import com.dorrelix.mine.retrofit.response.FeedbackListResponse;
import com.dorrelix.mine.rxfamily.RxHelper;
import com.lk.baselibrary.utils.RxSubscriber;
import com.lk.baselibrary.DataCache;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

final class FeedbackListPresenter implements FeedbackListContract.Presenter{

    private FeedbackListContract.View mView;
    private MineNetApi mApi;
    private DataCache mDataCache;

    @Override
    public void start() {
    }

    @Inject
    FeedbackListPresenter(FeedbackListContract.View view, MineNetApi api, DataCache data){
        this.mView = view;
        this.mApi = api;
        this.mDataCache = data;
    }

    /**
     * Runs after construction during member injection, so the view is never handed a presenter
     * whose fields are still unset.
     */
    @Inject
    void  setupListener(){
        mView.setPresenter(this);
    }

    @Override
    public void query(int pageNum,int pageSize) {
        // The 15-second timeout sits before retry(2), so each of up to three attempts gets its own
        // 15 seconds, about 45 seconds in the worst case.
        mApi.feedbackList(mDataCache.getUser().getAccessToken(),pageNum,pageSize)
                .timeout(15, TimeUnit.SECONDS).retry(2)
                .compose(RxHelper.<FeedbackListResponse>io_main())
                .subscribe(new RxSubscriber<FeedbackListResponse>() {
                    @Override
                    public void onNormal(FeedbackListResponse response) {
                        mView.feedbackSuccess(response);
                    }

                    @Override
                    public void onAbnormal(FeedbackListResponse response) {
                        // The base handling runs first; the view then gets the whole failed
                        // response.
                        super.onAbnormal(response);
                        mView.feedbackFail(response);
                    }
                });
    }
}
