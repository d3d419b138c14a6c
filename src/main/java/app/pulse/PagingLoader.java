/*
 * Loads one page of data for Android Paging. `load` reads the page key as an int, with null
 * meaning 0, and wraps it together with the load params and a variant number in a
 * `PeriodPageLoader`. It submits that loader to the secondary executor of the static database
 * holder. If the future is already done, its value is returned at once, and a failure is rethrown
 * as its original cause. Otherwise a cancellable Kotlin continuation is created and handed to a
 * `SessionTask` listener on the future, and a `Com1_2` built with the future is registered for
 * cancellation. `getRefreshKey` reuses the state's anchor position as the next key.
 */
package app.pulse;

import androidx.paging.PagingDataAdapter;
import androidx.paging.PagingSource;
import androidx.paging.PagingState;

import app.device.AppContext;
import cylalix.SessionTask;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.Uninterruptibles;

import hu.selronia.tibowa.db.AppDatabase;

import java.util.concurrent.ExecutionException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CancellableContinuationImpl;

public final class PagingLoader extends PagingSource {
    /**
     * Selects the variant number given to `PeriodPageLoader`. Values 0 to 25 are passed unchanged,
     * and every other value, negatives included, is passed as 26.
     */
    public final int kind;
    /**
     * The adapter given at construction. `load` never reads it directly; each `PeriodPageLoader`
     * receives this whole loader instead.
     */
    public final PagingDataAdapter source;

    // The invalidation listener list (with its own lock) is PagingSource's, set up by its
    // constructor.
    public PagingLoader(PagingDataAdapter source, int i) {
        // `kind` is not checked here. An out-of-range value simply takes the default branch of
        // `load`.
        this.kind = i;
        this.source = source;
    }

    /**
     * Thin wrapper that passes a `Function0` callback on to `unregisterInvalidatedCallback` of the
     * paging base class.
     */
    public final void removeListener(Function0 listener) {
        unregisterInvalidatedCallback(listener);
    }

