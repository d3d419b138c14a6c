/* Stand-in for a bundled Appodeal IAB adapter internal (machine-made name, filed under a Room package); called
   members only. */
package androidx.room;

import com.appodeal.ads.unified.UnifiedAdCallback;

import request.AdContext;

/** The base of the MRAID listeners: the unified callback (final_), the unit's settings (b) and its click opener (c). */
public abstract class v0 {
    public final UnifiedAdCallback final_;
    public final Object b;
    public final AdContext c = new AdContext();

    public v0(UnifiedAdCallback callback, Object params) {
        this.final_ = callback;
        this.b = params;
    }
}
