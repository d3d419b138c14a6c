package loader;

/** Hears that a GAM ad load ended without an ad. */
public interface AdLoadHandler {
    void onLoadFailed();
}
