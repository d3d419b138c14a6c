/* Stand-in for a bundled OkHttp internal (machine-made name); called members only.
 * A response builder (Response.Builder): the exchange that read its headers. */
package okhttp3;

public final class o_2 {
    public Object strictfp_;
}
