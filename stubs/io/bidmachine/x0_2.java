package io.bidmachine;

import ads4.AdError2;
import io.bidmachine.protobuf.InitResponse;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for the BidMachine SDK's start request listener: final_ is the start task it reports to. */
public final class x0_2 {
    /** Hears how a start request ended. */
    public interface InitCallback {
        void onSuccess(InitResponse response);

        void throws_(AdError2 error);
    }

    /** Records the end of a tracked event. */
    public interface EventTracker {
        void eventFinish(TrackEventType type, AdsType adsType, Object details, AdError2 error);
    }

    /** The start task: retry delay in ms (import_), the retry (finally_), its callback (while_), the
     *  requests still open (throw_) and the event tracker (extends_). */
    public static final class InitTask {
        public long import_;
        public Runnable finally_;
        public InitCallback while_;
        public final List<Object> throw_ = new CopyOnWriteArrayList<>();
        public EventTracker extends_;
    }

    public final InitTask final_;

    public x0_2(InitTask task) {
        this.final_ = task;
    }
}
