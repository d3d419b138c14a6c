/*
 * Runs one of several deferred actions chosen by type, casting target to the class that case
 * expects. Type 0 closes a BidMachineAd, 1 hands off to AdCridThreadHandler.handle, 2 hides a
 * cached response's listener, 3 signals initialisation, and any other value starts NetworkRegistry
 * initialisation. A target of the wrong class for its type fails with ClassCastException.
 */
package io.bidmachine;

import app.config.HttpFacade;

public final class RunnableTask implements Runnable {

    public final int type;
    public final Object target;

    public RunnableTask(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                BidMachineAd bidMachineAd = ((BidMachineAdHolder) target).bidMachineAd;
                if (bidMachineAd.listener instanceof AdFullScreenListener) {
                    bidMachineAd.log("notify AdClosed");
                    AdFullScreenListener listener = (AdFullScreenListener) bidMachineAd.listener;
                    listener.onAdClosed(bidMachineAd, bidMachineAd.isFinishTracked.get());
                }
                // Destroy runs only after the listener has been told of the close.
                if (bidMachineAd.isDuplicateShowDisabled()) {
                    bidMachineAd.log("duplicate showing is disabled, starting destroy internally");
                    bidMachineAd.destroy();
                }
                return;
            case 1:
                AdCridThreadHandler.handle((AdCridThreadHandler) target);
                return;
            case 2:
                AdResponse item = (AdResponse) target;
                // Throwables from hide are reported through HttpFacade instead of escaping the
                // runnable.
                try {
                    if (item.listener != null) {
                        item.listener.hide();
                    }
                } catch (Throwable t) {
                    HttpFacade.reportError(t);
                }
                return;
            case 3:
                ((InitializationCallback) target).onInitialized();
                return;
            default:
                NetworkRegistry.initialize((NetworkRegistryCallback) target);
                return;
        }
    }

}
