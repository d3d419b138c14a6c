package app.ads2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** A tracking event's level, priority and latency flag follow its kind and name. */
public class TrackingEventTest {

    private static TrackingEvent event(ValueProvider name, int trackEventType) {
        return new TrackingEvent(name, "msg", "interstitial", "default", null, new EventPayload(null, 255), trackEventType);
    }

    @Test
    public void finishEventIsRaisedToHighAndMeasuredForLatency() {
        TrackingEvent finish = event(SecondaryEventName.FINISH_FAILURE, 0);

        assertEquals(LogLevel.INFO, finish.type);
        assertEquals(Priority.HIGH, finish.priority);
        assertTrue(finish.isLatencyEvent);
    }

    @Test
    public void otherInfoEventStaysLowWithoutLatency() {
        TrackingEvent other = event(EventStatus.SUCCESS, 0);

        assertEquals(Priority.LOW, other.priority);
        assertFalse(other.isLatencyEvent);
    }

    @Test
    public void criticalEventIsHighButNotALatencyEvent() {
        TrackingEvent critical = event(PrimaryEventName.FINISH_SUCCESS, 1);

        assertEquals(LogLevel.CRITICAL, critical.type);
        assertEquals(Priority.HIGH, critical.priority);
        assertFalse(critical.isLatencyEvent);
    }
}
