package cylalix;

import app.config.HttpFacade;

import com.iab.omid.library.appodeal.adsession.media.MediaEvents;

/**
 * The Open Measurement session of a web (MRAID) ad; its callers also name it CylaLixSession,
 * AdSessionHolder and TrackingSession. The ad's markup goes through it before the view loads,
 * it pauses with its ad, and TrackingTask finishes it when the ad is released.
 */
public class SessionTracker extends HtmlAdSession {

    public SessionTracker() {
    }

    /** The cached-load form; nothing in the app reads the flag. */
    public SessionTracker(boolean cached) {
    }

    /**
     * The markup the ad view loads. OM's service script is not in the app, so the markup goes
     * to the view as given.
     */
    public final String prepare(String markup) {
        return markup;
    }

    public final String createSessionId(String markup) {
        return prepare(markup);
    }

    /** Does nothing while no media events exist; failures are reported rather than thrown. */
    public final void pause() {
        try {
            MediaEvents mediaEvents = AdSessionBase.getMediaEvents(this);
            if (mediaEvents != null) {
                mediaEvents.pause();
                AdSessionBase.logEvent("onMediaPaused");
            }
        } catch (Throwable error) {
            HttpFacade.reportError(error);
        }
    }
}
