/*
 * Holds one analytics record: event name, message, ad type, location, optional mediation info, log
 * level, payload, priority and latency flags, stamped with the creation time. Shorter constructors
 * fill in defaults and funnel into the nine-argument one, which assigns every field, and the int
 * masks decide which defaults replace arguments.
 */
package app.ads2;

import app.tasks.SdkInfo;

import java.util.Objects;

public final class TrackingEvent {

    public final ValueProvider name;
    public final String message;
    public final String impressionAdType;
    public final String location;
    public final SdkInfo mediation;
    public final LogLevel type;
    public EventPayload trackAd;
    public boolean isLatencyEvent;
    public boolean shouldCalculateLatency;
    public final long timestamp;
    public float latency;
    public Priority priority;

    /**
     * The mask is ignored; ad type and location become empty and mediation null.
     */
    public TrackingEvent(ValueProvider name, String message, int defaultsMask) {
        this(name, message, "", "", null);
    }

    public TrackingEvent(
            ValueProvider name,
            String message,
            String impressionAdType,
            String location,
            SdkInfo mediation
    ) {
        // Fixed error level and high priority; 1984 has bit 0x40 set, so the null payload is
        // replaced by a fresh EventPayload.
        this(Objects.requireNonNull(name), Objects.requireNonNull(message),
                Objects.requireNonNull(impressionAdType), Objects.requireNonNull(location),
                mediation, LogLevel.ERROR, null, Priority.HIGH, 1984);
    }

    public TrackingEvent(ValueProvider name,
                         String message,
                         String impressionAdType,
                         String location,
                         SdkInfo networkInfo,
                         int defaultsMask,
                         int trackEventType) {
        // Bits 4, 8 and 0x10 blank ad type, location and network info, so mask 12 empties both
        // strings but keeps the info; the payload is always a fresh EventPayload(null, 255), and
        // any type other than 1 becomes 0.
        this(name, message,
                (defaultsMask & 4) != 0 ? "" : impressionAdType,
                (defaultsMask & 8) != 0 ? "" : location,
                (defaultsMask & 0x10) != 0 ? null : networkInfo,
                new EventPayload(null, 255),
                trackEventType == 1 ? 1 : 0);
    }

    public TrackingEvent(
            ValueProvider name,
            String message,
            String impressionAdType,
            String location,
            SdkInfo mediation,
            EventPayload trackAd,
            int trackEventType
    ) {
        // Type 1 maps to critical level and high priority, any other to info and low; 1920 lacks
        // bit 0x40, so trackAd is kept as given.
        this(Objects.requireNonNull(name), Objects.requireNonNull(message),
                Objects.requireNonNull(impressionAdType), Objects.requireNonNull(location), mediation,
                trackEventType == 1 ? LogLevel.CRITICAL : LogLevel.INFO,
                trackAd,
                (trackEventType == 1) ? Priority.HIGH : Priority.LOW,
                1920);

        // Finish events from either name set are raised to high priority and marked as latency
        // events, overriding the low priority just set.
        if (trackEventType != 1) {
            ValueProvider eventName = this.name;
            if (eventName == PrimaryEventName.FINISH_SUCCESS || eventName == PrimaryEventName.FINISH_FAILURE ||
                    eventName == SecondaryEventName.FINISH_SUCCESS || eventName == SecondaryEventName.FINISH_FAILURE) {
                this.priority = Priority.HIGH;
                this.isLatencyEvent = true;
            }
        }
    }

    public TrackingEvent(
            ValueProvider name,
            String message,
            String impressionAdType,
            String location,
            SdkInfo mediation,
            LogLevel loggingLevel,
            EventPayload trackAd,
            Priority priority,
            int defaultsMask
    ) {
        // bit 0x40 of the mask selects a default payload
        EventPayload payload = (defaultsMask & 0x40) != 0 ? new EventPayload(null, 255) : trackAd;
        // The timestamp is fixed at construction; later changes to the mutable fields do not move
        // it.
        long currentTimeMs = System.currentTimeMillis();
        this.name = name;
        this.message = message;
        this.impressionAdType = impressionAdType;
        this.location = location;
        this.mediation = mediation;
        this.type = loggingLevel;
        this.trackAd = payload;
        this.isLatencyEvent = false;
        // New events start with latency at 0 and marked for calculation; these fields, like
        // trackAd and priority, stay mutable.
        this.shouldCalculateLatency = true;
        this.timestamp = currentTimeMs;
        this.latency = 0f;
        this.priority = priority;
    }

    @Override
    public String toString() {
        // Seconds come from integer division, so the milliseconds part is truncated; name must be
        // non-null because getValue is called on it.
        return "TrackingEvent(name=" + this.name.getValue() +
                ", message='" + this.message +
                "', impressionAdType='" + this.impressionAdType +
                "', location='" + this.location +
                "', mediation=" + this.mediation +
                ", type=" + this.type +
                ", trackAd=" + this.trackAd +
                ", isLatencyEvent=" + this.isLatencyEvent +
                ", shouldCalculateLatency=" + this.shouldCalculateLatency +
                ", timestamp=" + this.timestamp +
                ", latency=" + this.latency +
                ", priority=" + this.priority +
                ", timestampInSeconds=" + (this.timestamp / 1000) +
                ")";
    }
}
