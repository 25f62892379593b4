// Stand-in for blankj utilcode's ClipboardUtils.
package com.blankj.utilcode.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public final class ClipboardUtils {
    public static CharSequence getText() {
        ClipData clip = ((ClipboardManager) Utils.getApp().getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        CharSequence text = clip == null || clip.getItemCount() == 0 ? null : clip.getItemAt(0).coerceToText(Utils.getApp());
        return text == null ? "" : text;
    }
}
