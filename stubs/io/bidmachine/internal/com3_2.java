/* Stand-in for a bundled BidMachine internal (machine-made name); called members only. */
package io.bidmachine.internal;

import android.content.Context;

/** The context the SDK's engines keep: the application's, so no Activity is held. */
public final class com3_2 {

    public static Context throws_(Context context) {
        return context.getApplicationContext();
    }
}
