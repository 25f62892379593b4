// Stand-in for blankj utilcode's ActivityUtils: starts from the app in a new task.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public final class ActivityUtils {
    public static void startActivity(Class<? extends Activity> cls) {
        startActivity(new Bundle(), cls);
    }

    public static void startActivity(Bundle extras, Class<? extends Activity> cls) {
        // Utilcode starts from the top activity when one exists.
        Utils.getApp().startActivity(new Intent(Utils.getApp(), cls).putExtras(extras).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
