package cylalix;

import com.iab.omid.library.appodeal.adsession.AdEvents;

/**
 * The session of an HTML display ad: its load is reported without media properties.
 */
public class HtmlAdSession extends AdSessionBase {

    @Override
    public final void notifyLoaded(AdEvents adEvents) {
        adEvents.loaded(null);
        AdSessionBase.logEvent("onAdLoaded");
    }
}
