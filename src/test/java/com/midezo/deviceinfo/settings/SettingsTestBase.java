package com.midezo.deviceinfo.settings;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midezo.deviceinfo.DeviceInfoTestBase;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The deviceinfo base with the settings screens' helpers: dialogs, lists, swiped rows and KeyValueView rows. */
public abstract class SettingsTestBase extends DeviceInfoTestBase {

    /** The first view under root whose text is the given one, or null. */
    protected static TextView findText(View root, String text) {
        // contentEquals compares characters, so styled text matches a plain string too. The root
        // is checked before its children, depth first.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view of that type under root, or null. */
    protected static <T extends View> T findView(View root, Class<T> type) {
        // The root itself counts, so a root of that type is returned without searching below it.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = findView(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The content of the dialog on screen. */
    protected static View dialogView() {
        // Only the most recent dialog is searched. With no dialog shown this fails on the null.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /**
     * Idles first, so replies posted to the main looper are drawn before the search. This makes it
     * fit for use inside await.
     */
    protected static boolean shows(Activity activity, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        return findText(activity.getWindow().getDecorView(), text) != null;
    }

    /** Taps the button or list item of that text in the dialog on screen. */
    protected static void clickInDialog(String text) {
        assertNotNull(ShadowDialog.getLatestDialog());
        TextView button = findText(dialogView(), text);
        assertNotNull(text, button);
        // Items of a list dialog answer item clicks on their AdapterView, not performClick on the
        // item view.
        if (button.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) button.getParent();
            int position = list.getPositionForView(button);
            list.performItemClick(button, position, list.getItemIdAtPosition(position));
            shadowOf(Looper.getMainLooper()).idle();
        } else {
            // click() idles the looper itself, so both branches leave the looper run.
            click(button);
        }
    }

    /** Swipes the list's row to the left and taps the item of that text in the menu it opens. */
    protected static void swipeAndTap(RecyclerView list, int position, String item) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // The press starts at 80% of the row's width and moves 200 px left. On a row at x 0 that
        // is 1080 wide, it runs from 864 to 664.
        float x = row.getX() + row.getWidth() * 0.8f;
        float y = row.getY() + row.getHeight() / 2f;
        // All three events share one down time; their event times are 0, 50 and 100 ms after it.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x - 200, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x - 200, y, 0));
        // The swipe menu opens as a PopupWindow, so it is read from the application's shadow and
        // not from a dialog.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(menu);
        click(findText(menu.getContentView(), item));
    }

    /** Taps a KeyValueView row (its inner row takes the clicks). */
    protected static void clickRow(Activity activity, int id) {
        // The inner row's id comes from the base library's R, not the app's.
        click(activity.findViewById(id).findViewById(com.lk.baselibrary.R.id.ll_address));
    }
}
