/*
 * Plugs a native-ad load listener into the AdMob native adapter by overriding its factory, which
 * returns the admob native_ad Com1_2 built with the given callback and selector 1.
 */
package com.appodeal.ads.adapters.admobmediation.native_ad;

import com.appodeal.ads.adapters.admob.native_ad.AdmobNative;
import com.appodeal.ads.unified.UnifiedNativeCallback;
import com.google.android.gms.ads.nativead.NativeAd;

public final class Com1_2 extends AdmobNative {

    @Override
    public final NativeAd.OnNativeAdLoadedListener createLoadListener(UnifiedNativeCallback callback) {
        return new com.appodeal.ads.adapters.admob.native_ad.Com1_2(callback, 1);
    }
}
