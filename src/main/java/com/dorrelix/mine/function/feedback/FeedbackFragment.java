/*
 * Shows the feedback form and serves as the contract's view. The bound text fields feed the
 * getters the presenter reads, the commit button forwards to the presenter, and feedbackSuccess
 * shows a toast and closes the activity. The presenter arrives through setPresenter, which must
 * run before the button is pressed because commit calls the field directly.
 */
package com.dorrelix.mine.function.feedback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrelix.mine.R;
import com.dorrelix.mine.R2;
import com.dorrelix.mine.retrofit.MineNetApi;
import com.lk.baselibrary.base.BaseFragment;
import com.lk.baselibrary.utils.ToastUtil;

import dagger.internal.Preconditions;

import javax.inject.Inject;

public class FeedbackFragment extends BaseFragment implements FeedbackContract.View {

  /**
   * These four fields are set by the view binding when the layout is bound and set back to null on
   * unbind.
   */
  @BindView(R2.id.et_email)
  EditText mEtMail;
  @BindView(R2.id.et_feedback)
  EditText mEtFeedback;
  @BindView(R2.id.et_phone)
  EditText mEtPhone;
  @BindView(R2.id.et_subject)
  EditText mEtSubject;
  @Inject
  MineNetApi mApi;
  private FeedbackContract.Presenter mPresenter;

  /**
   * The argument bundle is attached but left empty.
   */
  public static FeedbackFragment newInstance() {
    Bundle args = new Bundle();
    FeedbackFragment fragment = new FeedbackFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View createView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.module_mine_frag_feedback, container, false);
  }

  @OnClick(R2.id.f_feedback_commit)
  void commit() {
    mPresenter.commit();
  }

  @Override
  public void setPresenter(@NonNull FeedbackContract.Presenter presenter) {
    // A null presenter is rejected right away.
    this.mPresenter = Preconditions.checkNotNull(presenter);
  }

  @Override
  public String getPhone() {
    // Phone, subject and email are trimmed, so text made only of spaces comes back empty.
    return mEtPhone.getText().toString().trim();
  }

  @Override
  public String getSubject() {
    return mEtSubject.getText().toString().trim();
  }

  @Override
  public String getEmail() {
    return mEtMail.getText().toString().trim();
  }

  @Override
  public String getContent() {
    // Content is not trimmed, so surrounding spaces count toward the presenter's 500-character
    // limit, and text made only of spaces is not treated as empty.
    return mEtFeedback.getText().toString();
  }

  @Override
  public void feedbackSuccess() {
    ToastUtil.toastShort(R.string.module_mine_feedback_success);
    // getActivity is null once the fragment is detached, and then the finish call is skipped.
    if (getActivity() != null) {
      getActivity().finish();
    }
  }
}
