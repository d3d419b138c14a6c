package app.ads2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The ad's close button tells the app's close listener when the user lets go of it. */
@RunWith(RobolectricTestRunner.class)
public class CloseButtonViewTest {

    private final AtomicInteger closes = new AtomicInteger();
    private final CloseButtonView button = new CloseButtonView(
            RuntimeEnvironment.getApplication(), () -> {
                closes.incrementAndGet();
                return Unit.INSTANCE;
            });

    private boolean touch(int action) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, 5f, 5f, 0);
        try {
            return button.onTouchEvent(event);
        } finally {
            event.recycle();
        }
    }

    @Test
    public void tapClosesOnceOnRelease() {
        assertTrue(touch(MotionEvent.ACTION_DOWN));
        assertEquals(0, closes.get());
        assertTrue(touch(MotionEvent.ACTION_UP));
        assertEquals(1, closes.get());
    }

    @Test
    public void cancelledGestureNeverClosesButIsStillConsumed() {
        assertTrue(touch(MotionEvent.ACTION_DOWN));
        assertTrue(touch(MotionEvent.ACTION_MOVE));
        assertTrue(touch(MotionEvent.ACTION_CANCEL));
        assertEquals(0, closes.get());
    }
}
