/*
 * Runs one phone-search alert on the handler thread passed in. It vibrates with a tapering pattern
 * and, unless told not to, plays a ringtone on the music stream at a rising volume. It then waits
 * about fourteen seconds, restores the audio settings it changed, and tells MiBandIntentService
 * that the search has ended. The static fields on DeviceIntentService (searchPhoneRunning,
 * ringtone, searchPhoneStartTime) are shared with other code: clearing searchPhoneRunning
 * elsewhere ends the wait early, and a ringtone still playing from an earlier search is stopped
 * first.
 */
package app.device;

import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.provider.Settings;
import android.util.Log;

import hu.selronia.haylou.hello.DeviceIntentService;
import hu.selronia.haylou.hello.MiBandIntentService;

public final class PhoneSearchRunnable implements Runnable {
    public final Context context;
    /**
     * Null, "NONE" or "CUSTOM" plays no ringtone, "DEFAULT" uses the device default ringtone, and
     * any other value is parsed as a Uri.
     */
    public final String ringtoneUri;
    /**
     * When true and a call is active, the ringtone is skipped; vibration still happens.
     */
    public final boolean respectCallState;
    public final String reason;
    /**
     * Quit at the very end of run, after all cleanup.
     */
    public final HandlerThread thread;

    public PhoneSearchRunnable(Context context, String ringtoneUri, boolean respectCallState, String reason, HandlerThread thread) {
        this.context = context;
        this.ringtoneUri = ringtoneUri;
        this.respectCallState = respectCallState;
        this.reason = reason;
        this.thread = thread;
    }

    @Override
    public final void run() {
        // Vibration
        Vibrator v;
        if (Build.VERSION.SDK_INT >= 31) {
            VibratorManager vm = (VibratorManager) context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE);
            v = vm.getDefaultVibrator();
        } else {
            v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        }

