package io.bidmachine.util;

/**
 * A [ResultCallback] that can also receive a value and an error.
 */
public interface ValueCallback2 extends ResultCallback {

    void onSuccess2(Object value);

    /**
     * Receives the failure instead of a value.
     */
    void onError(Throwable error);
}
