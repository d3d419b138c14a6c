/* Stand-in for the bundled IAB MRAID library's listener (renamed package); called members only. */
package ad.view;

import ads.model.PrivacySheetParams;

import errors.AdError;

/** What an MRAID ad reports to its host. */
public interface MraidListener {
    void onLoaded(MraidController controller);

    void onLoadFailed(AdError error);

    void onShown();

    void onShowFailed(AdError error);

    void onExpired(AdError error);

    void onPrivacyRequested(MraidController controller, PrivacySheetParams params);

    void onClosed(MraidController controller);

    void onReady();

    /** The view was closed by the user or by its auto-close timer. */
    default void onClose() {
    }
}
