/* Stand-in for a bundled Media3 internal (machine-made name); called members only.
 * The track selector (DefaultTrackSelector) of a player, made for its context. */
package selection;

import android.content.Context;

public final class TrackChooser {
    public final Context context;

    public TrackChooser(Context context) {
        this.context = context;
    }
}
