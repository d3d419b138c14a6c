package org.bidon.unityads.ext;

import com.unity3d.services.ads.UnityAdsImplementation;

public abstract class Com1_2 {
    /**
     * Read once at class load, so the Unity Ads SDK must be present then.
     */
    public static final String throws_ = UnityAdsImplementation.getInstance().getVersion();
}
