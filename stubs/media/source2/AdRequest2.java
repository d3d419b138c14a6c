/* Stand-in for a bundled ExoPlayer internal (the ad SDK's copy, machine-made name); called members only. */
package media.source2;

import android.os.Handler;

/** A media source listener with the handler its events are posted to. */
public final class AdRequest2 {
    public final Handler handler;
    public final Object listener;

    public AdRequest2(Handler handler, Object listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
