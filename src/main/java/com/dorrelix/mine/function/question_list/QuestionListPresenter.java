/*
 * Loads the question titles for one category and passes them to the view. queryAllNQByClassify
 * reads the access token from the cached user and calls the network API on an IO thread, with a
 * ten-second timeout and up to two retries. On success it hands the response's titles to showData.
 */
package com.dorrelix.mine.function.question_list;

import com.dorrelix.mine.bean.HoTQuestionResponse;
import com.dorrelix.mine.retrofit.MineNetApi;
import com.dorrelix.mine.rxfamily.RxHelper;
import com.lk.baselibrary.utils.RxSubscriber;
import com.lk.baselibrary.DataCache;

import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class QuestionListPresenter implements QuestionListContract.IPresenter {

    private QuestionListContract.IView mView;

    private MineNetApi mApi;
    private DataCache mData;

    @Inject
    public QuestionListPresenter(QuestionListContract.IView view, MineNetApi api, DataCache data) {
        mView = view;
        mApi = api;
        mData = data;
    }

    @Override
    public void queryAllNQByClassify(String categoryIds) {

        // mData.getUser() must return a user here, because the token is read from it without a
        // null check.
        String accessToken = mData.getUser().getAccessToken();
        // retry(2) resubscribes up to twice after an error, timeouts included. One call therefore
        // makes at most three attempts of up to ten seconds each before the error reaches onError.
        mApi.getAllNqByCategoryId(accessToken, categoryIds)
                .subscribeOn(Schedulers.io())
                .timeout(10, TimeUnit.SECONDS)
                .retry(2)
                .compose(RxHelper.io_main())
                .subscribe(new RxSubscriber<HoTQuestionResponse>() {
                    @Override
                    public void onNormal(HoTQuestionResponse response) {
                        mView.showData(response.getTitles());
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Errors go only to the base RxSubscriber handling. showData is not
                        // called, so the list keeps its previous content.
                        super.onError(throwable);
                    }
                });
    }

    @Override
    public void start() {

    }
}
