/* Stand-in for a Vungle SDK internal (the SDK is not in the app); called members only. */
package com.vungle.ads.internal.session;

import java.util.ArrayList;
import java.util.List;

/** Keeps the ads that were shown and not closed; default_ hands over a copy of them. */
public class UnclosedAdDetector {
    public final List<Object> unclosedAds = new ArrayList<>();

    public static List<Object> default_(UnclosedAdDetector detector) {
        synchronized (detector.unclosedAds) {
            return new ArrayList<>(detector.unclosedAds);
        }
    }
}
