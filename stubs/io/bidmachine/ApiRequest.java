/* Stand-in for a bundled BidMachine internal; called members only. */
package io.bidmachine;

import java.net.URLConnection;

/** The log message of a failed API request; the SDK's text is not in the app, so none is built. */
public final class ApiRequest {
    private ApiRequest() {
    }

    public static String throws_(Throwable error, URLConnection connection) {
        return null;
    }
}
