/* Stand-in for WorkManager's multi-process client (work-multiprocess, not served; its members under machine-made names); called members only. */
package androidx.work.multiprocess;

/**
 * The client side of the remote WorkManager service. No remote process runs here, so no session is ever
 * bound: a session timeout (default_) only drops what the client holds.
 */
public class RemoteWorkManagerClient {
    /** The bound session to the remote service; null while none. */
    public Object session;

    /** The session's idle timeout: the client lets its session go. */
    public static void default_(RemoteWorkManagerClient client) {
        client.session = null;
    }

    /** A remote call's reply for an operation without a result: it carries no value. */
    public static Void throws_(byte[] reply) {
        return null;
    }
}
