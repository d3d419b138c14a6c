package app.ads.view;

import android.view.MotionEvent;
import android.view.View;

import hu.selronia.tibowa.ui.watch_face.WatchFaceEditFragment;

/**
 * Touch listener whose kind selects the target. Kind 2: the edit page's move buttons. A long press
 * starts a move that repeats while selectedId names the held button (postDelayedRefresh); lifting or
 * cancelling the touch ends it. The touch is never consumed, so clicks and long clicks still come.
 */
public final class ViewTouchListener implements View.OnTouchListener {
    public final Object target;
    public final int kind;

    public ViewTouchListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (kind) {
            case 2:
                int action = event.getActionMasked();
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    ((WatchFaceEditFragment) target).selectedId = -1;
                }
                return false;
            default:
                return false;
        }
    }
}
