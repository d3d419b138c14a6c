package com.google.android.gms.tasks;

/** Stand-in for Play services' tasks API (not served by Maven Central): Told when a task is complete. */
public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
