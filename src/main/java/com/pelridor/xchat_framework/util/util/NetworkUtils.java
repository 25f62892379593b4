/*
 * Reports whether the user has restricted this app's background data use. The status query exists
 * only from API 24 (N), so older devices always count as unrestricted.
 */
package com.pelridor.xchat_framework.util.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;

public final class NetworkUtils {
    public static boolean isRestricted(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service also counts as unrestricted, and only the ENABLED status
        // returns true; the whitelisted and disabled statuses return false.
        return manager != null
                && manager.getRestrictBackgroundStatus() == ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED;
    }
}
