/* Stand-in for a bundled Mintegral internal (machine-made name); called members only.
 * The SDK is not in the app and no ad is ever shown, so the calls do nothing. */
package com.mbridge.msdk.config.component.common.util;

public class a_2 {
    /** The config callback: the SDK is not in the app, so no config arrives and it does nothing. */
    public void a(java.util.Map map) {
    }
}
