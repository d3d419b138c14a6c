/* Stand-in for a class of the HyBid (PubNative) SDK (not in the tree); called members only. */
package net.pubnative.lite.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.WebSettings;

/** Reads the system web view's user agent into the provider. */
public class UserAgentProvider {
    public String userAgent;

    public static void throws_(UserAgentProvider provider, Context context, SharedPreferences preferences) {
        provider.userAgent = WebSettings.getDefaultUserAgent(context);
    }
}
