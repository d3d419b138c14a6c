/* Stand-in for a bundled Appodeal internal (machine-made name); called members only.
 * A load task: the ad unit in b, the network in d; the SDK is not in the app, so a reported load error goes nowhere. */
package com.appodeal.ads;

import com.appodeal.ads.networking.LoadingError;

public class com8_2 {
    public Object b;
    public Object d;
    /** An image task's loaded drawable (d then holds its target view weakly). */
    public Object f;

    public void throws_(LoadingError error) {
    }
}
