/* Stand-in for a bundled Mintegral SDK internal (machine-made name); called members only. */
package com.mbridge.msdk.config.dynamic.binddata.wrapper;

/** No dynamic view is built here (no ad is shown), so binding a value to one does nothing. */
public class a_2 {
    public static void throws_(d_2 host, String key, Object value) {
    }
}
