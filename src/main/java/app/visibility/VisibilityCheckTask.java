/*
 * Polls on the main handler whether a tracked ad view is really on screen, and finishes the
 * tracker once the view has stayed visible long enough. Each VisibilityTracker2 owns two
 * instances: mode 0 re-posts itself every 100 ms and runs a chain of checks, and mode 1 is posted
 * once per visible streak with the configured timeout. A passed check asks the ad's process
 * callback whether the show counts and then starts the streak timer. A failed check sends a reason
 * message and resets that timer unless the impression was already sent.
 */
package app.visibility;

import android.graphics.Rect;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.media3.exoplayer.nul;

import feature.SleepHistoryFragment;

import app.config.AppUtils;
import app.config.HttpFacade;
import app.config.Options;
import app.task.GuardedRunnable;

import ad.view.CallbackAdapter;

import image.request.ViewModelHelper;

import io.bidmachine.ViewAdObject;
import io.bidmachine.nativead.com9_2;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Mode 0 runs the periodic visibility check, any other mode cancels the tracker
 * (which reports the impression once the view stayed visible long enough).
 */
public final class VisibilityCheckTask implements GuardedRunnable {
    /**
     * Chooses what onRun and onFailure do: 0 for the polling check, any other value for the cancel
     * path.
     */
    public final int mode;
    public final VisibilityTracker2 tracker;

    public VisibilityCheckTask(VisibilityTracker2 tracker, int mode) {
        this.mode = mode;
        this.tracker = tracker;
    }

    @Override
    public void onFailure(Throwable throwable) {
        switch(this.mode) {
            case 0: {
                HttpFacade.reportError(throwable);
                // A failing poll still re-arms itself the same way onRun does, so one exception
                // does not stop tracking for this view.
                VisibilityTracker2 tracker = this.tracker;
                AtomicBoolean scheduled = tracker.scheduled;
                scheduled.set(false);
                VisibilityCheckTask checkTask = tracker.impressionTask;
                if(scheduled.compareAndSet(false, true)) {
                    Handler handler = AppUtils.mainHandler;
                    handler.removeCallbacks(checkTask);
                    handler.postDelayed(checkTask, 100L);
                }
                return;
            }
            default: {
                // Failures on the cancel path are only reported; nothing is re-posted.
                HttpFacade.reportError(throwable);
            }
        }
    }

