/* Stand-in for the ad SDK's event processor whose suspending handleEvent its continuation frame
 * (app.ads2.HandleEventContinuation) resumes; called members only. Nothing in the app builds this processor, so
 * its handling refuses. */
package app.ads2;

import kotlin.coroutines.Continuation;

public class EventProcessor {
    public Object handleEvent(Object event, Continuation continuation) {
        throw new IllegalStateException("the event processor is not in the app");
    }
}
