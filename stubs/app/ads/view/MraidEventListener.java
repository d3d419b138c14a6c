/* Stand-in for the bundled IAB MRAID library's full-screen ad listener (renamed package); called members only. */
package app.ads.view;

import app.spinner.MraidLoadCallback;

import load.LoadResult;

/** What a full-screen MRAID ad reports to its host, and how it asks the host to fetch its creative. */
public interface MraidEventListener {
    void onAdLoaded2(MraidFullscreenController controller);

    void onLoadError(LoadResult result);

    void onShown();

    void onShowError(LoadResult result);

    void onExpiredError(LoadResult result);

    void onClose();

    void loadAd(String cache, MraidLoadCallback loadCallback);
}
