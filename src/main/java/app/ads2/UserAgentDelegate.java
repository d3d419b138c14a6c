/*
 * Passes every ValueTransformer call to a delegate fetched from DependencyRegistry when the class
 * is loaded, and keeps a process-wide user agent string. loadUserAgent fills that string from the
 * system property and then the WebView default, reporting each failure as a tracking event.
 */
package app.ads2;

import android.content.Context;
import android.webkit.WebSettings;

public final class UserAgentDelegate implements ValueTransformer {
    /**
     * Creating this singleton reads the registry, so the registry must be set up before the class
     * is first used.
     */
    public static final UserAgentDelegate INSTANCE = new UserAgentDelegate();
    public final ValueTransformer delegate = DependencyRegistry.instance.getVideoEvents().getSession();
    /**
     * Keeps this placeholder until loadUserAgent finds a non-null value.
     */
    public static String userAgent = "Invalid user-agent value";

    @Override
    public final TrackingConfig applyThrow(TrackingConfig payload) {
        return this.delegate.applyThrow(payload);
    }

    @Override
    public final TrackingEvent applyPackage(TrackingEvent payload) {
        return this.delegate.applyPackage(payload);
    }

    @Override
    public final TrackingEvent applyDefaults(TrackingEvent payload) {
        return this.delegate.applyDefaults(payload);
    }

    @Override
    public final EventPayload applyImport(EventPayload payload) {
        return this.delegate.applyImport(payload);
    }

    @Override
    public final TrackingEvent applyFinish(TrackingEvent payload) {
        return this.delegate.applyFinish(payload);
    }

    @Override
    public final void report(TrackingEvent $this$report) {
        this.delegate.report($this$report);
    }

    @Override
    public final void reportKeyValue(String key, String value) {
        this.delegate.reportKeyValue(key, value);
    }

    public final void loadUserAgent(Context appContext) {
        String loadedUserAgent;

        try {
            loadedUserAgent = System.getProperty("http.agent");
        } catch (Exception e) {
            this.reportUserAgentError(e.toString());
            // Falling back to "" means a user agent is still stored here even if the WebView
            // lookup below also fails.
            loadedUserAgent = "";
        }

        // The WebView user agent takes precedence over the system one when available.
        try {
            // Overwrites the system value when it succeeds.
            loadedUserAgent = WebSettings.getDefaultUserAgent(appContext);
        } catch (Exception e) {
            this.reportUserAgentError(e.toString());
        }

        // If the property was null and the WebView call threw, the stored value stays as it was;
        // if the property threw and the WebView call threw too, it becomes "".
        if(loadedUserAgent != null)
            userAgent = loadedUserAgent;
    }

    /**
     * Sends the error text through the delegate's applyDefaults step and returns nothing.
     */
    public final void reportUserAgentError(String payload) {
        try {
            TrackingEvent dataContainer = new TrackingEvent(ErrorCode.USER_AGENT_UPDATE_ERROR, payload, 28);
            this.delegate.applyDefaults(dataContainer);
        } catch (Exception e) {
            // Reporting errors are only logged, so a failed report never escapes to loadUserAgent.
            AdLog.log(LogLevel2.ERROR, "sendUserAgentErrorTracking", e);
        }
    }
}
