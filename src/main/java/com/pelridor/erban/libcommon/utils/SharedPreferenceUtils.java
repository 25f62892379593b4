/*
 * Reads and writes single values in the private "app_settings" preferences file.
 */
package com.pelridor.erban.libcommon.utils;

import android.content.Context;
import android.content.SharedPreferences;

public final class SharedPreferenceUtils {
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            // Non-Boolean values are stored as strings, so put(ctx, "n", 5) later reads back as
            // the String "5"; a null value removes the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    public static Object get(Context context, String key, Object def) {
        Object value = prefs(context).getAll().get(key);
        return value != null ? value : def;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("app_settings", Context.MODE_PRIVATE);
    }
}
