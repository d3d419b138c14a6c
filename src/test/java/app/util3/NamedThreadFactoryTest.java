package app.util3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;

public class NamedThreadFactoryTest {

    @Test
    public void plainVariantNamesTheThreadAndSetsDaemonBeforeStart() throws InterruptedException {
        AtomicBoolean ran = new AtomicBoolean();
        Thread thread = new NamedThreadFactory(0, "ad-events", true).newThread(() -> ran.set(true));

        assertEquals("ad-events", thread.getName());
        assertTrue(thread.isDaemon());
        assertEquals(Thread.State.NEW, thread.getState());
        thread.start();
        thread.join();
        assertTrue(ran.get());
    }
}
