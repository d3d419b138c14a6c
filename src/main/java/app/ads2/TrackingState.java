/*
 * Maps tracking states to ints: unknown -1, enabled 0, limited 1.
 */
package app.ads2;

public enum TrackingState {

    TRACKING_UNKNOWN(-1),
    TRACKING_ENABLED(0),
    TRACKING_LIMITED(1);

    public final int value;

    TrackingState(int value) {
        this.value = value;
    }
}
