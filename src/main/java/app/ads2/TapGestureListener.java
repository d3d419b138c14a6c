/*
 * Turns a single tap into a call to onTap, but ignores taps whose gesture had a scroll step longer
 * than 10 px.
 */
package app.ads2;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final NullThrowingAction onTap;
    public boolean scrolled;
    public final float touchSlop;

    public TapGestureListener(NullThrowingAction onTap) {
        this.onTap = onTap;
        this.touchSlop = 10.0f;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener
    public final boolean onDown(MotionEvent e) {
        e.getClass();
        // Each new gesture starts unscrolled.
        this.scrolled = false;
        // Returning true from onDown lets the detector keep delivering the rest of the gesture.
        return true;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        e2.getClass();
        // distanceX and distanceY cover only the step since the previous scroll event, so the flag
        // reflects the last step. For example, a step of 6 and 8 gives 10, which does not exceed
        // the slop and leaves scrolled false.
        this.scrolled = ((float) Math.hypot((double) distanceX, (double) distanceY)) > this.touchSlop;
        return true;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener
    public final boolean onSingleTapUp(MotionEvent e) {
        e.getClass();
        if (this.scrolled) {
            // Returning false reports the tap as unhandled, and onTap is not called.
            return false;
        }
        this.onTap.invoke();
        return true;
    }
}
