/* Stand-in for the ad SDK's copy of Media3's clock (Clock), named so in the tree; called members only. */
package mediautil;

import android.os.Handler;
import android.os.Looper;

/** Makes the handlers that players post their timed work to. */
public interface HandlerClock {

    /** A handler on looper; callback (may be null) takes its messages. */
    HandlerWrapper createHandler(Looper looper, Handler.Callback callback);
}
