/*
 * Flags a click that comes within 500 ms of the last accepted click, with one shared timer for the
 * whole process.
 */
package com.talvevex.xyy.utils;

import android.os.SystemClock;

public final class FastClickChecker {

    private static final long MIN_INTERVAL_MS = 500;
    private static long lastClickTime = -MIN_INTERVAL_MS;

    private FastClickChecker() {
    }

    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // Rejected clicks don't reset the timer: clicks at 0, 300 and 600 ms return false, true
        // and false.
        if (now - lastClickTime < MIN_INTERVAL_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
