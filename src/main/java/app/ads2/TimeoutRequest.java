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
        // Every call schedules a new task.
        ServiceProvider2 scheduler = timeoutSource.scheduler;
        WebViewTimeoutTask task = new WebViewTimeoutTask(timeoutSource);
        scheduler.runDelayed(15000L, task);
    }

}
