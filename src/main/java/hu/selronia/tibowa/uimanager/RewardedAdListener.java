/*
 * Handles MAX SDK callbacks for one rewarded ad (adType 0) or rewarded interstitial (any other
 * adType) on behalf of an AdAppLovin. Load failures go to the manager's handler for that format,
 * and a display reports the shown format to AdsHolder.manager.onAdShown. Both a display failure
 * and an earned reward end in manager.onRewardEarned, with code -1 for failure and 3 or 4 for a
 * reward. Those manager calls require a rewarded fragment: when getRewardedFragment returns null,
 * an IllegalStateException is logged and the call is skipped. Hidden and clicked callbacks do
 * nothing.
 */
package hu.selronia.tibowa.uimanager;

import app.device.AppContext;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;


public final class RewardedAdListener
implements MaxRewardedAdListener {
    public final AdAppLovin manager;
    /**
     * 0 selects the rewarded paths; any other value takes the default arm, which holds the
     * rewarded-interstitial paths.
     */
    public final int adType;
    public final MaxRewardedAd rewardedAd;

    public RewardedAdListener(AdAppLovin manager, MaxRewardedAd rewardedAd, int type) {
        this.adType = type;
        this.manager = manager;
        this.rewardedAd = rewardedAd;
    }

    private void notifyAdExpanded(MaxAd ad) {
    }

    private void notifyAdCollapsed(MaxAd ad) {
    }

    private void notifyAdHidden(MaxAd ad) {
    }

    private void notifyAdStarted(MaxAd ad) {
    }

    @Override
    public final void onAdLoaded(MaxAd ad) {
    }

    /**
     * Routes the failure to handleRewardedFailed or handleRewardedInterFailed by format.
     * Exceptions from either handler are caught and logged.
     */
    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
        switch (this.adType) {
            case 0: {
                try {
                    if (this.manager.getRewardedFragment() == null) {
                        AppContext.instance.logError("AdAppLovin.onAdLoadFailed() fragment=null", new IllegalStateException("AdAppLovin.onAdLoadFailed() fragment=null"));
                        return;
                    }
                    this.manager.handleRewardedFailed();
                } catch (Exception e) {
                    AppContext.instance.logError("AdAppLovin.createRewarded() onAdLoadFailed", e);
                }
            } break;
            default: {
                try {
                    if (this.manager.getRewardedFragment() == null) {
                        AppContext.instance.logError("AdAppLovin.onAdLoadFailed() fragment=null", new IllegalStateException("AdAppLovin.onAdLoadFailed() fragment=null"));
                    } else {
                        this.manager.handleRewardedInterFailed();
                    }
                } catch (Exception e) {
                    AppContext.instance.logError("AdAppLovin.createRewardedInter() onAdLoaded", e);
                }
            } break;
        }
    }

    /**
     * A display failure is reported through onRewardEarned(-1, null), the same entry a reward uses
     * but with code -1 and no label.
     */
    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
        switch (this.adType) {
            case 0: {
                if (this.manager.getRewardedFragment() == null) {
                    AppContext.instance.logError("AdAppLovin.onAdLoadFailed() fragment=null", new IllegalStateException("AdAppLovin.onAdLoadFailed() fragment=null"));
                } else {
                    this.manager.onRewardEarned(-1, null);
                }
            }
            break;
            default: {
                try {
                    if (this.manager.getRewardedFragment() == null) {
                        AppContext.instance.logError("AdAppLovin.onAdLoadFailed() fragment=null", new IllegalStateException("AdAppLovin.onAdLoadFailed() fragment=null"));
                        return;
                    }
                    this.manager.onRewardEarned(-1, null);
                } catch (Exception e) {
                    AppContext.instance.logError("AdAppLovin.createRewarded() onAdDisplayFailed", e);
                }
            } break;
        }
    }

    /**
     * Reports the shown format. Unlike the other manager-facing callbacks, this one does not check
     * for a fragment.
     */
    @Override
    public final void onAdDisplayed(MaxAd ad) {
        switch (this.adType) {
            case 0: {
                try {
                    AdsHolder.manager.onAdShown(AdNetwork.APP_LOVIN, AdFormat.REWARDED);
                } catch (Exception e) {
                    AppContext.instance.logError("AdAppLovin.createRewarded() onAdDisplayed", e);
                    return;
                }
            } break;
            default: {
                try {
                    AdsHolder.manager.onAdShown(AdNetwork.APP_LOVIN, AdFormat.REWARDED_INT);
                } catch (Exception e) {
                    AppContext.instance.logError("AdAppLovin.createRewardedInter() onAdDisplayed", e);
                }
            } break;
        }
    }

    /**
     * Both arms are empty, so hiding the ad triggers nothing here.
     */
    @Override
    public final void onAdHidden(MaxAd ad) {
        switch (this.adType) {
            case 0: {

            } break;
            default: {

            } break;
        }
    }

    @Override
    public final void onAdClicked(MaxAd ad) {
        switch (this.adType) {
            case 0: {

            } break;
            default: {

            } break;
        }

    }

    /**
     * Passes the reward's label with code 3 for rewarded and 4 for rewarded interstitial. Only the
     * label reaches the manager. Any exception is logged and not rethrown.
     */
    @Override
    public final void onUserRewarded(final MaxAd ad, final MaxReward reward) {
        switch (this.adType) {
            case 0: {
                try {
                    if (this.manager.getRewardedFragment() == null) {
                        AppContext.instance.logError("AdAppLovin.createRewarded() fragment=null", new IllegalStateException("AdAppLovin.onAdLoaded() fragment=null"));
                        return;
                    }
                    reward.getAmount();
                    final String label_ = reward.getLabel();
                    this.manager.onRewardEarned(3, label_);
                } catch (Exception e) {
                    AppContext.instance.logError("AdAppLovin.createRewarded() onUserRewarded", e);
                    return;
                }
            } break;
            default: {
                try {
                    if (this.manager.getRewardedFragment() == null) {
                        AppContext.instance.logError("AdAppLovin.createRewardedInter() fragment=null", new IllegalStateException("AdAppLovin.onAdLoaded() fragment=null"));
                        return;
                    }
                    reward.getAmount();
                    final String label_ = reward.getLabel();
                    this.manager.onRewardEarned(4, label_);
                } catch (Exception e) {
                    AppContext.instance.logError("AdAppLovin.createRewardedInter() onUserRewarded", e);
                }
            }
        }

    }
}
