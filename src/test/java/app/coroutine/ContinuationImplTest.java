package app.coroutine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.Dispatchers;

import org.jetbrains.annotations.NotNull;
import org.junit.Test;

public class ContinuationImplTest {

    private static Continuation<Object> completionWith(final CoroutineContext context) {
        return new Continuation<Object>() {
            @NotNull
            @Override
            public CoroutineContext getContext() {
                return context;
            }

            @Override
            public void resumeWith(@NotNull Object result) {
            }
        };
    }

    private static final class Step extends ContinuationImpl {
        Step(Continuation<Object> completion) {
            super(completion);
        }

        @Override
        protected Object invokeSuspend(@NotNull Object result) {
            return result;
        }
    }

    private static final class RestrictedStep extends RestrictedContinuationImpl {
        RestrictedStep(Continuation<Object> completion) {
            super(completion);
        }

        @Override
        protected Object invokeSuspend(@NotNull Object result) {
            return result;
        }
    }

    @Test
    public void withoutDispatcherTheContinuationStandsForItself() {
        Step step = new Step(completionWith(EmptyCoroutineContext.INSTANCE));

        assertSame(step, step.intercepted());
    }

    @Test
    public void dispatcherInterceptsOnceUntilReleased() {
        Step step = new Step(completionWith(Dispatchers.getUnconfined()));

        Continuation<Object> first = step.intercepted();
        assertNotSame(step, first);
        assertSame(first, step.intercepted());

        step.releaseIntercepted();
        Continuation<Object> afterRelease = step.intercepted();
        assertNotSame(first, afterRelease);
        assertNotSame(step, afterRelease);
        assertSame(afterRelease, step.intercepted());
    }

    @Test
    public void restrictedStepTakesOnlyTheEmptyContext() {
        assertSame(EmptyCoroutineContext.INSTANCE, new RestrictedStep(null).getContext());
        new RestrictedStep(completionWith(EmptyCoroutineContext.INSTANCE));
        try {
            new RestrictedStep(completionWith(Dispatchers.getUnconfined()));
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("Coroutines with restricted suspension must have EmptyCoroutineContext", e.getMessage());
        }
    }
}
