/* Stand-in for a HyBid SDK listener (the SDK is not in the app); called members only. */
package net.pubnative.lite.sdk.vpaid;

/** Told when an ad's close button shows. */
public interface CloseButtonListener {
    void onCloseButtonVisible();
}
