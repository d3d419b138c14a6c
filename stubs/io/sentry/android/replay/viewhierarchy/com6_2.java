/* Stand-in for a bundled Sentry internal (machine-made name); called members only. */
package io.sentry.android.replay.viewhierarchy;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

/** One node of a screen's view hierarchy as the session replay keeps it: where it shows, whether it is masked, its children. */
public final class com6_2 {
    public final Rect visibleRect;
    public final boolean masked;
    public final List<com6_2> children = new ArrayList<>();

    public com6_2(Rect visibleRect, boolean masked) {
        this.visibleRect = visibleRect;
        this.masked = masked;
    }

    /** Visits this node, then its children depth first, while the visitor answers true. */
    public void throws_(Visitor visitor) {
        if (visitor.visit(this)) {
            for (com6_2 child : children) {
                child.throws_(visitor);
            }
        }
    }

    public interface Visitor {
        boolean visit(com6_2 node);
    }
}
