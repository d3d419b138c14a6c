/* Stand-in for a bundled Moloco internal (machine-made name); called members only. */
package com.moloco.sdk.internal.ortb.model;

/** A countdown's settings. */
public class c_2 {
}
