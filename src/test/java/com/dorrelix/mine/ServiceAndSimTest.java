package com.dorrelix.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dorrelix.mine.function.service.ServiceActivity;
import com.dorrelix.mine.function.sim.SimActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServiceAndSimTest extends MineTestBase {

    /** Customer service lists its contacts and dials the hotline; the eSIM menu lists its actions. */
    @Test
    public void contactsDialAndSimMenu() {
        // The service screen is built fresh, and its decor view is searched so that the labels in
        // every view of the window are found.
        ServiceActivity service = Robolectric.buildActivity(ServiceActivity.class).setup().get();
        View root = service.getWindow().getDecorView();
        layout(root);
        assertNotNull(text(root, "WeChat"));
        assertNotNull(text(root, "QQ"));
        click(text(root, "Hotline"));
        // The hotline opens the dialer with the number filled in rather than placing a call, so
        // the ACTION_DIAL intent is what gets checked.
        Intent dial = shadowOf(service).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());

        SimActivity sim = Robolectric.buildActivity(SimActivity.class).setup().get();
        View menu = sim.getWindow().getDecorView();
        layout(menu);
        // The label doubles as the assertion message, so a failure names the missing action.
        for (String action : new String[]{"Activate", "Top up", "Change package", "Cancel account", "Add account"}) {
            assertNotNull(action, text(menu, action));
        }
    }
}
