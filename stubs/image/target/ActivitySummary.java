/* Stand-in for Glide's view size tracker (named so in the tree): the size a view target loads for, and the callbacks
   waiting for it until the view is laid out. A dimension is the layout size less padding when fixed, else the laid-out
   size less padding, Integer.MIN_VALUE (the source's own size) for wrap_content, or 0 while not settled. */
package image.target;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.util.ArrayList;

import request.SizeCallback;

public final class ActivitySummary {
    public final View view;
    public final ArrayList callbacks = new ArrayList();
    public ViewTreeObserver.OnPreDrawListener layoutListener;

    public ActivitySummary(View view) {
        this.view = view;
    }

    public int getTargetDimension(int viewSize, int paramSize, int paddingSize) {
        int fixed = paramSize - paddingSize;
        if (fixed > 0) {
            return fixed;
        }
        if (view.isLayoutRequested()) {
            return 0;
        }
        int laidOut = viewSize - paddingSize;
        if (laidOut > 0) {
            return laidOut;
        }
        return paramSize == ViewGroup.LayoutParams.WRAP_CONTENT ? Integer.MIN_VALUE : 0;
    }

    /** Before a draw: once both dimensions are known, each waiting callback hears them and the listener goes. */
    public void checkCurrentDimens() {
        if (callbacks.isEmpty()) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int width = getTargetDimension(view.getWidth(), params != null ? params.width : 0,
                view.getPaddingLeft() + view.getPaddingRight());
        int height = getTargetDimension(view.getHeight(), params != null ? params.height : 0,
                view.getPaddingTop() + view.getPaddingBottom());
        if ((width <= 0 && width != Integer.MIN_VALUE) || (height <= 0 && height != Integer.MIN_VALUE)) {
            return;
        }
        for (Object callback : new ArrayList(callbacks)) {
            ((SizeCallback) callback).onSizeReady(width, height);
        }
        ViewTreeObserver observer = view.getViewTreeObserver();
        if (observer.isAlive()) {
            observer.removeOnPreDrawListener(layoutListener);
        }
        layoutListener = null;
        callbacks.clear();
    }
}
