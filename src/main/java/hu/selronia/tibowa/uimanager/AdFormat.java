/*
 * Ad kinds handed to the ad host constructors.
 */
package hu.selronia.tibowa.uimanager;

/**
 * Different ad formats
 */
public enum AdFormat {
        BANNER,
        NATIVE,
        INTERSTITIAL,
        REWARDED,
        REWARDED_INT;
}
