package com.google.android.gms.tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** Stand-in for Play services' tasks API: tasks made complete, run, waited for, given a deadline. */
public final class Tasks {
    private Tasks() {
    }

    public static <T> Task<T> forResult(T result) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        source.setResult(result);
        return source.getTask();
    }

    public static <T> Task<T> forException(Exception e) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        source.setException(e);
        return source.getTask();
    }

    public static <T> Task<T> forCanceled() {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        source.getTask().cancel();
        return source.getTask();
    }

    public static <T> Task<T> call(Executor executor, Callable<T> callable) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        executor.execute(() -> {
            try {
                source.setResult(callable.call());
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }

    public static <T> T await(Task<T> task) throws ExecutionException, InterruptedException {
        task.awaitComplete(Long.MAX_VALUE / 2);
        return result(task);
    }

    public static <T> T await(Task<T> task, long timeout, TimeUnit unit) throws ExecutionException, InterruptedException, TimeoutException {
        task.awaitComplete(unit.toMillis(timeout));
        if (!task.isComplete()) {
            throw new TimeoutException("Timed out waiting for Task");
        }
        return result(task);
    }

    private static <T> T result(Task<T> task) throws ExecutionException {
        if (task.isSuccessful()) {
            return task.getResult();
        }
        if (task.isCanceled()) {
            throw new java.util.concurrent.CancellationException("Task is already canceled");
        }
        throw new ExecutionException(task.getException());
    }

    /** The task, failed with a TimeoutException when it is not complete within the time. */
    public static <T> Task<T> withTimeout(Task<T> task, long timeout, TimeUnit unit) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        task.addOnCompleteListener(t -> {
            if (t.isSuccessful()) {
                source.trySetResult(t.getResult());
            } else if (t.getException() != null) {
                source.trySetException(t.getException());
            } else {
                source.trySetException(new java.util.concurrent.CancellationException());
            }
        });
        Thread timer = new Thread(() -> {
            try {
                task.awaitComplete(unit.toMillis(timeout));
            } catch (InterruptedException ignored) {
            }
            source.trySetException(new TimeoutException("Timed out waiting for Task"));
        }, "Tasks.withTimeout");
        timer.setDaemon(true);
        timer.start();
        return source.getTask();
    }
}
