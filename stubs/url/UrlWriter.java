/* Stand-in for a bundled ktor internal (its URL writer, renamed in the tree); called members only. */
package url;

import app.wrappers.CookieStore;
import app.wrappers.RequestBuilder;

import java.util.List;
import java.util.Map;

public final class UrlWriter {
    private UrlWriter() {
    }

    /**
     * Writes the builder's URL: scheme "://", user info, host, the port unless it is the scheme's own, the
     * encoded path and the parameters ("?name=value&...", already encoded).
     */
    public static void writeUrl(RequestBuilder builder, StringBuilder out) {
        out.append(builder.getScheme().name()).append("://");
        String user = builder.getUser();
        if (user != null) {
            out.append(user);
            String password = builder.getPassword();
            if (password != null) {
                out.append(':').append(password);
            }
            out.append('@');
        }
        out.append(builder.getHost());
        int port = builder.getPort();
        if (port != 0 && port != builder.getScheme().defaultPort()) {
            out.append(':').append(port);
        }
        String path = builder.getEncodedPath();
        if (!path.isEmpty() && !path.startsWith("/")) {
            out.append('/');
        }
        out.append(path);
        CookieStore parameters = builder.getCookieStore();
        if (!parameters.isEmpty()) {
            char separator = '?';
            for (Object entry : parameters.entries()) {
                Map.Entry<String, List> e = (Map.Entry<String, List>) entry;
                for (Object value : e.getValue()) {
                    out.append(separator).append(e.getKey()).append('=').append(value);
                    separator = '&';
                }
            }
        }
    }
}
