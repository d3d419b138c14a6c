/*
 * Static logging front end in which every method forwards to the volatile delegate logger. Because
 * the fields are public and mutable, reassigning delegate redirects all of these calls at once.
 */
package app.config;

import io.bidmachine.util.network.com2_2;
import io.ktor.client.engine.lpt2;
import events.ErrorEventSource;
import rf.Logger;

public abstract class HttpFacade {

    public static boolean debugEnabled;

    public static volatile lpt2 bufferPool = new lpt2(21);
    public static volatile com2_2 networkCallbacks = new com2_2();
    /**
     * Starts as the same object as networkCallbacks; reassigning networkCallbacks later does not
     * change delegate.
     */
    public static volatile Logger delegate = HttpFacade.networkCallbacks;

    public static void dispatch(Object nodeId, ErrorEventSource data) {
        delegate.debugLazy(nodeId, data);
    }

    public static void logDebug(String message) {
        delegate.d(message);
    }

    public static void subscribe(ErrorEventSource data) {
        delegate.debugLazy(data);
    }

    public static void unsubscribe(ErrorEventSource data) {
        delegate.errorLazy(data);
    }

    public static void logError(String message) {
        delegate.warn(message);
    }

    public static void logTagged(Object tag, String message) {
        delegate.d(tag, message);
    }

    public static void reportError(Throwable error) {
        delegate.warnThrowable(error);
    }
}
