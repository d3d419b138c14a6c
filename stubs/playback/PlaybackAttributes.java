/* Stand-in for a bundled Media3 internal (machine-made package); called members only. */
package playback;

import android.media.AudioAttributes;

/** The audio attributes of playback, with the platform attributes they stand for. */
public final class PlaybackAttributes {
    /** The platform form of the attributes. */
    public static final class Platform {
        public final AudioAttributes attributes;

        public Platform(AudioAttributes attributes) {
            this.attributes = attributes;
        }
    }

    private final Platform platform;

    public PlaybackAttributes(AudioAttributes attributes) {
        this.platform = new Platform(attributes);
    }

    public Platform getPlatformAttributes() {
        return platform;
    }
}
