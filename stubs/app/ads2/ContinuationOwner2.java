/* Stand-in for the ad SDK's class whose suspending process its continuation frame (app.ads2.ResultContinuation)
 * resumes; called members only. Nothing in the app builds it, so its process refuses. */
package app.ads2;

import kotlin.coroutines.Continuation;

public class ContinuationOwner2 {
    public Object process(Object input, Continuation continuation) {
        throw new IllegalStateException("the processing step is not in the app");
    }
}
