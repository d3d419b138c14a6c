package adloader;

/**
 * Hears that an ad's load completed.
 */
public interface AdLoaderListener {
    void notifyComplete();
}
