/*
 * Runnable that reports a volume change to a MediaSession's media events; it does nothing when
 * none exist and reports any error instead of throwing.
 */
package cylalix;

import app.config.HttpFacade;

public final class VolumeChangeTask implements Runnable {
    public final MediaSession session;
    public final float volume;

    public VolumeChangeTask(MediaSession session, float volume) {
        this.session = session;
        this.volume = volume;
    }

    @Override
    public void run() {
        try {
            if (AdSessionBase.getMediaEvents(session) != null) {
                // The volume is passed through unchanged, with no range check.
                AdSessionBase.getMediaEvents(session).volumeChange(volume);
                AdSessionBase.logEvent("onMediaVolumeChanged");
            }
        } catch (Throwable error) {
            HttpFacade.reportError(error);
        }
    }
};
