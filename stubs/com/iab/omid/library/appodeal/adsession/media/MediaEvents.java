/* Stand-in for a class of the IAB Open Measurement SDK as the Appodeal SDK bundles it (not in the app);
 * called members only. Nothing is measured or sent: a session keeps its own state. */
package com.iab.omid.library.appodeal.adsession.media;

import com.iab.omid.library.appodeal.adsession.AdSession;

public final class MediaEvents {
    public final AdSession session;

    private MediaEvents(AdSession session) {
        this.session = session;
    }

    public static MediaEvents createMediaEvents(AdSession session) {
        if (session == null) {
            throw new IllegalArgumentException("Session is required");
        }
        return new MediaEvents(session);
    }

    /** Every signal needs a session that is started and not finished; nothing is sent. */
    private void signal() {
        if (!session.isActive()) {
            throw new IllegalStateException("AdSession is not active");
        }
    }

    public void start(float duration, float volume) {
        signal();
    }

    public void complete() {
        signal();
    }

    public void resume() {
        signal();
    }

    public void volumeChange(float volume) {
        signal();
    }

    public void pause() {
        signal();
    }
}
