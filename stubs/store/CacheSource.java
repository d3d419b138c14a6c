/* Stand-in for a bundled BidMachine internal (machine-made name); called members only. */
package store;

/** Where a cache loads its entries from. */
public interface CacheSource {
}
