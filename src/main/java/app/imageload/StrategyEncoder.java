/*
 * Adds to ResourceEncoder a CacheStrategy chosen from the given options.
 */
package app.imageload;

public interface StrategyEncoder extends ResourceEncoder {
CacheStrategy getEncodeStrategy(Options options);
}
