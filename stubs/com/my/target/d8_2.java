/* Stand-in for a bundled myTarget internal (machine-made name); called members only.
 * The SDK is not in the app and no ad is ever shown, so the calls do nothing. */
package com.my.target;

import android.view.View;

public class d8_2 {
    public static void throws_(d8_2 owner, View view) {
    }

    public static void default_(d8_2 owner, View view) {
    }
}
