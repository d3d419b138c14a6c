package app.ads2;

import androidx.annotation.NonNull;

public final class TimeoutRequest implements AdSettings {

    public final VideoPlayer timeoutSource;

    public TimeoutRequest(
            @NonNull VideoPlayer timeoutSource
    ) {
        this.timeoutSource = timeoutSource;
    }

    // Schedules the timeout task to run after 15 seconds.
    public final void start() {
        VideoPlayer timeoutSource = this.timeoutSource;
        // Throws ClassCastException unless this player's scheduler is a DelayedTaskScheduler;
        // every call schedules a new task.
        TaskScheduler scheduler = timeoutSource.scheduler;
        TimeoutTask task = new TimeoutTask(timeoutSource);
        ((DelayedTaskScheduler) scheduler).schedule(15000L, task);
    }

}
