package io.bidmachine.util;

import android.view.View;

/**
 * A single-use layout-change listener that removes itself from [view]
 * and resumes [continuation] with the directly affected [view] as soon
 * as a layout pass completes.
 */
public final class LayoutChangeResumer implements View.OnLayoutChangeListener {
    public final kotlin.coroutines.Continuation continuation;
    public final View view;
    
    public LayoutChangeResumer(View view, kotlin.coroutines.Continuation continuation) {
        this.view = view;
        this.continuation = continuation;
    }
    
    @Override
    public final void onLayoutChange(View view,
                               int left,
                               int top,
                               int right,
                               int bottom,
                               int oldLeft,
                               int oldTop,
                               int oldRight,
                               int oldBottom) {
        // Removed before resuming, so the continuation is resumed once even if more layout passes
        // follow.
        this.view.removeOnLayoutChangeListener(this);
        this.continuation.resumeWith(view);
    }
}
