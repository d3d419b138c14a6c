/* Stand-in for a bundled Media3 internal (the HTTP data source, named so in the tree); called members only. */
package app.path;

/** Holds the user agent, timeouts and request options it is made with. */
public final class PathSegmentReader implements PathReader {
    public final String userAgent;
    public final int connectTimeoutMillis;
    public final int readTimeoutMillis;
    public final ReaderOptions options;

    public PathSegmentReader(String userAgent, int connectTimeoutMillis, int readTimeoutMillis, ReaderOptions options) {
        this.userAgent = userAgent;
        this.connectTimeoutMillis = connectTimeoutMillis;
        this.readTimeoutMillis = readTimeoutMillis;
        this.options = options;
    }
}
