package com.lk.baselibrary.crash;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Each test starts the application anew in one JVM, and its LKSHCrashHandler.init keeps the
 * default handler it finds: from the second test on that is the handler itself, which would pass
 * a crash on to itself without end. A phone starts the process once, so each test starts as one:
 * without a default handler.
 */
public class OneProcessPerTest extends RunListener {

    @Override
    public void testStarted(Description description) {
        // With the handler cleared, the next init keeps null instead of itself, so a crash is no
        // longer passed on to the same handler forever.
        Thread.setDefaultUncaughtExceptionHandler(null);
    }
}
