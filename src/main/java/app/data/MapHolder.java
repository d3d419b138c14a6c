/*
 * Holds a map in a volatile field and reads values from it by RewardCallback key; the map starts
 * out empty.
 */
package app.data;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

import ads.rewarded.RewardCallback;

public final class MapHolder {
	@NotNull
	private volatile Object current;
	
	static {
      // newUpdater checks at class load that "current" exists as a volatile Object field, and
      // fails there if it does not.
      AtomicReferenceFieldUpdater.newUpdater(MapHolder.class, Object.class, "current");
   }
	
	public MapHolder() {
      Map initial = MapsKt.emptyMap();
      initial.getClass();
      this.current = initial;
   }
	
	public final Object lookup(@NotNull RewardCallback key) {
      key.getClass();
      // The field is cast to Map on every read. With the initial empty map, every key returns
      // null.
      return ((Map)current).get(key);
   }
}
