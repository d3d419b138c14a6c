/*
 * Adds onPrepared, which receives the prepared period, to the LoaderCallback methods.
 */
package app.media;

public interface SourceCallback extends LoaderCallback {
    void onPrepared(MediaPeriod mediaPeriod);
}
