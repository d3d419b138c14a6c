/*
 * Schedules expiration tasks on the shared background handler. Scheduling clears the task's
 * cancelled flag, and cancelling sets it and removes pending posts, so a rescheduled task runs
 * again.
 */
package io.bidmachine;

import androidx.annotation.NonNull;

import app.config.AppUtils;
import expiration.ExpirationTask;

public final class HandlerTaskScheduler implements ExpirationHandler.TaskScheduler {

    @Override
    public final void scheduleTask(@NonNull ExpirationTask task, long delayMs) {
        task.cancelled.set(false);
        AppUtils.backgroundHandler.postDelayed(task, delayMs);
    }

    @Override
    public final void cancelTask(@NonNull ExpirationTask task) {
        task.cancelled.set(true);
        AppUtils.backgroundHandler.removeCallbacks(task);
    }

}
