/*
 * Routes a view's attach and detach callbacks to one of several owner objects chosen by an integer
 * kind, casting the owner to the type that kind expects. Most kinds pair an attach action with its
 * detach counterpart: kind 2 registers and unregisters component callbacks, kind 3 adds and
 * removes accessibility listeners, kind 5 resumes and pauses a shimmer animator, and kind 7 sends
 * true and then false to a channel. Kinds 0 to 5 are handled in the public callbacks. Higher kinds
 * go to helper switches, where any kind above 10 treats the owner as an AppHolder. Several kinds
 * remove this listener from the view after their single action.
 */
package app.base;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityManager;

import androidx.compose.ui.graphics.com5_2;
import androidx.compose.ui.graphics.com6_2;
import androidx.compose.ui.platform.w;

import com.appodeal.ads.adapters.admobnative.view.ShimmerFrameLayout;

import kotlinx.coroutines.z0_2;

/*
 * Handler that monitor the view attachment.
 */
public final class AttachStateListener implements View.OnAttachStateChangeListener {

    /**
     * Selects the behavior in both callbacks and must match the runtime type of owner, or the
     * casts throw ClassCastException.
     */
    public final int kind;
    public final Object owner;

    /**
     * The owner comes first and the kind second.
     */
    public AttachStateListener(Object object, int kind) {
        this.kind = kind;
        this.owner = object;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        switch (kind) {
            case 0: case 1: return;
            case 2: registerComponentCallbacks(view); return;
            case 3: addAccessibilityListeners(); return;
            case 4: return;
            case 5: resumeShimmer(); return;
            // Kinds 6 and up are resolved in onViewAttachedToWindow0.
            default: onViewAttachedToWindow0(view, kind);
        }
    }

    private void onViewAttachedToWindow0(View v, int kind) {
        switch (kind) {
            case 6:
                return;
            case 7:
                kotlinx.coroutines.channels.nul channel = (kotlinx.coroutines.channels.nul) owner;
                ((kotlinx.coroutines.channels.lpt9_2) channel).default_(Boolean.TRUE);
                return;
            case 8:
                ((app.attach.AttachHandler) owner).onAttachStateChanged();
                return;
            case 9:
                return;
            case 10:
                // Kind 10 adds the owner as a draw listener once and then drops this listener, so
                // later attaches add nothing more; on detach, kind 10 only removes itself.
                v.getViewTreeObserver().addOnDrawListener((io.sentry.android.core.internal.util.lpt1) owner);
                v.removeOnAttachStateChangeListener(this);
                return;
            default:
                // Any kind above 10 lands here, as it does in the matching detach default.
                app.banner.AppHolder fragment = (app.banner.AppHolder) owner;
                fragment.onAttachStateChanged();
        }

    }

    private void registerComponentCallbacks(View view) {
        final com6_2 placement = (com6_2) owner;
        final Context context = view.getContext();

        // final_ records whether registration is in place, so repeated attaches register once and
        // detach unregisters only what was registered.
        if (!placement.final_) {
            // Uses the application context, the same one unregisterComponentCallbacks later uses.
            context.getApplicationContext().registerComponentCallbacks((com5_2) placement.e);
            placement.final_ = true;
        }
    }

    private void unregisterComponentCallbacks(View view) {
        final com6_2 placement = (com6_2) owner;
        final Context context = view.getContext();

        if (placement.final_) {
            context.getApplicationContext().unregisterComponentCallbacks((com5_2) placement.e);
            placement.final_ = false;
        }
    }

    private void addAccessibilityListeners() {
        w delegate = (w) this.owner;
        AccessibilityManager accessibilityManager = delegate.finally_;
        // Snapshots the enabled services of every feedback type (-1 is the all-types mask) before
        // listening for changes.
        delegate.import_ = accessibilityManager.getEnabledAccessibilityServiceList(-1);
        accessibilityManager.addAccessibilityStateChangeListener(delegate.throw_);
        accessibilityManager.addTouchExplorationStateChangeListener(delegate.while_);
    }

