/* Stand-in for a bundled Moloco internal (machine-made name); called members only. */
package com.moloco.sdk.internal.ortb.model;

/** The bid response's ad data. */
public final class lpt7_2 {
}
