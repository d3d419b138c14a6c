package app.registry;

import androidx.collection.com6_2;

import app.details.BatteryDetailsViewHolder;
import app.engine.AdController2;
import app.engine.DecodePath;
import app.keys.AdOwnerFragment;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class RegistryCache {
    /**
     * Shared fallback stored whenever register gets a null entry, so the cache never holds a null
     * value.
     */
    public static final AdController2 defaultEntry = new AdController2(Object.class, Object.class, Object.class,
            Collections.singletonList(new DecodePath(Object.class, Object.class, Object.class, Collections.EMPTY_LIST, new BatteryDetailsViewHolder(0), null)), null);
    public final com6_2 cache = new com6_2(0);
    public final AtomicReference pending = new AtomicReference<>();

    public final void register(Class dataClass, Class resourceClass, Class transcodeClass, AdController2 entry) {
        com6_2 map = cache;
        // Writes lock on the map instance itself, so any reader must synchronize on the same
        // object.
        synchronized (map) {
            map.put(new AdOwnerFragment(dataClass, resourceClass, transcodeClass), entry == null ? defaultEntry : entry);
        }
    }
}
