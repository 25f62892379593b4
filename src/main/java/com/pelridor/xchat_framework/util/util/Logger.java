/*
 * Writes a message at info level to the Android log under the given tag.
 */
package com.pelridor.xchat_framework.util.util;

import android.util.Log;

public final class Logger {
    public static void log(String tag, String msg) { Log.i(tag, msg); }
}
