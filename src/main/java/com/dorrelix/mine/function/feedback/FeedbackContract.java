/*
 * Pairs the feedback form's view, which supplies four input strings and reacts to success, with a
 * presenter whose commit sends them.
 */
package com.dorrelix.mine.function.feedback;

import com.dorrelix.mine.base.BasePresenter;
import com.dorrelix.mine.base.BaseView;

interface FeedbackContract {

  interface View extends BaseView<Presenter> {

    String getPhone();

    String getSubject();

    String getEmail();

    String getContent();

    void feedbackSuccess();
  }

  interface Presenter extends BasePresenter {

    void commit();
  }
}
