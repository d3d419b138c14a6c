package com.google.android.gms.tasks;

/** Stand-in for Play services' tasks API (not served by Maven Central): Told when a task fails. */
public interface OnFailureListener {
    void onFailure(Exception e);
}
