package app.ads2;

import com.iab.omid.library.chartboost.adsession.AdSession;
import com.iab.omid.library.chartboost.adsession.media.MediaEvents;

/**
 * The OM session of one creative as the video tracker holds it: the session's objects, whether OM
 * is enabled by the config, and which quartiles this playback has sent.
 */
public final class OmTracker {

    public final OmSessionHolder holder;
    public final boolean enabled;
    public boolean firstQuartileSent;
    public boolean midpointSent;
    public boolean thirdQuartileSent;
    public boolean completeSent;

    public OmTracker(OmSessionHolder holder, boolean enabled) {
        this.holder = holder;
        this.enabled = enabled;
    }

    /**
     * The media events to send the named signal through, or null when OM is disabled by the config
     * or the creative has none (HTML).
     */
    public final MediaEvents mediaEventsFor(String signal) {
        if (!enabled) {
            AdLog.error(signal + " OM is disabled by the cb config!", null);
            return null;
        }
        AdLog.debug(signal, null);
        return holder.mediaEvents;
    }

    /** Finishes the session and drops its objects. */
    public final void release() {
        AdSession session = holder.session;
        if (session != null) {
            session.finish();
        }
        holder.session = null;
        holder.adEvents = null;
        holder.mediaEvents = null;
    }
}
