/* Stand-in for Unity Ads' SCAR ad event handler (ScarRewardedAdHandler): the SDK side that hears a SCAR ad's events; the ad SDK is not here, so no events reach it. */
package com.unity3d.services.ads.gmascar.handlers;

public class ScarRewardedAdHandler {
}
