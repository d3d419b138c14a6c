/*
 * Forwards rewarded-ad events from the Bidon, LevelPlay, MBridge and myTarget listener interfaces
 * to a single UnifiedRewardedCallback. The only state is that callback, which every handler writes
 * to. Clicks, closes, shows, load and show failures, revenue and rewards are each mapped onto one
 * callback method. Reward or video-complete events become onAdFinished. Several load-success and
 * reward notifications are left empty, so for those SDKs nothing reaches the callback from that
 * event.
 */
package com.appodeal.ads.adapters.bidon.rewarded;

import com.appodeal.ads.ShowError;
import com.appodeal.ads.modules.common.internal.adunit.ImpressionLevelData;
import com.appodeal.ads.networking.LoadingError;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.bumptech.glide.com4_2;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;
import com.mbridge.msdk.out.RewardVideoListener;
import com.my.target.ads.Reward;
import com.my.target.ads.RewardedAd;
import com.my.target.common.models.IAdLoadingError;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.rewarded.LevelPlayReward;
import com.unity3d.mediation.rewarded.LevelPlayRewardedAdListener;

import java.util.Objects;

import org.bidon.sdk.ads.Ad;
import org.bidon.sdk.ads.AuctionInfo;
import org.bidon.sdk.ads.rewarded.RewardedListener;
import org.bidon.sdk.config.BidonError;
import org.bidon.sdk.logs.analytic.AdValue;

import io.sentry.config.Com1_2;

/**
 * One instance can be registered with any of the four SDKs. Each handler forwards straight to the
 * same callback, so events from whichever SDK is in use land in one place.
 */
public final class RewardedCallbackAdapter implements RewardedListener, LevelPlayRewardedAdListener, RewardVideoListener, RewardedAd.RewardedAdListener {
    /**
     * This is the only sink for every event. It is final and set once, by whichever constructor is
     * used.
     */
    public final UnifiedRewardedCallback callback;

    /**
     * The byte argument is never read; it only selects this overload over the int one. The
     * callback is stored as given.
     */
    public RewardedCallbackAdapter(UnifiedRewardedCallback unifiedRewardedCallback, byte b) {
        this.callback = unifiedRewardedCallback;
    }

    public RewardedCallbackAdapter(UnifiedRewardedCallback callback, int type) {
        // getClass() throws NullPointerException on a null callback, so this overload rejects null
        // at construction. The type argument is not read.
        callback.getClass();
        this.callback = callback;
    }

    @Override // com.unity3d.mediation.rewarded.LevelPlayRewardedAdListener
    public final void onAdClicked(LevelPlayAdInfo levelPlayAdInfo) {
        // Each getClass() call on an incoming SDK object fails fast with NullPointerException if
        // that object is null, before anything is forwarded.
        levelPlayAdInfo.getClass();
        this.callback.onAdClicked();
    }

    @Override // org.bidon.sdk.ads.rewarded.RewardedListener
    public final void onAdClicked(Ad ad) {
        ad.getClass();
        this.callback.onAdClicked();
    }

