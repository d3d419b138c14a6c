/* Stand-in for a bundled VAST player internal renamed into the tree (ActionRunnable's constructor takes one and keeps only the callback holder); called members only: a failed load reads its media listener, load type and shown/dismissed state; the registry finds one by its name; a native media view reports an error code on it. */
package vast;

public final class CachedResource {
    /** The key ResourceRegistry looks a cached resource up by. */
    public String name;
    public media.MediaListener listener;
    public ads.model.LoadType loadType;
    public final java.util.concurrent.atomic.AtomicBoolean loaded = new java.util.concurrent.atomic.AtomicBoolean();
    public final java.util.concurrent.atomic.AtomicBoolean dismissed = new java.util.concurrent.atomic.AtomicBoolean();

    /** Loads the cached ad of data: the stand-in keeps no media cache, so there is none to load. */
    public void load(android.content.Context context, String data, callback.LoadCallback callback) {
        this.loaded.set(false);
    }

    /** Reports an error code for this resource's media: the stand-in has no tracker to send it to. */
    public void trackError(ResponseCode code) {
    }
}
