/* Stand-in for a bundled ktor internal (its HTTP header names, renamed in the tree); called members only. */
package app.wrappers;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The header names the client code handles by name. */
public final class KnownHeaders {
    private KnownHeaders() {
    }

    public static final List<String> names = Collections.unmodifiableList(
            Arrays.asList("Content-Length", "Content-Type", "Cookie", "Retry-After"));
}
