package tracking;

import app.config.HttpFacade;
import cylalix.AdSessionBase;
import cylalix.SessionTracker;

import com.iab.omid.library.appodeal.adsession.AdSession;

/**
 * Finishes a web ad's session on the main thread when the ad is released (kind 1, the only kind
 * the app posts). Does nothing before the session started; failures are reported, not thrown.
 */
public final class TrackingTask implements Runnable {
    public final SessionTracker session;
    public final int kind;

    public TrackingTask(SessionTracker session, int kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            AdSession adSession = AdSessionBase.getAdSession(session);
            if (adSession != null) {
                adSession.finish();
                AdSessionBase.logEvent("finish");
            }
        } catch (Throwable error) {
            HttpFacade.reportError(error);
        }
    }
}
