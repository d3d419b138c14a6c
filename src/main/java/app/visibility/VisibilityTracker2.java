/*
 * Tracks one ad view through a weak reference and decides when its impression is reported. start
 * attaches a pre-draw listener once; cancel detaches it, removes both queued check tasks and, if
 * the view stayed visible for at least the configured timeout, reports the impression through the
 * ad's process callback at most once. The polling and delayed tasks share the mutable flags below
 * with these methods, and start and cancel run under one lock.
 */
package app.visibility;

import android.graphics.Rect;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.com6_2;

import app.config.AppUtils;
import app.config.HttpFacade;
import app.config.Options;

import ad.view.CallbackAdapter;

import io.bidmachine.ViewAdObject;
import io.bidmachine.nativead.com9_2;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public final class VisibilityTracker2 {
    public final CallbackAdapter adObject;
    public final AtomicBoolean attached;
    /**
     * True while postTask is queued for the current visible streak.
     */
    public boolean checkScheduled;
    public final VisibilityCheckTask impressionTask;
    /**
     * Set once the impression is reported and never cleared, so later cancels do not repeat it.
     */
    public boolean impressionSent;
    public final Object lock;
    public final Options params;
    public final com6_2 preDrawListener;
    public final VisibilityCheckTask postTask;
    /**
     * Guards re-posting of impressionTask so only one copy is queued.
     */
    public final AtomicBoolean scheduled;
    public final WeakReference viewRef;
    public boolean visibilityReached;
    /**
     * Start of the current visible streak in wall-clock millis; 0 means no streak is being timed.
     */
    public long visibleSinceMillis;

    public VisibilityTracker2(View view, Options params, CallbackAdapter adObject) {
        this.viewRef = new WeakReference<>(view);
        this.params = params;
        this.adObject = adObject;
        this.preDrawListener = new com6_2(this, 5);
        this.impressionTask = new VisibilityCheckTask(this, 0);
        this.postTask = new VisibilityCheckTask(this, 1);
        this.lock = new Object();
        this.attached = new AtomicBoolean(false);
        this.scheduled = new AtomicBoolean(false);
    }

    /** Fraction of {@code rect} that is not covered by {@code other}. */
    public static float computeOverlap(Rect rect, Rect other) {
        int area = rect.width() * rect.height();
        // An empty rect counts as fully covered and returns 0, so any positive threshold fails.
        if(area == 0) {
            return 0.0f;
        }
        int right = Math.min(rect.right, other.right);
        int left = Math.max(rect.left, other.left);
        int bottom = Math.min(rect.bottom, other.bottom);
        int top = Math.max(rect.top, other.top);
        // Example: rect (0,0,100,100) and other (50,0,150,100) share 50x100 = 5000 of 10000,
        // giving 0.5; disjoint rects give spans clamped to 0 and return 1.
        return (float)(area - Math.max(0, right - left) * Math.max(0, bottom - top)) / ((float)area);
    }

    public final void cancel() {
        synchronized(this.lock) {
            // Clearing attached lets a later start attach the listener again.
            this.attached.set(false);
            View view = (View)this.viewRef.get();
            if(view != null) {
                HttpFacade.subscribe(new com.pubmatic.sdk.common.utility.com2_2(view, 2));
                long timeout = this.params.timeoutMillis;
                // Example: with timeout 1000 and a streak started at 5000 ms, a cancel at 6000 ms
                // or later fires; a negative timeout or an untimed streak never fires.
                if(this.visibilityReached && !this.impressionSent && timeout > -1L && this.visibleSinceMillis > 0L && System.currentTimeMillis() - this.visibleSinceMillis >= timeout) {
                    this.impressionSent = true;
                    CallbackAdapter adObject = this.adObject;
                    switch(adObject.kind) {
                        case 12:
                            ((ViewAdObject)adObject.target).getProcessCallback().processVisibilityTrackerImpression();
                            break;
                        default: {
                            com9_2 nativeAd = (com9_2)adObject.target;
                            nativeAd.k = true;
                            nativeAd.getProcessCallback().processVisibilityTrackerImpression();
                            break;
                        }
                    }
                }
                ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
                if(viewTreeObserver.isAlive()) {
                    viewTreeObserver.removeOnPreDrawListener(this.preDrawListener);
                }
            }
            VisibilityCheckTask checkTask = this.impressionTask;
            Handler handler = AppUtils.mainHandler;
            handler.removeCallbacks(checkTask);
            handler.removeCallbacks(this.postTask);
        }
    }

    public final void start() {
        synchronized(this.lock) {
            if(this.attached.compareAndSet(false, true)) {
                View view = (View)this.viewRef.get();
                if(view == null) {
                    this.cancel();
                    return;
                }
                HttpFacade.subscribe(new com.pubmatic.sdk.common.utility.com2_2(view, 1));
                view.getViewTreeObserver().addOnPreDrawListener(this.preDrawListener);
            }
        }
    }
}
