/*
 * Broadcast receiver that turns an incoming call push into the call dialog. It passes the caller's
 * name and cover, both uids, the call id and the direction from the intent extras. A static flag
 * allows only one dialog at a time until onCallDialogDestroyed clears it.
 */
package com.talvevex.xyy.reciever;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talvevex.xyy.ui.home.activity.CallDialogActivity;

public class SubJPushMessageReceiver extends BroadcastReceiver {

    /**
     * The flag lives for the whole process: onReceive sets it and onCallDialogDestroyed clears it.
     */
    private static boolean callDialogShowing;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Pushes that arrive while a dialog is open are dropped, not queued.
        if (callDialogShowing) return;
        callDialogShowing = true;
        // Missing long and int extras arrive as -1, and missing strings arrive as empty text
        // through textExtra.
        CallDialogActivity.Companion.start(
                textExtra(intent, "sender_name"),
                textExtra(intent, "sender_cover"),
                intent.getLongExtra("sender_uid", -1),
                intent.getLongExtra("receiver_uid", -1),
                intent.getLongExtra("call_id", -1),
                intent.getIntExtra("call_direction", -1));
    }

    /**
     * Must be called when the dialog goes away, or every later push in this process is ignored.
     */
    public static void onCallDialogDestroyed(Context context) {
        callDialogShowing = false;
    }

    private static String textExtra(Intent intent, String key) {
        String value = intent.getStringExtra(key);
        // An absent or null extra becomes an empty string, so the dialog always gets non-null
        // text.
        return value == null ? "" : value;
    }
}
