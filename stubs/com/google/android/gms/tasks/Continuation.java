package com.google.android.gms.tasks;

/** Stand-in for Play services' tasks API (not served by Maven Central): A step run when the task before it is complete, whatever its outcome. */
public interface Continuation<TResult, TContinuationResult> {
    TContinuationResult then(Task<TResult> task) throws Exception;
}
