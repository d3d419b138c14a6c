/*
 * Runs one of several deferred actions on a target object, chosen by the integer kind given to the
 * constructor. Some kinds re-post the same instance so that it repeats: a 50 ms progress tick on a
 * timer view and a 5 s label refresh on a fragment. One kind drains a queue of work requests in a
 * loop, and when a run throws it hands that loop to a thread pool. Other kinds start banner ad
 * requests, notify a GPS continuation, or release an MRAID view or controller, reporting any
 * failure.
 */
package app.talnenor;

import hu.selronia.haylou.hello.ui.main.MainFragment;

import ad.view.MraidController;
import ad.view.MraidView;

import bidmachine.BidMachineAdapter2;
import app.banner.ProgressUpdater;
import app.config.HttpFacade;
import app.progress.ProgressTimerView;
import app.progress.TimerListener;
import app.records.ActivityRecord;

import ads3.AdAdapter;

import app.ui.settings2.SettingsViewModel2;

import rc.GpsRequestContinuation;

import scar.ads.BannerAdLoader2;

import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Level;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // The kind selects both the action and the type that target is cast to. A target of any
        // other type fails with ClassCastException.
        switch (kind) {
            // Kinds 0 and 3 request an ad with a null argument on the two banner types that
            // ScarAdLoader builds and schedules.
            case 0:
                ((BannerAdLoader2) target).requestAd(null);
                return;
            case 1:
                ProgressTimerView view = (ProgressTimerView) target;
                ActivityRecord progress = view.progress;
                // Without an updater, the tick ends and is not re-posted, which stops the timer.
                if (view.updater != null) {
                    long elapsed = progress.elapsed;
                    if (view.isShown()) {
                        // Time advances only while the view is shown. A hidden view keeps its
                        // elapsed value but still re-posts itself, so counting resumes when it is
                        // visible again.
                        elapsed += 50;
                        progress.elapsed = elapsed;
                        ProgressUpdater updater = view.updater;
                        long duration = progress.duration;
                        // Example: with duration 3000 and elapsed 1500 after the add, the
                        // percentage is 100*1500/3000 = 50 and the seconds left are
                        // ceil(1500/1000.0) = 2. duration must be positive, because the long
                        // division divides by it.
                        updater.updateProgress((int) (100 * elapsed / duration), (int) Math.ceil((duration - elapsed) / 1000d));
                    }
                    // On completion the view is stopped, and onComplete fires only for a positive
                    // reward and a set listener. Otherwise the tick re-posts itself 50 ms later.
                    if (elapsed >= progress.duration) {
                        view.stop();
                        if (progress.reward > 0f) {
                            TimerListener listener = view.listener;
                            if (listener != null) {
                                listener.onComplete();
                            }
                        }
                    } else {
                        view.postDelayed(this, 50);
                    }
                }
                return;
            case 2:
                ((GpsRequestContinuation) target).onLoaderReleased();
                return;
            case 3:
                ((ads.banner.BannerAdWrapper) target).requestAd(null);
                return;
            case 4:
                // Drains requests until nextRequest returns null. The engine is locked only while
                // a request is taken, so each workload runs outside that lock.
                while (true) {
                    ui.ActivitySummary engine = (ui.ActivitySummary) target;
                    ui.WorkRequest request;
                    synchronized (engine) {
                        request = engine.nextRequest();
                    }
                    if (request == null) {
                        return;
                    }
                    ui.Workload workload = request.policy;
                    // Dereferences workload, so a request without a policy fails here with
                    // NullPointerException before any timing starts.
                    workload.getClass();
                    ui.ActivitySummary runner = (ui.ActivitySummary) target;
                    // FINE logging is checked once per request. When it is enabled, the start time
                    // is captured and the request, the workload and a status text with the
                    // formatDuration result are passed to com3_2.import_.
                    boolean logTiming = ui.ActivitySummary.logger.isLoggable(Level.FINE);
                    long startTime = -1L;
                    if (logTiming) {
                        startTime = System.nanoTime();
                        com.bumptech.glide.com3_2.import_(request, workload, "starting");
                    }
                    try {
                        ui.ActivitySummary.runWorkload(runner, request);
                    } catch (Throwable error) {
                        // The throw inside this try still runs the finally block, so the failure
                        // text is emitted before the error leaves this thread.
                        try {
                            // hand the loop over to a fresh thread before rethrowing
                            ((ThreadPoolExecutor) runner.executorSource.executor).execute(this);
                            throw error;
                        } finally {
                            if (logTiming) {
                                com.bumptech.glide.com3_2.import_(request, workload,
                                        "failed a run in ".concat(okhttp3.internal.concurrent.TaskLoggerKt.formatDuration(System.nanoTime() - startTime)));
                            }
                        }
                    }
                    if (logTiming) {
                        com.bumptech.glide.com3_2.import_(request, workload,
                                "finished run in ".concat(okhttp3.internal.concurrent.TaskLoggerKt.formatDuration(System.nanoTime() - startTime)));
                    }
                }
            // Refreshes unit labels from the ad config every 5000 ms while the fragment has both a
            // handler and a root view. Once either one is null, the repeat stops.
            case 5:
                MainFragment fragment = (MainFragment) target;
                if (fragment.handler != null && fragment.rootView != null) {
                    SettingsViewModel2 viewModel = fragment.settingsViewModel;
                    if (viewModel != null) {
                        viewModel.updateUnitLabels(fragment.getAdConfig());
                    }
                    fragment.handler.postDelayed(this, 5000);
                }
                return;
            case 6:
                // Destroys the MRAID view once and clears the field, so a later run does nothing.
                // Any throwable, including a failed cast, goes to HttpFacade.reportError instead
                // of escaping run.
                try {
                    BidMachineAdapter2 adapter = (BidMachineAdapter2) target;
                    MraidView mraidView = adapter.mraidView;
                    if (mraidView != null) {
                        mraidView.destroy();
                        adapter.mraidView = null;
                    }
                } catch (Throwable e) {
                    HttpFacade.reportError(e);
                }
                return;
            // Every kind not matched above, including negative values and values above 6, disposes
            // the adapter's listener as an MraidController and clears it. Errors are reported the
            // same way as in kind 6.
            default:
                try {
                    AdAdapter adapter = (AdAdapter) target;
                    MraidController controller = (MraidController) adapter.listener;
                    if (controller != null) {
                        controller.dispose();
                        adapter.listener = null;
                    }
                } catch (Throwable e) {
                    HttpFacade.reportError(e);
                }
                return;
        }
    }
}
