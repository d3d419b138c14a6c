/* Stand-in for a bundled Media3 internal (the audio sink, named so in the tree); called members only. */
package app.audio;

import app.media.AudioSinkBuilder;

public final class AudioOutput {
    public final AudioSinkBuilder builder;

    public AudioOutput(AudioSinkBuilder builder) {
        this.builder = builder;
    }
}
