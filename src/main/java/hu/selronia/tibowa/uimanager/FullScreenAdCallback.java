/*
 * Routes AdMob full-screen events to one of six targets chosen by kind, with target cast to match:
 * 0 is a RewardedLoadCallback wrapping an AdMobHandler, 1 a RewardedInterLoadCallback, 2 an
 * InterstitialAdContext, 3 a RewardedAdContext, 4 an InterstitialAdHolder, and any other value a
 * RewardedAdHolder. Kinds 0 and 1 react only to impressions, reported to the shared AdManager, and
 * to show failures, passed to the AdMobHandler as a reward. Kinds 2 and up call the superclass
 * method, then forward the event to the target's handler. A target of the wrong class for its kind
 * throws ClassCastException.
 */
package hu.selronia.tibowa.uimanager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.device.AppContext;
import ads.banner.InterstitialAdHolder;
import ads.banner.RewardedAdHolder;
import scar.ads.InterstitialAdContext;
import scar.ads.RewardedAdContext;

public final class FullScreenAdCallback extends FullScreenContentCallback {

    /**
     * Selects the branch in every callback and fixes the class target is cast to, so it must agree
     * with what the creator passes.
     */
    public final int kind;
    public final Object target;

    public FullScreenAdCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {

        // Kinds 0 and 1 ignore dismissal; the others call onAdClosed on the target's handler after
        // the superclass call.
        switch (kind) {
            // Rewarded / RewardedInter
            case 0:
            case 1:
                break;
            // Interstitial
            case 2:
                super.onAdDismissedFullScreenContent();
                ((InterstitialAdContext) target).handler.onAdClosed();
                break;
            // Rewarded
            case 3:
                super.onAdDismissedFullScreenContent();
                ((RewardedAdContext) target).handler.onAdClosed();
                break;
            // Interstitial
            case 4:
                super.onAdDismissedFullScreenContent();
                ((InterstitialAdHolder) target).handler.onAdClosed();
                break;
            // Rewarded
            default:
                super.onAdDismissedFullScreenContent();
                ((RewardedAdHolder) target).handler.onAdClosed();
                break;
        }

    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // Only kinds 0 and 1 catch exceptions; for kinds 2 and up, a cast or handler error
        // propagates to the caller.
        switch (kind) {
            // Rewarded
            case 0:
                // A show failure is reported as onRewardEarned(-1, null), so the handler sees
                // amount -1 and no type. A null fragment is logged and skipped instead, and any
                // exception is logged rather than thrown back into the SDK callback.
                try {
                    if (((AdMobHandler) ((RewardedLoadCallback) target).target).getFragment() == null) {
                        // Returning here means no reward call is made for this failure.
                        AppContext.instance.logError("AdAdMob.createRewarded() fragment=null", new IllegalStateException("AdAdMob.onAdFailedToShowFullScreenContent() fragment=null"));
                        return;
                    }
                    ((AdMobHandler) ((RewardedLoadCallback) target).target).onRewardEarned(-1, null);
                } catch (Exception e) {
                    AppContext.instance.logError("AdAdMob.createRewarded() onAdFailedToShowFullScreenContent() ", e);
                }
                return;
            // RewardedInter
            case 1:
                // Same handling as kind 0, reached through the RewardedInterLoadCallback's owner.
                try {
                    if (((RewardedInterLoadCallback) target).owner.getFragment() == null) {
                        AppContext.instance.logError("AdAdMob.createRewardedInter() fragment=null", new IllegalStateException("AdAdMob.onAdFailedToShowFullScreenContent() fragment=null"));
                        return;
                    }
                    ((RewardedInterLoadCallback) target).owner.onRewardEarned(-1, null);
                } catch (Exception e) {
                    AppContext.instance.logError("AdAdMob.createRewardedInter() onAdFailedToShowFullScreenContent() ", e);
                }
                return;
            // Interstitial
            case 2:
                // Wrapper kinds forward both the numeric error code and the error's toString text,
                // so the handler gets the reason and a description.
                super.onAdFailedToShowFullScreenContent(adError);
                ((InterstitialAdContext) target).handler.onAdFailedToShow(adError.getCode(), adError.toString());
                return;
            // Rewarded
            case 3:
                super.onAdFailedToShowFullScreenContent(adError);
                ((RewardedAdContext) target).handler.onAdFailedToShow(adError.getCode(), adError.toString());
                return;
            // Interstitial
            case 4:
                super.onAdFailedToShowFullScreenContent(adError);
                ((InterstitialAdHolder) target).handler.onAdFailedToShow(adError.getCode(), adError.toString());
                return;
            // Rewarded
            default:
                // Any kind above 4, or negative, lands here and assumes a RewardedAdHolder.
                super.onAdFailedToShowFullScreenContent(adError);
                ((RewardedAdHolder) target).handler.onAdFailedToShow(adError.getCode(), adError.toString());
                break;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {

        // Kinds 0 and 1 ignore the show event; the others call onAdOpened on the target's handler.
        switch (kind) {
            // Rewarded / RewardedInter
            case 0:
            case 1:
                break;
            // Interstitial
            case 2:
                super.onAdShowedFullScreenContent();
                ((InterstitialAdContext) target).handler.onAdOpened();
                break;
            // Rewarded
            case 3:
                super.onAdShowedFullScreenContent();
                ((RewardedAdContext) target).handler.onAdOpened();
                break;
            // Interstitial
            case 4:
                super.onAdShowedFullScreenContent();
                ((InterstitialAdHolder) target).handler.onAdOpened();
                break;
            // Rewarded
            default:
                super.onAdShowedFullScreenContent();
                ((RewardedAdHolder) target).handler.onAdOpened();
                break;
        }
    }

    @Override
    public final void onAdImpression() {

        switch (kind) {
            // Rewarded
            case 0:
                // Impressions for kinds 0 and 1 are counted through AdsHolder.manager as AD_MOB
                // REWARDED or REWARDED_INT, and errors from the manager are logged, not rethrown.
                try {
                    AdsHolder.manager.onAdShown(AdNetwork.AD_MOB, AdFormat.REWARDED);
                } catch (Exception ex) {
                    AppContext.instance.logError("AdAdMob.createRewarded() onAdImpression", ex);
                }
                break;
            // RewardedInter
            case 1:
                try {
                    AdsHolder.manager.onAdShown(AdNetwork.AD_MOB, AdFormat.REWARDED_INT);
                } catch (Exception ex) {
                    AppContext.instance.logError("AdAdMob.createRewardedInter() onAdImpression", ex);
                }
                break;
            // Interstitial
            case 2:
                super.onAdImpression();
                ((InterstitialAdContext) target).handler.onAdImpression();
                break;
            // Rewarded
            case 3:
                super.onAdImpression();
                ((RewardedAdContext) target).handler.onAdImpression();
                break;
            // Interstitial
            case 4:
                super.onAdImpression();
                ((InterstitialAdHolder) target).handler.onAdImpression();
                break;
            // Rewarded
            default:
                super.onAdImpression();
                ((RewardedAdHolder) target).handler.onAdImpression();
                break;
        }
    }

    @Override
    public final void onAdClicked() {
        // Clicks from kinds 0 and 1 are dropped without calling the superclass.
        switch (kind) {
            // Rewarded / RewardedInter
            case 0:
            case 1:
                return;
            // Interstitial
            case 2:
                super.onAdClicked();
                ((InterstitialAdContext) target).handler.onAdClicked();
                break;
            // Rewarded
            case 3:
                super.onAdClicked();
                ((RewardedAdContext) target).handler.onAdClicked();
                break;
            // Interstitial
            case 4:
                super.onAdClicked();
                ((InterstitialAdHolder) target).handler.onAdClicked();
                break;
            // Rewarded
            default:
                super.onAdClicked();
                ((RewardedAdHolder) target).handler.onAdClicked();
                return;
        }
    }
}
