/* Stand-in for a bundled ad SDK's audio service helper (named so in the tree); called members only. */
package audio;

import android.content.Context;
import android.media.AudioManager;

public final class AudioServices {
    private AudioServices() {
    }

    /** The platform audio manager. */
    public static AudioManager getAudioManager(Context context) {
        return (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }
}
