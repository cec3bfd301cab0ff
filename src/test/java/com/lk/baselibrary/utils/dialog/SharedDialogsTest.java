package com.lk.baselibrary.utils.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lk.baselibrary.R;
import com.lk.baselibrary.customview.CalendarPopView;
import com.lk.baselibrary.customview.TxDialog;
import com.lk.baselibrary.customview.wheel.ChooseDialog;
import com.lk.baselibrary.customview.wheel.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/** The library's dialogs, shown from a plain screen: each hands back what the user picked. */
@RunWith(RobolectricTestRunner.class)
public class SharedDialogsTest {

    private AppCompatActivity activity;
    private final List<String> picked = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** ButterKnife's click listeners take one click until the main looper runs again. */
    private static void click(View view) {
        view.performClick();
        idle();
    }

    @Test
    public void userAgreementLinksToItsPagesAndReportsTheAnswer() {
        UserProtocolDialog dialog = new UserProtocolDialog(activity);
        dialog.setCallback(new UserProtocolDialog.Callback() {
            @Override
            public void sure() {
                picked.add("sure");
            }

            @Override
            public void cancel() {
                picked.add("cancel");
            }
        });
        dialog.show();
        idle();

        TextView content = dialog.findViewById(R.id.tv_protocol_content);
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[1].onClick(content);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.dorrelix.mine.function.web.WebActivity", page.getComponent().getClassName());
        assertEquals(5, page.getIntExtra("WEBTYPE", 0));

        click(dialog.findViewById(R.id.btn_argee_ok));
        assertTrue(dialog.isShowing());
        click(dialog.findViewById(R.id.btn_protocol_cancel));
        assertEquals(Arrays.asList("sure", "cancel"), picked);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aForcedUpdateDialogStaysUntilTheCallerDecides() {
        SimpleNewDialog dialog = new SimpleNewDialog(activity);
        dialog.setCompulsoryRenewalCode(1);
        dialog.setSureText("Update now");
        dialog.setmCallback(new SimpleNewDialog.Callback() {
            @Override
            public void sure() {
                picked.add("sure");
            }

            @Override
            public void cancel(int code) {
                picked.add("cancel " + code);
            }
        });
        dialog.show();
        idle();
        View sure = dialog.findViewById(R.id.f_simple_dialog_sure);
        assertEquals("Update now", ((TextView) ((ViewGroup) sure).getChildAt(0)).getText().toString());

        click(dialog.findViewById(R.id.f_simple_dialog_cancel));
        click(sure);
        assertEquals(Arrays.asList("cancel 1", "sure"), picked);
        assertTrue(dialog.isShowing());

        SimpleDialog plain = new SimpleDialog(activity);
        plain.show();
        click(plain.findViewById(R.id.f_simple_dialog_cancel));
        assertFalse(plain.isShowing());
    }

    @Test
    public void timeWheelReportsTheTappedTimeOnOk() {
        ChooseDialog dialog = new ChooseDialog(activity, ChooseDialog.TYPE_TIME_CHOOSE,
                Arrays.asList("07:59", "08:00", "08:01", "08:02")) {
            @Override
            protected void onResult(int dataType, String result) {
                picked.add(result);
            }
        };
        dialog.show();
        dialog.setTime("08:00");
        idle();

        WheelView wheel = dialog.findViewById(R.id.wv_choose);
        float x = wheel.getWidth() / 2f;
        float y = wheel.getHeight() / 2f + wheel.getHeight() / 5f;
        long now = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        assertEquals(2, wheel.getCurrentItem());
        assertEquals("08:01", dialog.getCurrent());

        dialog.findViewById(R.id.setting_ok).performClick();
        assertEquals(Arrays.asList("08:01"), picked);

        dialog.findViewById(R.id.setting_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList("08:01"), picked);
    }

    @Test
    public void calendarReportsThePickedDay() {
        List<Date> dates = new ArrayList<>();
        CalendarPopView popup = new CalendarPopView(activity, dates::add);
        popup.showAsDropDown(activity.findViewById(android.R.id.content));
        idle();

        findText(popup.getContentView(), "15").performClick();
        Calendar day = Calendar.getInstance();
        day.setTime(dates.get(0));
        assertEquals(15, day.get(Calendar.DAY_OF_MONTH));
        assertEquals(Calendar.getInstance().get(Calendar.MONTH), day.get(Calendar.MONTH));
        assertEquals(0, day.get(Calendar.HOUR_OF_DAY));
    }

    @Test
    public void inputDialogHandsBackTheTypedText() {
        TxDialog dialog = new TxDialog(activity).setType(TxDialog.TYPE_INPUT).setTitle("Phone")
                .setPostiveClick((value, d) -> picked.add(value));
        dialog.show();
        idle();
        ((EditText) dialog.findViewById(R.id.tx_dialog_edit)).setText("13800000000");
        dialog.findViewById(R.id.dialog_postive).performClick();
        assertEquals(Arrays.asList("13800000000"), picked);
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
