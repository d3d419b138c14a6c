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
}
