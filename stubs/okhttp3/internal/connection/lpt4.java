/* Stand-in for a bundled OkHttp internal (machine-made name); called members only.
 * A connection (RealConnection): its route (default_), its HTTP/2 connection (while_, null for HTTP/1),
 * whether it takes no new exchanges (private__2), its route failures (continue_), refused streams (volatile_)
 * and successes (strictfp_). */
package okhttp3.internal.connection;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;

public final class lpt4 {
    /** The routes a connection failed on, so that they are tried last. */
    public static final Set<Object> failedRoutes = new LinkedHashSet<>();

    public Object default_;
    public Object while_;
    public boolean private__2;
    public int continue_;
    public int volatile_;
    public int strictfp_;

    /** Records that connecting over route failed. */
    public static void finally_(Object client, Object route, IOException failure) {
        synchronized (failedRoutes) {
            failedRoutes.add(route);
        }
    }
}
