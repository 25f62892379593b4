// Stand-in for a ShareSDK sign-in platform (WeChat, QQ): no sign-in is possible, so authorize always reports an error.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

public class Platform {
    public static final int ACTION_AUTHORIZING = 1;

    private final String name;
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) { this.listener = listener; }

    public void authorize() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onError(this, ACTION_AUTHORIZING, new IllegalStateException(name + " sign-in is not available"));
            }
        });
    }
}
