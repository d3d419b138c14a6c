/* Stand-in for a bundled androidx.collection internal (machine-made name); called members only. */
package androidx.collection;

import java.util.HashMap;

/** A mutable map. */
public final class n_2 extends HashMap {
}
