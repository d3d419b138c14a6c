/*
 * Overrides AdmobMrec's listener factory so that MREC views report through AdmobMrecListener in
 * mode 0. It casts the supplied BaseAdView to AdView, which throws ClassCastException for any
 * other view type.
 */
package com.appodeal.ads.adapters.admobmediation.mrec;

import com.appodeal.ads.adapters.admob.mrec.AdmobMrec;
import com.appodeal.ads.unified.UnifiedMrecCallback;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;

public final class AdmobMrecListenerFactory extends AdmobMrec {
    @Override
    public final AdListener createListener(BaseAdView adView, UnifiedMrecCallback callback) {
        return new AdmobMrecListener((AdView) adView, callback);
    }
}
