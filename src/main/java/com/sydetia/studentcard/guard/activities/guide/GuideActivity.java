package com.sydetia.studentcard.guard.activities.guide;

import android.os.Bundle;
import android.widget.TextView;

import com.sydetia.studentcard.guard.R;
import com.sydetia.studentcard.guard.activities.splash.SplashActivity;
import com.lk.baselibrary.base.BaseActivity;

/**
 * First-run guide: a few pages about what the app does; the last page's button hands back to the
 * splash screen, which goes on to login or to the main tabs.
 */
public class GuideActivity extends BaseActivity {

    private static final int[][] PAGES = {
            {R.string.guide_title_1, R.string.guide_text_1},
            {R.string.guide_title_2, R.string.guide_text_2},
            {R.string.guide_title_3, R.string.guide_text_3},
    };

    private int page;
    private TextView tvTitle;
    private TextView tvText;
    private TextView tvNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNotitlbar();
        setContentView(R.layout.activity_guide);
        tvTitle = findViewById(R.id.tv_guide_title);
        tvText = findViewById(R.id.tv_guide_text);
        tvNext = findViewById(R.id.tv_guide_next);
        tvNext.setOnClickListener(v -> {
            if (page < PAGES.length - 1) {
                page++;
                showPage();
            } else {
                SplashActivity.launch(this, 0);
                finish();
            }
        });
        showPage();
    }

    private void showPage() {
        tvTitle.setText(PAGES[page][0]);
        tvText.setText(PAGES[page][1]);
        tvNext.setText(page < PAGES.length - 1 ? R.string.guide_next : R.string.guide_start);
    }
}
