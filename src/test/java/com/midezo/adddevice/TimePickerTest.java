package com.midezo.adddevice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.appcompat.app.AppCompatActivity;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

/** J13: a date is picked on the wheels, bounded by the picker's ControllerImpl. */
@RunWith(RobolectricTestRunner.class)
public class TimePickerTest {

    @Test
    public void dateIsPickedWithinTheControllersYears() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        long[] picked = new long[1];
        new TimePickerDialog.Builder()
                .setCallBack((picker, millseconds) -> picked[0] = millseconds)
                .setSureStringId("OK")
                .setType(Type.YEAR_MONTH_DAY)
                .setMinMillseconds(new GregorianCalendar(1990, Calendar.JANUARY, 1).getTimeInMillis())
                .setCurrentMillseconds(System.currentTimeMillis())
                .build().show(activity.getSupportFragmentManager(), "");
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), wheels);

        assertEquals(3, wheels.size());
        assertEquals(1990, wheels.get(0).getMinValue());
        assertEquals(2040, wheels.get(0).getMaxValue());
        wheels.get(0).setValue(1995);
        wheels.get(1).setValue(3);
        wheels.get(2).setValue(15);
        dialog.findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1995-03-15", new SimpleDateFormat("yyyy-MM-dd").format(picked[0]));
    }

    private static void collect(View view, List<NumberPicker> wheels) {
        if (view instanceof NumberPicker) {
            wheels.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), wheels);
            }
        }
    }
}
