/*
 * Receives a single boolean outcome; each caller defines what true means.
 */
package io.bidmachine.util;

public interface BooleanCallback {
    void onBooleanResult(boolean result);
}
