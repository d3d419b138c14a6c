/* Stand-in for the bundled VAST library's processor (machine-made name); called members only. */
package processor;

import android.content.Context;

/** Turns a parsed VAST document into a playable ad for this device. */
public final class VastProcessor {
    public final Context context;

    public VastProcessor(Context context) {
        this.context = context;
    }
}
