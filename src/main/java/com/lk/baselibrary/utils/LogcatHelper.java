package com.lk.baselibrary.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * The app's log folder (<external storage>/lksh/log/, where the crash handler writes its logs).
 */
public class LogcatHelper {

    private static LogcatHelper instance;
    private final File logDir;

    private LogcatHelper() {
        logDir = new File(Environment.getExternalStorageDirectory(), "lksh" + File.separator + "log");
    }

    public static synchronized LogcatHelper getInstance(Context context) {
        if (instance == null) {
            instance = new LogcatHelper();
        }
        return instance;
    }

    /**
     * The log files, or null when the folder does not exist.
     */
    public File[] getLogFiles() {
        return logDir.listFiles(File::isFile);
    }
}
