/*
 * Pairs the view and presenter of the frequent-questions screen. The presenter runs the queries
 * and hands results back through showCategorysData for the category list and showData for hot
 * questions.
 */
package com.dorrelix.mine.function.normal_question;

import com.dorrelix.mine.base.BasePresenter;
import com.dorrelix.mine.base.BaseView;
import com.dorrelix.mine.bean.CategorysResponse;
import com.dorrelix.mine.bean.HoTQuestionResponse;

public interface NormalQContract {
    interface IView extends BaseView<NormalQContract.IPresenter> {
        void showCategorysData(CategorysResponse categorys);
        void showData(HoTQuestionResponse questionResponse);
    }

    interface IPresenter extends BasePresenter {
        void queryHotQuestions();
        void queryAllCategorys();
        void queryClassiftyNQ();
        void queryAllNQByClassify();
    }
}
