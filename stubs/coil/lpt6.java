/* Stand-in for Coil's image loader (RealImageLoader): its memory cache, made on first use, and its keyers. */
package coil;

import java.util.List;

import kotlin.Lazy;
import kotlin.Pair;

public final class lpt6 {
    /** The memory cache (imagecache.ImageMemoryCache), or null for none. */
    public final Lazy<Object> super_;
    public final Components throw_;

    public lpt6(Lazy<Object> memoryCache, List<Pair<Object, Class<?>>> keyers) {
        this.super_ = memoryCache;
        this.throw_ = new Components(keyers);
    }

    /** The loader's components: keyers with the data class each takes. */
    public static final class Components {
        public final List<Pair<Object, Class<?>>> extends_;

        public Components(List<Pair<Object, Class<?>>> keyers) {
            this.extends_ = keyers;
        }
    }
}
