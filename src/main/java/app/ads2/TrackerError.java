/*
 * Lists tracker failure kinds; getValue returns the string each constant was declared with, as
 * ValueProvider requires.
 */
package app.ads2;

public enum TrackerError implements ValueProvider {
    IMPRESSION_TRACKER_FAILURE("imptracker_failure");
    public final String trackerName;

    TrackerError(String trackerName) {
        this.trackerName = trackerName;
    }

    @Override
    public final String getValue() {
        return trackerName;
    }
}
