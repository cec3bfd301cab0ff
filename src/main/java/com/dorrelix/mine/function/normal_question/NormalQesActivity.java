/*
 * Shows the frequent-questions screen: a short list of hot questions above a grid of question
 * categories. onCreate injects the presenter and cache, binds the views, sets up adapters over
 * empty lists, and asks the presenter for categories and hot questions. The presenter answers
 * through showCategorysData and showData, which replace the lists and refresh the adapters on the
 * UI thread. Taps on a hot question, a category or the "more" text start other activities, passing
 * the chosen bean or the hot-question list as an extra.
 */
package com.dorrelix.mine.function.normal_question;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.dorrelix.mine.R;
import com.dorrelix.mine.R2;
import com.dorrelix.mine.bean.CategorysResponse;
import com.dorrelix.mine.bean.HoTQuestionResponse;
import com.dorrelix.mine.customview.GradDecoration;
import com.dorrelix.mine.customview.LineDecoration;
import com.dorrelix.mine.function.question_list.QuestionListActivity;
import com.dorrelix.mine.retrofit.MineNetModule;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseActivity;
import com.lk.baselibrary.customview.TitlebarView;
import com.lk.baselibrary.dagger.ActivityModule;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class NormalQesActivity extends BaseActivity implements TitlebarView.BtnClickListener,
    NormalQContract.IView, HotPointQuestionAdapter.OnQuestionClickListener,
    QClassifyH2Adapter.OnItemClassifyClickListener {

  @BindView(R2.id.rv_hot_question)
  RecyclerView rvHotQuestion;
  @BindView(R2.id.gv_question_classify)
  GridView gvClassify;

  @BindView(R2.id.tv_more_question)
  TextView moreQuestionTv;

  @BindView(R2.id.rv_question_classify)
  RecyclerView rvQuestionClassify;

  private List<CategorysResponse.CategorysBean> classifyBeans;
  private HotPointQuestionAdapter hotPointQuestionAdapter;
  private QClassifyAdapter qClassifyAdapter;
  private QClassifyHAdapter qClassifyHAdapter;
  private QClassifyH2Adapter qClassifyH2Adapter;
  private DelegateAdapter delegateAdapter;
  private List<DelegateAdapter.Adapter> adapters = new ArrayList<>();

  @Inject NormalQesPersenter normalQesPersenter;
  @Inject DataCache mDataCache;
  private List<HoTQuestionResponse.TitlesBean> questionBeanList;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_normal_qes);
    titlebarView.setTitle(R.string.module_mine_faq);
    titlebarView.setTitleBarClickListener(this);
    // Injection and ButterKnife.bind both come before initRecy and the queries. initRecy uses the
    // bound view fields, and the queries use the injected presenter.
    DaggerNormalQComponent.builder()
        .appComponent(MyApplication.getAppComponent())
        .activityModule(new ActivityModule(this))
        .mineNetModule(new MineNetModule())
        .normalQesPresenterModule(new NormalQesPresenterModule(this))
        .build()
        .inject(this);

    ButterKnife.bind(this);

    initRecy();
    normalQesPersenter.queryAllCategorys();
    normalQesPersenter.queryHotQuestions();
  }

  private void initRecy() {
    //init hot question recylceview
    questionBeanList = new ArrayList<>();
    // The adapter starts on an empty list, which showData later replaces through refresh.
    hotPointQuestionAdapter = new HotPointQuestionAdapter(questionBeanList, this);
    rvHotQuestion.setLayoutManager(
        new LinearLayoutManager(this));
    rvHotQuestion.addItemDecoration(new LineDecoration(context, R.color.c_eaeaea, 1));
    rvHotQuestion.setAdapter(hotPointQuestionAdapter);

  //init classify

    classifyBeans = new ArrayList<>();
    // The GridView adapter and the RecyclerView category adapter start on the same empty
    // classifyBeans list.
    qClassifyAdapter = new QClassifyAdapter(this, classifyBeans);
    gvClassify.setNumColumns(3);
    gvClassify.setAdapter(qClassifyAdapter);

    //classify init
    GridLayoutManager manager = new GridLayoutManager(this,3);
    qClassifyH2Adapter = new QClassifyH2Adapter(this,classifyBeans);
    rvQuestionClassify.setLayoutManager(manager);
    rvQuestionClassify.addItemDecoration(new GradDecoration(this,R.color.c_eaeaea,1));
    rvQuestionClassify.setAdapter(qClassifyH2Adapter);

    // Category taps and hot-question taps come back to onItemClassifyClick and onQClick.
    qClassifyH2Adapter.setOnItemClassifyClickListener(this);

    hotPointQuestionAdapter.setOnQuestionClickListener(this);

  }

  @Override
  public void leftClick() {
    finish();
  }

  @Override
  public void rightClick() {

  }

  @OnClick(R2.id.tv_more_question)
  void onMoreQuestionClick() {
    Intent intent = new Intent(this, QuestionListActivity.class);
    // questionBeanList must be an ArrayList here, or the cast throws ClassCastException. It holds
    // every hot question, not just the rows on screen.
    intent.putParcelableArrayListExtra("questions", (ArrayList<? extends Parcelable>) questionBeanList);
    startActivity(intent);
  }

  @Override public void setPresenter(NormalQContract.IPresenter presenter) {

  }

  @Override public void showToast(int i) {

  }

  @Override public void showData(final HoTQuestionResponse questionResponse) {
    // The adapter refresh is posted to the UI thread, because the presenter's callback thread is
    // not fixed by this method.
    runOnUiThread(new Runnable() {
      @Override public void run() {
        // The whole response list is kept, but the adapter gets at most three rows. With 5 titles,
        // subList(0,3) shows entries 0 to 2, and with 3 titles the whole list is shown. A null or
        // empty list returns early and leaves the previous rows on screen.
        questionBeanList = questionResponse.getTitles();
        if(questionBeanList == null || questionBeanList.size() == 0)
          return;
        if(questionBeanList.size() >= 4)
          hotPointQuestionAdapter.refresh(questionBeanList.subList(0,3));
        else
          hotPointQuestionAdapter.refresh(questionBeanList);
      }
    });

  }

  @Override public void showCategorysData(final CategorysResponse categorys) {
    runOnUiThread(new Runnable() {
      @Override public void run() {
        // classifyBeans now refers to the response list, which onItemClassifyClick indexes by
        // position.
        classifyBeans = categorys.getCategorys();
        qClassifyH2Adapter.refresh(classifyBeans);
      }
    });
  }

  @Override public void onQClick(int position) {
    // Row positions match entries of the full list, because the rows shown are a prefix of it
    // starting at index 0.
    HoTQuestionResponse.TitlesBean questionBean = questionBeanList.get(position);
    Intent intent = new Intent(this, QuestionDetailActivity.class);
    intent.putExtra("question", questionBean);
    startActivity(intent);
  }

  @Override public void onItemClassifyClick(int position) {
    // position is the tapped cell in the category RecyclerView, which was refreshed with this same
    // list.
    CategorysResponse.CategorysBean categorysBean = classifyBeans.get(position);
    Intent intent = new Intent(this, QuestionListActivity.class);
    intent.putExtra("category",categorysBean);
    startActivity(intent);
  }
}
