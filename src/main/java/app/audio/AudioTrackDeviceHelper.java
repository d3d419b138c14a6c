/*
 * Sets an AudioTrack's preferred output device to the given entry's deviceInfo, or to null when no
 * entry is given.
 */
package app.audio;

import android.media.AudioTrack;

import androidx.annotation.Nullable;

public abstract class AudioTrackDeviceHelper {
    public static void setPreferredDevice(@Nullable AudioTrack audioTrack, AdCallbackBase device) {
        audioTrack.setPreferredDevice(device == null ? null : device.deviceInfo);
    }
}
