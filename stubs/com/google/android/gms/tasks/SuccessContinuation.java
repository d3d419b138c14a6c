package com.google.android.gms.tasks;

/** Stand-in for Play services' tasks API (not served by Maven Central): A step run only on the task before it succeeding. */
public interface SuccessContinuation<TResult, TContinuationResult> {
    Task<TContinuationResult> then(TResult result) throws Exception;
}
