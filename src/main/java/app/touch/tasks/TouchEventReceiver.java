/*
 * Broadcast receiver that builds a touch pattern from incoming touch-event broadcasts and shows it
 * on the touch fragment. Each matching event's long value is appended to touchEvents and feedback
 * is played. The whole list is then rendered as CSV into the pattern view, and the card's
 * highlight transition starts. Events are taken only while the fragment is still referenced and
 * resumed.
 */
package app.touch.tasks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.TransitionDrawable;

import app.device.ByteArrayUtils;
import app.device.MiBandSupport;

import hu.selronia.haylou.hello.ui.touch.TouchFunctionFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class TouchEventReceiver extends BroadcastReceiver {
    /**
     * Held weakly so the receiver does not keep a destroyed fragment alive. Both fields are
     * assigned from outside, and touchEvents must be non-null before a matching broadcast arrives.
     */
    public WeakReference<TouchFunctionFragment> fragmentRef;
    public ArrayList<Long> touchEvents;

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        WeakReference<TouchFunctionFragment> weakReference = this.fragmentRef;
        if (weakReference != null && weakReference.get() != null && this.fragmentRef.get() != null) {
            if (this.fragmentRef.get().isResumed()) {
                String action = intent.getAction();
                // Collect at most five touch events
                if (action.equals("hu.selronia.tibowa.action.MI_BAND_TOUCH_EVENT") && this.touchEvents.size() < 5) {
                    // A missing extra is recorded as 0. The whole list, not just the new event, is
                    // converted each time, so the view shows the full pattern so far.
                    this.touchEvents.add(Long.valueOf(intent.getLongExtra("hu.selronia.tibowa.extra.MI_BAND_TOUCH_EVENT_VALUE", 0L)));
                    ByteArrayUtils.NUL_SEQUENCE.feedback.play();
                    String csv = MiBandSupport.toCsv(this.touchEvents);
                    this.fragmentRef.get().binding.touchImageThree.showPattern(csv);
                    WeakReference<TouchFunctionFragment> weakReference2 = this.fragmentRef;
                    if (weakReference2 != null && weakReference2.get() != null) {
                        TouchFunctionFragment touchFunctionFragment = this.fragmentRef.get();
                        if (touchFunctionFragment != null) {
                            if (touchFunctionFragment.binding != null) {
                                TransitionDrawable transitionDrawable = touchFunctionFragment.highlightTransition;
                                if (transitionDrawable != null) {
                                    // The transition drawable becomes the card background before
                                    // startTransition runs, and it uses the platform's medium
                                    // animation duration.
                                    touchFunctionFragment.binding.cardView.setBackground(transitionDrawable);
                                    touchFunctionFragment.highlightTransition.startTransition(touchFunctionFragment.getResources().getInteger(android.R.integer.config_mediumAnimTime));
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
            }
        }
    }
}
