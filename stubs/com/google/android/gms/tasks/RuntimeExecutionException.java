package com.google.android.gms.tasks;

/** Stand-in for Play services' tasks API: a task's failure, thrown by getResult. */
public class RuntimeExecutionException extends RuntimeException {
    public RuntimeExecutionException(Throwable cause) {
        super(cause);
    }
}
