/*
 * Logs under one shared tag: d at debug level, log at info level.
 */
package com.pelridor.erban.libcommon.utils;

import android.util.Log;

public final class LogUtils {
    private static final String TAG = "xyy";

    public static void d(String msg) { Log.d(TAG, msg); }
    public static void log(String msg) { Log.i(TAG, msg); }
}
