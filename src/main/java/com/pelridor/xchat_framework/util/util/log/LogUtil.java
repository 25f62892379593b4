/*
 * Logs at info level, using a String tag as is and any other tag object's simple class name.
 */
package com.pelridor.xchat_framework.util.util.log;

import android.util.Log;

public final class LogUtil {
    public static void i(Object tag, String msg) {
        // A null tag throws a NullPointerException from getClass.
        Log.i(tag instanceof String ? (String) tag : tag.getClass().getSimpleName(), msg);
    }
}
