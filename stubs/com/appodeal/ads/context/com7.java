/* Stand-in for a bundled Appodeal internal (machine-made name); called members only.
 * The SDK's context holder, one instance. */
package com.appodeal.ads.context;

public class com7 {
    public static final com7 default_ = new com7();

    /** The context the SDK runs in: the application's. */
    public final android.content.Context throws_ = app.device.AppContext.instance;
}
