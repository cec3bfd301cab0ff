/*
 * Shows a list of FAQ questions from one of two sources. One is a list passed in the starting
 * Intent under "questions", labelled as hot topics. The other, used when a "category" extra is
 * present, is the set of questions the presenter fetches for that category. onCreate injects the
 * presenter with this activity as its view, sets up the RecyclerView and adapter, then reads the
 * extras and calls init. The presenter calls back into showData, which stores the new list and
 * refreshes the adapter on the UI thread. Tapping a row opens QuestionDetailActivity with that
 * question.
 */
package com.dorrelix.mine.function.question_list;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrelix.mine.R;
import com.dorrelix.mine.R2;
import com.dorrelix.mine.bean.CategorysResponse;
import com.dorrelix.mine.bean.HoTQuestionResponse;
import com.dorrelix.mine.customview.LineDecoration;
import com.dorrelix.mine.function.normal_question.HotPointQuestionAdapter;
import com.dorrelix.mine.function.normal_question.QuestionDetailActivity;
import com.dorrelix.mine.retrofit.MineNetModule;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseActivity;
import com.lk.baselibrary.customview.TitlebarView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class QuestionListActivity extends BaseActivity implements TitlebarView.BtnClickListener, HotPointQuestionAdapter.OnQuestionClickListener, QuestionListContract.IView {

    @Inject
    QuestionListPresenter questionListPresenter;
    @Inject
    DataCache dataCache;

    @BindView(R2.id.tv_category)
    TextView tvCategory;
    @BindView(R2.id.rv_questions)
    RecyclerView rvQuestions;

    private CategorysResponse.CategorysBean categorysBean;
    private HotPointQuestionAdapter hotPointQuestionAdapter;
    /**
     * Starts as an empty list for the adapter, is replaced by the Intent extra in onCreate and
     * again by showData. onQClick indexes into whichever list is current.
     */
    private List<HoTQuestionResponse.TitlesBean> titlesBeanList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_list);

        titlebarView.setTitleBarClickListener(this);
        titlebarView.setTitle(R.string.module_mine_faq);
        titlesBeanList = new ArrayList<>();
        // Injection has to run before init, because init may call questionListPresenter, which
        // stays null until inject assigns it.
        DaggerQuestionListComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .mineNetModule(new MineNetModule())
                .questionListModule(new QuestionListModule(this))
                .build().inject(this);

        hotPointQuestionAdapter = new HotPointQuestionAdapter(titlesBeanList, this);
        rvQuestions.setLayoutManager(new LinearLayoutManager(this));
        rvQuestions.addItemDecoration(new LineDecoration(context, R.color.c_eaeaea, 1));
        rvQuestions.setAdapter(hotPointQuestionAdapter);
        hotPointQuestionAdapter.setOnQuestionClickListener(this);
        // The extras are read after the adapter is built. The adapter therefore starts with the
        // empty list and receives items only through refresh in init or showData.
        titlesBeanList = getIntent().getParcelableArrayListExtra("questions");
        categorysBean = getIntent().getParcelableExtra("category");
        init();
    }

    /**
     * With no category and a non-empty list, the list is shown directly under the hot-topics
     * label. With a category, a query is started and the label is set later in showData. With no
     * category and a null or empty list, nothing is loaded.
     */
    private void init() {
        if (categorysBean == null && titlesBeanList != null && titlesBeanList.size() != 0) {
            hotPointQuestionAdapter.refresh(titlesBeanList);
            tvCategory.setText(R.string.module_mine_hot_topics);
        } else if (categorysBean != null) {
            questionListPresenter.queryAllNQByClassify(categorysBean.getCategoryid());
        }
    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {

    }

    @Override
    public void onQClick(int position) {
        // The position comes from the adapter. For example, tapping the third row passes 2, and
        // titlesBeanList.get(2) is sent as the "question" extra.
        HoTQuestionResponse.TitlesBean titlesBean = titlesBeanList.get(position);
        Intent intent = new Intent(this, QuestionDetailActivity.class);
        intent.putExtra("question", titlesBean);
        startActivity(intent);
    }

    @Override
    public void setPresenter(QuestionListContract.IPresenter presenter) {

    }

    @Override
    public void showToast(int resId) {

    }

    @Override
    public void showData(List<HoTQuestionResponse.TitlesBean> titlesBeanList) {

        // Assigning the field first means both the adapter refresh below and later taps in
        // onQClick use the fetched list.
        this.titlesBeanList = titlesBeanList;

        // The view updates are posted with runOnUiThread so they run on the main thread, whichever
        // thread delivers the result.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hotPointQuestionAdapter.refresh(QuestionListActivity.this.titlesBeanList);
                // showData is reached only through a query that init starts when categorysBean is
                // non-null, so the category name is available here.
                tvCategory.setText(categorysBean.getCategory());
            }
        });
    }
}
