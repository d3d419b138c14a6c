/*
 * Multipurpose Runnable whose kind picks the job: kind 0 creates an HTML ad session for a WebView,
 * kind 1 registers or parks an ad view, kinds 2 and 3 apply a string selection to a fragment, kind
 * 4 bridges a ListenableFuture to a coroutine, and any other kind drains a SerialExecutor's queue.
 * target and payload are cast per kind, so a mismatched kind fails with ClassCastException when
 * run.
 */
package cylalix;

import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.Uninterruptibles;
import com.iab.omid.library.appodeal.adsession.AdSessionConfiguration;
import com.iab.omid.library.appodeal.adsession.AdSessionContext;
import com.iab.omid.library.appodeal.adsession.CreativeType;
import com.iab.omid.library.appodeal.adsession.ImpressionType;
import com.iab.omid.library.appodeal.adsession.Owner;
import com.iab.omid.library.appodeal.adsession.Partner;

import hu.selronia.tibowa.ui.main.MainDiscoverBottomSheetFragment;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutionException;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.CancellableContinuationImpl;

import app.config.HttpFacade;
import app.ui.settings2.ResultObserver;
import executor.ExecutorHelper;
import executor.SerialExecutor;
import result.Result;

public final class SessionTask implements Runnable {
    public final int kind;
    public final Object target;
    /**
     * Not final, because the drain loop stores the next pending task here before re-dispatching
     * itself.
     */
    public Object payload;

    public SessionTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Fixes kind 4, with the future as payload and the continuation as target.
     */
    public SessionTask(ListenableFuture listenableFuture, CancellableContinuationImpl continuation) {
        this.kind = 4;
        this.payload = listenableFuture;
        this.target = continuation;
    }

    @Override
    public void run() {
        Runnable task;
        switch (kind) {
            case 0:
                AdSessionBase adSession = (HtmlAdSession) target;
                try {
                    Partner partner = CylaLix.partner;
                    // Skips when no partner is set or a session already exists, so repeated runs
                    // never create a second session.
                    if (partner!=null && !adSession.hasAdSession()) {
                        WebView webView = (WebView) payload;
                        // Configures an HTML display creative counted from begin-to-render, with a
                        // native impression owner, no media events owner and non-isolated
                        // verification scripts.
                        AdSessionConfiguration configuration = AdSessionConfiguration.createAdSessionConfiguration(
                                CreativeType.HTML_DISPLAY,
                                ImpressionType.BEGIN_TO_RENDER,
                                Owner.NATIVE,
                                Owner.NONE,
                                false
                        );
                        AdSessionContext context = AdSessionContext.createHtmlAdSessionContext(
                                partner,
                                webView,
                                "",
                                ""
                        );
                        adSession.createAdSession(configuration, context);
                    }
                } catch (Throwable error) {
                    HttpFacade.reportError(error);
                }
                return;
            case 1:
                ViewGroup container = (ViewGroup) payload;
                AdSessionBase activeSession = (AdSessionBase) target;
                try {
                    if (AdSessionBase.getAdSession(activeSession) != null) {
                        AdSessionBase.getAdSession(activeSession).registerAdView(container);
                        AdSessionBase.logEvent("registerAdView");
                    } else {
                        // With no session yet, the container is held only through a weak
                        // reference, so the pending view does not keep it alive.
                        AdSessionBase.setPendingAdView(activeSession, new WeakReference<>(container));
                    }
                } catch (Throwable error) {
                    HttpFacade.reportError(error);
                }
                return;
            case 2:
                // Kind 2 reaches the fragment through the observer's owner field; kind 3 receives
                // the fragment directly.
                MainDiscoverBottomSheetFragment.applySelection(((MainDiscoverBottomSheetFragment) ((ResultObserver) target).owner), (String) payload, null);
                return;
            case 3:
                MainDiscoverBottomSheetFragment.applySelection((MainDiscoverBottomSheetFragment) (target), (String) payload, null);
                return;
            case 4:
                ListenableFuture future = (ListenableFuture) payload;
                CancellableContinuationImpl coroutine = (CancellableContinuationImpl) target;
                // A cancelled future cancels the coroutine instead of reading a value.
                if (future.isCancelled()) {
                    coroutine.cancel(null);
                } else {
                    try {
                        coroutine.resumeWith(Uninterruptibles.getUninterruptibly(future));
                    } catch (ExecutionException executionException) {
                        // On failure, the ExecutionException is unwrapped so the coroutine resumes
                        // with the original cause.
                        Throwable cause = executionException.getCause();
                        cause.getClass();
                        coroutine.resumeWith(kotlin.ResultKt.createFailure(cause));
                    }
                }
                return;
            default:
                // Counts the tasks run after the first one in this turn; it restarts at zero each
                // time the worker is dispatched again.
                int executedTasks = 0;

                try {
                    task = (Runnable)payload;
                    while(true) {
                        try {
                            task.run();
                        } catch (Throwable error) {
                            CoroutineExceptionHandlerKt.handleCoroutineException(EmptyCoroutineContext.INSTANCE, error);
                        }

                        task = ((SerialExecutor) this.target).nextTask();
                        if (task == null) {
                            return;
                        }
                        payload = task;
                        executedTasks++;
                        // After a batch of tasks, hand this worker back to the dispatcher so others can run
                        if (executedTasks >= 16 && ExecutorHelper.isDispatchNeeded(((SerialExecutor) target).dispatcher, ((SerialExecutor) target))) {
                            ExecutorHelper.dispatch(((SerialExecutor) target).dispatcher, ((SerialExecutor) target), this);
                            return;
                        }
                    }
                } catch (Throwable error) {
                    // Only failures outside task bodies reach here, such as from nextTask or
                    // dispatch; the running-worker count is lowered under the executor's lock
                    // before the error is rethrown.
                    SerialExecutor serialExecutor = (SerialExecutor) target;
                    synchronized (serialExecutor.lock) {
                        SerialExecutor.RUNNING_WORKERS.decrementAndGet(serialExecutor);
                    }
                    throw error;
                }
        }
    }
}
