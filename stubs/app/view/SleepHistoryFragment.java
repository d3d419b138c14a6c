/* Stand-in for a bundled BidMachine renderer internal (an ad phase controller, named so in the tree); called members only. */
package app.view;

import android.content.Context;
import android.widget.FrameLayout;

import ads.model.AdController2;

import io.bidmachine.rendering.internal.controller.com3_2;

/**
 * The view of one ad phase and its loader. Without the ad SDK nothing fills: a load is marked
 * started and its listener is never told of a result.
 */
public class SleepHistoryFragment extends FrameLayout {
    public final String tag;
    public final AdController2 phase;
    public final Object params;
    public final Loader loader = new Loader();
    public com3_2 listener;

    public SleepHistoryFragment(Context context, AdController2 phase, Object params) {
        super(context);
        this.phase = phase;
        this.params = params;
        this.tag = "AdPhaseController@" + Integer.toHexString(System.identityHashCode(this));
    }

    public void setListener(com3_2 listener) {
        this.listener = listener;
    }

    /** Loads the phase's elements. */
    public static final class Loader {
        public volatile boolean started;

        public void load() {
            started = true;
        }
    }
}
