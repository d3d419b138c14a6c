package app.ads2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;

/** The SDK's event queue: a drain (the job SdkController and NetworkMonitor launch) hands each queued event to its trackers in order. */
public class EventQueueTest {

    private static StartEventPayload event() {
        return new StartEventPayload() {
            @Override
            public Map<String, String> toErrorMap() {
                return Collections.emptyMap();
            }
        };
    }

    @Test
    public void drainHandsEachQueuedEventToItsTrackersAndEmptiesTheQueue() throws InterruptedException {
        ContinuationOwner owner = new ContinuationOwner(CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()));
        List<Object> seen = new ArrayList<>();
        Function1<Object, Object> tracker = event -> {
            seen.add(event);
            return Unit.INSTANCE;
        };
        StartEventPayload first = event();
        StartEventPayload second = event();
        owner.eventQueue.offer(new EventProcessingRequest(first, Arrays.asList(tracker, tracker)));
        owner.eventQueue.offer(new EventProcessingRequest(second, Arrays.asList(tracker)));

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new SuspendRunner(owner));

        assertEquals(Arrays.asList(first, first, second), seen);
        assertTrue(owner.eventQueue.isEmpty());
    }
}
