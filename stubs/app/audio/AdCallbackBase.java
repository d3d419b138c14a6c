/* Stand-in for a bundled Media3 audio internal (the routed output device, named so in the tree); called members only. */
package app.audio;

import android.media.AudioDeviceInfo;

/** The device that an audio track is routed to. */
public final class AdCallbackBase {
    public final AudioDeviceInfo deviceInfo;

    public AdCallbackBase(AudioDeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }
}
