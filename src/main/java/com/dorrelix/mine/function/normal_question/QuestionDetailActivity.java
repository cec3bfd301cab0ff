/*
 * Activity that shows one frequently asked question. It reads the question passed in the intent
 * extra "question", puts its title in a text view and renders its HTML content in a WebView. If no
 * question was passed, it shows a short toast instead. The left title-bar button closes the
 * screen; the right one does nothing.
 */
package com.dorrelix.mine.function.normal_question;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrelix.mine.R;
import com.dorrelix.mine.R2;
import com.dorrelix.mine.bean.HoTQuestionResponse;
import com.lk.baselibrary.base.BaseActivity;
import com.lk.baselibrary.customview.TitlebarView;

public class QuestionDetailActivity extends BaseActivity implements TitlebarView.BtnClickListener{


    @BindView(R2.id.title_tv)
    TextView tvTitle;

    @BindView(R2.id.wv_question)
    WebView wvQuestion;

    private String title = "";

    private HoTQuestionResponse.TitlesBean titlesBean;

    private WebSettings webSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_detail);
        titlebarView.setTitleBarClickListener(this);
        titlebarView.setTitle(R.string.module_mine_faq);
        // Must follow setContentView, so the annotated views exist when ButterKnife looks them up.
        ButterKnife.bind(this);
        titlesBean = getIntent().getParcelableExtra("question");
        webSettings = wvQuestion.getSettings();
        webSettings.setSavePassword(false);
        // Removes these three named JavaScript interfaces from the WebView before showData loads
        // any content.
        wvQuestion.removeJavascriptInterface("searchBoxJavaBridge_");
        wvQuestion.removeJavascriptInterface("accessibility");
        wvQuestion.removeJavascriptInterface("accessibilityTraversal");
        showData(titlesBean);
    }

    private void showData(HoTQuestionResponse.TitlesBean question) {

        if(question != null) {
            tvTitle.setText(question.getTitle());
            webSettings.setTextSize(WebSettings.TextSize.NORMAL);
            String content = question.getContent();
            // With a null base URL the page gets about:blank as its origin, so relative links in
            // the content do not resolve against any site.
            wvQuestion.loadDataWithBaseURL(null,content,"text/html","utf-8",null);
        }else
        {
            Toast.makeText(this, R.string.module_mine_cannot_load_content,Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {

    }
}
