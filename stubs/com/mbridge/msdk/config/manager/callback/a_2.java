/* Stand-in for a bundled Mintegral internal (machine-made name); called members only.
 * The SDK is not in the app and no ad is ever shown, so the calls do nothing. */
package com.mbridge.msdk.config.manager.callback;

public interface a_2 {
    void a(java.util.Map map);
}
