/*
 * Runs one of three actions on its owner, chosen by taskId. Task 0 fails the host's ad loader with
 * a timeout and, only once, moves it to the Finished state. Task 1 calls notifyStart on the loader
 * holder, and any other id removes the owner's child views.
 */
package app.view;

import ads.model.StringValue2;

import adloader.AdLoader2;
import adloader.AdLoaderHolder;
import adloader.AdLoaderRunnable;

import io.bidmachine.rendering.internal.controller.com3_2;
import io.bidmachine.rendering.internal.controller.com4_2;
import io.bidmachine.rendering.internal.state.Com1_2;
import io.bidmachine.rendering.internal.state.com7;
import io.bidmachine.util.lpt7_2;

import logging.Logger;

public final class DelayedTask implements Runnable {

    public final int taskId;
    public final SleepHistoryFragment owner;

    public DelayedTask(SleepHistoryFragment view, int taskId) {
        this.taskId = taskId;
        this.owner = view;
    }

    @Override
    public void run() {
        SleepHistoryFragment controllerView = owner;
        switch (taskId) {
            case 0: {
                AdHost adHost = controllerView.host;
                // If there is no host, or the loader is already gone from its reference, nothing
                // happens.
                if (adHost != null) {
                    AdLoaderHolder loaderHolder = ((com3_2) adHost).final_.finally_;
                    AdLoader2 loader = (AdLoader2) loaderHolder.loaderRef.get();
                    if (loader != null) {
                        loader.fail(new StringValue2("Ad loading timeout after display"));
                        com7 stateMachine = loader.state;
                        // fail runs every time, but the flag switch lets only the first caller
                        // enter Finished, log notifyAdFinished and hand a type 3 AdLoaderRunnable
                        // to lpt7_2.throws_.
                        boolean finished = stateMachine.private__2.compareAndSet(false, true);
                        if (finished) {
                            stateMachine.default_(Com1_2.Finished);
                        }
                        if (finished) {
                            Logger.dataSignal(loader.adId, false, "notifyAdFinished");
                            lpt7_2.throws_(new AdLoaderRunnable(loader, 3));
                        }
                    }
                }
                break;
            }
            case 1: {
                AdHost adHost = controllerView.host;
                if (adHost != null) {
                    com4_2 adCore = ((com3_2) adHost).final_;
                    AdLoaderHolder loaderHolder = adCore.finally_;

                    // notifyStart runs only when extends_(true) returns true.
                    if (adCore.throw_.extends_(true)) {
                        loaderHolder.notifyStart(adCore);
                    }
                }
                break;
            }
            default:
                // Ids other than 0 and 1 land here.
                controllerView.removeAllViews();
                break;
        }
    }
}
