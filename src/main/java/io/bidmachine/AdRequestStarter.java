/*
 * Restarts an ad request from scratch when run. It cancels the current attempt, detaches any
 * earlier response, resets the cancel and completion flags, re-arms the timeout, logs and tracks
 * an auction start. It then either feeds a ready bid payload or builds a fresh request from the
 * context.
 */
package io.bidmachine;

import android.content.Context;

import io.bidmachine.protobuf.ResponsePayload;

public final class AdRequestStarter implements Runnable {

    public final Context context;
    public final AdRequest adRequest;

    public AdRequestStarter(AdRequest adRequest, Context context) {
        this.adRequest = adRequest;
        this.context = context;
    }

    @Override
    public final void run() {
        final AdRequest adRequest = this.adRequest;
        try {
            adRequest.cancel();
            adRequest.unsubscribeTimeOut();
            final AdResponse adResponse = adRequest.adResponse;
            if (adResponse != null) {
                adResponse.removeRequest(adRequest);
                adRequest.adResponse = null;
            }
            // The flags are reset after the cancel and before the new timeout is subscribed, so
            // the new attempt starts with neither flag set.
            adRequest.isApiRequestCanceled.set(false);
            adRequest.isApiRequestCompleted.set(false);
            adRequest.subscribeTimeOut();
            adRequest.log(new AdTaskDispatcher(1));
            adRequest.trackingObject.eventStart(TrackEventType.AuctionRequest);
            // A bid payload in the request parameters is processed directly with no request object
            // built; only when it is null is a request built from the context.
            final ResponsePayload responsePayload = adRequest.adRequestParameters.getBidPayload();
            if (responsePayload != null) {
                adRequest.processBidPayload(responsePayload);
            }
            else {
                adRequest.processRequestObject(this.context);
            }
        }
        catch (Throwable th) {
            app.config.HttpFacade.reportError(th);
            adRequest.processRequestFail(ads4.AdError2.create("Exception loading ad request", th));
        }
    }
}
