/* Stand-in for a bundled ironSource SDK internal (machine-made name); called members only. */
package com.ironsource;

/** The SDK's init settings holder. */
public final class de_2 {
}
