package app.ads2;

/**
 * The ad framework's tracking component (LazyServices2): callers cast it to the implementation to
 * reach its lazies, so it declares no methods.
 */
public interface FilterHost {
}
