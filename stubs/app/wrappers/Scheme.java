/* Stand-in for a bundled ktor internal (its URL protocol, renamed in the tree); called members only. */
package app.wrappers;

/** A URL scheme and the port it uses by default; DEFAULT is http. */
public final class Scheme {
    public static final Scheme DEFAULT = new Scheme("http", 80);

    private final String name;
    private final int defaultPort;

    public Scheme(String name, int defaultPort) {
        this.name = name;
        this.defaultPort = defaultPort;
    }

    public String name() {
        return name;
    }

    public int defaultPort() {
        return defaultPort;
    }
}
