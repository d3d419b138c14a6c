/* Stand-in for the ad SDK's request client whose suspending send its continuation frame
 * (app.ads2.DefaultSuspendContinuation, ExtendsSuspendContinuation) resumes; called members only. Nothing in the app builds this client, so
 * its send and execute refuse. */
package app.ads2;

import kotlin.coroutines.Continuation;

public class RequestClient {
    public static Object send(RequestClient client, Object request, Object callback, Continuation continuation) {
        throw new IllegalStateException("the request client is not in the app");
    }

    public Object execute(Object request, Object params, Object callback, Continuation continuation) {
        throw new IllegalStateException("the request client is not in the app");
    }
}
