/*
 * Plays a one-off alert on a background thread: it may vibrate in a fixed pattern, plays the
 * ringtone at the given URI if there is one, waits twelve seconds, then stops both and quits the
 * HandlerThread it was given. Which parts sound depends on the vibrate flag and on whether a URI
 * was given. Quitting at the end ends that thread's looper, so a thread handed in serves a single
 * alert.
 */
package app.device;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.HandlerThread;
import android.os.VibrationEffect;
import android.os.Vibrator;

public final class AlertRingtonePlayer implements Runnable {
    public final boolean vibrate;
    public final Context context;
    public final String ringtoneUri;
    public final HandlerThread handlerThread;

    public AlertRingtonePlayer(boolean vibrate, Context context, String ringtoneUri, HandlerThread handlerThread) {
        this.vibrate = vibrate;
        this.context = context;
        this.ringtoneUri = ringtoneUri;
        this.handlerThread = handlerThread;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Ringtone ringtone = null;
        Vibrator defaultVibrator;
        if (this.vibrate) {
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= 31) {
                // From API 31 the default vibrator comes from the vibrator manager service; older
                // releases give the Vibrator directly.
                defaultVibrator = androidx.fragment.app.e_2.import_(this.context.getSystemService("vibrator_manager")).getDefaultVibrator();
            } else {
                defaultVibrator = (Vibrator) this.context.getSystemService("vibrator");
            }
            if (defaultVibrator.hasVibrator()) {
                // Timings in milliseconds, starting with a 0 ms delay: buzz 1000, pause 1000, buzz
                // 750, pause 750, buzz 500. Repeat index -1 plays the pattern once.
                long[] pattern = {0L, 1000L, 1000L, 750L, 750L, 500L};
                if (sdkInt >= 26) {
                    // Any vibration still running is cancelled first so the new pattern starts
                    // cleanly.
                    defaultVibrator.cancel();
                    try {
                        defaultVibrator.vibrate(VibrationEffect.createWaveform(pattern, -1), new AudioAttributes.Builder().setUsage(4).build());
                    } catch (Exception e) {
                        // If the waveform call with alarm usage attributes fails, the plain
                        // pattern call is used instead and the failure is logged.
                        defaultVibrator.vibrate(pattern, -1);
                        AppContext.INSTANCE.logError("DeviceIntentServiceACTION_ACL_DISCONNECTED", e);
                    }
                } else {
                    defaultVibrator.cancel();
                    defaultVibrator.vibrate(pattern, -1);
                }
            }
        } else {
            defaultVibrator = null;
        }
        if (this.ringtoneUri != null) {
            ringtone = RingtoneManager.getRingtone(this.context, Uri.parse(this.ringtoneUri));
            if (ringtone != null) {
                ringtone.play();
            }
        }
        try {
            // The alert lasts twelve seconds; an interrupt only cuts the wait short and still
            // leads to the clean-up below.
            Thread.sleep(12000L);
        } catch (InterruptedException ignored) {
        }
        // The vibrator is null only when vibrate was false.
        if (defaultVibrator != null) {
            defaultVibrator.cancel();
        }
        try {
            // The ringtone may already have finished on its own, so it is stopped only while still
            // playing.
            if (ringtone != null && ringtone.isPlaying()) {
                ringtone.stop();
            }
        } catch (Exception e) {
            AppContext.INSTANCE.logError("DeviceIntentServiceACTION_ACL_DISCONNECTED", e);
        }
        this.handlerThread.quit();
    }
}
