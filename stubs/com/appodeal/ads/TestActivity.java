/* Stand-in for a bundled Appodeal internal (machine-made member name); called members only.
 * The SDK's test screen: its switch's state (the SDK is not in the app, the screen never opens). */
package com.appodeal.ads;

public class TestActivity {
    public boolean b;
}
