/*
 * Singleton exposing the targeting holder, read once from TargetingProvider's lazy value at class
 * initialisation.
 */
package com.appodeal.ads.targeting;

public final class TargetingManager {
    public static final TargetingManager instance = new TargetingManager();
    public final TargetingHolder handler = (TargetingHolder)(TargetingProvider.lazyHolder.getValue());
}
