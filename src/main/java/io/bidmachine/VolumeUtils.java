/*
 * Reports the media stream volume as a fraction of its range, or null when no AudioManager is
 * available.
 */
package io.bidmachine;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class VolumeUtils {

    @Nullable
    public static Float getVolumeLevel(@NonNull Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            return null;
        }
        int volumeLevel = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int maxLevel = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int minLevel = 0;
        // The minimum volume can only be queried from API 28 (P); earlier devices use 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            minLevel = audioManager.getStreamMinVolume(AudioManager.STREAM_MUSIC);
        }
        // For example, level 10 with min 0 and max 15 gives 10/15 ≈ 0.667. A zero-width range
        // returns 0 instead of dividing by zero.
        if ((maxLevel - minLevel) == 0) {
            return 0.0f;
        }
        return ((float) (volumeLevel - minLevel)) / ((float) (maxLevel - minLevel));
    }
}
