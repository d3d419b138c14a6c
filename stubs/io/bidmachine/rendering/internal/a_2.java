/* Stand-in for the BidMachine rendering SDK's fullscreen ad activity (the SDK's activity is not in the
   tree): the kind app.banner.AppUtils takes, an Activity with no members of its own. */
package io.bidmachine.rendering.internal;

import android.app.Activity;

public class a_2 extends Activity {
}
