/* Stand-in for a class of the HyBid SDK (not in the app); called members only.
 * No native ad is ever loaded, so its click does nothing. */
package net.pubnative.lite.sdk.models;

import android.view.View;

public class NativeAd {
    public void onNativeClick(View view) {
    }
}