    private void removeAccessibilityListeners() {
        w delegate = (w) this.owner;
        // Also cancels else_ if it is still queued on package__2, then drops both listeners added
        // on attach.
        delegate.package__2.removeCallbacks(delegate.else_);
        AccessibilityManager accessibilityManager = delegate.finally_;
        accessibilityManager.removeAccessibilityStateChangeListener(delegate.throw_);
        accessibilityManager.removeTouchExplorationStateChangeListener(delegate.while_);
    }

    private void resumeShimmer() {
        ValueAnimator animator = ((ShimmerFrameLayout) this.owner).f;
        // Only a paused animator is resumed, which pairs with pauseShimmer pausing only a running
        // one.
        if (animator.isPaused()) {
            animator.resume();
        }
    }

    private void pauseShimmer() {
        ValueAnimator animator = ((ShimmerFrameLayout) this.owner).f;
        if (animator.isRunning()) {
            animator.pause();
        }
    }

    private void removeLayoutListener(View view) {
        // Kind 0 owners are ChartFragment and kind 1 owners are DeleteFileTask, and both keep a
        // cached tree observer and layout listener under the same field names.
        ViewTreeObserver viewTreeObserver = this.kind == 0 ?
                ((ChartFragment) this.owner).treeObserver :
                ((DeleteFileTask) this.owner).treeObserver;
        if (viewTreeObserver != null) {
            // An observer goes dead when the hierarchy changes, and removing from a dead one
            // throws IllegalStateException, so a live one is fetched from the view and cached back
            // on the owner.
            if (!viewTreeObserver.isAlive()) {
                viewTreeObserver =  view.getViewTreeObserver();
                if (this.kind == 0) {
                    ((ChartFragment) this.owner).treeObserver = viewTreeObserver;
                } else {
                    ((DeleteFileTask) this.owner).treeObserver = viewTreeObserver;
                }
            }

            viewTreeObserver.removeGlobalOnLayoutListener(this.kind == 0 ? ((ChartFragment) this.owner).globalLayoutListener :
                    ((DeleteFileTask) this.owner).globalLayoutListener);
        }
        // The listener removes itself whether or not an observer was cached, so this cleanup runs
        // once.
        view.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) this);
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        switch (this.kind) {
            case 0: case 1: removeLayoutListener(view); return;
            case 3: removeAccessibilityListeners(); return;
            case 4:
                // Kind 4 unhooks itself before calling abstract_(null) on the owner.
                view.removeOnAttachStateChangeListener(this);
                ((z0_2) this.owner).abstract_(null);
                return;
            case 2: unregisterComponentCallbacks(view); return;
            case 5: pauseShimmer(); return;
            default: onViewDetachedFromWindow0(view, kind);
        }
    }

    private void onViewDetachedFromWindow0(View v, int kind) {
        switch (kind) {
            case 6:
                com.appodeal.ads.utils.lpt2 reporter = (com.appodeal.ads.utils.lpt2) this.owner;
                reporter.finally_();
                return;
            case 7:
                kotlinx.coroutines.channels.nul channel = (kotlinx.coroutines.channels.nul) this.owner;
                ((kotlinx.coroutines.channels.lpt9_2) channel).default_(Boolean.FALSE);
                return;
            case 8:
                ((app.attach.AttachHandler) this.owner).onAttachStateChanged();
                return;
            case 9:
                // Kind 9 acts only on detach, unhooking itself first so private__2 runs once per
                // registration.
                v.removeOnAttachStateChangeListener(this);
                io.bidmachine.nativead.com9_2 dataImpl = (io.bidmachine.nativead.com9_2) this.owner;
                dataImpl.private__2();
                return;
            case 10:
                v.removeOnAttachStateChangeListener(this);
                return;
            default:
                app.banner.AppHolder fragment = (app.banner.AppHolder) owner;
                fragment.onAttachStateChanged();
                return;
        }
    }

}
