/*
 * Routes a view's touch events to one of four static S5 methods chosen by kind: 0 goes to a, 1 to
 * b, 2 to c and any other value to d. The boolean returned tells the view whether the event was
 * consumed.
 */
package app.dispatch2;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.media.S5;

public final class TouchDispatcher implements View.OnTouchListener {
    public final int kind;
    public final S5 target;

    public TouchDispatcher(S5 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                return S5.a(this.target, view, motionEvent);
            case 1:
                return S5.b(this.target, view, motionEvent);
            case 2:
                return S5.c(this.target, view, motionEvent);
            default:
                return S5.d(this.target, view, motionEvent);
        }
    }
}
