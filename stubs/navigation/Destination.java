/* Stand-in for a bundled navigation library internal; called members only. */
package navigation;

import java.util.ArrayList;
import java.util.List;

import hu.selronia.tibowa.db.LinkRequest;

/** A screen of the navigation graph: its graph (parent) and the deep links that open it. */
public class Destination {
    public DestinationGraph parent;
    public final List<String> deepLinks = new ArrayList<>();

    /** A request whose address is one of this destination's deep links matches it exactly; others do not match. */
    public LinkMatch matchLink(LinkRequest request) {
        if (request.uri != null && deepLinks.contains(request.uri.toString())) {
            return new LinkMatch(this, 1);
        }
        return null;
    }
}
