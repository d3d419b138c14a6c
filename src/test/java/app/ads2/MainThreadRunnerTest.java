package app.ads2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The ad framework hands its listeners' callbacks to the main thread, at once or after a delay. */
@RunWith(RobolectricTestRunner.class)
public class MainThreadRunnerTest {

    private final List<String> calls = new ArrayList<>();
    private final ServiceProvider2 runner = new MainThreadRunner();

    @Test
    public void runsTheCallbackOnTheMainThread() {
        runner.runOnMainThread(() -> {
            calls.add(Looper.myLooper() == Looper.getMainLooper() ? "main" : "other");
            return Unit.INSTANCE;
        });
        ShadowLooper.idleMainLooper();

        assertEquals(List.of("main"), calls);
    }

    @Test
    public void delayedCallbackWaitsForItsDelay() {
        runner.runDelayed(1000L, () -> {
            calls.add("late");
            return Unit.INSTANCE;
        });
        ShadowLooper.idleMainLooper(500L, TimeUnit.MILLISECONDS);
        assertTrue(calls.isEmpty());

        ShadowLooper.idleMainLooper(600L, TimeUnit.MILLISECONDS);
        assertEquals(List.of("late"), calls);
    }
}
