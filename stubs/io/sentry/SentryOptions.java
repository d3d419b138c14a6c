/* Stand-in for the Sentry SDK's options under their SDK name (the SDK is not in the app); called members only. */
package io.sentry;

/** The options (u5) with the session settings the previous-session mover reads. */
public class SentryOptions extends u5 {
    public boolean enableAutoSessionTracking = true;
    /** The envelope cache on disk; null when none is set. */
    public io.sentry.cache.com5_2 envelopeDiskCache;

    public String getCacheDirPath() {
        return cacheDirPath;
    }

    public ILogger getLogger() {
        return logger;
    }

    public boolean isEnableAutoSessionTracking() {
        return enableAutoSessionTracking;
    }

    public io.sentry.cache.com5_2 getEnvelopeDiskCache() {
        return envelopeDiskCache;
    }
}
