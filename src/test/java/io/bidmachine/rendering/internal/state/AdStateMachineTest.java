package io.bidmachine.rendering.internal.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import io.bidmachine.util.DispatcherHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlinx.coroutines.JobKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A rendered ad's state: load, failure, visibility and destroy, with the coroutine scope its work runs in. */
@RunWith(RobolectricTestRunner.class)
public class AdStateMachineTest {

    private final LazyAdState ad = new LazyAdState("banner", DispatcherHolder.DEFAULT);
    private final List<AdState> events = new ArrayList<>();

    private void listen() {
        synchronized (ad.listeners) {
            ad.listeners.add((machine, state) -> events.add(state));
        }
    }

    @Test
    public void failedLoadIsReportedOnceAndDestroyEndsTheScope() {
        StateScope scope = ad.getState();
        listen();
        assertTrue(ad.startLoading());
        assertFalse(ad.startLoading());
        assertTrue(ad.completeLoad(false));
        assertFalse(ad.isLoaded());
        assertFalse(ad.completeLoad(false));
        assertTrue(ad.setVisible(true));
        assertFalse(ad.setVisible(true));
        ad.destroy();
        assertEquals(Arrays.asList(AdState.LoadingStarted, AdState.FailedToLoad, AdState.Appeared, AdState.Destroyed), events);
        assertFalse(JobKt.getJob(scope.getCoroutineContext()).isActive());
        assertTrue(ad.listeners.isEmpty());
    }

    @Test
    public void aLoadedAdStopsCountingAsLoadedOnceDestroyed() {
        ad.startLoading();
        assertTrue(ad.completeLoad(true));
        assertTrue(ad.isLoaded());
        ad.destroy();
        assertFalse(ad.isLoaded());
        assertFalse(JobKt.getJob(ad.getState().getCoroutineContext()).isActive());
    }
}
