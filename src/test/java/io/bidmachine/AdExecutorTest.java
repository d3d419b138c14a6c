package io.bidmachine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

/** Closing the SDK's executor lets the queued work finish before it returns. */
public class AdExecutorTest {

    @Test
    public void closeWaitsForQueuedTasks() {
        AtomicInteger done = new AtomicInteger();
        AdExecutor executor = new AdExecutor(1, 1, 0L, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        for (int i = 0; i < 3; i++) {
            executor.execute(() -> {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    return;
                }
                done.incrementAndGet();
            });
        }
        executor.close();
        assertTrue(executor.isTerminated());
        assertEquals(3, done.get());
    }
}