    @Override // com.mbridge.msdk.out.RewardVideoListener
    public final void onAdClose(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {
        this.callback.onAdClosed();
    }

    @Override // com.unity3d.mediation.rewarded.LevelPlayRewardedAdListener
    public final void onAdClosed(LevelPlayAdInfo levelPlayAdInfo) {
        levelPlayAdInfo.getClass();
        this.callback.onAdClosed();
    }

    @Override // org.bidon.sdk.ads.rewarded.RewardedListener
    public final void onAdClosed(Ad ad) {
        ad.getClass();
        this.callback.onAdClosed();
    }

    @Override // com.unity3d.mediation.rewarded.LevelPlayRewardedAdListener
    public final void onAdDisplayFailed(LevelPlayAdError levelPlayAdError, LevelPlayAdInfo levelPlayAdInfo) {
        levelPlayAdError.getClass();
        levelPlayAdInfo.getClass();
        String errorMessage = levelPlayAdError.getErrorMessage();
        Integer errorCode = levelPlayAdError.getErrorCode();
        UnifiedAdCallback unifiedAdCallback = this.callback;
        // The message and code are logged first, then the show failure is reported. requireNonNull
        // makes the error's constructor throw if the LevelPlay message is null.
        unifiedAdCallback.printError(errorMessage, errorCode);
        unifiedAdCallback.onAdShowFailed(new ShowError.NetworkShowError.ErrorOnCallback(Objects.requireNonNull(levelPlayAdError.getErrorMessage()), Integer.valueOf(levelPlayAdError.getErrorCode())));
    }

    @Override // com.unity3d.mediation.rewarded.LevelPlayRewardedAdListener
    public final void onAdDisplayed(LevelPlayAdInfo levelPlayAdInfo) {
        levelPlayAdInfo.getClass();
        // The ImpressionLevelData returned by Com1_2.b for this ad info is forwarded as revenue.
        ImpressionLevelData fromIronSourceImpressionData = Com1_2.b(levelPlayAdInfo);
        UnifiedRewardedCallback unifiedRewardedCallback = this.callback;
        // Revenue is reported before onAdShown, so the callback already holds impression data when
        // it learns the ad was shown.
        unifiedRewardedCallback.onAdRevenueReceived(fromIronSourceImpressionData);
        unifiedRewardedCallback.onAdShown();
    }

    @Override // org.bidon.sdk.ads.rewarded.RewardedListener
    public final void onAdExpired(Ad ad) {
        ad.getClass();
        this.callback.onAdExpired();
    }

    @Override // com.unity3d.mediation.rewarded.LevelPlayRewardedAdListener
    public final void onAdInfoChanged(LevelPlayAdInfo levelPlayAdInfo) {
        levelPlayAdInfo.getClass();
        // When LevelPlay updates the ad info, revenue is reported again from the new info. The
        // callback can therefore receive several revenue reports for one ad.
        this.callback.onAdRevenueReceived(Com1_2.b(levelPlayAdInfo));
    }

    @Override // com.unity3d.mediation.rewarded.LevelPlayRewardedAdListener
    public final void onAdLoadFailed(LevelPlayAdError levelPlayAdError) {
        levelPlayAdError.getClass();
        String errorMessage = levelPlayAdError.getErrorMessage();
        Integer errorCode = levelPlayAdError.getErrorCode();
        UnifiedAdCallback unifiedAdCallback = this.callback;
        unifiedAdCallback.printError(errorMessage, errorCode);
        unifiedAdCallback.onAdLoadFailed(Com1_2.c(levelPlayAdError));
    }

    @Override // com.unity3d.mediation.rewarded.LevelPlayRewardedAdListener
    public final void onAdLoaded(LevelPlayAdInfo levelPlayAdInfo) {
    }

    @Override // org.bidon.sdk.ads.rewarded.RewardedListener
    public final void onAdLoadFailed(AuctionInfo auctionInfo, BidonError bidonError) {
        bidonError.getClass();
        UnifiedAdCallback unifiedAdCallback = this.callback;
        // Auction info may be null here. Only when it is present is it passed on, and always
        // before onAdLoadFailed, so extra info arrives ahead of the failure.
        if (auctionInfo != null) {
            unifiedAdCallback.onAdditionalInfoLoaded(com4_2.while_(auctionInfo));
        }
        unifiedAdCallback.onAdLoadFailed(com4_2.finally_(bidonError));
    }

    @Override // org.bidon.sdk.ads.rewarded.RewardedListener
    public final void onAdLoaded(Ad ad, AuctionInfo auctionInfo) {
    }

    @Override // com.unity3d.mediation.rewarded.LevelPlayRewardedAdListener
    public final void onAdRewarded(LevelPlayReward levelPlayReward, LevelPlayAdInfo levelPlayAdInfo) {
        levelPlayReward.getClass();
        levelPlayAdInfo.getClass();
        // A LevelPlay reward is reported as onAdFinished; the reward object itself is not passed
        // on.
        this.callback.onAdFinished();
    }

    @Override // com.mbridge.msdk.out.RewardVideoListener
    public final void onAdShow(MBridgeIds mBridgeIds) {
        this.callback.onAdShown();
    }

    @Override // org.bidon.sdk.ads.rewarded.RewardedListener
    public final void onAdShowFailed(BidonError bidonError) {
        bidonError.getClass();
        // The message is bidonError.toString() and no error code is attached.
        ShowError.NetworkShowError.ErrorOnCallback errorOnCallback = new ShowError.NetworkShowError.ErrorOnCallback(bidonError.toString(), null, 2, null);
        this.callback.onAdShowFailed(errorOnCallback);
    }

    @Override // org.bidon.sdk.ads.rewarded.RewardedListener
    public final void onAdShown(Ad ad) {
        ad.getClass();
        this.callback.onAdShown();
    }

    @Override // com.my.target.ads.RewardedAd.RewardedAdListener
    public final void onClick(RewardedAd rewardedAd) {
        this.callback.onAdClicked();
    }

    @Override // com.my.target.ads.RewardedAd.RewardedAdListener
    public final void onDismiss(RewardedAd rewardedAd) {
        this.callback.onAdClosed();
    }

    @Override // com.my.target.ads.RewardedAd.RewardedAdListener
    public final void onDisplay(RewardedAd rewardedAd) {
        this.callback.onAdShown();
    }

    @Override // com.mbridge.msdk.out.RewardVideoListener
    public final void onEndcardShow(MBridgeIds mBridgeIds) {
    }

    @Override // com.my.target.ads.RewardedAd.RewardedAdListener
    public final void onFailedToShow(RewardedAd rewardedAd) {
        // myTarget gives no error detail here, so the fixed text "MyTargetRewarded" is the only
        // message.
        ShowError.NetworkShowError.ErrorOnCallback errorOnCallback = new ShowError.NetworkShowError.ErrorOnCallback("MyTargetRewarded", null);
        this.callback.onAdShowFailed(errorOnCallback);
    }

    @Override // com.my.target.ads.RewardedAd.RewardedAdListener
    public final void onLoad(RewardedAd rewardedAd) {
        this.callback.onAdLoaded();
    }

    @Override // com.mbridge.msdk.out.RewardVideoListener
    public final void onLoadSuccess(MBridgeIds mBridgeIds) {
    }

    @Override // com.my.target.ads.RewardedAd.RewardedAdListener
    public final void onNoAd(IAdLoadingError iAdLoadingError, RewardedAd rewardedAd) {
        String message = iAdLoadingError.getMessage();
        Integer code = iAdLoadingError.getCode();
        UnifiedAdCallback unifiedAdCallback = this.callback;
        // The myTarget message and code are only logged. The load failure is then reported with a
        // null error.
        unifiedAdCallback.printError(message, code);
        unifiedAdCallback.onAdLoadFailed(null);
    }

    @Override // org.bidon.sdk.ads.rewarded.RewardedListener
    public final void onRevenuePaid(Ad ad, AdValue adValue) {
        ad.getClass();
        adValue.getClass();
        // The ad, its value and the flag true go to com4_2.extends_, and the returned data is
        // forwarded as revenue.
        ImpressionLevelData impressionLevelData = com4_2.extends_(ad, adValue, true);
        this.callback.onAdRevenueReceived(impressionLevelData);
    }

    @Override // com.my.target.ads.RewardedAd.RewardedAdListener
    public final void onReward(Reward reward, RewardedAd rewardedAd) {
    }

    @Override // com.mbridge.msdk.out.RewardVideoListener
    public final void onShowFail(MBridgeIds mBridgeIds, String str) {
        UnifiedAdCallback unifiedAdCallback = this.callback;
        // The raw string is logged, even when null. Null is then replaced by an empty string, so
        // the show error always carries a non-null message.
        unifiedAdCallback.printError(str, null);
        if (str == null) {
            str = "";
        }
        unifiedAdCallback.onAdShowFailed(new ShowError.NetworkShowError.ErrorOnCallback(str, null, 2, null));
    }

    @Override // org.bidon.sdk.ads.rewarded.RewardedListener
    public final void onUserRewarded(Ad ad, org.bidon.sdk.ads.rewarded.Reward reward) {
        ad.getClass();
        // A Bidon reward is reported as onAdFinished; the Reward argument is unused.
        this.callback.onAdFinished();
    }

    @Override // com.mbridge.msdk.out.RewardVideoListener
    public final void onVideoAdClicked(MBridgeIds mBridgeIds) {
        this.callback.onAdClicked();
    }

    @Override // com.mbridge.msdk.out.RewardVideoListener
    public final void onVideoComplete(MBridgeIds mBridgeIds) {
        // For MBridge, finishing the video counts as the finished (rewarded) event, so no separate
        // reward callback is needed.
        this.callback.onAdFinished();
    }

    @Override // com.mbridge.msdk.out.RewardVideoListener
    public final void onVideoLoadFail(MBridgeIds mBridgeIds, String str) {
        UnifiedAdCallback unifiedAdCallback = this.callback;
        // The MBridge message is only logged. Every MBridge load failure is reported as
        // LoadingError.NoFill, whatever the message says.
        unifiedAdCallback.printError(str, null);
        unifiedAdCallback.onAdLoadFailed(LoadingError.NoFill);
    }

    @Override // com.mbridge.msdk.out.RewardVideoListener
    public final void onVideoLoadSuccess(MBridgeIds mBridgeIds) {
        // MBridge video load success is the only MBridge event that signals onAdLoaded.
        this.callback.onAdLoaded();
    }
}
