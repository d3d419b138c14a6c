/*
 * Touch listener that records each view receiving a down or up action in the controller's
 * touchedViews and requests focus for it. It returns false so the view still handles the event
 * normally.
 */
package com.ralrero.iab.vast.activity;

import android.view.MotionEvent;
import android.view.View;

public final class TouchFocusListener implements View.OnTouchListener {
    public final VastPlayerController player;

    public TouchFocusListener(VastPlayerController player) {
        this.player = player;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int action = event.getAction();
        // Actions 0 and 1 are MotionEvent.ACTION_DOWN and ACTION_UP; moves and cancels are
        // ignored.
        if (action == 0 || action == 1) {
            player.touchedViews.add(view);
            if (!view.hasFocus()) {
                view.requestFocus();
            }
        }

        return false;
    }
}
