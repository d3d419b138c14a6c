/* Stand-in for a bundled OkHttp internal (machine-made name); called members only.
 * A request (Request): its body. */
package okhttp3;

public final class j_2 {
    /** The body; null for a request without one. */
    public n_2 finally_;
}
