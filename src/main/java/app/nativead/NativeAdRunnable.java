/*
 * Runnable that carries a native ad and its ad info so a call on them can run later. Kind 0 calls
 * one static LevelPlayNativeAd method, and any other kind calls the other, each with the same two
 * arguments.
 */
package app.nativead;

import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

public final class NativeAdRunnable implements Runnable {
    public final LevelPlayNativeAd nativeAd;
    public final AdInfo adInfo;
    public final int kind;

    public NativeAdRunnable(LevelPlayNativeAd nativeAd, AdInfo adInfo, int kind) {
        this.kind = kind;
        this.nativeAd = nativeAd;
        this.adInfo = adInfo;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                LevelPlayNativeAd.extends_(nativeAd, adInfo);
                break;
            default:
                LevelPlayNativeAd.super_(nativeAd, adInfo);
        }
    }
}
