/*
 * Groups a ScarRewardedAdHandler with the InterstitialAdWrapper that loads and shows the rewarded
 * ad, plus three callback objects created from this holder. When its adType is not 0, the wrapper
 * uses loadCallback for RewardedAd.load and eventDispatcher as the reward listener when showing.
 */
package ads.banner;

import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import app.ads6.AdEventDispatcher;

import hu.selronia.tibowa.uimanager.FullScreenAdCallback;
import hu.selronia.tibowa.uimanager.RewardedLoadCallback;

import scar.ads.AdCallbackHolder;

public final class RewardedAdHolder extends AdCallbackHolder {

    public final ScarRewardedAdHandler handler;
    public final InterstitialAdWrapper wrapper;
    public final RewardedLoadCallback loadCallback = new RewardedLoadCallback(this, 2);
    public final AdEventDispatcher eventDispatcher = new AdEventDispatcher(this, 4);
    public final FullScreenAdCallback showCallback = new FullScreenAdCallback(this, 5);

    public RewardedAdHolder(ScarRewardedAdHandler handler, InterstitialAdWrapper wrapper) {
        super();
        this.handler = handler;
        this.wrapper = wrapper;
    }

}
