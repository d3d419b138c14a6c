/* Stand-in for the ad SDK's loader (the name app.ads2.ResumeLoad gives it) whose suspending load that continuation
 * frame resumes; called members only. Nothing in the app builds this loader, so its load refuses. */
package app.ads2;

import kotlin.coroutines.Continuation;

public class DataKey {
    public static Object load(DataKey owner, Object request, Continuation continuation) {
        throw new IllegalStateException("the loader is not in the app");
    }
}