        if (v.hasVibrator()) {
            // The leading 0 is the start delay; then on and off times in ms alternate, with pulses
            // shrinking from 1300 to 150 ms, about 13.1 s in total, played once because repeat is
            // -1.
            long[] pattern = {0L, 1300L, 500L, 1200L, 500L, 1100L, 500L,
                    1000L, 450L, 850L, 400L, 700L, 350L, 600L, 300L, 500L, 250L, 400L,
                    200L, 300L, 150L, 300L, 100L, 250L, 100L, 200L, 100L, 150L, 100L,
                    150L, 100L};
            if (Build.VERSION.SDK_INT >= 26) {
                v.cancel();
                try {
                    // If the waveform or alarm-usage call throws, the catch falls back to the
                    // legacy pattern vibrate so the phone still vibrates.
                    VibrationEffect vibe = VibrationEffect.createWaveform(pattern, -1/*repeat*/);
                    AudioAttributes attrs = new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_ALARM)
                            .build();
                    v.vibrate(vibe, attrs);
                } catch (Exception e2) {
                    v.vibrate(pattern, -1);
                    AppContext.instance.logError("DeviceIntentService.onHandleIntent() ACTION_DEVICE_TOUCH_RECOGNISED_SEARCH_PHONE", e2);
                }
            } else {
                v.cancel();
                v.vibrate(pattern, -1);
            }
        }

        final AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // The call state is read once here; a call that starts later does not stop the ringtone.
        final boolean inCall = StringDecoder.isInCall(context);
        try {
            // setLooping exists only from API 28, so older versions just stop. A failure here is
            // only logged and the search continues.
            if(DeviceIntentService.ringtone != null && DeviceIntentService.ringtone.isPlaying()) {
                if (Build.VERSION.SDK_INT >= 28)
                    DeviceIntentService.ringtone.setLooping(false);
                DeviceIntentService.ringtone.stop();
            }
        } catch (Exception e1) {
            AppContext.instance.logError("DeviceIntentServiceACTION_DEVICE_TOUCH_RECOGNISED_SEARCH_PHONE", e1);
        }
        DeviceIntentService.searchPhoneRunning = true;
        DeviceIntentService.ringtone = null;
        DeviceIntentService.searchPhoneStartTime = System.currentTimeMillis();
        // Integer.MIN_VALUE marks "not changed", so cleanup restores only what this run actually
        // altered.
        int originalMusicVolume = Integer.MIN_VALUE;
        int ringtoneVolumeToSet = Integer.MIN_VALUE;
        int originalRingerMode = Integer.MIN_VALUE;
        int ringtoneVolumeIncrementStep = 1;
        if (ringtoneUri != null && !"NONE".equals(ringtoneUri) && !"CUSTOM".equals(ringtoneUri) && !(respectCallState && inCall)) {
            try {
                originalMusicVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                // A silent or vibrate ringer mode is switched to normal for the search and
                // remembered for restoring later.
                if (audioManager.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
                    originalRingerMode = audioManager.getRingerMode();
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                }
                if ("DEFAULT".equals(ringtoneUri))
                    try {
                        DeviceIntentService.ringtone = RingtoneManager.getRingtone(context, RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE));
                    } catch (Exception e) {
                        DeviceIntentService.ringtone = RingtoneManager.getRingtone(context, Settings.System.DEFAULT_RINGTONE_URI);
                    }
                else
                    DeviceIntentService.ringtone = RingtoneManager.getRingtone(context, Uri.parse(ringtoneUri));

                // getRingtone can return null, in which case nothing plays and the stream volume
                // is left as it was.
                if (DeviceIntentService.ringtone != null) {
                    AudioAttributes attributes = new AudioAttributes.Builder()
                            .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .build();
                    DeviceIntentService.ringtone.setAudioAttributes(attributes);
                    if (Build.VERSION.SDK_INT >= 28)
                        DeviceIntentService.ringtone.setLooping(true);
                    // The ramp starts at half of max and climbs toward max in steps of a sixth of
                    // the remainder; with max 15 the start is 7 and the step (15-7)/6 = 1, with
                    // max 25 it is 12 and 2. The step is computed before the clamp to 2, so a very
                    // small max can give step 0 and no ramp.
                    ringtoneVolumeToSet = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 2; // half of the max vol
                    /* ( max - start ) / 6 -> about 12 seconds to reach the max volume */
                    ringtoneVolumeIncrementStep = (audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) - ringtoneVolumeToSet) / 6;
                    if (ringtoneVolumeToSet < 2) ringtoneVolumeToSet = 2;
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, ringtoneVolumeToSet, 0);
                    DeviceIntentService.ringtone.play();
                }
            } catch (SecurityException se) {
                // Toasts need the main looper, so the ToastRunnable is posted there rather than
                // run on this thread.
                new Handler(AppContext.instance.getMainLooper()).post(new ToastRunnable(this, 0));
                AppContext.instance.logError("DeviceIntentService.onHandleIntent() ACTION_DEVICE_TOUCH_RECOGNISED_SEARCH_PHONE", se);
            } catch (Exception e) {
                AppContext.instance.logError("DeviceIntentService.onHandleIntent() ACTION_DEVICE_TOUCH_RECOGNISED_SEARCH_PHONE", e);
            }
        }

        // Seven 2 s sleeps cover about 14 s, just past the vibration length. The loop exits early
        // if the ringtone stops or searchPhoneRunning is cleared.
        for (int i = 0; i < 7; i++) {
            try {
                Thread.sleep(2000);
                if (DeviceIntentService.ringtone != null) {
                    if (!DeviceIntentService.ringtone.isPlaying())
                        break;
                    // The volume rises only while the stream still holds the value last set, so a
                    // manual volume change stops the ramp. It is capped at max-2: with max 15 and
                    // step 1 it goes 8 to 13, then 14 is skipped and the ramp stops.
                    if (ringtoneVolumeToSet == audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)) {
                        ringtoneVolumeToSet += ringtoneVolumeIncrementStep;
                        if (ringtoneVolumeToSet <= audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) - 2)
                            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, ringtoneVolumeToSet, 0);
                    }
                }
                if (!DeviceIntentService.searchPhoneRunning)
                    break;
            } catch (InterruptedException e) {
                // An interrupt ends the wait, and cleanup below still runs.
                Log.e("", "DeviceIntentService.onHandleIntent() ".concat(reason), e);
                break;
            } catch (Exception e) {
                AppContext.instance.logError("DeviceIntentService.onHandleIntent() ACTION_DEVICE_TOUCH_RECOGNISED_SEARCH_PHONE", e);
                break;
            }
        }
        v.cancel();
        if (DeviceIntentService.ringtone != null) {
            try {
                if (DeviceIntentService.ringtone.isPlaying())
                    DeviceIntentService.ringtone.stop();
            } catch (Exception e3) {
                AppContext.instance.logError("DeviceIntentServiceACTION_DEVICE_TOUCH_RECOGNISED_SEARCH_PHONE", e3);
            }
            // The music volume is restored only when a ringtone was created, since the volume was
            // set only in that case.
            if (originalMusicVolume != Integer.MIN_VALUE)
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, originalMusicVolume, 0);
        }
        if (originalRingerMode != Integer.MIN_VALUE) {
            try {
                audioManager.setRingerMode(originalRingerMode);
            } catch (SecurityException se) {
                new Handler(AppContext.instance.getMainLooper()).post(new ToastRunnable(this, 1));
                AppContext.instance.logError("DeviceIntentService.onHandleIntent() ACTION_DEVICE_TOUCH_RECOGNISED_SEARCH_PHONE", se);
            } catch (Exception e) {
                AppContext.instance.logError("DeviceIntentService.onHandleIntent() ACTION_DEVICE_TOUCH_RECOGNISED_SEARCH_PHONE", e);
            }
        }
        // The shared state is reset after cleanup so another search can start from a clean state.
        DeviceIntentService.searchPhoneRunning = false;
        DeviceIntentService.ringtone = null;
        DeviceIntentService.searchPhoneStartTime = 0L;
        Intent searchState = new Intent(AppContext.instance, MiBandIntentService.class);
        searchState.setAction("com.example.watchapp.action.ACTION_SET_SEARCH_PHONE_STATE");
        searchState.putExtra("com.example.watchapp.extra.SEARCH_PHONE_STATE", false);
        // The package is set so the intent stays inside this app.
        searchState.setPackage(AppContext.instance.getPackageName());
        MiBandIntentService.forwardIntent(AppContext.instance, searchState);
        // Quitting ends the looper of the thread passed in.
        thread.quit();
    }
}
