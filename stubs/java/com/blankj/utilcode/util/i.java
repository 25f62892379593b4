// Stand-in for blankj utilcode's colour lookup through the app context.
package com.blankj.utilcode.util;

import android.support.v4.content.ContextCompat;

public final class i {
    public static int a(int colorRes) {
        return ContextCompat.getColor(Utils.getApp(), colorRes);
    }
}
