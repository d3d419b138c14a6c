/* Stand-in for a bundled image loader's poolable key (renamed package); called members only. */
package pool;

/** A key that a key pool can take back for reuse. */
public interface PooledEntry {
}
