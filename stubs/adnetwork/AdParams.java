package adnetwork;

/**
 * Stand-in for a bundled BidMachine network-adapter internal (machine-made name); called members only.
 * The adapter's callers only pass it on and cast it; it has no members of its own.
 */
public interface AdParams {
}
