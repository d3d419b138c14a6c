/* Stand-in for a class of the IAB Open Measurement SDK as the Appodeal SDK bundles it (not in the app);
 * called members only. Nothing is measured or sent: a session keeps its own state. */
package com.iab.omid.library.appodeal.adsession;

import com.iab.omid.library.appodeal.adsession.media.VastProperties;

public final class AdEvents {
    public final AdSession session;
    public VastProperties loadedProperties;
    public boolean loaded;

    private AdEvents(AdSession session) {
        this.session = session;
    }

    public static AdEvents createAdEvents(AdSession session) {
        if (session == null) {
            throw new IllegalArgumentException("Session is required");
        }
        return new AdEvents(session);
    }

    public void loaded(VastProperties properties) {
        if (!session.isActive()) {
            throw new IllegalStateException("AdSession is not started");
        }
        loaded = true;
        loadedProperties = properties;
    }
}
