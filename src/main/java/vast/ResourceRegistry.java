/*
 * Keeps CachedResource keys in a weak map so entries can go once nothing else references them, and
 * looks them up by name.
 */
package vast;

import android.text.TextUtils;

import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class ResourceRegistry {
  public static final WeakHashMap registry = new WeakHashMap();
  
  public static CachedResource findByKey(String paramString) {
    // Locking on the class keeps the scan from running alongside other code holding the same lock.
    synchronized (ResourceRegistry.class) {
      // A null or empty name skips the scan and returns null.
      if (!TextUtils.isEmpty(paramString))
        for (Map.Entry entry : ((Set<Map.Entry>)registry.entrySet())) {
          CachedResource cachedResource = (CachedResource)entry.getKey();
          if (cachedResource.name.equals(paramString))
            return cachedResource; 
        }  
      return null;
    } 
  }
}
