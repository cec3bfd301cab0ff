package com.midezo.deviceinfo.settings;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.RadioButton;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.activity.locationmode.LocationModeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/** The watch's three positioning intervals are offered; the one picked is sent to the server. */
@RunWith(RobolectricTestRunner.class)
public class LocationModeTest extends SettingsTestBase {

    @Test
    public void pickedModeIsSaved() {
        watch.addProperty("positioningOneInterva", 60);
        watch.addProperty("positioningTwoInterva", 30);
        watch.addProperty("positioningThreeInterva", 1);
        LocationModeActivity activity = Robolectric.buildActivity(LocationModeActivity.class).setup().get();
        RadioButton high = activity.findViewById(R.id.rb_high);
        await(() -> high.getText().toString().contains("1 min"));

        click(high);
        clickTitleRight(activity);

        await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("1", str(watch, "positioningInterval"));
        assertEquals("3", str(watch, "positioningModelLevel"));
    }
}
