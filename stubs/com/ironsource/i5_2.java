/* Stand-in for a bundled ironSource SDK internal (machine-made name); called members only. */
package com.ironsource;

/** The SDK's init reporter. */
public final class i5_2 {
}
