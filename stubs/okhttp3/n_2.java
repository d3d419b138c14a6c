/* Stand-in for a bundled OkHttp internal (machine-made name); called members only.
 * A request body (RequestBody). */
package okhttp3;

public class n_2 {

    /** The number of bytes the body writes, or -1 when that is not known. */
    public long contentLength() {
        return -1L;
    }
}
