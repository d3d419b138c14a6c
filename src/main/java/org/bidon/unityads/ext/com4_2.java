package org.bidon.unityads.ext;

import com.unity3d.ads.UnityAds;

import org.bidon.sdk.config.BidonError;

public abstract class com4_2 {
    /**
     * Load errors: a timeout becomes a bid timeout, and an invalid argument becomes no appropriate
     * ad unit.
     */
    public static final BidonError throws_(UnityAds.UnityAdsLoadError unityAdsLoadError) {
        BidonError error;
        // A null error yields Unspecified with no cause.
        if (unityAdsLoadError != null) {
            switch (com3_2.$EnumSwitchMapping$0[unityAdsLoadError.ordinal()]) {
                case 1:
                    error = new BidonError.InternalServerSdkError("UnityAdsLoadError.INTERNAL_ERROR");
                    break;
                case 2:
                    error = new BidonError.NoFill(org.bidon.unityads.com2_2.throws_);
                    break;
                case 3:
                    error = new BidonError.BidTimedOut(org.bidon.unityads.com2_2.throws_);
                    break;
                case 4:
                    error = BidonError.NoAppropriateAdUnitId.INSTANCE;
                    break;
                // Reached for slot 0, so the enum name is kept as the cause message.
                default:
                    error = new BidonError.Unspecified(org.bidon.unityads.com2_2.throws_, new Throwable(unityAdsLoadError.name()), null, 4, null);
                    break;
            }
            return error;
        }
        return new BidonError.Unspecified(org.bidon.unityads.com2_2.throws_, null, null, 6, null);
    }

    /**
     * Show errors map differently from load errors: a timeout here is a fill timeout.
     */
    public static final BidonError default_(UnityAds.UnityAdsShowError unityAdsShowError) {
        BidonError error;
        if (unityAdsShowError != null) {
            int mapped = com3_2.$EnumSwitchMapping$1[unityAdsShowError.ordinal()];
            if (mapped == 1) {
                error = BidonError.AdNotReady.INSTANCE;
            } else if (mapped == 2) {
                error = new BidonError.NetworkError(org.bidon.unityads.com2_2.throws_, null, 2, null);
            } else if (mapped == 3) {
                error = BidonError.NoAppropriateAdUnitId.INSTANCE;
            } else if (mapped == 4) {
                error = new BidonError.FillTimedOut(org.bidon.unityads.com2_2.throws_);
            } else {
                error = new BidonError.Unspecified(org.bidon.unityads.com2_2.throws_, new Throwable(unityAdsShowError.name()), null, 4, null);
            }
            return error;
        }
        return new BidonError.Unspecified(org.bidon.unityads.com2_2.throws_, null, null, 6, null);
    }
}
