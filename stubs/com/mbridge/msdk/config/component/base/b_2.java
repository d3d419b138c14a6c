/* Stand-in for a bundled Mintegral internal (machine-made name); called members only. */
package com.mbridge.msdk.config.component.base;

/** One component a pipeline runs; no member of it is called. */
public class b_2 {
}
