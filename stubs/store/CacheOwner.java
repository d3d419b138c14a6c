/* Stand-in for a bundled BidMachine internal (machine-made name); called members only. */
package store;

/** Owns a cache of entries loaded from a source. */
public interface CacheOwner {
}
