/* Stand-in for a bundled Mintegral internal (machine-made name); called members only.
 * The SDK is not in the app and no ad is ever shown: its pipelines run nothing, so the call does nothing. */
package com.mbridge.msdk.config.component.pipeline;

import com.mbridge.msdk.config.component.base.b_2;

public class a_2 {
    public static void extends_(a_2 pipeline, b_2 component) {
    }

    public static void default_(a_2 pipeline, b_2 component, java.util.Map data,
            com.mbridge.msdk.config.dynamic.binddata.wrapper.a_2 wrapper, String first, String second) {
    }

    public static void throws_(a_2 pipeline, b_2 component, java.util.Map data,
            com.mbridge.msdk.config.dynamic.binddata.wrapper.a_2 wrapper, String first, String second) {
    }
}
