/*
 * Groups the rewarded load callback, a reward listener and a second FullScreenAdCallback, all
 * built with a reference to this context, with the handler and the owning FullScreenAdLoader.
 * FullScreenAdLoader uses rewardedListener when loading and rewardListener when showing.
 */
package scar.ads;

import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import app.adapter3.MultiRoleAdapter;
import hu.selronia.tibowa.uimanager.FullScreenAdCallback;
import hu.selronia.tibowa.uimanager.RewardedLoadCallback;

public final class RewardedAdContext extends AdCallbackHolder {
    public final RewardedLoadCallback rewardedListener;
    public final MultiRoleAdapter rewardListener;
    public final FullScreenAdCallback rewardTimer;
    public final ScarRewardedAdHandler handler;
    public final FullScreenAdLoader owner;

    public RewardedAdContext(final ScarRewardedAdHandler handler, final FullScreenAdLoader owner) {
        super();
        this.rewardedListener = new RewardedLoadCallback(this, 1);
        this.rewardListener = new MultiRoleAdapter(this, 23);
        this.rewardTimer = new FullScreenAdCallback(this, 3);
        this.handler = handler;
        this.owner = owner;
    }
}
