/*
 * Pairs a log file with the flag that records whether the user ticked it for upload.
 */
package com.midezo.adddevice.activity.log;

import java.io.File;

public class LogFileEntity {

    public File logFile;
    public boolean checked;

    public LogFileEntity(File logFile) {
        this.logFile = logFile;
    }

    @Override
    public String toString() {
        return logFile.getName() + " " + checked;
    }
}
