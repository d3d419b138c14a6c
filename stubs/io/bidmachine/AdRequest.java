package io.bidmachine;

import ads.pricing.ParamsMarker;
import ads4.AdError2;

/** Stand-in for the BidMachine SDK's ad request: the auction's outcome is kept (ads never fill here). */
public class AdRequest {
    public volatile String auctionUrl;
    public volatile Object response;
    public volatile AdError2 error;
    public AdRequestParameters adRequestParameters;
    public volatile boolean canceled;

    public void setAuctionUrl(String auctionUrl) {
        this.auctionUrl = auctionUrl;
    }

    public void processApiRequestSuccess(Object response) {
        this.response = response;
        this.error = null;
    }

    public void processApiRequestFail(AdError2 error) {
        this.response = null;
        this.error = error;
    }

    /** A failed auction; the flag tells whether the failure is tracked (nothing is tracked here). */
    public void processApiRequestFail(AdError2 error, boolean track) {
        processApiRequestFail(error);
    }

    /** The request is dropped: nothing it holds is delivered any more. */
    public void cancel() {
        this.canceled = true;
        this.response = null;
    }

    public void processApiRequestLoadedFail(Object loaded, AdError2 error) {
        processApiRequestFail(error);
    }

    /** The response this request holds has expired: it is dropped. */
    public void processExpired() {
        this.response = null;
    }

    /** The log messages of two request events; the SDK's texts are not in the app, so none is built. */
    public static Object super_() {
        return null;
    }

    public static Object extends_() {
        return null;
    }

    /** The log messages of a price notice and of a network's request (texts not in the app, as above). */
    public static String throws_(String id, Double price) {
        return null;
    }

    public static String finally_(NetworkConfig networkConfig, String message) {
        return null;
    }

    /** The log messages of a request with a further message (io.bidmachine.Com1_2); texts not in the app, as above. */
    public static Object import_(AdRequest request, events.ErrorEventSource message) {
        return null;
    }

    public static Object while_(AdRequest request, events.ErrorEventSource message) {
        return null;
    }

    /** A new request, nothing asked yet. */
    public static AdRequest create() {
        return new AdRequest();
    }

    /** Hears how a request ends: success with its result, expiry, or failure. */
    public interface AdRequestListener {
        void onRequestSuccess(AdRequest adRequest, ParamsMarker params);

        void onRequestExpired(AdRequest adRequest);

        void onRequestFailed(AdRequest adRequest, AdError2 error);
    }
}
