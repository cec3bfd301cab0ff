/*
 * Pairs a log file with a checked flag, which starts false, so a list can track which files are
 * selected.
 */
package com.sydetia.studentcard.guard.bean;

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
