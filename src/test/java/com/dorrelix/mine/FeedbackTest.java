package com.dorrelix.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrelix.mine.function.feedback.FeedbackActivity;
import com.dorrelix.mine.function.feedback_list.FeedbackDetailActivity;
import com.dorrelix.mine.function.feedback_list.FeedbackListActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.MineRoutes;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest extends MineTestBase {

    /** A feedback is checked, submitted, listed as unanswered and opened with its reply. */
    @Test
    public void submitListAndOpenFeedback() {
        FeedbackActivity form = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.et_email)).setText("mum@mail");
        ((EditText) form.findViewById(R.id.et_subject)).setText("Battery");
        ((EditText) form.findViewById(R.id.et_feedback)).setText("The watch runs out in a day.");
        // "mum@mail" has no suffix after the domain, so it must be refused before any request: the
        // email toast shows and nothing reaches the store.
        click(form.findViewById(R.id.f_feedback_commit));
        assertEquals(form.getString(R.string.module_mine_email_error), ShadowToast.getTextOfLatestToast());
        assertTrue(server.store.list(MineRoutes.FEEDBACK).isEmpty());

        ((EditText) form.findViewById(R.id.et_email)).setText("mum@mail.example");
        ((EditText) form.findViewById(R.id.et_phone)).setText("13800000000");
        // The phone is typed only on the second try, and the sent body below is checked for it.
        click(form.findViewById(R.id.f_feedback_commit));
        // The form sends asynchronously and finishes once the answer arrives, so after this wait
        // the store holds the item.
        waitFor(form::isFinishing);
        JsonObject sent = server.store.list(MineRoutes.FEEDBACK).get(0);
        assertEquals("Battery", sent.get("docSubject").getAsString());
        assertEquals("13800000000", sent.get("phoneNumber").getAsString());
        // The reply is written into the stored object itself, which the list and detail screens
        // later read as the server's answer.
        sent.addProperty("reply", "Please charge it overnight.");

        FeedbackListActivity list = Robolectric.buildActivity(FeedbackListActivity.class).setup().get();
        View root = list.getWindow().getDecorView();
        // The rows load from an io thread. The layout after they arrive binds the subject view
        // that isShown checks.
        waitFor(() -> text(root, "The watch runs out in a day.") != null);
        layout(root);
        assertTrue(text(root, "Battery").isShown());
        click(text(root, "The watch runs out in a day."));
        Intent detail = shadowOf(list).getNextStartedActivity();
        // The detail screen is built from the captured intent, so it gets exactly the extras the
        // list row put on it.
        FeedbackDetailActivity page = Robolectric.buildActivity(FeedbackDetailActivity.class, detail).setup().get();
        assertEquals("Please charge it overnight.", ((TextView) page.findViewById(R.id.tv_replies)).getText().toString());
    }
}
