/* Stand-in for a class of the IAB Open Measurement SDK as the ad SDK bundles it (not in the app);
 * called members only. Nothing is measured or sent: a session keeps its own state. */
package com.iab.omid.library.chartboost.adsession.media;

public enum PlayerState {
    NORMAL
}
