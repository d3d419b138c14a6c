/* Stand-in for a bundled OkHttp internal (machine-made name); called members only.
 * The exchange finder (ExchangeFinder): counts the failures of the exchanges it found. */
package okhttp3.internal.connection;

import java.io.IOException;

public final class com5_2 {
    public int failureCount;

    public void default_(IOException e) {
        failureCount++;
    }
}
