/*
 * Callback with a single notification that some work has completed.
 */
package app.media;

public interface Callback {
    void onComplete();
}
