/* Stand-in for a bundled Media3 internal (machine-made name); called members only.
 * The ad SDK's copy of the track selector (DefaultTrackSelector), made for its context. */
package trackselection;

import android.content.Context;

public final class AdTrackChooser {
    public final Context context;

    public AdTrackChooser(Context context) {
        this.context = context;
    }
}
