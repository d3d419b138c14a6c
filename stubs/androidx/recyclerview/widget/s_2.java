/* Stand-in for the ad SDK's touch tracker of its web views (the minifier put it under recyclerview's package; the code
 * makes it from a context and hands it to the web view's touch listener); called members only. */
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.MotionEvent;

/** Remembers when the user last touched the ad's web view, so a page change can be told from a click. */
public class s_2 {
    public final Context context;
    public long lastTouchUptime;

    public s_2(Context context) {
        this.context = context;
    }

    public void onTouch(MotionEvent event) {
        lastTouchUptime = event.getEventTime();
    }
}
