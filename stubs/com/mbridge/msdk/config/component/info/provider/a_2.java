/* Stand-in for a bundled Mintegral internal (machine-made name); called members only.
 * The SDK is not in the app and no ad is ever shown: the component info it would keep goes nowhere, so the call does nothing. */
package com.mbridge.msdk.config.component.info.provider;

import java.util.Map;

public class a_2 {
    public static void throws_(Map map) {
    }
}
