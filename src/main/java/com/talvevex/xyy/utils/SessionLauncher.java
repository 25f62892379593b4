/*
 * Opens a one-to-one chat with the given account by delegating to NimUIKit.
 */
package com.talvevex.xyy.utils;

import android.content.Context;

import com.netease.nim.uikit.NimUIKit;

public final class SessionLauncher {

    private SessionLauncher() {
    }

    public static void startP2PSession(Context context, String account) {
        NimUIKit.startP2PSession(context, account);
    }
}
