/*
 * Runs visibility-impression processing. Since run casts itself, only ImpressionRunnable
 * subclasses work.
 */
package io.bidmachine;

public abstract class ImpressionTracker implements Runnable {

    @Override
    public final void run() {
        ((ImpressionRunnable) this).adObject.getProcessCallback().processVisibilityTrackerImpression();
    }

}
