package com.dorrelix.mine.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Puts a screen's fragment into its container, and opens screens by their deep link.
 */
public class ActivityUtils {

    public static void addFragmentToActivity(FragmentManager fragmentManager, Fragment fragment, int frameId) {
        // commit runs later, so the fragment is not added yet when this returns. After the state
        // is saved, commit throws IllegalStateException.
        fragmentManager.beginTransaction().add(frameId, fragment).commit();
    }

    /**
     * Starts the activity whose intent filter takes this uri (e.g. joke://user_data).
     */
    public static void jump2ActivityByScheme(Context context, String uri) {
        // Throws ActivityNotFoundException when no installed app takes the uri.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        context.startActivity(intent);
    }
}
