/* Stand-in for the bundled IAB MRAID library's ad view listener (renamed package); called members only. */
package mraid;

import app.spinner.MraidLoadCallback;

import load.LoadResult;

/** What an MRAID ad view reports to its host, and how it asks the host to fetch its creative. */
public interface AppHolder {
    void onAdLoaded(AdBindingHolder holder);

    void onAdClicked();

    void onAdClosed();

    void onAdFinished(String endpoint);

    void onAdExpired(LoadResult result);

    void onLoadError(LoadResult result);

    void onShowError(LoadResult result);

    void loadAd(AdBindingHolder holder, String cache, MraidLoadCallback loadCallback);
}
