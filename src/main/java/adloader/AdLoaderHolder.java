package adloader;

import java.lang.ref.WeakReference;

/**
 * Holds an ad's loader weakly, so a tracker that outlives the ad does not keep it.
 */
public final class AdLoaderHolder {
    public final WeakReference<AdLoader2> loaderRef;

    public AdLoaderHolder(AdLoader2 loader) {
        this.loaderRef = new WeakReference<>(loader);
    }
}
