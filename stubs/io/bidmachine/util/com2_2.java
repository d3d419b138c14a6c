/* Stand-in for a bundled BidMachine utility internal (machine-made name); called members only. */
package io.bidmachine.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** URL launching. */
public final class com2_2 {
    private com2_2() {
    }

    /** Opens the url in an app that views it; true when an activity was started. */
    public static boolean while_(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            return false;
        }
    }
}
