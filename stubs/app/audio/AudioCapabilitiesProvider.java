/* Stand-in for a bundled Media3 internal (audio capabilities, named so in the tree); called members only. */
package app.audio;

import android.content.Context;

public final class AudioCapabilitiesProvider {
    public final Context context;

    public AudioCapabilitiesProvider(Context context) {
        this.context = context;
    }
}
