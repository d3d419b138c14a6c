/*
 * Turns touches on BottomSheetWatchFaceColorGradientView into color-stop edits: a press picks the
 * stop nearest the touch, and a drag moves the picked stop. Both callbacks map the touch x to a
 * 0–1 gradient fraction using the view's horizontalInset and gradientWidth. They share the picked
 * index through view.lifecycleOwner, so onShowPress has to pick a stop before onScroll can move
 * it. Stop positions are changed in place in watchFaceColor's positions array.
 */
package hu.selronia.tibowa.ui.watch_face;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

/**
 * The Watch Face Color Gradient View Gesture Listener.
 */
public final class ColorStopGestureListener
        extends GestureDetector.SimpleOnGestureListener {

    public final BottomSheetWatchFaceColorGradientView view;

    public ColorStopGestureListener(
            @NonNull BottomSheetWatchFaceColorGradientView view
    ) {
        this.view = view;
    }


    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return true;
    }

    @Override
    public void onShowPress(@NonNull MotionEvent e) {
        float eventX = e.getX();
        // The fraction along the gradient is cut to two decimals. With inset 50, width 400 and x
        // 151, scale is 0.2525 and value becomes 0.25.
        float scale = (eventX - view.horizontalInset) / view.gradientWidth;
        float value = (int) (scale * 100) / 100.0f;
        int selected = -1;
        // A stop counts only if it lies within 0.1 of the touch, and because the test is <=, a
        // later stop wins a tie. If no stop is that close, nothing is picked and the view is not
        // redrawn.
        float closest = 100.0f;
        for (int index = 0; index < view.watchFaceColor.getPositions().length; index++) {
            float cStop = view.watchFaceColor.getPositions()[index];
            if ((value >= (cStop - 0.1f)) &&
                    (value <= (cStop + 0.1f))) {
                float distance = Math.abs(cStop - value);
                if (distance <= closest) {
                    closest = distance;
                    selected = index;
                }
            }
        }
        if (selected > -1) {
            view.lifecycleOwner.setValue(selected);
            view.invalidate();
        }
    }

    @Override
    public boolean onDown(@NonNull MotionEvent e) {
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1,
                            MotionEvent e2,
                            float distanceX,
                            float distanceY
    ) {
        float eventX = e2.getX();
        float scale = (eventX - view.horizontalInset) / view.gradientWidth;
        float value = (int) (scale * 100) / 100.0f;

        // The new value is clamped between the neighbouring stops so stops never cross, then
        // clamped to 0–1. With positions [0, 0.4, 1] and index 1, a drag to 1.2 ends at 1.
        int index = (Integer) view.lifecycleOwner.getValue();
        if (index > 0) {
            float prevCStop = view.watchFaceColor.getPositions()[index - 1];
            if (value < prevCStop) {
                value = prevCStop;
            }
        }
        if (index < (view.watchFaceColor.getPositions().length - 1)) {
            float nextCStop = view.watchFaceColor.getPositions()[index + 1];
            if (value > nextCStop) {
                value = nextCStop;
            }
        }
        if (value < 0.0f) {
            value = 0;
        } else if (value > 1.0f) {
            value = 1;
        }
        view.watchFaceColor.getPositions()[index] = value;
        view.updateGradient();
        return true;
    }
}
