package io.bidmachine;

import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

import ads4.AdError2;

/**
 * Stand-in for the BidMachine SDK's ad: holds its request, listener and process callback, and
 * hands a request's outcome to the process callback. Ads never fill here, so no creative is shown.
 */
public class BidMachineAd {
    private static final String TAG = "BidMachineAd";

    public final AtomicBoolean isFinishTracked = new AtomicBoolean(false);
    public final AdProcessCallback adProcessCallback;
    public volatile AdListener listener;
    public volatile AdRequest adRequest;
    public volatile boolean duplicateShowDisabled;
    public volatile boolean destroyed;

    public BidMachineAd(AdProcessCallback adProcessCallback) {
        this.adProcessCallback = adProcessCallback;
    }

    public void log(String message) {
        Log.d(TAG, super_(this, message));
    }

    public boolean isDuplicateShowDisabled() {
        return duplicateShowDisabled;
    }

    /** The request this ad holds has an answer: the ad counts as loaded. */
    public void processRequestSuccess(AdRequest request) {
        if (destroyed || request != adRequest) {
            return;
        }
        adProcessCallback.processLoadSuccess();
    }

    public void processRequestFail(AdError2 error) {
        if (!destroyed) {
            adProcessCallback.processLoadFail(error);
        }
    }

    /** Drops the request and listener; the process callback hears it once. */
    public void destroy() {
        if (destroyed) {
            return;
        }
        destroyed = true;
        adRequest = null;
        listener = null;
        adProcessCallback.processDestroy();
    }

    /** One log line of this ad: its class name, then the message. */
    public static String super_(BidMachineAd ad, String message) {
        return "[" + ad.getClass().getSimpleName() + "] " + message;
    }
}
