/* Stand-in for a bundled Appodeal internal (the SDK's process-wide context holder); called members only. */
package com.appodeal.ads.context;

/** The one holder the SDK's singletons are built with. */
public final class AppContextHolder {
    public static final AppContextHolder INSTANCE = new AppContextHolder();

    private AppContextHolder() {
    }
}
