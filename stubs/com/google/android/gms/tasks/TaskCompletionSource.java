package com.google.android.gms.tasks;

/** Stand-in for Play services' tasks API: the side that completes a Task. */
public class TaskCompletionSource<TResult> {
    private final Task<TResult> task = new Task<>();

    public Task<TResult> getTask() {
        return task;
    }

    public void setResult(TResult result) {
        if (!task.setResult(result)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public boolean trySetResult(TResult result) {
        return task.setResult(result);
    }

    public void setException(Exception e) {
        if (!task.setException(e)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public boolean trySetException(Exception e) {
        return task.setException(e);
    }
}
