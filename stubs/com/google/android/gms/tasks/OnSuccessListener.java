package com.google.android.gms.tasks;

/** Stand-in for Play services' tasks API (not served by Maven Central): Told when a task succeeds. */
public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
