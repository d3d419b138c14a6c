/*
 * Names the three ad formats: banner, interstitial and rewarded.
 */
package app.ads2;

public enum AdType3 {
    BANNER, INTERSTITIAL, REWARDED
}
