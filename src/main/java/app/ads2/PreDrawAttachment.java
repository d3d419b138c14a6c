/*
 * Hooks a pre-draw listener into a view tree observer found through the hosting activity or
 * through the anchor view. Construction only stores settings and builds the listener.
 * registerPreDrawListener does the attaching, and release undoes it and cancels any job. The
 * observer is held weakly and checked with isAlive before reuse or removal. Registering while
 * already attached to a live observer does nothing, and release clears the held observer so a
 * later registration searches again.
 */
package app.ads2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import java.lang.ref.WeakReference;

/**
 * Attaches a pre-draw listener to the view tree observer of the activity's content view,
 * falling back to the content view or root view of the anchor view.
 */
public final class PreDrawAttachment {

    public final View anchorView;
    public final View rootView;
    /**
     * Holds the activity only when the given context is one; for any other context it is empty
     * from the start, which forces the anchor-based lookup.
     */
    public final WeakReference activityRef;
    public final int minVisibleWidth;
    public final int minVisibleHeight;
    public final long pollDelayMs;
    public final int maxAttempts;
    public final com.appodeal.ads.utils.lpt1 preDrawListener;
    public final Rect visibleRect;

    public PreDrawAttachment(Context context, View anchorView, View rootView, int minVisibleWidth, int minVisibleHeight, long pollDelayMs, int maxAttempts) {
        if (context == null) {
            throw new NullPointerException("context is marked non-null but is null");
        } else if (anchorView == null) {
            throw new NullPointerException("anchorView is marked non-null but is null");
        } else {
            this.anchorView = anchorView;
            this.rootView = rootView;
            this.minVisibleWidth = minVisibleWidth;
            this.minVisibleHeight = minVisibleHeight;
            this.pollDelayMs = pollDelayMs;
            this.maxAttempts = maxAttempts;
            this.activityRef = new WeakReference(context instanceof Activity ? (Activity)context : null);
            // Starts empty, so the first registration always searches for an observer.
            this.observerRef = new WeakReference(null);
            // Built once so that release can remove the same listener instance that was added.
            this.preDrawListener = new com.appodeal.ads.utils.lpt1(this, 2);
            this.visibleRect = new Rect();
        }
    }
    public boolean isAttached;
    public kotlinx.coroutines.Job job;
    public Long lastCheckTime;
    public ActionHandler listener;
    /**
     * Weak, so this object never keeps a view tree alive; it may hold a dead observer until the
     * next registration replaces it.
     */
    public WeakReference observerRef;
    /**
     * Registers the pre-draw listener, unless an alive view tree observer is already held.
     */
    public final void registerPreDrawListener() {
        // The early return stops the listener being added twice to a live observer; an exception
        // during this check is only logged and the lookup goes on.
        try {
            ViewTreeObserver observer = (ViewTreeObserver)this.observerRef.get();
            if(observer != null && observer.isAlive()) {
                return;
            }
        } catch (Exception e) {
            AdLog.debug("Exception when accessing view tree observer.", (Throwable)null);
        }

        Context context = (Context)this.activityRef.get();
        Activity activity;
        if(context instanceof Activity) {
            activity = (Activity)context;
        } else {
            activity = null;
        }

        Window window;
        View decorView;
        View contentView;
        // Lookup order: the activity's content view, then the content view under the anchor's
        // root, then the anchor's root view itself.
        if(activity == null || (window = activity.getWindow()) == null || (decorView = window.getDecorView()) == null
                || (contentView = decorView.findViewById(android.R.id.content)) == null) {
            View anchor = this.anchorView;
            View anchorRoot;
            if(anchor != null && (anchorRoot = anchor.getRootView()) != null) {
                contentView = anchorRoot.findViewById(android.R.id.content);
            } else {
                contentView = null;
            }

            if(contentView == null) {
                if(anchor != null) {
                    contentView = anchor.getRootView();
                } else {
                    contentView = null;
                }
            }
        }

        ViewTreeObserver treeObserver;
        if(contentView != null) {
            treeObserver = contentView.getViewTreeObserver();
        } else {
            treeObserver = null;
        }

        if(treeObserver != null) {
            // A dead observer is logged and not stored, so observerRef stays unchanged and no
            // listener is registered.
            if(!treeObserver.isAlive()) {
                AdLog.error("Unable to set ViewTreeObserver since it is not alive", (Throwable)null);
            } else {
                this.observerRef = new WeakReference(treeObserver);
                treeObserver.addOnPreDrawListener(this.preDrawListener);
            }
        }

    }
    /**
     * Cancels the running job, removes the pre-draw listener and drops the action handler.
     */
    public final void release() {
        kotlinx.coroutines.Job currentJob = this.job;
        if(currentJob != null) {
            currentJob.cancel((java.util.concurrent.CancellationException) null);
        }

        this.job = null;
        // Removal only touches a live observer, but the reference is cleared either way so the
        // next registration looks up afresh.
        ViewTreeObserver observer = (ViewTreeObserver)this.observerRef.get();
        if(observer != null && observer.isAlive()) {
            observer.removeOnPreDrawListener(this.preDrawListener);
        }

        this.observerRef.clear();
        this.listener = null;
    }
}
