package app.ads2;

/**
 * The loader a ConfigBundle loads its placement's content through: callers hand it on, so it
 * declares no methods.
 */
public interface ContentLoader {
}
