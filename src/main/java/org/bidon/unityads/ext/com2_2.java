package org.bidon.unityads.ext;

import com.unity3d.ads.UnityAds;

import org.bidon.sdk.config.BidonError;

public abstract class com2_2 {
    public static final BidonError.Unspecified throws_(UnityAds.UnityAdsInitializationError unityAdsInitializationError) {
        // The init error only survives as message text; a null error prints as "null".
        return new BidonError.Unspecified(org.bidon.unityads.com2_2.throws_, new Throwable("UnityAdsInitializationError: " + unityAdsInitializationError), null, 4, null);
    }
}
