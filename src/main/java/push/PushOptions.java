package push;

/**
 * Options and progress of one watch-face push: how often and how long a step is retried, the
 * percentage the watch manager last reported, and when the progress was last stored.
 */
public final class PushOptions {
    public int retries;
    public long timeoutMillis;
    public int progress;
    public long lastUpdateTime;
}
