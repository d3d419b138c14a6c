/*
 * View helpers: suspending until a layout pass, detaching a view from its parent, and building
 * match-parent params. They also apply window insets as padding, find the content root and compute
 * bounds in window coordinates. hideView posts a ViewVisibilityTask to the main thread.
 */
package io.bidmachine.util;

import android.graphics.Insets;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowInsets;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public abstract class ViewUtils2 {
    
	/**
	 * A suspending function in continuation-passing form: the caller's continuation is wrapped in
	 * a cancellable one. A view that is laid out with no pending layout resumes at once. Otherwise
	 * a LayoutChangeResumer waits for the next layout change. getResult yields either the view or
	 * the suspension marker.
	 */
	public static final Object awaitLayout(View view, Continuation continuation) {
        kotlinx.coroutines.CancellableContinuationImpl cancellable = new kotlinx.coroutines.CancellableContinuationImpl(kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(continuation), 1);
        cancellable.initCancellability();
        if (!view.isLaidOut() || view.isLayoutRequested()) {
            LayoutChangeResumer resumer = new LayoutChangeResumer(view, cancellable);
            // The cancellation handler is registered before the listener is added and receives
            // both the view and the resumer.
            cancellable.invokeOnCancellation(new RemoveLayoutListenerOnCancel(view, resumer));
            view.addOnLayoutChangeListener(resumer);
        } else {
            cancellable.resumeWith(view);
        }
        Object result = cancellable.getResult();
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        return result;
    }
    
    /**
     * Returns Unit after removing the view, and null when the parent is absent or not a ViewGroup.
     */
    public static final Unit removeFromParent(View view) {
        view.getClass();
        ViewParent parent = view.getParent();
        ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
        if (viewGroup != null) {
            viewGroup.removeView(view);
            return Unit.INSTANCE;
        }
        return null;
    }
    
    public static final ViewGroup.LayoutParams matchParentLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
    
    /**
     * Replaces any existing padding with the inset values of the given type mask;
     * WindowInsets.getInsets(int) needs API 30.
     */
    public static void applyInsets(int systemBarsInsets, View v, WindowInsets insets) {
        v.getClass();
        insets.getClass();
        Insets insetValues = insets.getInsets(systemBarsInsets);
        insetValues.getClass();
        v.setPadding(insetValues.left, insetValues.top, insetValues.right, insetValues.bottom);
    }
    
    /**
     * Returns root itself if its id is android.R.id.content, else the first ancestor View with
     * that id. Without such an ancestor it returns the topmost View ancestor, or null when the
     * parent is not a View; e.g. a chain A to B with neither matching returns B.
     */
    public static final View findContentRoot(View root) {
        root.getClass();
        if (root.getId() == android.R.id.content) {
            return root;
        } else {
            ViewParent parent = root.getParent();
            View currentView = null;
            while (parent instanceof View) {
                currentView = (View) parent;
                currentView.getClass();
                if (currentView.getId() == android.R.id.content) {
                    break;
                }
                parent = currentView.getParent();
            }
            return currentView;
        }
    }
    
    public static final void applySystemBarPadding(View target) {
        // The listener pads target by the system-bar and display-cutout insets combined; these
        // WindowInsets.Type calls need API 30.
        int insetTypes = WindowInsets.Type.systemBars() | WindowInsets.Type.displayCutout();
        target.setOnApplyWindowInsetsListener(new InsetsApplier(insetTypes));
    }
    
    /**
     * getLocationInWindow fills x then y, so right and bottom are those offsets plus the current
     * width and height.
     */
    public static final Rect getWindowBounds(View target) {
        target.getClass();
        int[] location = new int[2];
        target.getLocationInWindow(location);
        return new Rect(
                location[0],
                location[1],
                target.getWidth() + location[0],
                target.getHeight() + location[1]
        );
    }
    
    public static final void hideView(View v) {
        if (v == null) {
            return;
        }
        
		// Code 0 makes ViewVisibilityTask set GONE, so the view is hidden on the main thread; a
		// null view is ignored.
		MainThreadPoster.post(new ViewVisibilityTask(v, 0));
    }
}
