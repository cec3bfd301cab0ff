package com.dorrelix.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dorrelix.mine.function.about_us.AboutActivity;
import com.dorrelix.mine.function.device.DevicesActivity;
import com.dorrelix.mine.function.feedback.FeedbackActivity;
import com.dorrelix.mine.function.home.MineFragment;
import com.dorrelix.mine.function.msg.MsgActivity;
import com.dorrelix.mine.function.normal_question.NormalQesActivity;
import com.dorrelix.mine.function.service.ServiceActivity;
import com.dorrelix.mine.function.sim.SimActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MineTabTest extends MineTestBase {

    /** The Mine tab as MainActivity hosts it: the user, the badges, and each row and message-centre card opening its screen. */
    @Test
    public void rowsOpenTheirScreensAndBadgesShowTheCounts() {
        // A bare host is enough because the fragment is placed into android.R.id.content.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MineFragment mine = MineFragment.newInstance();
        // commitNow makes the fragment's views exist before the counts are set.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        mine.setMessageCount(3);
        mine.setCampusMsgCount(2);
        View root = host.getWindow().getDecorView();
        layout(root);

        // The name comes from the user that MineTestBase put into the data cache.
        assertEquals("Mum", text(root, "Mum").getText().toString());
        // A campus count of 2 makes its badge visible with the number as text.
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_campus_count).getVisibility());
        assertEquals("2", ((TextView) root.findViewById(R.id.tv_campus_count)).getText().toString());
        assertEquals("3 new messages", text(root, "new messages").getText().toString());
        // A count of zero removes the "new messages" line. Restoring 3 lets the first row in the
        // table be clicked.
        mine.setMessageCount(0);
        assertNull(text(root, "new messages"));
        mine.setMessageCount(3);

        // Each row holds the visible text and the class it must start. The three message-centre
        // cards are in another package and are named as strings.
        String[][] rows = {{"3 new messages", MsgActivity.class.getName()}, {"Device messages", MsgActivity.class.getName()},
                {"Devices", DevicesActivity.class.getName()}, {"Help", NormalQesActivity.class.getName()},
                {"SIM card", SimActivity.class.getName()}, {"Feedback", FeedbackActivity.class.getName()},
                {"Customer service", ServiceActivity.class.getName()}, {"About us", AboutActivity.class.getName()},
                {"Homework", "com.midezo.deviceinfo.activity.home_work.HomeworkActivity"},
                {"Campus", "com.midezo.deviceinfo.activity.campus_msg.CampusMsgActivity"},
                {"Awards", "com.midezo.deviceinfo.activity.award.AwardActivity"}};
        for (String[] row : rows) {
            click(text(root, row[0]));
            Intent started = shadowOf(host).getNextStartedActivity();
            // The row text is the assertion message, so a failure names the row.
            org.junit.Assert.assertNotNull(row[0], started);
            assertEquals(row[0], row[1], started.getComponent().getClassName());
        }
        click(text(root, "My info"));
        // My info is started by URI, so its data string is checked instead of a class.
        assertEquals("joke://user_data", shadowOf(host).getNextStartedActivity().getDataString());
    }
}
