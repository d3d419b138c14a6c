package rf;

import events.ErrorEventSource;

/**
 * Stand-in for the bundled SDK's logger interface: the calls that HttpFacade forwards.
 */
public interface Logger {
    void debugLazy(Object tag, ErrorEventSource message);

    void debugLazy(ErrorEventSource message);

    void errorLazy(ErrorEventSource message);

    void d(String message);

    void d(Object tag, String message);

    void warn(String message);

    void warnThrowable(Throwable error);
}
