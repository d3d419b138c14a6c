/* Stand-in for the bundled ad SDK's impression visibility check, as its success callback reads it; called members only. */
package adsdk;

import android.view.View;

/** One impression's visibility check: its presenter, its state (the ad's view) and whether the view was seen. */
public class VisibilityChecker {
    public PresenterDelegate presenterDelegate;
    public State state;
    public boolean visible;

    /** The check succeeded: the view counts as seen. */
    public void markVisible() {
        visible = true;
    }

    /** The impression's state: its parameters. */
    public static final class State {
        public Params params;
    }

    /** The impression's parameters: the ad's view. */
    public static final class Params {
        public View adView;
    }
}
