/* Stand-in for a bundled navigation library internal; called members only. */
package navigation;

/** A destination whose deep link matched a request; the more exact match ranks higher. */
public class LinkMatch implements Comparable<LinkMatch> {
    public final Destination destination;
    public final int exactness;

    public LinkMatch(Destination destination, int exactness) {
        this.destination = destination;
        this.exactness = exactness;
    }

    @Override
    public int compareTo(LinkMatch other) {
        return Integer.compare(exactness, other.exactness);
    }
}
