/*
 * A base continuation for restricted suspension whose context is always EmptyCoroutineContext. The
 * constructor rejects any completion that runs in another context. getContext() returns the empty
 * context whatever the completion holds.
 */
package app.coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.callbacks2.MultiHandler;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;

public abstract class RestrictedContinuationImpl extends BaseContinuationImpl {
   public RestrictedContinuationImpl(@Nullable Continuation<Object> completion) {
      super(completion);
      // A null completion is accepted; any context other than EmptyCoroutineContext.INSTANCE is rejected.
      if (completion != null && completion.getContext() != EmptyCoroutineContext.INSTANCE) {
         MultiHandler.failIllegalArgument("Coroutines with restricted suspension must have EmptyCoroutineContext");
         // Throwing null raises NullPointerException, so construction still fails with a bad
         // context even if failIllegalArgument returns.
         throw null;
      }
   }
   
   @Override
   @NotNull
   public CoroutineContext getContext() {
      // The context is fixed here and is not read from the completion.
      return EmptyCoroutineContext.INSTANCE;
   }
}
