/* Stand-in for a bundled OkHttp internal (machine-made name); called members only.
 * A call (OkHttp's Call): the call that a request's error handler cancels (its RealCall is
 * okhttp3.internal.connection.com9_2). */
package okhttp3;

public interface com9_2 {
}
