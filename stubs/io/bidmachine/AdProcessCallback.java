package io.bidmachine;

import java.util.Map;

import ads4.AdError2;
import app.config.AdTarget;

/**
 * Stand-in for the BidMachine SDK's ad process callback: the steps of one ad's life (load, show,
 * visibility, clicks, closing, expiry, destruction) that the SDK reports to the ad's process.
 */
public interface AdProcessCallback {
    void setVisibilitySource(AdTarget source);

    void processStartVisibilityTracker();

    boolean processVisibilityTrackerShown();

    void processShown();

    void processClosed();

    void processClicked();

    void processExpired();

    void processFinished();

    void processFillAd();

    void onBrokenCreativeEvent(Map<String, String> params);

    void processVisibilityTrackerImpression();

    void processLoadFail(AdError2 error);

    void processLoadSuccess();

    void processShowFail(AdError2 error);

    void processDestroy();
}
