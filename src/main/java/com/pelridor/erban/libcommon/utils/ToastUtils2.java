/*
 * Shows a short toast using BasicConfig's application context, which must already be set.
 */
package com.pelridor.erban.libcommon.utils;

import android.widget.Toast;

import com.pelridor.xchat_framework.util.config.BasicConfig;

public final class ToastUtils2 {
    public static void show(String msg) {
        Toast.makeText(BasicConfig.INSTANCE.getAppContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
