package com.dorrelix.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dorrelix.mine.function.normal_question.NormalQesActivity;
import com.dorrelix.mine.function.normal_question.QuestionDetailActivity;
import com.dorrelix.mine.function.question_list.QuestionListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.MineRoutes;

@RunWith(RobolectricTestRunner.class)
public class HelpTest extends MineTestBase {

    /**
     * Builds with the given intent (null for a plain start) and lays out at once so lists bind
     * their rows.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        layout(activity.getWindow().getDecorView());
        return activity;
    }

    /** Help: three of the hot questions and the categories; "more", a category and a question page. */
    @Test
    public void categoriesHotQuestionsListsAndPage() {
        // The categoryid links questions to categories: c1 is Battery, c2 is Calls.
        add(MineRoutes.HELP_CATEGORIES, "category", "Battery", "categoryid", "c1");
        add(MineRoutes.HELP_CATEGORIES, "category", "Calls", "categoryid", "c2");
        for (int i = 1; i <= 4; i++) {
            // Four hot questions, one more than the Help page shows, so the fourth is reachable
            // only through "More".
            add(MineRoutes.HELP_QUESTIONS, "title", "Hot question " + i, "content", "<p>Answer " + i + "</p>", "categoryid", "c2", "hot", "true");
        }
        // Not hot, so it appears only in the Battery category list.
        add(MineRoutes.HELP_QUESTIONS, "title", "How long does it last?", "content", "<p>Two days.</p>", "categoryid", "c1");

        NormalQesActivity help = start(NormalQesActivity.class, null);
        View root = help.getWindow().getDecorView();
        // Categories and hot questions come from separate routes, so both must have arrived.
        waitFor(() -> text(root, "Hot question 3") != null && text(root, "Calls") != null);
        // The page shows only three hot questions, so the fourth is absent.
        assertNull(text(root, "Hot question 4"));

        click(text(root, "More"));
        QuestionListActivity hot = start(QuestionListActivity.class, shadowOf(help).getNextStartedActivity());
        assertTrue(text(hot.getWindow().getDecorView(), "Hot question 4").isShown());

        // The More intent was consumed above, so the next started intent is the one for the
        // Battery click on the Help page.
        click(text(root, "Battery"));
        QuestionListActivity battery = start(QuestionListActivity.class, shadowOf(help).getNextStartedActivity());
        View list = battery.getWindow().getDecorView();
        waitFor(() -> text(list, "How long does it last?") != null);
        assertEquals("Battery", ((TextView) battery.findViewById(R.id.tv_category)).getText().toString());
        // Laid out after the rows arrive, because text() matches only shown views.
        layout(list);

        click(text(list, "How long does it last?"));
        QuestionDetailActivity page = start(QuestionDetailActivity.class, shadowOf(battery).getNextStartedActivity());
        assertEquals("How long does it last?", ((TextView) page.findViewById(R.id.title_tv)).getText().toString());
        // The answer HTML must reach the WebView unchanged through loadDataWithBaseURL.
        assertEquals("<p>Two days.</p>", shadowOf((WebView) page.findViewById(R.id.wv_question)).getLastLoadDataWithBaseURL().data);
    }
}
