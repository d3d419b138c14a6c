package io.bidmachine.util;

import static org.junit.Assert.assertSame;

import android.view.View;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The renderer waits for an ad view's first layout before measuring it. */
@RunWith(RobolectricTestRunner.class)
public class ViewUtils2Test {

    private Object resumedWith;

    private final Continuation<Object> caller = new Continuation<Object>() {
        @Override
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
            resumedWith = result;
        }
    };

    @Test
    public void suspendsUntilTheViewIsLaidOut() {
        View view = new View(RuntimeEnvironment.getApplication());
        assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), ViewUtils2.awaitLayout(view, caller));
        view.layout(0, 0, 40, 20);
        assertSame(view, resumedWith);
    }

    @Test
    public void aLaidOutViewIsReturnedAtOnce() {
        View view = new View(RuntimeEnvironment.getApplication());
        view.layout(0, 0, 40, 20);
        assertSame(view, ViewUtils2.awaitLayout(view, caller));
    }
}
