/*
 * A base continuation that carries a coroutine context and caches the intercepted form of itself.
 * The context is given to the constructor or, by default, taken from the completion continuation.
 * intercepted() looks up the element under ContinuationInterceptor.Key on its first call and
 * stores what the dispatcher wraps this continuation in, or this itself when there is nothing to
 * wrap it. releaseIntercepted() hands a wrapped continuation back to the same dispatcher and then
 * fills the slot with CompletedContinuation.INSTANCE.
 */
package app.coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.coroutines.jvm.internal.CompletedContinuation;

import kotlinx.coroutines.CoroutineDispatcher;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class ContinuationImpl extends BaseContinuationImpl {
   @Nullable
   private final CoroutineContext _context;
   @Nullable
   private transient Continuation<Object> intercepted;
   
   public ContinuationImpl(@Nullable Continuation<Object> completion) {
      this(completion, completion != null ? completion.getContext() : null);
   }
   
   public ContinuationImpl(@Nullable Continuation<Object> completion, @Nullable CoroutineContext context) {
      super(completion);
      this._context = context;
   }
   
   @Override
   @NotNull
   public CoroutineContext getContext() {
      CoroutineContext context = this._context;
      // getClass() on a null field throws NullPointerException, so a continuation built with no
      // completion and no context fails here instead of returning null.
      context.getClass();
      return context;
   }
   
   @NotNull
   public final Continuation<Object> intercepted() {
      Continuation intercepted = this.intercepted;
      if (intercepted == null) {
         // The context element is cast to CoroutineDispatcher, so an interceptor of any other type
         // in the context throws ClassCastException here.
         CoroutineDispatcher dispatcher = (CoroutineDispatcher)this.getContext().get(ContinuationInterceptor.Key);
         // Falls back to this both when the context has no dispatcher and when interception yields
         // null, so after the first call the cache is never null.
         if (dispatcher == null || (intercepted = dispatcher.interceptContinuation(this)) == null) {
            intercepted = this;
         }
         this.intercepted = intercepted;
      }
      return intercepted;
   }
   
   @Override
   public void releaseIntercepted() {
      Continuation<Object> current = this.intercepted;
      // There is nothing to release when interception was never requested or when it returned this
      // itself.
      if (current != null && current != this) {
         CoroutineContext.Element element = this.getContext().get(ContinuationInterceptor.Key);
         element.getClass();
         ((CoroutineDispatcher)element).releaseInterceptedContinuation(current);
      }
      
      // Once the completed marker is stored, intercepted() returns it rather than intercepting
      // again, because the field is no longer null.
      this.intercepted = CompletedContinuation.INSTANCE;
   }
}
