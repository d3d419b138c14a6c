/* Stand-in for a bundled ad SDK's pair holder (named so in the tree; kotlin.Pair's shape); called members only. */
package holder;

/** Two values kept together. */
public final class PairHolder {
    public final Object first;
    public final Object second;

    public PairHolder(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
