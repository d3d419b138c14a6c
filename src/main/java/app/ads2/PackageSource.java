package app.ads2;

/**
 * The ad framework's application component (VideoRepository): callers cast it to the
 * implementation to reach its lazies, so it declares no methods.
 */
public interface PackageSource {
}
