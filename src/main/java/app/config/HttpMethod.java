/*
 * Enumerates the two request verbs and applies the matching method string to a connection.
 */
package app.config;

import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URLConnection;

public enum HttpMethod {
    Get("GET"),
    Post("POST");

    private final String methodString;

    HttpMethod(String methodString) {
        this.methodString = methodString;
    }

    public final void applyTo(URLConnection urlConnection) throws ProtocolException {
        // Non-HTTP connections, such as file URLs, are left untouched instead of failing.
        if (urlConnection instanceof HttpURLConnection) {
            ((HttpURLConnection) urlConnection).setRequestMethod(methodString);
        }
    }
}
