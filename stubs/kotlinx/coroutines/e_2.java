/* Stand-in for kotlinx.coroutines' minified builder functions as the code calls them: for_ is launch, default_ is
   CoroutineScope(context), h is withContext, continue_ is cancel, throws_ makes a CancellationException, final_ is
   handleCoroutineException, this_ is runBlocking, super_ is SupervisorJob(); each hands over to the real function. */
package kotlinx.coroutines;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

public final class e_2 {
    private e_2() {
    }

    public static Job for_(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaults) {
        return BuildersKt.launch(scope, context == null ? EmptyCoroutineContext.INSTANCE : context,
                start == null ? CoroutineStart.DEFAULT : start, block);
    }

    public static CoroutineScope default_(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    public static Object h(CoroutineContext context, Function2 block, Continuation continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }

    public static void continue_(CoroutineScope scope, CancellationException cause) {
        CoroutineScopeKt.cancel(scope, cause);
    }

    public static CancellationException throws_(String message, Throwable cause) {
        return ExceptionsKt.CancellationException(message, cause);
    }

    public static void final_(CoroutineContext context, Throwable exception) {
        CoroutineExceptionHandlerKt.handleCoroutineException(context, exception);
    }

    public static Object this_(CoroutineContext context, Function2 block) throws InterruptedException {
        return BuildersKt.runBlocking(context, block);
    }

    public static CompletableJob super_() {
        return SupervisorKt.SupervisorJob(null);
    }
}
