/* Stand-in for a class of the Unity LevelPlay SDK (the SDK is not in the app); called members only. With no
 * LevelPlay SDK a banner view loads nothing. */
package com.unity3d.mediation.banner;

public final class LevelPlayBannerAdView {
    public void loadAd() {
    }
}
