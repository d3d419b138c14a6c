/*
 * A posted task whose run method hands it to AdHolder.post; onRun does the work, and finally_
 * takes a Throwable. Type 0 advances a CircularProgressView's timer every 16 ms until elapsed time
 * reaches the duration, then calls the listener once. Other types poll an n_2 observer every 100
 * ms: they test whether its view counts as shown and flip a shared shown flag. They call
 * onViewShown on the loader when the flag turns true and onViewOutOfScreen when it turns false.
 * The observer's import_ flag and finally_ task keep one queued copy of the check.
 */
package app.view;

import android.graphics.Rect;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import ads.model.Spacing;

import adloader.AdLoader2;
import adloader.AdLoaderHolder;

import app.net.MainThreadDispatcher;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.n_2;

import io.bidmachine.rendering.internal.nul;
import io.bidmachine.util.lpt9_2;
import io.bidmachine.util.prn_2;

import logging.Logger;

import app.dispatch2.AdHolder;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Task type 0 advances a {@link CircularProgressView} timer; any other type runs a visibility check.
 */
public final class VisibilityTask implements nul {

    /**
     * As the casts below show, 0 requires target to be a CircularProgressView, and any other value
     * requires an n_2.
     */
    public final int taskType;
    public final Object target;

    public VisibilityTask(Object target, int taskType) {
        this.taskType = taskType;
        this.target = target;
    }

    @Override
    public void run() {
        // The work is not done here; AdHolder.post receives the task.
        AdHolder.post(this);
    }

    @Override
    public void onRun() {
        switch (taskType) {
            case 0:
                taskTick();
                break;
            default:
                viewabilityTask();
                break;
        }
    }

    @Override
    public void finally_(Throwable error) {
        switch (taskType) {
            case 0:
                // Type 0 only logs, so its tick loop is not reposted after an error.
                Logger.logException(error);
                break;
            default:
                Logger.logException(error);

                // Reschedules the check exactly as the normal path does, so an error does not stop
                // polling.
                n_2 visibilityTracker = (n_2) target;
                AtomicBoolean scheduled = (AtomicBoolean) visibilityTracker.import_;
                scheduled.set(false);
                VisibilityTask task = (VisibilityTask) visibilityTracker.finally_;
                if (scheduled.compareAndSet(false, true)) {
                    MainThreadDispatcher.removeCallback(task);
                    MainThreadDispatcher.postDelayed(task, 100L);
                }
                break;
        }
    }

    private void taskTick() {
        CircularProgressView view = (CircularProgressView) target;

        final ProgressState t = view.timer;

        // When onlyVisibleWork is set and the view is not shown, no time accrues. lastTickMs moves
        // to now so the hidden stretch is not counted later.
        boolean shouldRun = !view.onlyVisibleWork || view.isShown();

        if (shouldRun) {
            if (t.running) {
                long now = SystemClock.elapsedRealtime();
                long delta = now - t.lastTickMs;
                // Clamped to the duration. Example: duration 5000, elapsed 4990 and delta 16 give
                // 5000.
                t.elapsedMs = Math.min(t.durationMs, t.elapsedMs + delta);
                t.lastTickMs = now;
            }
        } else {
            t.lastTickMs = SystemClock.elapsedRealtime();
        }

        final long total = t.durationMs;
        final long done  = t.elapsedMs;

        if (shouldRun) {
            // Example: total 5000 and done 1250 give 25 percent and 3750 ms left, which ceil turns
            // into 4 seconds.
            final float percent = (done * 100f) / total;
            final double remainingMs = total - done;
            final int remainingSec = (int) Math.ceil(remainingMs / 1000.0);

            if (percent >= 0f || percent <= 100) {
                view.progressPercent = percent;
            }

            view.remainingSeconds = remainingSec;
            view.postInvalidate();
        }

        // finished lets onComplete fire only once. Otherwise this same instance is reposted, and
        // it is also the one that scheduleTick removes through pendingTask.
        if (t.elapsedMs >= t.durationMs) {
            if (view.finished.compareAndSet(false, true)) {
                ProgressListener l = view.listener;
                if (l != null) l.onComplete();
            }
        } else {
            MainThreadDispatcher.postDelayed(this, 16L);
        }
    }

    private void viewabilityTask() {
        n_2 observer = (n_2) target;
        AdLoaderHolder loaderHolder = (AdLoaderHolder) observer.extends_;
        AtomicBoolean showTrack = (AtomicBoolean) observer.package__2;
        View view = (View) ((WeakReference) observer.throws_).get();

        // Once the view has been collected, observer.default_ is called and no further check is
        // posted.
        if (view == null) {
            observer.default_();
        } else {
            Spacing info = (Spacing) observer.default_;
            float requiredVisible = info.amount;
            boolean ignoringFocus = info.leading;
            boolean ignoringAdjacency = info.trailing;
            boolean tracked;

            try {
                tracked = checkShowTracked(view, requiredVisible, ignoringFocus, ignoringAdjacency);
            } catch (Exception e) {
                Logger.logException(e);
                // An unexpected failure does not block the show notification
                tracked = true;
            }

            if (tracked) {
                // The shown flag alternates. A change from false to true fires onViewShown once,
                // and notifyTrackFailure fires onViewOutOfScreen on a change from true to false,
                // so neither repeats while the state holds.
                if (showTrack.compareAndSet(false, true)) {
                    AdLoader2 loader = loaderHolder.loaderRef.get();
                    if (loader != null) {
                        loader.onViewShown();
                    }
                }
            } else {
                notifyTrackFailure(loaderHolder, showTrack);
            }

            AtomicBoolean scheduled = (AtomicBoolean) observer.import_;
            // Clearing and then setting the flag, and removing before posting, keeps one copy of
            // the task queued, 100 ms out.
            scheduled.set(false);
            VisibilityTask task = (VisibilityTask) observer.finally_;
            if (scheduled.compareAndSet(false, true)) {
                MainThreadDispatcher.removeCallback(task);
                MainThreadDispatcher.postDelayed(task, 100L);
            }
        }
    }

