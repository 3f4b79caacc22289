/*
 * Stand-in for Google Analytics' Logger: writes the stand-in trackers' messages to the Android log
 * at or above the level set.
 */
package com.google.android.gms.analytics;

import android.util.Log;

public class Logger {
    private int logLevel = 2;

    /** 0 verbose, 1 info, 2 warning, 3 error, as Analytics' own levels. */
    public void setLogLevel(int level) {
        this.logLevel = level;
    }

    void info(String message) {
        if (logLevel <= 1) {
            Log.i("GAv4", message);
        }
    }
}
