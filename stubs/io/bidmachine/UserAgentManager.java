package io.bidmachine;

import android.content.Context;
import android.webkit.WebSettings;

/**
 * Stand-in for the BidMachine SDK's user agent holder: the web view's user agent, read once and
 * read again when an ad has loaded (a web view update may have changed it).
 */
public final class UserAgentManager {
    private static volatile String userAgent;
    private static volatile Context appContext;

    private UserAgentManager() {
    }

    public static String getUserAgent(Context context) {
        appContext = context.getApplicationContext();
        String agent = userAgent;
        if (agent == null) {
            agent = read(context);
            userAgent = agent;
        }
        return agent;
    }

    public static void updateWebViewUserAgent() {
        Context context = appContext;
        if (context != null) {
            userAgent = read(context);
        }
    }

    private static String read(Context context) {
        try {
            return WebSettings.getDefaultUserAgent(context);
        } catch (RuntimeException e) {
            // No web view provider on this device: the system's HTTP agent stands in.
            return System.getProperty("http.agent", "");
        }
    }
}
