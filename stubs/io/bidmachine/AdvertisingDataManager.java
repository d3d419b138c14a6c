package io.bidmachine;

/** Stand-in for the BidMachine SDK's advertising-data holder; called members only. */
public final class AdvertisingDataManager {

    /** One advertising id lookup's result: the id and whether the user limits ad tracking. */
    public static final class AdvertisingData {
        private final String id;
        private final boolean limitAdTrackingEnabled;

        public AdvertisingData(String id, boolean limitAdTrackingEnabled) {
            this.id = id;
            this.limitAdTrackingEnabled = limitAdTrackingEnabled;
        }

        public String getId() {
            return id;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTrackingEnabled;
        }
    }
}
