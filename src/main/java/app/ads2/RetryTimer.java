package app.ads2;

import kotlin.jvm.functions.Function0;

/**
 * A timer with a timeout and an action.
 *
 * @param timeoutMillis The duration of the timer in milliseconds.
 * @param action The action to execute.
 */

public final class RetryTimer {

    public long startTime;
    public long elapsedTime;
    public long pausedAt;
    /** The time (ms) the timer has spent paused since it started. */
    public long pausedDuration;
    public TimerCallback listener;
    public final long timeoutMillis;
    public long currentTimeout;
    public PlaybackState2 state;
    public final kotlinx.coroutines.CompletableJob scope;
    public final kotlin.jvm.functions.Function0 action;

    public RetryTimer(long timeoutMillis, kotlin.jvm.functions.Function0 action) {
        this.timeoutMillis = timeoutMillis;
        // currentTimeout starts equal to timeoutMillis. It is kept separately so the configured
        // value stays fixed.
        currentTimeout = timeoutMillis;
        // Every timer begins in NOT_STARTED.
        state = PlaybackState2.NOT_STARTED;
        CaptionStyle style = CaptionStyle.TEXT;
        scope = kotlinx.coroutines.SupervisorKt.SupervisorJob(null);

        this.action = action;
    }
}
