package io.bidmachine;

import ads4.AdError2;
import io.bidmachine.protobuf.InitResponse;

/**
 * Stand-in for the BidMachine SDK's start request: run on a background thread, it would send the
 * start request and hear its result for final_, the start task it reports to.
 */
public final class x0_2 implements Runnable {
    /** Hears how a start request ended. */
    public interface InitCallback {
        void onSuccess(InitResponse response);

        void throws_(AdError2 error);
    }

    /** Records the start and end of a tracked event. */
    public interface EventTracker {
        void eventStart(TrackEventType type, Object details);

        void eventFinish(TrackEventType type, AdsType adsType, Object details, AdError2 error);
    }

    public final y0_2 final_;

    public x0_2(y0_2 task) {
        this.final_ = task;
    }

    /** The SDK's start server is not in the app: no request is sent, so the start never completes. */
    @Override
    public void run() {
    }
}
