/* Stand-in for a bundled Glide internal (the LRU array pool, named so in the tree); called members only. */
package app.recycle;

import java.lang.reflect.Array;

/** Hands out arrays of the size a key asks for. The stand-in keeps none: each is new, and a returned one is dropped. */
public final class ArrayPool {
    public final ArrayKeyPool keyPool = new ArrayKeyPool();

    public Object getForKey(ArrayKey key, Class arrayClass) {
        return Array.newInstance(arrayClass.getComponentType(), key.size);
    }

    public void put(Object array) {
    }
}
