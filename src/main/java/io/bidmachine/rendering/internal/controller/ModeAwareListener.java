/*
 * Extends AdStore to react to ad element load, show, failure and expiry for an owning controller,
 * with the behavior picked by mode. Each handler first runs the AdStore version, then acts. In
 * mode 0, failure and expiry go to the owner's error handling and the element is tracked for
 * visibility. Any other mode loads the element again with the owner's loadType. A load reports
 * onSuccess to the owner's listener only when no elements are pending and the state machine
 * accepts completing the load.
 */
package io.bidmachine.rendering.internal.controller;

import app.adview.AbstractAdRenderer;
import ads.model.StringValue2;
import ads.store.AdStore;

public final class ModeAwareListener extends AdStore {

    public final AdController2 owner;
    public final int mode;

    public ModeAwareListener(AdController2 adController, int mode) {
        super(adController);
        this.mode = mode;
        this.owner = adController;
    }

    @Override
    public void onAdFormLoaded(AbstractAdRenderer element2) {
        // Mode 0 passes false to setupElement and other modes pass true.
        switch (mode) {
            case 0: {
                super.onAdFormLoaded(element2);
                // In mode 0 a failed setup becomes a failure event, and the success check runs
                // only when setup worked.
                if (!owner.setupElement(element2, false)) {
                    onAdFormFailedToLoad(
                            element2,
                            new StringValue2("Failed to setup ad element (" + element2 + ")")
                    );
                } else if (owner.pendingElements.isEmpty() && owner.stateMachine.completeLoad(true)) {
                    owner.listener.onSuccess(owner, new StringValue2(owner.adId));
                }
                return;
            }
            default: {
                super.onAdFormLoaded(element2);
                // Unlike mode 0, the success check below also runs after a failed setup, once the
                // failure event, which in this mode calls loadAd, has returned.
                if (!owner.setupElement(element2, true)) {
                    onAdFormFailedToLoad(
                            element2,
                            new StringValue2("Failed to setup ad element (" + element2 + ")")
                    );
                }
                // The && short-circuits, so completeLoad is not called while elements are still
                // pending, and onSuccess fires only when it returns true.
                if (owner.pendingElements.isEmpty() && owner.stateMachine.completeLoad(true)) {
                    owner.listener.onSuccess(owner, new StringValue2(owner.adId));
                }
                return;
            }
        }
    }

    @Override
    public void onAdFormShown(AbstractAdRenderer element2) {
        switch (mode) {
            case 0: {
                super.onAdFormShown(element2);
                // Only mode 0 tracks visibility for shown elements.
                owner.getVisibilityTracker().track(element2);
                return;
            }
            default: {
                super.onAdFormShown(element2);
                return;
            }
        }
    }

    @Override
    public void onAdFormFailedToLoad(AbstractAdRenderer element2, StringValue2 error) {
        switch (mode) {
            case 0: {
                super.onAdFormFailedToLoad(element2, error);
                owner.handleError(error);
                owner.getVisibilityTracker().track(element2);
                return;
            }
            default: {
                super.onAdFormFailedToLoad(element2, error);
                // The failed element is loaded again with the owner's current loadType.
                owner.loadAd(element2, owner.loadType);
                return;
            }
        }
    }

    @Override
    public void onAdFormExpired(AbstractAdRenderer element2, StringValue2 error) {
        switch (mode) {
            case 0: {
                super.onAdFormExpired(element2, error);
                owner.handleError(error);
                owner.getVisibilityTracker().track(element2);
                return;
            }
            default: {
                super.onAdFormExpired(element2, error);
                owner.loadAd(element2, owner.loadType);
                return;
            }
        }
    }
}
