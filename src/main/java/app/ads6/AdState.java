/*
 * Lifecycle stages of an ad; GamBaseAd compares ordinals, so declaration order matters.
 */
package app.ads6;

public enum AdState {
    Idle,
    Loading,
    Loaded,
    Showing,
    Shown,
    Expired
}
