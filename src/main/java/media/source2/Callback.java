/*
 * Declares one no-argument callback, onContinueLoadingRequested, for implementers to receive
 * continue-loading requests.
 */
package media.source2;

public interface Callback {
    void onContinueLoadingRequested();
}
