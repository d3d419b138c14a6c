/* Stand-in for a bundled Mintegral SDK internal (machine-made name); called members only. */
package com.mbridge.msdk.config.dynamic.binddata.wrapper;

public class d_2 {
}
