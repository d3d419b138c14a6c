package inject;

/**
 * Supplies an instance on each call.
 */
public interface ValueProvider {
    Object get();
}
