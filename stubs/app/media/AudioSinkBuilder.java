/* Stand-in for a bundled Media3 internal (the audio sink builder, named so in the tree); called members only. */
package app.media;

import android.content.Context;

import app.audio.AudioCapabilitiesProvider;
import hu.selronia.tibowa.db.AppDatabase2;

/** The audio sink's parts: its processor chain and capabilities; built once. */
public final class AudioSinkBuilder {
    public final Context context;
    public boolean built;
    public AppDatabase2 processorChain;
    public AudioCapabilitiesProvider capabilitiesProvider;

    public AudioSinkBuilder(Context context) {
        this.context = context;
    }
}