    /**
     * Every case follows the same steps, and only the variant passed to PeriodPageLoader differs.
     * If the query future has already finished, its result is returned directly. Otherwise
     * completion is reported through a SessionTask listener on the future, and the value from
     * cancellable.getResult() is returned.
     */
    @Override
    public final Object load(PagingSource.LoadParams params, Continuation continuationImpl) {
        // Dispatches to one of 27 branches: cases 0 to 25 plus default. They differ only in the
        // variant number given to `PeriodPageLoader`, and case 0 carries the step-by-step notes.
        switch (this.kind) {
            case 0:
                // A null key becomes page 0. A key that is not an `Integer` makes this cast throw
                // `ClassCastException`.
                Integer num = (Integer) params.getKey();
                // The loader gets this paging source, the page number, the original params and the
                // variant, here 0 to match kind 0. Example: a key of 4 builds
                // `PeriodPageLoader(this, 4, params, 0)`.
                PeriodPageLoader periodPageLoader = new PeriodPageLoader(this, num != null ? num.intValue() : 0, params, 0);
                // The return value is discarded; the call stays ahead of the database executor
                // lookup.
                AppContext.INSTANCE.getDatabase();
                // Submits the loader to the secondary executor held in the static `dbHolder` and
                // returns a `ListenableFuture` that completes when the loader finishes there.
                ListenableFuture submit = Futures.submit(periodPageLoader, AppDatabase.dbHolder.secondary);
                try {
                    // Fast path: if the work already finished by the time `submit` returned, the
                    // value is read without creating a continuation. `getUninterruptibly` cannot
                    // block on a future that is done.
                    if (submit.isDone()) {
                        return Uninterruptibles.getUninterruptibly(submit);
                    }
                } catch (ExecutionException e) {
                    Throwable cause = e.getCause();
                    // `sneakyThrow` never returns. The `throw` keyword here only tells the
                    // compiler that this path ends.
                    throw sneakyThrow(cause);
                }
                // Slow path: the continuation wraps the intercepted caller continuation and is
                // built with the mode argument 1, which every case uses.
                CancellableContinuationImpl cancellable = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuationImpl), 1);
                // Called right after construction and before the continuation is given to the
                // listener or the cancellation handler. This matches the order kotlinx follows in
                // `suspendCancellableCoroutine`.
                cancellable.initCancellability();
                // With `directExecutor`, the `SessionTask` runs on the thread that completes the
                // future. If the future finished between the `isDone` check and this call, Guava
                // runs it immediately here, so that race is still covered.
                submit.addListener(new SessionTask(submit, cancellable), MoreExecutors.directExecutor());
                // If the coroutine is cancelled, the handler runs a `Com1_2` built with this
                // case's future and the fixed argument 5, which every case uses.
                cancellable.invokeOnCancellation(new androidx.compose.runtime.snapshots.Com1_2(submit, 5));
                // `getResult` returns either a value that has already been delivered to the
                // continuation or the suspension marker. Returning either one is how this Java
                // method acts as a Kotlin suspend function.
                return cancellable.getResult();
            // Kind 1 follows the same steps as case 0 but passes variant 1. With a null key it
            // builds `PeriodPageLoader(this, 0, params, 1)`.
            case 1:
                Integer num2 = (Integer) params.getKey();
                PeriodPageLoader periodPageLoader2 = new PeriodPageLoader(this, num2 != null ? num2.intValue() : 0, params, 1);
                AppContext.INSTANCE.getDatabase();
                // Each call submits a new loader. Two loads for the same key run the work twice
                // and never share a future.
                ListenableFuture submit2 = Futures.submit(periodPageLoader2, AppDatabase.dbHolder.secondary);
                try {
                    if (submit2.isDone()) {
                        return Uninterruptibles.getUninterruptibly(submit2);
                    }
                } catch (ExecutionException e2) {
                    Throwable cause2 = e2.getCause();
                    throw sneakyThrow(cause2);
                }
                CancellableContinuationImpl cancellable2 = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuationImpl), 1);
                cancellable2.initCancellability();
                submit2.addListener(new SessionTask(submit2, cancellable2), MoreExecutors.directExecutor());
                cancellable2.invokeOnCancellation(new androidx.compose.runtime.snapshots.Com1_2(submit2, 5));
                return cancellable2.getResult();
            // Kind 2 passes variant 2. A key of 5 yields `PeriodPageLoader(this, 5, params, 2)` on
            // the same secondary executor.
            case 2:
                Integer num3 = (Integer) params.getKey();
                PeriodPageLoader periodPageLoader3 = new PeriodPageLoader(this, num3 != null ? num3.intValue() : 0, params, 2);
                AppContext.INSTANCE.getDatabase();
                ListenableFuture submit3 = Futures.submit(periodPageLoader3, AppDatabase.dbHolder.secondary);
                try {
                    // Checked once right after submission with no waiting. If the work is still
                    // pending at that moment, this case takes the suspending path.
                    if (submit3.isDone()) {
                        return Uninterruptibles.getUninterruptibly(submit3);
                    }
                } catch (ExecutionException e3) {
                    Throwable cause3 = e3.getCause();
                    throw sneakyThrow(cause3);
                }
                CancellableContinuationImpl cancellable3 = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuationImpl), 1);
                cancellable3.initCancellability();
                submit3.addListener(new SessionTask(submit3, cancellable3), MoreExecutors.directExecutor());
                cancellable3.invokeOnCancellation(new androidx.compose.runtime.snapshots.Com1_2(submit3, 5));
                return cancellable3.getResult();
            // Kind 3 passes variant 3. Its future goes through the same done check, listener and
            // cancellation handler as in case 0.
            case 3:
                Integer num4 = (Integer) params.getKey();
                PeriodPageLoader periodPageLoader4 = new PeriodPageLoader(this, num4 != null ? num4.intValue() : 0, params, 3);
                AppContext.INSTANCE.getDatabase();
                ListenableFuture submit4 = Futures.submit(periodPageLoader4, AppDatabase.dbHolder.secondary);
                try {
                    if (submit4.isDone()) {
                        return Uninterruptibles.getUninterruptibly(submit4);
                    }
                } catch (ExecutionException e4) {
                    // Only the fast path can raise `ExecutionException` here, because
                    // `getUninterruptibly` is the only call inside the try block.
                    Throwable cause4 = e4.getCause();
                    throw sneakyThrow(cause4);
                }
                CancellableContinuationImpl cancellable4 = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuationImpl), 1);
                cancellable4.initCancellability();
                submit4.addListener(new SessionTask(submit4, cancellable4), MoreExecutors.directExecutor());
                cancellable4.invokeOnCancellation(new androidx.compose.runtime.snapshots.Com1_2(submit4, 5));
                return cancellable4.getResult();
            // Kind 4 passes variant 4. A key of 2 builds `PeriodPageLoader(this, 2, params, 4)`,
            // and a null key builds it with page 0.
            case 4:
                Integer num5 = (Integer) params.getKey();
                PeriodPageLoader periodPageLoader5 = new PeriodPageLoader(this, num5 != null ? num5.intValue() : 0, params, 4);
                AppContext.INSTANCE.getDatabase();
                ListenableFuture submit5 = Futures.submit(periodPageLoader5, AppDatabase.dbHolder.secondary);
                try {
                    if (submit5.isDone()) {
                        return Uninterruptibles.getUninterruptibly(submit5);
                    }
                } catch (ExecutionException e5) {
                    Throwable cause5 = e5.getCause();
                    throw sneakyThrow(cause5);
                }
                // A new continuation is built on every slow-path call. A continuation is
                // single-use, so one left over from an earlier load is never touched here.
                CancellableContinuationImpl cancellable5 = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuationImpl), 1);
                cancellable5.initCancellability();
                submit5.addListener(new SessionTask(submit5, cancellable5), MoreExecutors.directExecutor());
                cancellable5.invokeOnCancellation(new androidx.compose.runtime.snapshots.Com1_2(submit5, 5));
                return cancellable5.getResult();
            // Kind 5 passes variant 5. Apart from that number, the branch runs the same steps as
            // case 0 in the same order.
            case 5:
                Integer num6 = (Integer) params.getKey();
                PeriodPageLoader periodPageLoader6 = new PeriodPageLoader(this, num6 != null ? num6.intValue() : 0, params, 5);
                AppContext.INSTANCE.getDatabase();
                ListenableFuture submit6 = Futures.submit(periodPageLoader6, AppDatabase.dbHolder.secondary);
                try {
                    if (submit6.isDone()) {
                        return Uninterruptibles.getUninterruptibly(submit6);
                    }
                } catch (ExecutionException e6) {
                    Throwable cause6 = e6.getCause();
                    throw sneakyThrow(cause6);
                }
                CancellableContinuationImpl cancellable6 = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuationImpl), 1);
                cancellable6.initCancellability();
                submit6.addListener(new SessionTask(submit6, cancellable6), MoreExecutors.directExecutor());
                cancellable6.invokeOnCancellation(new androidx.compose.runtime.snapshots.Com1_2(submit6, 5));
                return cancellable6.getResult();
            // Kind 6 passes variant 6. A loader failure still comes out of `load` as the loader's
            // own exception, never as `ExecutionException`.
            case 6:
                Integer num7 = (Integer) params.getKey();
                PeriodPageLoader periodPageLoader7 = new PeriodPageLoader(this, num7 != null ? num7.intValue() : 0, params, 6);
                AppContext.INSTANCE.getDatabase();
                ListenableFuture submit7 = Futures.submit(periodPageLoader7, AppDatabase.dbHolder.secondary);
                try {
                    if (submit7.isDone()) {
                        return Uninterruptibles.getUninterruptibly(submit7);
                    }
                } catch (ExecutionException e7) {
                    Throwable cause7 = e7.getCause();
                    throw sneakyThrow(cause7);
                }
                CancellableContinuationImpl cancellable7 = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuationImpl), 1);
                cancellable7.initCancellability();
                submit7.addListener(new SessionTask(submit7, cancellable7), MoreExecutors.directExecutor());
                cancellable7.invokeOnCancellation(new androidx.compose.runtime.snapshots.Com1_2(submit7, 5));
                return cancellable7.getResult();
            // Kind 7 passes variant 7. A key of 3 gives `PeriodPageLoader(this, 3, params, 7)`.
            case 7:
                Integer num8 = (Integer) params.getKey();
                PeriodPageLoader periodPageLoader8 = new PeriodPageLoader(this, num8 != null ? num8.intValue() : 0, params, 7);
                AppContext.INSTANCE.getDatabase();
                ListenableFuture submit8 = Futures.submit(periodPageLoader8, AppDatabase.dbHolder.secondary);
                try {
                    if (submit8.isDone()) {
                        return Uninterruptibles.getUninterruptibly(submit8);
                    }
                } catch (ExecutionException e8) {
                    Throwable cause8 = e8.getCause();
                    throw sneakyThrow(cause8);
                }
                CancellableContinuationImpl cancellable8 = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuationImpl), 1);
                cancellable8.initCancellability();
                submit8.addListener(new SessionTask(submit8, cancellable8), MoreExecutors.directExecutor());
                cancellable8.invokeOnCancellation(new androidx.compose.runtime.snapshots.Com1_2(submit8, 5));
                return cancellable8.getResult();
            // Kind 8 passes variant 8. The listener is attached only when the first done check
            // failed; otherwise the method has already returned.
            case 8:
                Integer num9 = (Integer) params.getKey();
                PeriodPageLoader periodPageLoader9 = new PeriodPageLoader(this, num9 != null ? num9.intValue() : 0, params, 8);
                AppContext.INSTANCE.getDatabase();
                ListenableFuture submit9 = Futures.submit(periodPageLoader9, AppDatabase.dbHolder.secondary);
                try {
                    if (submit9.isDone()) {
                        return Uninterruptibles.getUninterruptibly(submit9);
                    }
                } catch (ExecutionException e9) {
                    Throwable cause9 = e9.getCause();
                    throw sneakyThrow(cause9);
                }
                CancellableContinuationImpl cancellable9 = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuationImpl), 1);
                cancellable9.initCancellability();
                submit9.addListener(new SessionTask(submit9, cancellable9), MoreExecutors.directExecutor());
                cancellable9.invokeOnCancellation(new androidx.compose.runtime.snapshots.Com1_2(submit9, 5));
                return cancellable9.getResult();
            // Kind 9 passes variant 9. The page number and params go to the loader unchanged.
            case 9:
                Integer num10 = (Integer) params.getKey();
                PeriodPageLoader periodPageLoader10 = new PeriodPageLoader(this, num10 != null ? num10.intValue() : 0, params, 9);
                AppContext.INSTANCE.getDatabase();
                ListenableFuture submit10 = Futures.submit(periodPageLoader10, AppDatabase.dbHolder.secondary);
                try {
                    if (submit10.isDone()) {
                        return Uninterruptibles.getUninterruptibly(submit10);
                    }
                } catch (ExecutionException e10) {
                    Throwable cause10 = e10.getCause();
                    throw sneakyThrow(cause10);
                }
                CancellableContinuationImpl cancellable10 = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuationImpl), 1);
                cancellable10.initCancellability();
                submit10.addListener(new SessionTask(submit10, cancellable10), MoreExecutors.directExecutor());
                cancellable10.invokeOnCancellation(new androidx.compose.runtime.snapshots.Com1_2(submit10, 5));
                return cancellable10.getResult();
            // Kind 10 passes variant 10. Its cancellation handler gets this case's own future,
            // `submit11`, and not one from another branch.
            case 10:
                Integer num11 = (Integer) params.getKey();
                PeriodPageLoader periodPageLoader11 = new PeriodPageLoader(this, num11 != null ? num11.intValue() : 0, params, 10);
                AppContext.INSTANCE.getDatabase();
                ListenableFuture submit11 = Futures.submit(periodPageLoader11, AppDatabase.dbHolder.secondary);
                try {
                    if (submit11.isDone()) {
                        return Uninterruptibles.getUninterruptibly(submit11);
                    }
                } catch (ExecutionException e11) {
                    Throwable cause11 = e11.getCause();
                    throw sneakyThrow(cause11);
                }
                CancellableContinuationImpl cancellable11 = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuationImpl), 1);
                cancellable11.initCancellability();
                submit11.addListener(new SessionTask(submit11, cancellable11), MoreExecutors.directExecutor());
                cancellable11.invokeOnCancellation(new androidx.compose.runtime.snapshots.Com1_2(submit11, 5));
                return cancellable11.getResult();
            // Kind 11 passes variant 11. A null key becomes page 0 exactly as in case 0.
            case 11:
                Integer num12 = (Integer) params.getKey();
                PeriodPageLoader periodPageLoader12 = new PeriodPageLoader(this, num12 != null ? num12.intValue() : 0, params, 11);
                AppContext.INSTANCE.getDatabase();
                ListenableFuture submit12 = Futures.submit(periodPageLoader12, AppDatabase.dbHolder.secondary);
                try {
                    if (submit12.isDone()) {
                        return Uninterruptibles.getUninterruptibly(submit12);
                    }
                } catch (ExecutionException e12) {
                    Throwable cause12 = e12.getCause();
                    throw sneakyThrow(cause12);
                }
                CancellableContinuationImpl cancellable12 = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuationImpl), 1);
                cancellable12.initCancellability();
                submit12.addListener(new SessionTask(submit12, cancellable12), MoreExecutors.directExecutor());
                cancellable12.invokeOnCancellation(new androidx.compose.runtime.snapshots.Com1_2(submit12, 5));
                return cancellable12.getResult();
            // Kind 12 passes variant 12. The future is read only through `getUninterruptibly` or
            // the listener, so an interrupt on this thread does not abort the fast path.
            case 12:
                Integer num13 = (Integer) params.getKey();
                PeriodPageLoader periodPageLoader13 = new PeriodPageLoader(this, num13 != null ? num13.intValue() : 0, params, 12);
                AppContext.INSTANCE.getDatabase();
                ListenableFuture submit13 = Futures.submit(periodPageLoader13, AppDatabase.dbHolder.secondary);
                try {
                    if (submit13.isDone()) {
                        return Uninterruptibles.getUninterruptibly(submit13);
                    }
                } catch (ExecutionException e13) {
                    Throwable cause13 = e13.getCause();
                    throw sneakyThrow(cause13);
                }
                CancellableContinuationImpl cancellable13 = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuationImpl), 1);
                cancellable13.initCancellability();
                submit13.addListener(new SessionTask(submit13, cancellable13), MoreExecutors.directExecutor());
                cancellable13.invokeOnCancellation(new androidx.compose.runtime.snapshots.Com1_2(submit13, 5));
                return cancellable13.getResult();
            // Kind 13 passes variant 13. A key of 1 gives `PeriodPageLoader(this, 1, params, 13)`.
            case 13:
                Integer num14 = (Integer) params.getKey();
                PeriodPageLoader periodPageLoader14 = new PeriodPageLoader(this, num14 != null ? num14.intValue() : 0, params, 13);
                AppContext.INSTANCE.getDatabase();
                ListenableFuture submit14 = Futures.submit(periodPageLoader14, AppDatabase.dbHolder.secondary);
                try {
                    if (submit14.isDone()) {
                        return Uninterruptibles.getUninterruptibly(submit14);
                    }
                } catch (ExecutionException e14) {
                    Throwable cause14 = e14.getCause();
                    throw sneakyThrow(cause14);
                }
                CancellableContinuationImpl cancellable14 = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuationImpl), 1);
                cancellable14.initCancellability();
                submit14.addListener(new SessionTask(submit14, cancellable14), MoreExecutors.directExecutor());
                cancellable14.invokeOnCancellation(new androidx.compose.runtime.snapshots.Com1_2(submit14, 5));
                return cancellable14.getResult();
            // Kind 14 passes variant 14. Like every branch, it returns directly and never falls
            // through to the next case.
            case 14:
                Integer num15 = (Integer) params.getKey();
                PeriodPageLoader periodPageLoader15 = new PeriodPageLoader(this, num15 != null ? num15.intValue() : 0, params, 14);
                AppContext.INSTANCE.getDatabase();
                ListenableFuture submit15 = Futures.submit(periodPageLoader15, AppDatabase.dbHolder.secondary);
                try {
                    if (submit15.isDone()) {
                        return Uninterruptibles.getUninterruptibly(submit15);
                    }
                } catch (ExecutionException e15) {
                    Throwable cause15 = e15.getCause();
                    throw sneakyThrow(cause15);
                }
                CancellableContinuationImpl cancellable15 = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuationImpl), 1);
                cancellable15.initCancellability();
                submit15.addListener(new SessionTask(submit15, cancellable15), MoreExecutors.directExecutor());
                cancellable15.invokeOnCancellation(new androidx.compose.runtime.snapshots.Com1_2(submit15, 5));
                return cancellable15.getResult();
            // Kind 15 passes variant 15. `getDatabase` is still called before the executor is
            // read, as in every branch.
            case 15:
                Integer num16 = (Integer) params.getKey();
                PeriodPageLoader periodPageLoader16 = new PeriodPageLoader(this, num16 != null ? num16.intValue() : 0, params, 15);
                AppContext.INSTANCE.getDatabase();
                ListenableFuture submit16 = Futures.submit(periodPageLoader16, AppDatabase.dbHolder.secondary);
                try {
                    if (submit16.isDone()) {
                        return Uninterruptibles.getUninterruptibly(submit16);
                    }
                } catch (ExecutionException e16) {
                    Throwable cause16 = e16.getCause();
                    throw sneakyThrow(cause16);
                }
                CancellableContinuationImpl cancellable16 = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuationImpl), 1);
                cancellable16.initCancellability();
                submit16.addListener(new SessionTask(submit16, cancellable16), MoreExecutors.directExecutor());
                cancellable16.invokeOnCancellation(new androidx.compose.runtime.snapshots.Com1_2(submit16, 5));
                return cancellable16.getResult();
            // Kind 16 passes variant 16. Its suspended continuation is handed to the listener
            // through `SessionTask(submit17, cancellable17)`.
            case 16:
                Integer num17 = (Integer) params.getKey();
                PeriodPageLoader periodPageLoader17 = new PeriodPageLoader(this, num17 != null ? num17.intValue() : 0, params, 16);
                AppContext.INSTANCE.getDatabase();
                ListenableFuture submit17 = Futures.submit(periodPageLoader17, AppDatabase.dbHolder.secondary);
                try {
                    if (submit17.isDone()) {
                        return Uninterruptibles.getUninterruptibly(submit17);
                    }
                } catch (ExecutionException e17) {
                    Throwable cause17 = e17.getCause();
                    throw sneakyThrow(cause17);
                }
                CancellableContinuationImpl cancellable17 = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuationImpl), 1);
                cancellable17.initCancellability();
                submit17.addListener(new SessionTask(submit17, cancellable17), MoreExecutors.directExecutor());
                cancellable17.invokeOnCancellation(new androidx.compose.runtime.snapshots.Com1_2(submit17, 5));
                return cancellable17.getResult();
            // Kind 17 passes variant 17. Its page number is held in a local before use, but the
            // value is the same as elsewhere, with null still becoming 0.
            case 17:
                Integer num18 = (Integer) params.getKey();
                int intValue = num18 != null ? num18.intValue() : 0;
                PeriodPageLoader periodPageLoader18 = new PeriodPageLoader(this, intValue, params, 17);
                AppContext.INSTANCE.getDatabase();
                ListenableFuture submit18 = Futures.submit(periodPageLoader18, AppDatabase.dbHolder.secondary);
                try {
                    if (submit18.isDone()) {
                        return Uninterruptibles.getUninterruptibly(submit18);
                    }
                } catch (ExecutionException e18) {
                    Throwable cause18 = e18.getCause();
                    throw sneakyThrow(cause18);
                }
                CancellableContinuationImpl cancellable18 = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuationImpl), 1);
                cancellable18.initCancellability();
                submit18.addListener(new SessionTask(submit18, cancellable18), MoreExecutors.directExecutor());
                cancellable18.invokeOnCancellation(new androidx.compose.runtime.snapshots.Com1_2(submit18, 5));
                return cancellable18.getResult();
            // Kind 18 passes variant 18. A key of 8 builds `PeriodPageLoader(this, 8, params,
            // 18)`.
            case 18:
                Integer num19 = (Integer) params.getKey();
                PeriodPageLoader periodPageLoader19 = new PeriodPageLoader(this, num19 != null ? num19.intValue() : 0, params, 18);
                AppContext.INSTANCE.getDatabase();
                ListenableFuture submit19 = Futures.submit(periodPageLoader19, AppDatabase.dbHolder.secondary);
                try {
                    if (submit19.isDone()) {
                        return Uninterruptibles.getUninterruptibly(submit19);
                    }
                } catch (ExecutionException e19) {
                    Throwable cause19 = e19.getCause();
                    throw sneakyThrow(cause19);
                }
                CancellableContinuationImpl cancellable19 = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuationImpl), 1);
                cancellable19.initCancellability();
                submit19.addListener(new SessionTask(submit19, cancellable19), MoreExecutors.directExecutor());
                cancellable19.invokeOnCancellation(new androidx.compose.runtime.snapshots.Com1_2(submit19, 5));
                return cancellable19.getResult();
            // Kind 19 passes variant 19. The done check, rethrow and suspension are the same as in
            // case 0.
            case 19:
                Integer num20 = (Integer) params.getKey();
                PeriodPageLoader periodPageLoader20 = new PeriodPageLoader(this, num20 != null ? num20.intValue() : 0, params, 19);
                AppContext.INSTANCE.getDatabase();
                ListenableFuture submit20 = Futures.submit(periodPageLoader20, AppDatabase.dbHolder.secondary);
                try {
                    if (submit20.isDone()) {
                        return Uninterruptibles.getUninterruptibly(submit20);
                    }
                } catch (ExecutionException e20) {
                    Throwable cause20 = e20.getCause();
                    throw sneakyThrow(cause20);
                }
                CancellableContinuationImpl cancellable20 = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuationImpl), 1);
                cancellable20.initCancellability();
                submit20.addListener(new SessionTask(submit20, cancellable20), MoreExecutors.directExecutor());
                cancellable20.invokeOnCancellation(new androidx.compose.runtime.snapshots.Com1_2(submit20, 5));
                return cancellable20.getResult();
            // Kind 20 passes variant 20. Only this case's future and continuation are touched, so
            // concurrent loads of different kinds keep separate state.
            case 20:
                Integer num21 = (Integer) params.getKey();
                PeriodPageLoader periodPageLoader21 = new PeriodPageLoader(this, num21 != null ? num21.intValue() : 0, params, 20);
                AppContext.INSTANCE.getDatabase();
                ListenableFuture submit21 = Futures.submit(periodPageLoader21, AppDatabase.dbHolder.secondary);
                try {
                    if (submit21.isDone()) {
                        return Uninterruptibles.getUninterruptibly(submit21);
                    }
                } catch (ExecutionException e21) {
                    Throwable cause21 = e21.getCause();
                    throw sneakyThrow(cause21);
                }
                CancellableContinuationImpl cancellable21 = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuationImpl), 1);
                cancellable21.initCancellability();
                submit21.addListener(new SessionTask(submit21, cancellable21), MoreExecutors.directExecutor());
                cancellable21.invokeOnCancellation(new androidx.compose.runtime.snapshots.Com1_2(submit21, 5));
                return cancellable21.getResult();
            // Kind 21 passes variant 21. The listener and cancellation handler are registered on
            // `submit22`, this branch's future.
            case 21:
                Integer num22 = (Integer) params.getKey();
                PeriodPageLoader periodPageLoader22 = new PeriodPageLoader(this, num22 != null ? num22.intValue() : 0, params, 21);
                AppContext.INSTANCE.getDatabase();
                ListenableFuture submit22 = Futures.submit(periodPageLoader22, AppDatabase.dbHolder.secondary);
                try {
                    if (submit22.isDone()) {
                        return Uninterruptibles.getUninterruptibly(submit22);
                    }
                } catch (ExecutionException e22) {
                    Throwable cause22 = e22.getCause();
                    throw sneakyThrow(cause22);
                }
                CancellableContinuationImpl cancellable22 = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuationImpl), 1);
                cancellable22.initCancellability();
                submit22.addListener(new SessionTask(submit22, cancellable22), MoreExecutors.directExecutor());
                cancellable22.invokeOnCancellation(new androidx.compose.runtime.snapshots.Com1_2(submit22, 5));
                return cancellable22.getResult();
            // Kind 22 passes variant 22. A null key becomes page 0, so `PeriodPageLoader(this, 0,
            // params, 22)` is built.
            case 22:
                Integer num23 = (Integer) params.getKey();
                PeriodPageLoader periodPageLoader23 = new PeriodPageLoader(this, num23 != null ? num23.intValue() : 0, params, 22);
                AppContext.INSTANCE.getDatabase();
                ListenableFuture submit23 = Futures.submit(periodPageLoader23, AppDatabase.dbHolder.secondary);
                try {
                    if (submit23.isDone()) {
                        return Uninterruptibles.getUninterruptibly(submit23);
                    }
                } catch (ExecutionException e23) {
                    Throwable cause23 = e23.getCause();
                    throw sneakyThrow(cause23);
                }
                CancellableContinuationImpl cancellable23 = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuationImpl), 1);
                cancellable23.initCancellability();
                submit23.addListener(new SessionTask(submit23, cancellable23), MoreExecutors.directExecutor());
                cancellable23.invokeOnCancellation(new androidx.compose.runtime.snapshots.Com1_2(submit23, 5));
                return cancellable23.getResult();
            // Kind 23 passes variant 23. The ExecutionException cause is rethrown without being
            // wrapped again.
            case 23:
                Integer num24 = (Integer) params.getKey();
                PeriodPageLoader periodPageLoader24 = new PeriodPageLoader(this, num24 != null ? num24.intValue() : 0, params, 23);
                AppContext.INSTANCE.getDatabase();
                ListenableFuture submit24 = Futures.submit(periodPageLoader24, AppDatabase.dbHolder.secondary);
                try {
                    if (submit24.isDone()) {
                        return Uninterruptibles.getUninterruptibly(submit24);
                    }
                } catch (ExecutionException e24) {
                    Throwable cause24 = e24.getCause();
                    throw sneakyThrow(cause24);
                }
                CancellableContinuationImpl cancellable24 = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuationImpl), 1);
                cancellable24.initCancellability();
                submit24.addListener(new SessionTask(submit24, cancellable24), MoreExecutors.directExecutor());
                cancellable24.invokeOnCancellation(new androidx.compose.runtime.snapshots.Com1_2(submit24, 5));
                return cancellable24.getResult();
            // Kind 24 passes variant 24. A key of 6 builds `PeriodPageLoader(this, 6, params,
            // 24)`.
            case 24:
                Integer num25 = (Integer) params.getKey();
                PeriodPageLoader periodPageLoader25 = new PeriodPageLoader(this, num25 != null ? num25.intValue() : 0, params, 24);
                AppContext.INSTANCE.getDatabase();
                ListenableFuture submit25 = Futures.submit(periodPageLoader25, AppDatabase.dbHolder.secondary);
                try {
                    if (submit25.isDone()) {
                        return Uninterruptibles.getUninterruptibly(submit25);
                    }
                } catch (ExecutionException e25) {
                    Throwable cause25 = e25.getCause();
                    throw sneakyThrow(cause25);
                }
                CancellableContinuationImpl cancellable25 = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuationImpl), 1);
                cancellable25.initCancellability();
                submit25.addListener(new SessionTask(submit25, cancellable25), MoreExecutors.directExecutor());
                cancellable25.invokeOnCancellation(new androidx.compose.runtime.snapshots.Com1_2(submit25, 5));
                return cancellable25.getResult();
            // Kind 25 is the last explicit case and passes variant 25, using the same steps as
            // case 0.
            case 25:
                Integer num26 = (Integer) params.getKey();
                PeriodPageLoader periodPageLoader26 = new PeriodPageLoader(this, num26 != null ? num26.intValue() : 0, params, 25);
                AppContext.INSTANCE.getDatabase();
                ListenableFuture submit26 = Futures.submit(periodPageLoader26, AppDatabase.dbHolder.secondary);
                try {
                    if (submit26.isDone()) {
                        return Uninterruptibles.getUninterruptibly(submit26);
                    }
                } catch (ExecutionException e26) {
                    Throwable cause26 = e26.getCause();
                    throw sneakyThrow(cause26);
                }
                CancellableContinuationImpl cancellable26 = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuationImpl), 1);
                cancellable26.initCancellability();
                submit26.addListener(new SessionTask(submit26, cancellable26), MoreExecutors.directExecutor());
                cancellable26.invokeOnCancellation(new androidx.compose.runtime.snapshots.Com1_2(submit26, 5));
                return cancellable26.getResult();
            // Every kind outside 0 to 25 takes this branch and passes variant 26. That includes 26
            // itself, which has no case, as well as values like 30 or -1.
            default:
                Integer num27 = (Integer) params.getKey();
                PeriodPageLoader periodPageLoader27 = new PeriodPageLoader(this, num27 != null ? num27.intValue() : 0, params, 26);
                AppContext.INSTANCE.getDatabase();
                ListenableFuture submit27 = Futures.submit(periodPageLoader27, AppDatabase.dbHolder.secondary);
                try {
                    if (submit27.isDone()) {
                        return Uninterruptibles.getUninterruptibly(submit27);
                    }
                } catch (ExecutionException e27) {
                    Throwable cause27 = e27.getCause();
                    throw sneakyThrow(cause27);
                }
                CancellableContinuationImpl cancellable27 = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuationImpl), 1);
                cancellable27.initCancellability();
                submit27.addListener(new SessionTask(submit27, cancellable27), MoreExecutors.directExecutor());
                cancellable27.invokeOnCancellation(new androidx.compose.runtime.snapshots.Com1_2(submit27, 5));
                // Every branch either returns or throws, so no code is needed after the switch.
                return cancellable27.getResult();
        }
    }

    @Override
    public final Object getRefreshKey(PagingState state) {
        // On refresh, the state's anchor position is used directly as the new page key. It is null
        // when there is no anchor, and `load` then treats it as page 0.
        return state.getAnchorPosition();
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to `T` is erased at run time, so the original throwable is thrown unchanged.
        // The `RuntimeException` return type only lets callers write `throw sneakyThrow(...)` and
        // is never produced.
        throw (T) thrown;
    }
}