    @Override
    public void onRun() {
        VisibilityTracker2 tracker = this.tracker;
        switch(this.mode) {
            case 0: {
                VisibilityCheckTask postTask = tracker.postTask;
                // The view is held weakly, so a collected view ends tracking here instead of being
                // checked.
                View view = (View)tracker.viewRef.get();
                if(view == null) {
                    tracker.cancel();
                }
                else if(tracker.visibilityReached && tracker.impressionSent) {
                    tracker.cancel();
                }
                else {
                    // Options fields are read by role here: weight is the minimum visible
                    // fraction, enabled turns off the window-focus check and debug turns off the
                    // overlap scan.
                    Options options = tracker.params;
                    long timeout = options.timeoutMillis;
                    float threshold = options.weight;
                    boolean ignoreWindowFocus = options.enabled;
                    boolean skipOverlapCheck = options.debug;
                    // The labeled blocks route the outcome: break notVisible skips to the timer
                    // reset below, break visible jumps to the shown handling, and break checked
                    // skips the reset and goes straight to re-posting.
                    checked: {
                        notVisible: {
                            visible: {
                                try {
                                    String description = view.toString();
                                    // Each failed check sends a message with its own code and
                                    // leaves through notVisible, so only the first failing reason
                                    // is reported per poll.
                                    if(!view.isShown()) {
                                        HttpFacade.subscribe(new androidx.work.multiprocess.com2_2(description, 13));
                                        break notVisible;
                                    }
                                    if(view.getAlpha() == 0.0f) {
                                        HttpFacade.subscribe(new androidx.work.multiprocess.com2_2(description, 14));
                                        break notVisible;
                                    }
                                    if(!ignoreWindowFocus && !view.hasWindowFocus()) {
                                        HttpFacade.subscribe(new androidx.work.multiprocess.com2_2(description, 15));
                                        break notVisible;
                                    }
                                    float area = (float)(view.getWidth() * view.getHeight());
                                    // A zero width or height would make the ratio below divide by
                                    // zero, so it is rejected first.
                                    if(area == 0.0f) {
                                        HttpFacade.subscribe(new androidx.work.multiprocess.com2_2(description, 16));
                                        break notVisible;
                                    }
                                    Rect visibleRect = new Rect();
                                    if(!view.getGlobalVisibleRect(visibleRect)) {
                                        HttpFacade.subscribe(new androidx.work.multiprocess.com2_2(description, 17));
                                        break notVisible;
                                    }
                                    // Example: a 100x50 view has area 5000; if only 100x30 of it
                                    // is visible, the ratio is 3000 / 5000 = 0.6, which passes a
                                    // threshold of 0.5 and fails one of 0.75.
                                    float visibleRatio = visibleRect.width() * visibleRect.height() / area;
                                    if(visibleRatio < threshold) {
                                        HttpFacade.subscribe(new PartialVisibilityMessage(description, visibleRatio, threshold));
                                        break notVisible;
                                    }
                                    // Nearest ancestor that is the content view, or the topmost view ancestor.
                                    View contentView = null;
                                    ViewParent parent = view.getParent();
                                    // The loop ends at the content view, or keeps the last View
                                    // ancestor once a parent is no longer a View; contentView
                                    // stays null only when the direct parent is not a View.
                                    while(parent instanceof View) {
                                        contentView = (View)parent;
                                        if(contentView.getId() == android.R.id.content) {
                                            break;
                                        }
                                        parent = parent.getParent();
                                    }
                                    if(contentView == null) {
                                        HttpFacade.subscribe(new androidx.work.multiprocess.com2_2(description, 18));
                                        break notVisible;
                                    }
                                    Rect contentRect = new Rect();
                                    contentView.getGlobalVisibleRect(contentRect);
                                    // The ad must overlap the content area itself, not just some
                                    // region of the window.
                                    if(!Rect.intersects(visibleRect, contentRect)) {
                                        HttpFacade.subscribe(new androidx.work.multiprocess.com2_2(description, 19));
                                        break notVisible;
                                    }
                                    if(skipOverlapCheck) {
                                        break visible;
                                    }
                                    // Look for visible views drawn above the ad view, up to the root view.
                                    int overlapCount = 0;
                                    ViewGroup rootView = (ViewGroup)view.getRootView();
                                    View child = view;
                                    ViewGroup group = (ViewGroup)view.getParent();
                                    while(group != null) {
                                        // Only children after the current one in their parent's
                                        // order are checked, since they draw on top of it; earlier
                                        // siblings are drawn beneath.
                                        for(int index = group.indexOfChild(child) + 1; index < group.getChildCount(); ++index) {
                                            View sibling = group.getChildAt(index);
                                            if(sibling.getVisibility() == View.VISIBLE) {
                                                int[] location = new int[2];
                                                sibling.getLocationInWindow(location);
                                                Rect siblingRect = new Rect(location[0], location[1], sibling.getWidth() + location[0], sibling.getHeight() + location[1]);
                                                if(Rect.intersects(visibleRect, siblingRect)) {
                                                    // Example: a sibling covering the right half of the
                                                    // visible rect leaves 0.5 uncovered, which fails a
                                                    // threshold of 0.6 and counts as one overlap under a
                                                    // threshold of 0.5.
                                                    float uncoveredRatio = VisibilityTracker2.computeOverlap(visibleRect, siblingRect);
                                                    if(uncoveredRatio < threshold) {
                                                        HttpFacade.subscribe(new SleepHistoryFragment(uncoveredRatio, threshold, description, sibling));
                                                        break notVisible;
                                                    }
                                                    ++overlapCount;
                                                    // Even when each cover is small, three intersecting
                                                    // views above the ad fail the check.
                                                    if(overlapCount >= 3) {
                                                        HttpFacade.subscribe(new nul(overlapCount, description));
                                                        break notVisible;
                                                    }
                                                }
                                            }
                                        }
                                        // Climbs one level at a time, making the current group the
                                        // child whose later siblings are scanned next, and stops
                                        // after scanning the root view.
                                        if(group != rootView) {
                                            ViewGroup nextGroup = (ViewGroup)group.getParent();
                                            child = group;
                                            group = nextGroup;
                                        }
                                        else {
                                            group = null;
                                        }
                                    }
                                }
                                catch(Exception exception) {
                                    HttpFacade.reportError(exception);
                                }
                            }
                            CallbackAdapter adObject = tracker.adObject;
                            boolean shown;
                            // Kind 12 targets a ViewAdObject and every other kind is cast to
                            // com9_2; the boolean from its process callback decides whether the
                            // streak timer starts.
                            switch(adObject.kind) {
                                case 12:
                                    shown = ((ViewAdObject)adObject.target).getProcessCallback().processVisibilityTrackerShown();
                                    break;
                                default:
                                    shown = ((com9_2)adObject.target).getProcessCallback().processVisibilityTrackerShown();
                                    break;
                            }
                            if(shown) {
                                tracker.visibilityReached = true;
                                // The timer starts only once per streak: checkScheduled stays true
                                // while postTask is pending, and visibleSinceMillis records the
                                // start that cancel later compares with the timeout.
                                if(!tracker.checkScheduled && !tracker.impressionSent) {
                                    AppUtils.mainHandler.postDelayed(postTask, timeout);
                                    tracker.visibleSinceMillis = System.currentTimeMillis();
                                    tracker.checkScheduled = true;
                                }
                                break checked;
                            }
                        }
                        // Losing visibility before the impression is sent drops the pending
                        // postTask and clears the start time, so the next visible streak must last
                        // the full timeout again.
                        if(!tracker.impressionSent) {
                            AppUtils.mainHandler.removeCallbacks(postTask);
                            tracker.visibleSinceMillis = 0L;
                            tracker.checkScheduled = false;
                        }
                    }
                    AtomicBoolean scheduled = tracker.scheduled;
                    // Clearing the flag before compareAndSet makes this poll re-arm unless another
                    // thread set it in between; removeCallbacks first keeps only one copy of this
                    // task queued.
                    scheduled.set(false);
                    VisibilityCheckTask checkTask = tracker.impressionTask;
                    if(scheduled.compareAndSet(false, true)) {
                        Handler handler = AppUtils.mainHandler;
                        handler.removeCallbacks(checkTask);
                        handler.postDelayed(checkTask, 100L);
                    }
                }
                return;
            }
            default: {
                // The delayed postTask ends the tracker; cancel then sends the impression if the
                // streak reached the timeout.
                tracker.cancel();
            }
        }
    }

    @Override
    public void run() {
        ViewModelHelper.runGuarded(this);
    }
}
