/* Stand-in for a bundled BidMachine renderer internal (an ad element's view and its attacher, named so in the tree); called members only. */
package ad.rendering;

/** An ad element: its view (a web view or a video player) and what attaches that view to a container. */
public final class CachePolicy {
    public Object adView;
    public Object attacher;
}
