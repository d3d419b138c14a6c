/*
 * Concrete impression task carrying the full-screen ad object whose process callback run uses.
 */
package io.bidmachine;

public final class ImpressionRunnable extends ImpressionTracker {

    public final FullScreenAdObject adObject;

    public ImpressionRunnable(FullScreenAdObject adObject) {
        this.adObject = adObject;
    }

}
