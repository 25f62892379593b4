/*
 * Builds a File for a named entry inside the app's internal cache directory; nothing is created on
 * disk.
 */
package com.pelridor.xchat_framework.util.util.file;

import android.content.Context;

import java.io.File;

public final class StorageUtils {
    public static File getCacheDirectory(Context context, String name) {
        return new File(context.getCacheDir(), name);
    }
}
