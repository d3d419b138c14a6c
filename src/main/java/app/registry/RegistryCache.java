/*
 * Caches Glide LoadPath entries keyed by the data, resource and transcode classes in one shared
 * map. Writes to the map are guarded by the map's own monitor.
 */
package app.registry;

import androidx.collection.com6_2;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;
import com.bumptech.glide.util.MultiClassKey;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class RegistryCache {
    /**
     * Object-typed LoadPath with a single DecodePath and a UnitTranscoder. register stores it
     * whenever it is given a null entry.
     */
    public static final LoadPath defaultEntry = new LoadPath(Object.class, Object.class, Object.class,
            Collections.singletonList(new DecodePath(Object.class, Object.class, Object.class, Collections.EMPTY_LIST, new UnitTranscoder(), null)), null);
    public final com6_2 cache = new com6_2(0);
    public final AtomicReference pending = new AtomicReference<>();

    public final void register(Class dataClass, Class resourceClass, Class transcodeClass, LoadPath entry) {
        com6_2 map = cache;
        synchronized (map) {
            // The three classes are combined into one MultiClassKey. The map is locked for the
            // put, so concurrent register calls do not interleave.
            map.put(new MultiClassKey(dataClass, resourceClass, transcodeClass), entry == null ? defaultEntry : entry);
        }
    }
}
