/* Stand-in for a bundled BidMachine internal (machine-made name); called members only. */
package io.bidmachine;

import android.content.SharedPreferences;

import io.bidmachine.internal.com4_2;

/**
 * Writes the app's install details into the SDK's preferences through the editor it is handed. The
 * SDK's preference names are not in the app (nothing in it reads them back): nothing is written.
 */
public final class c0_2 {
    public final com4_2 info;

    public c0_2(com4_2 info) {
        this.info = info;
    }

    public void invoke(SharedPreferences.Editor editor) {
    }
}
