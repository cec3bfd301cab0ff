/*
 * Abstract base whose three dialog callbacks do nothing, so a subclass overrides only those it
 * needs.
 */
package com.midezo.deviceinfo.utils;

import android.content.DialogInterface;

public abstract class DialogListener {
    public void onItemClick(DialogInterface dialog, int which) {
    }

    public void onPositive(DialogInterface dialog, int which) {
    }

    public void onNegative(DialogInterface dialog, int which) {
    }
}
