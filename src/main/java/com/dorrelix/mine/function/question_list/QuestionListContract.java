/*
 * Pairs the view and presenter interfaces of the question list. The presenter takes a category id
 * and starts a query, and the view receives the resulting question titles through showData.
 */
package com.dorrelix.mine.function.question_list;

import com.dorrelix.mine.base.BasePresenter;
import com.dorrelix.mine.base.BaseView;
import com.dorrelix.mine.bean.HoTQuestionResponse;

import java.util.List;

public interface QuestionListContract {

    interface IView extends BaseView<QuestionListContract.IPresenter> {

        void showData(List<HoTQuestionResponse.TitlesBean> titlesBeanList);

    }

    interface IPresenter extends BasePresenter {

        void queryAllNQByClassify(String categoryId);

    }

}
