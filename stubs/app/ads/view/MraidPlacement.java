/* Stand-in for the bundled IAB MRAID library's placement type (renamed package); called members only. */
package app.ads.view;

/** Where an MRAID ad is shown: inside the app's layout or full screen. */
public enum MraidPlacement {
    INLINE,
    INTERSTITIAL
}
