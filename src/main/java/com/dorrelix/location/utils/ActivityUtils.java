package com.dorrelix.location.utils;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Puts a screen's fragment into its container.
 */
public class ActivityUtils {

    public static void addFragmentToActivity(@NonNull FragmentManager fragmentManager,
                                             @NonNull Fragment fragment, @IdRes int frameId) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // This adds rather than replaces, so calling it twice puts two fragments in the same
        // container.
        transaction.add(frameId, fragment);
        // commit() is asynchronous, so the fragment is not attached when this returns. Committing
        // after the state has been saved throws IllegalStateException.
        transaction.commit();
    }
}
