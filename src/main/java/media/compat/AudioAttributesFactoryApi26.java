/*
 * Builds an AudioAttributesImplApi26 from the platform AudioAttributes.Builder held by the base
 * class, passing 0 as the second argument.
 */
package media.compat;

import android.media.AudioAttributes;

import androidx.media.AudioAttributesImpl;
import androidx.media.AudioAttributesImplApi26;

import audio.AudioAttributesBuilderBase;

public final class AudioAttributesFactoryApi26 extends AudioAttributesBuilderBase {
    @Override
    public final AudioAttributesImpl createImpl() {
        // The inherited builder must be an AudioAttributes.Builder, or this cast throws
        // ClassCastException.
        AudioAttributes platformAttr = ((AudioAttributes.Builder) builder).build();
        return new AudioAttributesImplApi26(platformAttr, 0);
    }

    public AudioAttributesFactoryApi26(int type) {
        super(type);
    }
}
