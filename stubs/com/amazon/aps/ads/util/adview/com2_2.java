/* Stand-in for a bundled SDK's merged touch listener (machine-made name); called members only: case 5, the one
 * app.ads2.ClickTrackingWebView sets, tells the web view's touch tracker (when there is one) about each touch. */
package com.amazon.aps.ads.util.adview;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.s_2;

public final class com2_2 implements View.OnTouchListener {
    private final Object target;
    private final int id;

    public com2_2(Object target, int id) {
        this.target = target;
        this.id = id;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (id == 5 && target != null) {
            ((s_2) target).onTouch(event);
        }
        return false;
    }
}
