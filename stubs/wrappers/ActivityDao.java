/* Stand-in for a bundled ktor internal (machine-made name: URLBuilder.takeFrom); called members only. */
package wrappers;

import app.wrappers.Request;
import app.wrappers.RequestBuilder;

public final class ActivityDao {
    private ActivityDao() {
    }

    /** Sets the builder's scheme, host, port, path and user from the URL text. */
    public static void applyUrl(RequestBuilder builder, String url) {
        Request parsed = androidx.appcompat.app.Com1_2.extends_(url);
        builder.scheme = parsed.scheme;
        builder.setHost(parsed.host);
        builder.setPort(parsed.port);
        builder.setEncodedPath(parsed.encodedPath);
        builder.setUser(parsed.user);
        builder.setPassword(parsed.password);
    }
}
