/*
 * A FrameLayout that holds an ad's content view with overlays above it, sends touches through an
 * optional tap detector, and runs a visibility timer for non-banner ads. Overlays and the timer
 * overlay go through the AdViewHost, and the timer is read from that host's timer holder. On
 * detach, the view removes registry listeners that refer to it while holding the registry's lock.
 * startVisibilityTimer shows the timer overlay, resumes or restarts the timer's clock, and then
 * launches a start task in a coroutine scope.
 */
package app.ads2;

import android.content.Context;
import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import app.dispatch.DispatcherHolder;
import app.interruption.ListenerReferenceFilter;
import app.interruption.ListenerRegistry;
import app.progress.ProgressLayer;
import app.scope.CoroutineContexts;
import app.tasks.SdkInfo;

import org.jetbrains.annotations.Nullable;

public final class AdContainerView extends FrameLayout implements AdContainerContract, Marker4, Callback2 {

    public View contentView;
    public boolean active;
    public boolean started;
    public GestureDetector gestureDetector;
    public boolean attached;
    public AdViewHost adViewHost;
    public ActivityRef renderingContainerCalculator;
    public kotlinx.coroutines.Job job;
    public VideoAdListener adContainerListener;
    public final AdType3 adType;
    public final SdkInfo mediation;
    public final ProgressLayer progressLayer;

    public AdContainerView(Context context, AdOptions options, VideoAdListener adContainerListener, AdType3 adType, SdkInfo sdkInfo) {
        super(context);
        this.adContainerListener = adContainerListener;
        this.adType = adType;
        this.mediation = sdkInfo;
        this.progressLayer = new ProgressLayer(context);
        throw null;
    }

    /**
     * Each enabled call builds a new detector. Passing false sets it to null, so onTouchEvent
     * falls back to the default FrameLayout handling.
     */
    public final void setTapDetection(AdContainerView view, boolean enabled) {
        this.gestureDetector = enabled ? new GestureDetector(view.getContext(), new TapGestureListener(new NullThrowingAction(this))) : null;
    }

    public final void addOverlay(View view) {
        throw null;
    }

    public final void dispose() {
        throw null;
    }

    @Nullable
    public final VideoAdListener getAdContainerListener$ChartboostMonetization_9_10_2_productionRelease() {
        return this.adContainerListener;
    }

    @Nullable
    public final ActivityRef getRenderingContainerCalculator() {
        return this.renderingContainerCalculator;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ListenerRegistry instance = ListenerRegistry.instance;
        // The shared listener list is changed only under the registry lock, so other threads that
        // register or remove listeners cannot edit it at the same time.
        synchronized (ListenerRegistry.lock) {
            kotlin.collections.CollectionsKt.removeAll(ListenerRegistry.listeners, new ListenerReferenceFilter(this));
        }
        throw null;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // When a detector is set, its result is returned directly and the superclass never
        // receives the event.
        if (this.gestureDetector != null) {
            GestureDetector gestureDetector = this.gestureDetector;
            return gestureDetector.onTouchEvent(motionEvent);
        }
        return super.onTouchEvent(motionEvent);
    }

    public final void setAdContainerListener$ChartboostMonetization_9_10_2_productionRelease(@Nullable VideoAdListener adContainerListener) {
        this.adContainerListener = adContainerListener;
    }

    public final void setRenderingContainerCalculator(@Nullable ActivityRef activityRef) {
        this.renderingContainerCalculator = activityRef;
        // The follow-up step runs only for a non-null reference on a non-banner ad.
        if (this.renderingContainerCalculator != null && this.adType != AdType3.BANNER) {
            throw null;
        }
    }

    public final void reset() {
        throw null;
    }

    public final void markStarted() {
        // The started flag makes every call after the first one do nothing.
        if (!this.started) {
            this.started = true;
            throw null;
        }
    }

    public final void setContentView(View view) {
        // The old view is removed first so only one content view is present. Index 0 keeps the new
        // view below any overlays, and -1 means MATCH_PARENT for both sides.
        removeView(this.contentView);
        this.contentView = view;
        addView(view, 0, new FrameLayout.LayoutParams(-1, -1));
        throw null;
    }

    public final void startVisibilityTimer() {
        // Banners have no visibility timer.
        if (this.adType == AdType3.BANNER) {
            return;
        }
        AdViewHost adViewHost = this.adViewHost;
        RetryTimer retryTimer = (RetryTimer) adViewHost.timerHolder.current;
        if ((retryTimer != null ? retryTimer.state : null) != PlaybackState2.STARTED) {
            throw null;
        }
        adViewHost.updateOverlay(OverlayAction.TIMER, true);
        RetryTimer retryTimer2 = (RetryTimer) adViewHost.timerHolder.current;
        if (retryTimer2 != null) {
            PlaybackState2 state = retryTimer2.state;
            if (state != PlaybackState2.STARTED && state != PlaybackState2.COMPLETED) {
                // uptimeMillis is monotonic, so changes to the wall clock do not affect the
                // measured spans.
                long uptimeMillis = SystemClock.uptimeMillis();
                // the timer's current state (by ordinal) decides whether timing restarts or accumulates
                switch (retryTimer2.state.ordinal()) {
                    // When resuming from a pause, the new pause span is added to the total. For
                    // example, paused at 1000, resumed at 1500, with 200 already recorded, gives
                    // 700.
                    case 1:
                        retryTimer2.pausedDuration = uptimeMillis - retryTimer2.pausedAt + retryTimer2.pausedDuration;
                        break;
                    // This branch and the next one restart timing from now and clear the pause
                    // total.
                    case 2:
                        retryTimer2.startTime = uptimeMillis;
                        retryTimer2.pausedDuration = 0L;
                        break;
                    case 4:
                        retryTimer2.startTime = uptimeMillis;
                        retryTimer2.pausedDuration = 0L;
                        break;
                    // Any other state returns without marking the timer as started or launching
                    // the task.
                    default:
                        return;
                }
                retryTimer2.state = PlaybackState2.STARTED;
                DispatcherHolder dispatcherHolder = kotlinx.coroutines.n_2.throws_;
                // The task runs in a scope built from the root context plus the timer's own scope
                // element.
                kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(CoroutineContexts.root.plus(retryTimer2.scope)), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new TimerStartTask(retryTimer2, null));
            }
        }
    }
}
