package io.sentry;

/** Stand-in for the crash reporter's options: the connection status source a transport gate asks. */
public class u5 {
    public enum ConnectionStatus { UNKNOWN, CONNECTED, NOT_CONNECTED, NO_PERMISSION }

    public interface StatusProvider {
        ConnectionStatus const_();
    }

    public StatusProvider connectionStatusProvider = () -> ConnectionStatus.UNKNOWN;

    /** The directory the SDK caches to; null when caching is off. */
    public String cacheDirPath;

    /** Where the SDK logs its own messages (the platform log). */
    public ILogger logger = (level, message, error) -> android.util.Log.println(
            level == SentryLevel.ERROR || level == SentryLevel.FATAL ? android.util.Log.ERROR : android.util.Log.DEBUG,
            "Sentry", error == null ? message : message + "\n" + android.util.Log.getStackTraceString(error));

    /** Reads stored values back. */
    public ISerializer serializer = ISerializer.TEXT;

    /** How long closing waits for pending work, in ms. */
    public long shutdownTimeoutMillis = 2000L;

    /** The observers told of scope changes. */
    public final java.util.List<Object> scopeObservers = new java.util.ArrayList<>();

    /** The observer that persists the scope to the cache, null when none is registered. */
    public io.sentry.cache.com8_2 findPersistingScopeObserver() {
        for (Object observer : scopeObservers) {
            if (observer instanceof io.sentry.cache.com8_2) {
                return (io.sentry.cache.com8_2) observer;
            }
        }
        return null;
    }

    /** The session replay's controller; none records here (the replay is off). */
    public ReplayController replayController = () -> {
    };

    public ILogger getLogger() {
        return logger;
    }

    public ReplayController getReplayController() {
        return replayController;
    }
}
