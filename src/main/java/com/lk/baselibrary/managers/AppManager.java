package com.lk.baselibrary.managers;

import android.app.Activity;

import com.lk.baselibrary.utils.LogUtil;

import java.util.Stack;

/**
 * The stack of open activities; the base activities push themselves on create and remove
 * themselves on destroy.
 */
public class AppManager {

    private static final Stack<Activity> activityStack = new Stack<>();

    public static void addActivity(Activity activity) {
        // The last element is the top. Adding the same activity twice leaves two entries.
        activityStack.add(activity);
    }

    public static void removeActivity(Activity activity) {
        // Removes only the first occurrence. An activity that was added twice stays on the stack
        // once.
        activityStack.remove(activity);
    }

    /**
     * Takes the activity off the stack without finishing it.
     */
    public static void pop(Activity activity) {
        activityStack.remove(activity);
    }

    public static Activity getLastActivity() {
        // lastElement throws on an empty stack, hence the check.
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    /**
     * Whether the top activity's simple class name is the given one.
     */
    public static boolean isCurrentActivity(String simpleName) {
        Activity last = getLastActivity();
        return last != null && last.getClass().getSimpleName().equals(simpleName);
    }

    public static void finishAllActivity() {
        // finish() does not destroy at once, so removeActivity is not called inside this loop.
        // clear() then empties the stack at one go.
        for (Activity activity : activityStack) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
    }

    public static void printActivity() {
        for (Activity activity : activityStack) {
            LogUtil.d("AppManager", activity.getClass().getSimpleName());
        }
    }
}
