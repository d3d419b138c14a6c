/*
 * Lists the five ad formats the LevelPlay mediation code works with.
 */
package com.appodeal.ads.adapters.level_play.mediation;

public enum LevelPlayAdFormat {
    INTERSTITIAL,
    REWARDED,
    BANNER,
    LEADER,
    MREC
}
