package cylalix;

import android.util.Log;
import android.view.View;

import com.iab.omid.library.appodeal.adsession.AdEvents;
import com.iab.omid.library.appodeal.adsession.AdSession;
import com.iab.omid.library.appodeal.adsession.AdSessionConfiguration;
import com.iab.omid.library.appodeal.adsession.AdSessionContext;
import com.iab.omid.library.appodeal.adsession.Owner;
import com.iab.omid.library.appodeal.adsession.media.MediaEvents;

import java.lang.ref.WeakReference;

/**
 * One Open Measurement session of an ad. The session is made once; an ad view given before that is
 * kept weakly and registered when the session starts. Media events exist only when the
 * configuration names the app as their owner.
 */
public abstract class AdSessionBase {
    private AdSession adSession;
    private MediaEvents mediaEvents;
    private WeakReference<View> pendingAdView;

    public static AdSession getAdSession(AdSessionBase session) {
        return session.adSession;
    }

    public static AdSession sessionOf(AdSessionBase session) {
        return session.adSession;
    }

    public static MediaEvents getMediaEvents(AdSessionBase session) {
        return session.mediaEvents;
    }

    public static void setPendingAdView(AdSessionBase session, WeakReference<View> adView) {
        session.pendingAdView = adView;
    }

    public static void logEvent(String event) {
        Log.d("CylaLix", event);
    }

    public final boolean hasAdSession() {
        return adSession != null;
    }

    /**
     * Starts the session, registers the view set aside before it, and reports the ad as loaded.
     */
    public final void createAdSession(AdSessionConfiguration configuration, AdSessionContext context) {
        AdSession session = AdSession.createAdSession(configuration, context);
        adSession = session;
        View adView = pendingAdView != null ? pendingAdView.get() : null;
        if (adView != null) {
            session.registerAdView(adView);
            logEvent("registerAdView");
        }
        pendingAdView = null;
        AdEvents adEvents = AdEvents.createAdEvents(session);
        if (configuration.mediaEventsOwner == Owner.NATIVE) {
            mediaEvents = MediaEvents.createMediaEvents(session);
        }
        session.start();
        logEvent("start");
        notifyLoaded(adEvents);
    }

    public abstract void notifyLoaded(AdEvents adEvents);

    /**
     * Reports a failed load to the session, when there is one.
     */
    public final void report(errors.AdError error) {
        if (adSession != null) {
            adSession.error(com.iab.omid.library.appodeal.adsession.ErrorType.GENERIC, error.message);
            logEvent("error");
        }
    }
}
