/* Stand-in for the Appodeal LevelPlay adapter's mediation helper (the adapter's core and the LevelPlay SDK are not in
 * the tree); called members only. With no LevelPlay SDK there are no bidding tokens and no formats to collect, so each
 * step answers none (null); its coroutine frames resume it that way. */
package com.appodeal.ads.adapters.level_play.mediation;

import kotlin.coroutines.Continuation;

public final class LevelPlayMediation {
    private LevelPlayMediation() {
    }

    public static Object processFormats(Object formats, Object params, Continuation continuation) {
        return null;
    }

    public static Object combineTokens(Object params, Continuation continuation) {
        return null;
    }

    public static Object combineTokensDefault(Object format, Object params, Continuation continuation) {
        return null;
    }

    public static Object combineTokensSuspend(Object params, Continuation continuation) {
        return null;
    }

    /** With no LevelPlay SDK there is no mediation to hand a banner's ad units to. */
    public static void loadBanner(Object adUnits, com.unity3d.mediation.LevelPlayAdSize size) {
    }
}
