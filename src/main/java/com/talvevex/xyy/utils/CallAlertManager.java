/*
 * Process-wide ring-and-vibrate alert, shared through a lazily created singleton. start always
 * stops any running alert first, then loops the default ringtone on the ring stream and vibrates
 * repeatedly. stop and release both end the sound and the vibration. The methods are synchronized,
 * so calls to start and stop from different threads don't interleave.
 */
package com.talvevex.xyy.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.Vibrator;

import com.pelridor.xchat_framework.util.config.BasicConfig;
import com.pelridor.xchat_framework.util.util.log.LogUtil;

public final class CallAlertManager {

    /**
     * Vibration pattern of no delay, 1000 ms on and 1000 ms off. The repeat index of 0 in start
     * loops it until it is cancelled.
     */
    private static final long[] VIBRATE_PATTERN = {0, 1000, 1000};
    private static CallAlertManager instance;

    private MediaPlayer player;
    private Vibrator vibrator;

    private CallAlertManager() {
    }

    public static synchronized CallAlertManager getInstance() {
        if (instance == null) {
            instance = new CallAlertManager();
        }
        return instance;
    }

    public synchronized void start() {
        stop();
        Context context = BasicConfig.INSTANCE.getAppContext();
        player = new MediaPlayer();
        try {
            player.setDataSource(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
            player.setAudioStreamType(AudioManager.STREAM_RING);
            player.setLooping(true);
            player.prepare();
            player.start();
        } catch (Exception e) {
            LogUtil.i(this, "Can't play the ringtone: " + e);
            player.release();
            player = null;
        }
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(VIBRATE_PATTERN, 0);
    }

    public synchronized void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
        if (vibrator != null) {
            vibrator.cancel();
            vibrator = null;
        }
    }

    public void release() {
        stop();
    }
}
