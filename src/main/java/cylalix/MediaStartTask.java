/*
 * Runnable that signals media start on a session's media events and converts the duration from
 * milliseconds to seconds. It does nothing if no media events exist, and it reports errors.
 */
package cylalix;

import app.config.HttpFacade;

public final class MediaStartTask implements Runnable {
    public final AdSessionBase session;
    public final float durationMs;
    public final float volume;

    public MediaStartTask(AdSessionBase session, float durationMs, float volume) {
        this.session = session;
        this.durationMs = durationMs;
        this.volume = volume;
    }

    @Override
    public void run() {
        try {
            if (AdSessionBase.getMediaEvents(session) != null) {
                // For example, a durationMs of 15000 becomes 15.0 seconds.
                AdSessionBase.getMediaEvents(session).start(durationMs / 1000.0f, volume);
                AdSessionBase.logEvent("onMediaStarted");
            }
        } catch (Throwable error) {
            HttpFacade.reportError(error);
        }
    }
};
