/*
 * Ties the feedback list presenter to its view. The view asks for a page through query, and the
 * view side receives the outcome through feedbackSuccess or feedbackFail with the response.
 */
package com.dorrelix.mine.function.feedback_list;

import com.dorrelix.mine.base.BasePresenter;
import com.dorrelix.mine.base.BaseView;
import com.dorrelix.mine.retrofit.response.FeedbackListResponse;

interface FeedbackListContract {


    interface  Presenter extends BasePresenter {

        /**
         * @param page 页数
         * @param pageSize 每页多少条数据
         */
        void query(int page, int pageSize);
    }

    interface View extends BaseView<FeedbackListContract.Presenter>{

        /**
         * 查询成功
         */
        void feedbackSuccess(FeedbackListResponse response);

        /**
         * 查询失败
         * @param response
         */
        void feedbackFail(FeedbackListResponse response);
    }
}