    /**
     * Checks run in order, and the first failure is logged and returns false: shown, nonzero
     * alpha, window focus unless ignored, nonzero size, a global visible rect, the visible
     * fraction, a content ancestor, overlap with that ancestor, and covering siblings unless
     * ignored.
     */
    private boolean checkShowTracked(
            View     view,
            float    requiredVisible,
            boolean  ignoringFocus,
            boolean  ignoringAdjacency) {

        if (!view.isShown()) {
            Logger.dataSignal("VisibilityTracker", false,
                    "Show wasn't tracked: view visibility verification failed - %s", view);
            return false;
        }

        if (view.getAlpha() == 0.0F) {
            Logger.dataSignal("VisibilityTracker", false,
                    "Show wasn't tracked: view transparent verification failed - %s", view);
            return false;
        }

        if (!ignoringFocus && !view.hasWindowFocus()) {
            Logger.dataSignal("VisibilityTracker", false,
                    "Show wasn't tracked: window focus verification failed - %s", view);
            return false;
        }

        final float fullArea = (float) (view.getWidth() * view.getHeight());
        if (fullArea == 0.0F) {
            Logger.dataSignal("VisibilityTracker", false,
                    "Show wasn't tracked: view size verification failed - %s", view);
            return false;
        }

        Rect visible = new Rect();
        if (!view.getGlobalVisibleRect(visible)) {
            Logger.dataSignal("VisibilityTracker", false,
                    "Show wasn't tracked: global visibility verification failed - %s", view);
            return false;
        }

        // This is a fraction, so requiredVisible is compared on a 0 to 1 scale. Example: a 100x100
        // view with 100x60 visible gives 0.6, which passes a 0.5 requirement.
        final float visiblePct = (visible.width() * visible.height()) / fullArea;
        if (visiblePct < requiredVisible) {
            Logger.dataSignal("VisibilityTracker", false,
                    "Show wasn't tracked: ad view not completely visible (%s / %s) - %s",
                    visiblePct, requiredVisible, view);
            return false;
        }

        // The walk stops at the android.R.id.content ancestor; without one, rootContent ends as
        // the topmost View parent. It is null only when the direct parent is not a View.
        View rootContent = null;
        {
            ViewParent vp = view.getParent();
            while (vp instanceof View) {
                rootContent = (View) vp;
                if (rootContent.getId() == android.R.id.content) {
                    break;
                }
                vp = vp.getParent();
            }
        }
        if (rootContent == null) {
            Logger.dataSignal("VisibilityTracker", false,
                    "Show wasn't tracked: content or root layout not found - %s", view);
            return false;
        }

        Rect contentVisible = new Rect();
        rootContent.getGlobalVisibleRect(contentVisible);
        if (!Rect.intersects(visible, contentVisible)) {
            Logger.dataSignal("VisibilityTracker", false,
                    "Show wasn't tracked: ad view is out of current window - %s", view);
            return false;
        }

        // At each level, visible later siblings that intersect the view's visible rect are tested
        // against requiredVisible using the value lpt9_2.default_ returns. A sibling below the
        // requirement fails at once, and the third sibling at or above it, counted across all
        // levels, also fails.
        if (!ignoringAdjacency) {
            ViewGroup rootView = (ViewGroup) view.getRootView();
            ViewGroup currentParent = (ViewGroup) view.getParent();

            int coveredCount = 0;

            ViewGroup levelParent = currentParent;
            while (levelParent != null) {
                final int adIndex = levelParent.indexOfChild(view);
                for (int i = adIndex + 1; i < levelParent.getChildCount(); i++) {
                    View sibling = levelParent.getChildAt(i);
                    if (sibling.getVisibility() != View.VISIBLE) {
                        continue;
                    }

                    Rect guestBounds = prn_2.super_(sibling);
                    if (!Rect.intersects(visible, guestBounds)) {
                        continue;
                    }

                    float percentVisibility = lpt9_2.default_(visible, guestBounds);
                    if (percentVisibility >= requiredVisible) {
                        if (++coveredCount >= 3) {
                            Logger.dataSignal("VisibilityTracker", false,
                                    "Show wasn't tracked: ad view is covered by too many views (overlapping views count - %s, ad view - %s)",
                                    coveredCount, view);
                            return false;
                        }
                    } else {
                        Logger.dataSignal("VisibilityTracker", false,
                                "Show wasn't tracked: ad view is covered by another view (visible percent - %s / %s, ad view - %s, overlapping view - %s)",
                                percentVisibility, requiredVisible, view, sibling);
                        return false;
                    }
                }
                if (levelParent != rootView) {
                    ViewGroup nextLevelParent = (ViewGroup) levelParent.getParent();
                    // The ancestor becomes view so that indexOfChild finds it at the next level;
                    // visible still holds the original view's rect.
                    view = levelParent;
                    levelParent = nextLevelParent;
                } else {
                    levelParent = null;
                }
            }
        }

        return true;
    }
    
    void notifyTrackFailure(AdLoaderHolder loaderHolder, AtomicBoolean markShown) {
        // Acts only when the view was marked shown, so repeated failures are reported once.
        if (markShown.compareAndSet(true, false)) {
            AdLoader2 loader = loaderHolder.loaderRef.get();
            if (loader != null) {
                Logger.dataSignal(loader.adId, false, "onViewOutOfScreen");
                loader.onViewOutOfScreen();
            }
        }
    }
}
