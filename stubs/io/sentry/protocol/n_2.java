/* Stand-in for a bundled Sentry internal (machine-made name); called members only. */
package io.sentry.protocol;

import java.util.ArrayList;
import java.util.List;

/** One view of a captured view hierarchy: its class, size and children. */
public final class n_2 {
    public String type;
    public double width;
    public double height;
    public final List<n_2> children = new ArrayList<>();
}
