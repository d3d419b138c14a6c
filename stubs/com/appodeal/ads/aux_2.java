/* Stand-in for a bundled Appodeal internal (machine-made name); called members only.
 * The controller of one ad type: its current ad unit, the reload interval (final_, in ms) with the factors it grows
 * by after a fill (class_) or a miss (const_), and its listener (while_). The SDK is not in the app and no ad ever
 * fills, so there is no current ad and the listener has nothing to hand on. */
package com.appodeal.ads;

import android.content.Context;

import com.appodeal.ads.networking.LoadingError;

public class aux_2 {
    public final Listener while_ = new Listener();
    public int final_;
    public double class_ = 1.0;
    public double const_ = 1.0;
    private b6 current;
    private double fillRatio;

    /** The ad unit shown or loaded last; null when none. */
    public b6 synchronized_() {
        return current;
    }

    /** Loads anew with the context: nothing loads without the SDK. */
    public void protected_(Context context) {
        current = null;
    }

    /** The share of recent loads that filled (0 when none did). */
    public double catch_() {
        return fillRatio;
    }

    /** Hears of an ad unit's load failures and show errors. */
    public static class Listener {
        public void package__2(b6 adUnit, g5 adObject, LoadingError error) {
        }

        public void finally_(b6 adUnit, g5 adObject, Object data, ShowError error) {
        }
    }
}
