/*
 * Callbacks for an ad's lifecycle: loading, impression, click, close, expiry and errors with a
 * message.
 */
package app.ads2;

public interface VideoAdListener {

public void onAdClicked();

public void onAdClosed();

public void onAdError(String message);

public void onAdExpired();

public void onAdImpression();

public void onAdLoaded();
}
