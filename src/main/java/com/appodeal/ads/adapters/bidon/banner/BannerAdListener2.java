/*
 * Forwards Bidon banner events to an Appodeal view-ad callback, casting it on every event to the
 * banner or MREC callback interface chosen by callbackType. Load failures report auction info,
 * when present, and then the converted error. Show failures wrap the error's text, clicks and
 * expiry are relayed as they are, and paid revenue is turned into impression-level data.
 * Load-success and shown events produce no callback here.
 */
package com.appodeal.ads.adapters.bidon.banner;

import com.appodeal.ads.ShowError;
import com.appodeal.ads.modules.common.internal.adunit.ImpressionLevelData;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedBannerCallback;
import com.appodeal.ads.unified.UnifiedMrecCallback;
import com.appodeal.ads.unified.UnifiedViewAd;
import com.appodeal.ads.unified.UnifiedViewAdCallback;
import com.bumptech.glide.com4_2;

import org.bidon.sdk.ads.Ad;
import org.bidon.sdk.ads.AuctionInfo;
import org.bidon.sdk.ads.banner.BannerListener;
import org.bidon.sdk.config.BidonError;
import org.bidon.sdk.logs.analytic.AdValue;

public final class BannerAdListener2 implements BannerListener {
    // 0 forwards to a banner callback, any other value to an MREC callback.
    public final int callbackType;
    public final UnifiedViewAd ad;
    /**
     * Must implement UnifiedBannerCallback when callbackType is 0 and UnifiedMrecCallback
     * otherwise, or the casts in each event method throw ClassCastException.
     */
    public final UnifiedViewAdCallback callback;

    public BannerAdListener2(UnifiedViewAd ad, UnifiedViewAdCallback callback, int callbackType) {
        this.callbackType = callbackType;
        this.ad = ad;
        this.callback = callback;
    }

    @Override
    public void onAdLoadFailed(AuctionInfo auctionInfo, BidonError bidonError) {
        switch (callbackType) {
            case 0: {
                UnifiedAdCallback bannerCallback = (UnifiedBannerCallback) callback;
                // Additional info goes out before the failure; a null auctionInfo skips only this
                // step, and the failure is still reported.
                if (auctionInfo != null) {
                    bannerCallback.onAdditionalInfoLoaded(com4_2.while_(auctionInfo));
                }
                // What com4_2.finally_ returns for the Bidon error is the value that reaches
                // onAdLoadFailed.
                bannerCallback.onAdLoadFailed(com4_2.finally_(bidonError));
                return;
            }
            default: {
                UnifiedAdCallback mrecCallback = (UnifiedMrecCallback) callback;
                if (auctionInfo != null) {
                    mrecCallback.onAdditionalInfoLoaded(com4_2.while_(auctionInfo));
                }
                mrecCallback.onAdLoadFailed(com4_2.finally_(bidonError));
                return;
            }
        }
    }

    @Override
    public void onAdLoaded(Ad ad, AuctionInfo auctionInfo) {
    }

    @Override
    public void onAdShown(Ad ad) {
    }

    @Override
    public void onAdShowFailed(BidonError bidonError) {
        switch (callbackType) {
            case 0:
                ((UnifiedBannerCallback) callback).onAdShowFailed(
                        new ShowError.NetworkShowError.ErrorOnCallback(bidonError.toString())
                );
                return;
            default:
                ((UnifiedMrecCallback) callback).onAdShowFailed(
                        new ShowError.NetworkShowError.ErrorOnCallback(bidonError.toString())
                );
                return;
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
        switch (callbackType) {
            case 0:
                ((UnifiedBannerCallback) callback).onAdClicked();
                return;
            default:
                ((UnifiedMrecCallback) callback).onAdClicked();
                return;
        }
    }

    @Override
    public void onAdExpired(Ad ad) {
        switch (callbackType) {
            case 0:
                ((UnifiedBannerCallback) callback).onAdExpired();
                return;
            default:
                ((UnifiedMrecCallback) callback).onAdExpired();
                return;
        }
    }

    @Override
    public void onRevenuePaid(Ad ad, AdValue adValue) {
        switch (callbackType) {
            case 0: {
                // The ad, its value and a true flag go to com4_2.extends_. Both branches build the
                // data the same way and differ only in the callback cast.
                ImpressionLevelData build = com4_2.extends_(ad, adValue, true);
                ((UnifiedBannerCallback) callback).onAdRevenueReceived(build);
                return;
            }
            default: {
                ImpressionLevelData build = com4_2.extends_(ad, adValue, true);
                ((UnifiedMrecCallback) callback).onAdRevenueReceived(build);
                return;
            }
        }
    }
}
