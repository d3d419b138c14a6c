/*
 * Adapts Android's activity screen-capture callback by holding one d_2 and handing it to a_2.a
 * each time a capture is reported.
 */
package capture;

import android.app.Activity;

import io.appmetrica.analytics.screenshot.impl.a_2;
import io.appmetrica.analytics.screenshot.impl.d_2;

public final class ScreenCaptureListener
    implements Activity.ScreenCaptureCallback {

    public final d_2 target;

    public ScreenCaptureListener( d_2 controller2 ) {
        target = controller2;
    }

    @Override
    public final void onScreenCaptured() {
        a_2.a( target );
    }
}
