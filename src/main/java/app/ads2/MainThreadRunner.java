/*
 * Runs Kotlin function blocks on the Android main thread through coroutines, either as soon as the
 * dispatcher reaches them or after a delay.
 */
package app.ads2;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Both methods wrap the block and pass it to the main dispatcher, returning
 * without waiting for it.
 */
public final class MainThreadRunner implements ServiceProvider2 {
    @Override
    public void runOnMainThread(Function0 block) {
        Intrinsics.checkNotNullParameter(block, "block");
        // Plain Dispatchers.Main queues the block even when called from the main thread, and each
        // call builds a fresh scope that nothing keeps, so the launched job cannot be cancelled
        // from here.
        kotlinx.coroutines.BuildersKt.launch(
                kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()),
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.DEFAULT,
                InvokeCoroutineKt.invokeCoroutine(block)
        );
    }

    @Override
    public void runDelayed(long delayMillis, Function0 block) {
        // Waiting and then calling block are left to DelayedAction, given the delay and the
        // launched coroutine's continuation.
        kotlinx.coroutines.BuildersKt.launch(
                kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()),
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.DEFAULT,
                (kotlin.jvm.functions.Function2<Object, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object>)
                        (scope, continuation) -> new DelayedAction(delayMillis, block).run(continuation)
        );
    }
}
